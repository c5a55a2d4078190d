/*
 * Binds a list of e-ticket orders to rows, and each row holds its own nested list. setItemList
 * swaps in the whole list and redraws every row. Each holder builds one child adapter once and
 * refills it on every bind. Because holders are recycled, a nested list always shows the order
 * that was bound to it last.
 */
package com.lorsara.salse.views.member.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorsara.salse.databinding.ItemEccouponListHeaderBinding
import com.lorsara.salse.model.eccoupon.EticketOrderList

/**
 * One row per e-ticket order: the order number and date, and below them the order's e-tickets
 * in a nested ECCouponListAdapter.
 */
class ECCouponListHeaderAdapter : RecyclerView.Adapter<ECCouponListHeaderAdapter.ViewHolder>() {
    /**
     * Starts empty, so getItemCount is 0 until setItemList is called; the given list is stored as
     * is, not copied.
     */
    private var orderLists = listOf<EticketOrderList>()

    fun setItemList(lists: List<EticketOrderList>) {
        this.orderLists = lists
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemEccouponListHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(orderLists[position])

    override fun getItemCount() = orderLists.size

    class ViewHolder(private val binding: ItemEccouponListHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Created once per holder and reused on every bind, so scrolling never builds new nested
         * adapters.
         */
        private val listAdapter = ECCouponListAdapter()

        init {
            binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
            binding.recyclerView.adapter = listAdapter
        }

        fun bind(order: EticketOrderList) {
            binding.orderNo.text = order.orderId
            binding.time.text = order.orderDate
            // A null e-ticket list gives an empty nested list, so a recycled row never keeps the
            // previous order's tickets.
            listAdapter.setItemList(order.eticketLists ?: listOf())
        }
    }
}
