/*
 * Shows a list of orders, one row per order, and each row holds a nested list built by
 * OrderMainHeadAdapter from the order's details grouped by logistic number. Callers own the mData
 * list passed in, append pages with addData and swap in one refreshed order with notifySingleItem.
 * Binding formats the creation date once and hands the same string to the nested adapter. A row
 * click opens the order detail screen and reports the position and order through onItemClick,
 * while the Hami link reports its URL through onHamiClick.
 */
package com.lorsara.salse.views.order.adapter

import android.app.ProgressDialog
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding2.view.RxView
import com.lorsara.salse.R
import com.lorsara.salse.extension.safeSubstring
import com.lorsara.salse.extension.startOrderDetail
import com.lorsara.salse.model.order.OrderList
import com.lorsara.salse.model.order.OrderListDetail
import com.lorsara.salse.utilities.Constants
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.component.Dialog

import java.util.concurrent.TimeUnit

import timber.log.Timber

class OrderMainAdapter(private val mContext: Context, private val mData: ArrayList<OrderList>) :
    RecyclerView.Adapter<OrderMainAdapter.ViewHolder>() {

    private var loadingDialog: ProgressDialog? = null
    var onItemClick: ((Int, OrderList) -> Unit) = { _, _ -> }
    var onHamiClick: ((String) -> Unit) = { _ -> }

    /**
     * Each position is reported as its own view type, so RecyclerView only reuses a holder for
     * that same position.
     */
    override fun getItemViewType(position: Int) = position

    /**
     * Appends to the same list the constructor received, then redraws the whole list through
     * notifyDataSetChanged.
     */
    fun addData(data: ArrayList<OrderList>) {
        mData.addAll(data)
        notifyItemInserted(mData.size - 1)
        notifyDataSetChanged()
    }

    /**
     * Every entry whose id matches data.id is replaced by data itself, marked with
     * debugRefreshStatus, and only those rows are redrawn; with no match the list stays unchanged.
     */
    fun notifySingleItem(data: OrderList) {
        Timber.e("notifySingleItemId: ${data.id}")
        mData.forEachIndexed { index, order ->
            if (order.id == data.id) {
                data.debugRefreshStatus = true
                mData[index] = data
                notifyItemChanged(index)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_order_main, parent, false)
        loadingDialog = Dialog.setProgressDialogInit(mContext)
        return ViewHolder(view)
    }

    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        private val llMain: LinearLayout = v.findViewById(R.id.ll_main)
        private val tvTime: TextView = v.findViewById(R.id.tv_time)
        private val tvOrderNo: TextView = v.findViewById(R.id.tv_order_no)
        private val tvShowHamiEventUrl: TextView = v.findViewById(R.id.tvShowHamiEventUrl)
        private val tvPreOrderDate: TextView = v.findViewById(R.id.tvPreOrderDate)
        private val mRecyclerView: RecyclerView = v.findViewById(R.id.recycler_view)
        private val tvAmount: TextView = v.findViewById(R.id.tv_amount)
        private val titleLayout: RelativeLayout = v.findViewById(R.id.titleLayout)

        private var adapter: OrderMainHeadAdapter? = null
        private var mLayoutManager: RecyclerView.LayoutManager? = null

        fun bind(position: Int, model: OrderList) {
            // throttleFirst lets only the first click in each one-second window through, so a
            // double tap opens the detail screen once; the screen is started before onItemClick
            // runs.
            RxView.clicks(llMain).map { Unit }
                .throttleFirst(1, TimeUnit.SECONDS).subscribe {
                    mContext.startOrderDetail(model.id)
                    Timber.d("clicks: ${model.id}")
                    onItemClick.invoke(position, model)
                }
            // A null createdAtFormat gives an empty date, which is both shown in tvTime and passed
            // to the nested adapter.
            val date = if (model.createdAtFormat != null) Utility.transformDateFormat(
                model.createdAtFormat!!,
                "yyyy/MM/dd"
            ) else ""
            // The nested list is only rebuilt when the order has details.
            val tmp = if (model.detail != null) transportSort(model.detail!!) else null
            if (tmp != null) {
                adapter = OrderMainHeadAdapter(mContext, tmp, model, date)
                mLayoutManager = LinearLayoutManager(mContext)
                mRecyclerView.layoutManager = mLayoutManager
                mRecyclerView.adapter = adapter
            }

            tvTime.text = date
            tvOrderNo.text = mContext.getString(R.string.title_order_no, model.id)
            // realPay must print as a whole number, since toInt throws NumberFormatException on
            // anything else, such as a value with a decimal point.
            tvAmount.text = Utility.setThousandthsPrice(model.realPay.toString().toInt())

            // Text and listener are set only for a non-empty URL; the visibility line below hides
            // the view in every other case.
            if (!model.showHamiEventUrl.isNullOrEmpty()) {
                tvShowHamiEventUrl.text =
                    Html.fromHtml(tvShowHamiEventUrl.context.getString(R.string.hami_intro))
                tvShowHamiEventUrl.setOnClickListener {
                    onHamiClick.invoke(model.showHamiEventUrl ?: "")
                }
            }
            tvShowHamiEventUrl.visibility = if (model.showHamiEventUrl.isNullOrEmpty()) View.GONE
            else View.VISIBLE

            // The pre-order date shows only when the sale type matches T2_PRE_ORDER and an
            // expected shipping date is present, and its text is filled in only then.
            tvPreOrderDate.visibility = if (model.saleType == Constants.SalesType.T2_PRE_ORDER.toString() &&
                !model.expectedShippingDate.isNullOrEmpty()) View.VISIBLE
            else View.GONE

            if (tvPreOrderDate.visibility == View.VISIBLE) {
                tvPreOrderDate.text = tvPreOrderDate.context.getString(
                    R.string.pre_order_date,
                    model.expectedShippingDate.safeSubstring()
                )
            }
        }

        // Groups the order details by logistic number, keeping first-seen order.
        private fun transportSort(detailList: ArrayList<OrderListDetail>): ArrayList<ArrayList<OrderListDetail>> {
            val tmpData = ArrayList<ArrayList<OrderListDetail>>()
            val idList = HashSet<String>()
            // A null logisticNumber counts as an empty string, so all details without one share a
            // group. For numbers A, B, A, null the result is [[A, A], [B], [null]]: the second A
            // joins the group found by firstOrNull, and null opens a new group because the empty
            // string is not yet in idList.
            detailList.forEach {
                if (idList.isEmpty()) {
                    val aaData = ArrayList<OrderListDetail>()
                    aaData.add(it)
                    idList.add(it.logisticNumber ?: "")
                    tmpData.add(aaData)
                } else {
                    var bool = false
                    idList.forEach { logisticNumber ->
                        if (logisticNumber == (it.logisticNumber ?: "")) {
                            tmpData.firstOrNull { aa ->
                                aa.any { aaData -> logisticNumber == (aaData.logisticNumber ?: "") }
                            }?.add(it)
                            bool = true
                        }
                    }
                    // bool stays false only when no earlier detail had this number, so a new group
                    // is opened and the number recorded.
                    if (!bool) {
                        val aaData = ArrayList<OrderListDetail>()
                        aaData.add(it)
                        idList.add(it.logisticNumber ?: "")
                        tmpData.add(aaData)
                    }
                }
            }
            return tmpData
        }
    }

    override fun getItemCount() = mData.size

    /**
     * The adapter position is passed along so onItemClick reports it.
     */
    override fun onBindViewHolder(holder: OrderMainAdapter.ViewHolder, position: Int) {
        val model = mData[position]
        holder.bind(position, model)
    }
}
