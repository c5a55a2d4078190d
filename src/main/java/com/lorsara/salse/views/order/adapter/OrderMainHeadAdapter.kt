/*
 * Renders one row per logistics group of a single order, and each row lists the group's items
 * through a nested OrderMainDetailAdapter that receives the order id and creation date. The parent
 * order and date are shared by all rows, while the invoice number is read from the first detail of
 * each group. Tapping the logistics area opens a delivery schedule screen chosen by the order's
 * delivery type, and tapping the invoice area opens the electronic invoice page in a web view.
 */
package com.lorsara.salse.views.order.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding2.view.RxView
import com.lorsara.salse.R
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.model.order.OrderList
import com.lorsara.salse.model.order.OrderListDetail
import com.lorsara.salse.views.common.activity.CommonWebPostViewActivity
import com.lorsara.salse.views.order.activity.delivery.ScheduleETicketActivity
import com.lorsara.salse.views.order.activity.delivery.ScheduleHomeActivity
import com.lorsara.salse.views.order.activity.delivery.ScheduleStoreActivity

import java.util.concurrent.TimeUnit

class OrderMainHeadAdapter(
    private val mContext: Context,
    private val mData: ArrayList<ArrayList<OrderListDetail>>,
    private val orderList: OrderList,
    private val createDay: String
) : RecyclerView.Adapter<OrderMainHeadAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_order_main_detail_head, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        private val rlLogistic: RelativeLayout = v.findViewById(R.id.rl_logistic)
        private val rlInvoice: RelativeLayout = v.findViewById(R.id.rl_invoice)
        private val tvInvoice: TextView = v.findViewById(R.id.tv_invoice)
        private val mRecyclerView: RecyclerView = v.findViewById(R.id.recycler_view)

        private var adapter: OrderMainDetailAdapter? = null
        private var mLayoutManager: RecyclerView.LayoutManager? = null

        fun bind(model: ArrayList<OrderListDetail>) {
            // Without an order id the row is left entirely unbound: no nested list, invoice state
            // or click handlers.
            val orderId = orderList.id ?: return
            adapter =
                OrderMainDetailAdapter(mContext, model, orderId, createDay)
            mLayoutManager = LinearLayoutManager(mContext)
            mRecyclerView.layoutManager = mLayoutManager
            mRecyclerView.adapter = adapter

            // model[0] needs a non-empty group; groups built by transportSort in OrderMainAdapter
            // each start with one detail.
            if (model[0].invoiceNo != null) {
                rlInvoice.visibility = View.VISIBLE
                tvInvoice.text = mContext.getString(R.string.title_invoice_no, model[0].invoiceNo)
            } else {
                rlInvoice.visibility = View.GONE
            }

            RxView.clicks(rlLogistic).map { Unit }
                .throttleFirst(1, TimeUnit.SECONDS).subscribe {
                    // "1" opens the home schedule, "2" the store schedule, and any other value,
                    // null included, the e-ticket schedule. The whole order travels under "header"
                    // and this group under "Detail".
                    val intent = when ((orderList.deliveryType)) {
                        "1" -> Intent(mContext, ScheduleHomeActivity::class.java)
                        "2" -> Intent(mContext, ScheduleStoreActivity::class.java)
                        else -> Intent(mContext, ScheduleETicketActivity::class.java)
                    }
                    val bundle = Bundle()
                    bundle.putSerializable("header", orderList)
                    bundle.putSerializable("Detail", model)
                    intent.putExtras(bundle)
                    mContext.startActivity(intent)
                }
            RxView.clicks(rlInvoice).map { Unit }
                .throttleFirst(1, TimeUnit.SECONDS).subscribe {
                    // Clicks do nothing unless the first detail has an invoice number and
                    // invoiceType is 01, 02 or 03. The page address is the configured base URL
                    // followed by the order id and invoice number, so order 5 with invoice X1
                    // appends "5/X1".
                    if (model[0].invoiceNo != null && (orderList.invoiceType == "01" ||
                                orderList.invoiceType == "02" || orderList.invoiceType == "03")
                    ) {
                        val intent = Intent(mContext, CommonWebPostViewActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString(
                            "url",
                            InitialKey.EC_EinvoiceWebview.getUrl(mContext) + "${orderList.id}/${model[0].invoiceNo}"
                        )
                        bundle.putString("title", "發票內容")
                        intent.putExtras(bundle)
                        mContext.startActivity(intent)
                    }
                }
        }
    }

    /**
     * Row count equals the number of logistics groups, not the number of order details.
     */
    override fun getItemCount() = mData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = mData[position]
        holder.bind(model)
    }
}
