/*
 * Lists the coupons for a product, showing each coupon's content and the resulting price. The
 * product price given at construction is the base for every row's discount figure.
 */
package com.lorsara.salse.views.product.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorsara.salse.R
import com.lorsara.salse.model.coupon.CouponList
import com.lorsara.salse.utilities.Utility

/**
 * 商品優惠券
 */
class ProductCouponAdapter(
    val mContext: Context,
    val mData: ArrayList<CouponList>,
    val price: Int
) : RecyclerView.Adapter<ProductCouponAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_product_coupon, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mData[position]
        holder.bind(data)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvCouponDenomination = itemView.findViewById(R.id.tv_coupon_denomination) as TextView
        private val tvDiscountPrice = itemView.findViewById(R.id.tv_discount_price) as TextView

        fun bind(data: CouponList) {
            tvCouponDenomination.text = data.content
            // 折抵型優惠券顯示扣除面額後的價格
            tvDiscountPrice.text = if ("REBATE" == data.discountType) {
                // For example, price 1000 with content "150" formats 850. Content that is not an
                // integer string, including null, makes Integer.valueOf throw
                // NumberFormatException.
                Utility.setThousandthsPrice(price - Integer.valueOf(data.content.toString()))
            } else {
                // Coupon types other than REBATE show their content unchanged, with no
                // calculation.
                data.content
            }
        }
    }
}
