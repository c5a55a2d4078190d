/*
 * Shows the products of a return request as a read-only list. It uses the same item_order_product
 * row as the return picker, with the checkbox and order status hidden. onBindViewHolder passes
 * each OrderDetails and its index to ViewHolder.bind, which loads the image, fills the text
 * fields, and picks a tag and separator line by product kind. The list is set in the constructor,
 * and nothing here changes it or any item flag.
 */
package com.lorsara.salse.views.order.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lorsara.salse.R
import com.lorsara.salse.extension.isCombinationsProduct
import com.lorsara.salse.model.order.OrderDetails
import com.lorsara.salse.utilities.Utility

/**
 * mData is only read: getItemCount and onBindViewHolder index into it and nothing reassigns it.
 */
class OrderReturnApplyAdapter(
    private val mContext: Context,
    private var mData: ArrayList<OrderDetails>
) : RecyclerView.Adapter<OrderReturnApplyAdapter.ViewHolder>() {

    /**
     * Each bind sets every visibility it touches, so a reused row keeps nothing from the item it
     * showed before.
     */
    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        private val vLine = v.findViewById<View>(R.id.v_line)
        private val vSubLine = v.findViewById<View>(R.id.v_sub_line)
        private val ivCheck = v.findViewById<ImageView>(R.id.iv_check)
        private val ivPhoto = v.findViewById<ImageView>(R.id.iv_photo)
        private val tvOrderStatus = v.findViewById<TextView>(R.id.tv_order_status)
        private val tvTagPurchase = v.findViewById<TextView>(R.id.tv_purchase_tag)
        private val tvTagGift = v.findViewById<TextView>(R.id.tv_gift_tag)
        private val tvTagCombinations = v.findViewById<TextView>(R.id.tv_combination_tag)
        private val tvProductName = v.findViewById<TextView>(R.id.tv_product_name)
        private val tvProductColor = v.findViewById<TextView>(R.id.tv_product_color)
        private val tvProductNumber = v.findViewById<TextView>(R.id.tv_product_number)
        private val tvProductAmount = v.findViewById<TextView>(R.id.tv_product_amount)

        /**
         * position only decides whether the first row's separator is hidden.
         */
        fun bind(data: OrderDetails, position: Int) {
            // The image_loading drawable serves as the placeholder, the error image, and the
            // fallback when masterImage is null.
            Glide.with(mContext)
                .load(data.masterImage)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.image_loading)
                        .error(R.drawable.image_loading)
                        .fallback(R.drawable.image_loading)
                )
                .into(ivPhoto)

            // GONE removes the checkbox along with its space, since rows here cannot be selected.
            ivCheck.visibility = View.GONE
            tvOrderStatus.visibility = View.GONE
            tvProductName.text = data.productName
            tvProductColor.text = data.spec
            tvProductNumber.text = data.quantity
            // A null totalPrice leaves the amount empty. Otherwise the value passes through
            // Utility.setThousandthsPrice.
            tvProductAmount.text = data.totalPrice?.let { Utility.setThousandthsPrice(it) }

            // The order of checks decides the tag when flags overlap: combination first, then
            // add-on, then gift. Only plain items get the full vLine; the others get the sub line.
            // For example, an item with both productIsAdditional and productIsGift set to Y shows
            // only the add-on tag.
            if (data.type.isCombinationsProduct()) {
                vLine.visibility = View.GONE
                vSubLine.visibility = View.VISIBLE
                tvTagGift.visibility = View.GONE
                tvTagCombinations.visibility = View.VISIBLE
                tvTagPurchase.visibility = View.GONE
            } else if ("Y" == data.productIsAdditional) {
                vLine.visibility = View.GONE
                vSubLine.visibility = View.VISIBLE
                tvTagGift.visibility = View.GONE
                tvTagCombinations.visibility = View.GONE
                tvTagPurchase.visibility = View.VISIBLE
            } else if ("Y" == data.productIsGift) {
                vLine.visibility = View.GONE
                vSubLine.visibility = View.VISIBLE
                tvTagGift.visibility = View.VISIBLE
                tvTagCombinations.visibility = View.GONE
                tvTagPurchase.visibility = View.GONE
            } else {
                vLine.visibility = View.VISIBLE
                vSubLine.visibility = View.GONE
                tvTagGift.visibility = View.GONE
                tvTagCombinations.visibility = View.GONE
                tvTagPurchase.visibility = View.GONE
            }

            // Row 0 shows neither line, so the list has no separator above its first item.
            if (position == 0) {
                vLine.visibility = View.GONE
                vSubLine.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The row is inflated without attaching to parent, since RecyclerView adds it itself.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_order_product, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        // The count follows mData, which no method here changes after construction.
        return mData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mData[position], position)
    }
}
