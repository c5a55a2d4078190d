/*
 * Lists the products of an order in a RecyclerView, one item_order_product row per OrderDetails
 * entry. onCreateViewHolder inflates the row, and onBindViewHolder passes the entry and its
 * position to ViewHolder.bind. bind fills in the image, name, spec, quantity, price, tags, divider
 * lines and delivery number. Holders are reused, so bind sets each view's visibility and the
 * name's click listener on every call. The tag text for point or price offers is built as HTML by
 * getHamiCashTagSpannable.
 */
package com.lorsara.salse.views.order.adapter

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lorsara.salse.R
import com.lorsara.salse.extension.getOrderProductName
import com.lorsara.salse.extension.isCombinationsProduct
import com.lorsara.salse.extension.isNormalProduct
import com.lorsara.salse.extension.isY
import com.lorsara.salse.extension.setMultiQuantity
import com.lorsara.salse.extension.startProductDetail
import com.lorsara.salse.network.response.OrderDetailHeader
import com.lorsara.salse.network.response.OrderDetails
import com.lorsara.salse.utilities.Utility

import java.util.ArrayList

import timber.log.Timber

// 訂單明細
class OrderDetailAdapter(
    val mContext: Context,
    val header: OrderDetailHeader,
    val mData: ArrayList<OrderDetails>
) :
    RecyclerView.Adapter<OrderDetailAdapter.ViewHolder>() {

    /**
     * Looks up every row view once, when the holder is created, so that bind only assigns values.
     */
    inner class ViewHolder internal constructor(v: View) :
        RecyclerView.ViewHolder(v) {
        private val vLine: View = v.findViewById(R.id.v_line)
        private val vSubLine: View = v.findViewById(R.id.v_sub_line)
        private val ivCheck: ImageView = v.findViewById(R.id.iv_check)
        private val ivPhoto: ImageView = v.findViewById(R.id.iv_photo)
        private val tvOrderStatus: TextView = v.findViewById(R.id.tv_order_status)
        private val tvTagPurchase: TextView = v.findViewById(R.id.tv_purchase_tag)
        private val tvTagGift: TextView = v.findViewById(R.id.tv_gift_tag)
        private val tvTagCombinations: TextView = v.findViewById(R.id.tv_combination_tag)
        private val tvProductName: TextView = v.findViewById(R.id.tv_product_name)
        private val tvProductColor: TextView = v.findViewById(R.id.tv_product_color)
        private val llSpec: LinearLayout = v.findViewById(R.id.ll_spec)
        private val tvProductNumber: TextView = v.findViewById(R.id.tv_product_number)
        private val tvProductAmount: TextView = v.findViewById(R.id.tv_product_amount)
        private val tvMultiQuantity: TextView = v.findViewById(R.id.tvMultiQuantity)
        private val tvTagHamiPoint: TextView = v.findViewById(R.id.tv_hami_point_tag)

        private val llDelivery: LinearLayout = v.findViewById(R.id.ll_delivery)
        private val tvDeliveryNumber: TextView = v.findViewById(R.id.tv_delivery_number)

        private val llReceipt: LinearLayout = v.findViewById(R.id.ll_receipt)
        private val tvReceipt: TextView = v.findViewById(R.id.tv_receipt)

        fun bind(data: OrderDetails, position: Int){
            Timber.e("model:${data.productIsGift}, ${data.productIsAdditional}, ${data.martCode}, ${data.activityType}")
            // The check icon is never shown in this list. It is hidden on each bind because the
            // holder may be reused.
            ivCheck.visibility = View.GONE
            // The loading drawable stands in while the image loads, when loading fails and when
            // masterImage is null.
            Glide.with(mContext)
                .load(data.masterImage)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.image_loading)
                        .error(R.drawable.image_loading)
                        .fallback(R.drawable.image_loading)
                ).into(ivPhoto)

            tvOrderStatus.text = data.statusName
            tvProductName.text = data.getOrderProductName()
            // INVISIBLE rather than GONE keeps the spec row's space in the layout when there is no
            // spec.
            llSpec.visibility = if (data.spec.isNullOrEmpty()) View.INVISIBLE else {
                tvProductColor.text = data.spec
                View.VISIBLE
            }
            tvProductNumber.text = data.quantity
            // A null totalPrice leaves the text empty; otherwise Utility.setThousandthsPrice
            // formats it.
            tvProductAmount.text = data.totalPrice?.let { Utility.setThousandthsPrice(it) }

            tvMultiQuantity.setMultiQuantity(mContext, data.packQuantity, 4)

            // Only normal products get the link color and open the product page for martCode.
            // Other rows clear the listener so that a reused holder does not keep the previous
            // item's click.
            if (data.isNormalProduct()) {
                tvProductName.setTextColor(Color.parseColor("#0090D4"))

                tvProductName.setOnClickListener {
                    mContext.startProductDetail(data.martCode)
                }
            } else {
                tvProductName.setTextColor(Color.parseColor("#1B1C1D"))
                tvProductName.setOnClickListener(null)
            }

            // The checks run in order and the first match wins. A combination item shows only the
            // combination tag even if it is also additional or a gift, and an additional item that
            // is also a gift shows only the purchase tag. Any tagged item swaps the full line for
            // the sub line.
            if (data.type.isCombinationsProduct()) {
                vLine.visibility = View.GONE
                vSubLine.visibility = View.VISIBLE

                tvTagGift.visibility = View.GONE
                tvTagCombinations.visibility = View.VISIBLE
                tvTagPurchase.visibility = View.GONE
            } else if (data.productIsAdditional.isY()) {
                vLine.visibility = View.GONE
                vSubLine.visibility = View.VISIBLE

                tvTagGift.visibility = View.GONE
                tvTagCombinations.visibility = View.GONE
                tvTagPurchase.visibility = View.VISIBLE
            } else if (data.productIsGift.isY()) {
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

            val point = data.hamiCashPoint
            val price = data.hamiCashPrice
            // The tag appears when either the point or the price is positive. For example, point 0
            // and price 50 still shows the tag, with only the price text.
            if ((point != null && point > 0) || (price != null && price > 0)) {
                tvTagHamiPoint.visibility = View.VISIBLE
                tvTagHamiPoint.text = getHamiCashTagSpannable(point, price)
            } else {
                tvTagHamiPoint.visibility = View.GONE
            }

            // This runs after the tag branch, so the first row shows no divider whatever its type.
            if(position == 0){
                vLine.visibility = View.GONE
                vSubLine.visibility = View.GONE
            }

            // A null or blank logistic number hides the whole delivery row.
            if (data.logisticNumber.isNullOrBlank()) {
                llDelivery.visibility = View.GONE
            } else {
                llDelivery.visibility = View.VISIBLE
                tvDeliveryNumber.text = data.logisticNumber
            }
        }

        /**
         * 組出 Hami Point 換購價標籤
         * @param point 點數
         * @param price 金額
         */
        private fun getHamiCashTagSpannable(point: Int?, price: Int?): CharSequence? {
            val hasPoint = point != null && point > 0
            val hasPrice = price != null && price > 0
            // Returns null when neither value is positive. bind only calls this after checking
            // that one of them is, so there it always gets text.
            if (!hasPoint && !hasPrice) return null

            var richText = ""
            val pointText = if (hasPoint) "${Utility.setThousandths(point!!)} 點" else ""
            val priceText = if (hasPrice) "${Utility.setThousandths(price!!)} 元" else ""
            // Both values give the labelled point text, a plus sign and then the price text. Point
            // alone gives the labelled point text, and price alone gives the label followed by the
            // price text. For example, point 1500 and price 99 give the label with 1500 點
            // formatted, then +, then 99 元 formatted.
            if (hasPoint && hasPrice) {
                richText = "<font color='#22823E'><b>Hami Point 換購價 $pointText</b></font> " +
                        "<font color='#1B1C1D'>+</font> " +
                        "<font color='#EF337B'><b>$priceText</b></font>"
            } else if (hasPoint) {
                richText = "<font color='#22823E'><b>Hami Point 換購價 $pointText</b></font>"
            } else if (hasPrice) {
                richText = "<font color='#22823E'><b>Hami Point 換購價</b></font> " +
                        "<font color='#EF337B'><b>$priceText</b></font>"
            }

            // Html.fromHtml turns the font and bold tags into styled spans for the TextView.
            return Html.fromHtml(richText)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_order_product, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position is passed on so that bind can hide the divider lines on the first row.
        mData[position].let {
            holder.bind(it, position)
        }
    }
}
