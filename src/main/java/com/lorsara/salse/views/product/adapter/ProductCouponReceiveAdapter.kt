/*
 * Shows one RecyclerView row per coupon, with its channel title and tag title, and hands the
 * coupon's tag URL to SchemaHelper when the row is tapped. The adapter reads the caller's list
 * directly for both the count and each bind, so changes to that list appear only after the caller
 * notifies the adapter. Each bind sets the texts and attaches a throttled click stream tied to
 * that row's coupon.
 */
package com.lorsara.salse.views.product.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding2.internal.VoidToUnit
import com.jakewharton.rxbinding2.view.RxView
import com.lorsara.salse.R
import com.lorsara.salse.model.coupon.CouponList
import com.lorsara.salse.utilities.SchemaHelper

import java.util.ArrayList
import java.util.concurrent.TimeUnit

class ProductCouponReceiveAdapter (val mContext: Context, val mData: ArrayList<CouponList>) : RecyclerView.Adapter<ProductCouponReceiveAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_product_coupon_receive, parent, false)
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

        private val rlMain: RelativeLayout = itemView.findViewById(R.id.rl_main)
        private val tvTitle: TextView = itemView.findViewById(R.id.tv_activity_title)
        private val tvContent: TextView = itemView.findViewById(R.id.tv_activity_content)

        /**
         * Runs on every bind, including for recycled holders, so the texts and the click target
         * match the coupon now at this position.
         */
        fun bind(data: CouponList) {
            tvTitle.text = data.couponChannelTitle
            tvContent.text = data.couponTagTitle
            // Ignore repeated taps within one second
            RxView.clicks(rlMain)
                    .map(VoidToUnit)
                    .throttleFirst(1, TimeUnit.SECONDS).subscribe {
                        // A new SchemaHelper is built from the adapter's context on each tap and
                        // given the tag URL as a string with an empty second argument.
                        SchemaHelper(mContext).pushMessage(data.couponTagUrl.toString(), "")
                    }
        }
    }
}
