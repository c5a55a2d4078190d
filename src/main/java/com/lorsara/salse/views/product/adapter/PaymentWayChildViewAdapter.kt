/*
 * Lists payment-method options as rows that show the option's value as the title, a brand logo
 * picked from its code, and an info icon for two specific codes. The adapter keeps its own copy of
 * the given list. Taps are passed to onItemClick only from rows with those two codes.
 */
package com.lorsara.salse.views.product.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorsara.salse.R
import com.lorsara.salse.extension.setupPaymentIcon
import com.lorsara.salse.model.mart.MartFunctionType

/**
 * 付款方式子選單
 */
class PaymentWayChildViewAdapter(
    mContext: Context,
    list: ArrayList<MartFunctionType>
) : RecyclerView.Adapter<PaymentWayChildViewAdapter.ViewHolder>() {
    private var context: Context = mContext
    private var list: List<MartFunctionType> = mutableListOf()
    var onItemClick: (MartFunctionType) -> Unit = {}

    init {
        // Copying into a new list means later changes to the caller's ArrayList do not change what
        // this adapter shows until a new adapter is built.
        this.list = list.toMutableList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_payment_way_child, parent, false)
        return ViewHolder(view!!)
    }

    override fun getItemCount(): Int {
            return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list[position]
        holder.paymentWayChildTitle.text = data.value

        // 訊息圖示
        if (data.code == 99 ||
            data.code == 103) {
            holder.paymentInfoIcon.visibility = View.VISIBLE
            // Other codes never get a listener here, so tapping those rows calls nothing.
            holder.itemView.setOnClickListener {
                onItemClick(data)
            }
        } else {
            holder.paymentInfoIcon.visibility = View.GONE
        }

        // 卡別logo
        context.setupPaymentIcon(holder.paymentBrandIcon, data.code)
    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView never recycles a
     * holder bound for one row into another row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var paymentWayChildTitle: TextView = itemView.findViewById(R.id.paymentWayChildTitle)
        var paymentInfoIcon: ImageView  = itemView.findViewById(R.id.paymentInfoIcon)
        var paymentBrandIcon: ImageView = itemView.findViewById(R.id.paymentBrandIcon)
    }
}
