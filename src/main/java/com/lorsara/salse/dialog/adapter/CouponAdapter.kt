/*
 * Lists coupons with their discount, title, usage condition, date range and price text. The action
 * button's text and colours come from the CouponParam entry whose param equals the coupon's
 * buttonState. The price given to the constructor is the amount that rebate coupons are subtracted
 * from. Tapping vBtn hands the whole CouponList to onButtonClick.
 */
package com.lorsara.salse.dialog.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lorsara.salse.R
import com.lorsara.salse.model.coupon.CouponList
import com.lorsara.salse.utilities.CouponParam
import com.lorsara.salse.utilities.DateUtility
import com.lorsara.salse.utilities.Utility

/**
 * price is the base amount used to work out the remaining price for REBATE coupons.
 */
class CouponAdapter(val price: Int, private val couponLists: List<CouponList>) :
    RecyclerView.Adapter<CouponAdapter.ViewHolder>() {

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvContent: TextView = v.findViewById(R.id.tvContent)
        var tvTitle: TextView = v.findViewById(R.id.tvTitle)
        var tvAmountLimit: TextView = v.findViewById(R.id.tvAmountLimit)
        var tvDate: TextView = v.findViewById(R.id.tvDate)
        var tvPrice: TextView = v.findViewById(R.id.tvPrice)
        var tvBtn: TextView = v.findViewById(R.id.tvBtn)
        var vBtn: View = v.findViewById(R.id.vBtn)
    }

    /**
     * Receives the tapped coupon itself, not its position; it does nothing until assigned.
     */
    var onButtonClick: (couponList: CouponList) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_coupon, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return couponLists.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        couponLists[position].apply {
            // content is parsed as an Int and formatted. A null or non-numeric content shows
            // "---".
            holder.tvContent.text = content?.toIntOrNull()?.let { Utility.setThousandths(it) } ?: "---"
            holder.tvTitle.text = title
            // Only the exact string "Y" selects the amount-threshold text; null or any other value
            // shows the product-usage text.
            holder.tvAmountLimit.text = if (isAmountLimit == "Y") {
                val amount = threashold?.toIntOrNull()?.let { Utility.setThousandths(it) } ?: "---"
                holder.itemView.context.getString(R.string.coupon_use_dollar, amount)
            } else {
                holder.itemView.context.getString(R.string.coupon_use_product)
            }
            holder.tvDate.text =
                DateUtility.couponDateFormat(holder.itemView.context, startDate, endDate)

            // Rebate coupons show the price left after the discount
            holder.tvPrice.text = if ("REBATE" == discountType) {
                // A content that cannot be parsed counts as zero discount, so the full price is
                // shown. For example, price 1000 with content "150" gives 850, while content
                // "1200" gives -200.
                val content = content?.toIntOrNull() ?: 0
                val price = this@CouponAdapter.price - content
                Utility.setThousandthsPrice(price)
            } else {
                // Non-rebate coupons show the raw content string, unformatted.
                content
            }

            holder.tvBtn.run {
                // Takes the first entry whose param equals buttonState. If no entry matches, the
                // button is hidden.
                CouponParam.values().firstOrNull {
                    it.param == buttonState
                }?.let {
                    setText(it.textRes)
                    setTextColor(ContextCompat.getColor(context, it.textColorRes))
                    setBackgroundColor(ContextCompat.getColor(context, it.textBgColorRes))
                    visibility = View.VISIBLE
                } ?: run {
                    // INVISIBLE keeps the button's space in the layout, so rows line up whether or
                    // not they have a button.
                    visibility = View.INVISIBLE
                }
            }

            // vBtn's visibility is not changed here, so it gets the listener whatever state tvBtn
            // shows.
            holder.vBtn.setOnClickListener {
                // Inside apply, this is the CouponList bound to this row.
                onButtonClick.invoke(this)
            }
        }
    }
}
