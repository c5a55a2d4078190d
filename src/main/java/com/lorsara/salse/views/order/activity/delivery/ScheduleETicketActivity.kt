/*
 * Draws a three-step delivery progress view for one order from the header and detail list passed
 * in the Intent. onCreate reads the extras before setViews, which uses only the first detail entry
 * together with the header. OrderStatusUtil.statusStep decides how many steps are marked, and each
 * marked step recolors its icon, labels and connecting lines.
 */
package com.lorsara.salse.views.order.activity.delivery

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.databinding.ActivityOrderScheduleETicketBinding
import com.lorsara.salse.extension.safeSubstring
import com.lorsara.salse.model.order.OrderList
import com.lorsara.salse.model.order.OrderListDetail
import com.lorsara.salse.utilities.Constants
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.component.BaseActivity
import com.lorsara.salse.views.order.utility.OrderStatusUtil

class ScheduleETicketActivity : BaseActivity() {
    private val binding by ViewBindingPropertyDelegate(this, ActivityOrderScheduleETicketBinding::inflate)
    private val TAG = "ScheduleETicketActivity"

    private lateinit var orderList: OrderList
    private lateinit var orderDetail: OrderListDetail
    private lateinit var orderListDetails: java.util.ArrayList<OrderListDetail>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setViews()
    }

    private fun getIntentData() {
        intent.extras?.let {
            orderList = it.getSerializable("header") as OrderList
            orderListDetails = it.getSerializable("Detail") as java.util.ArrayList<OrderListDetail>
        }
    }

    private fun setViews() {
        setupToolbar(R.string.logistic_status, toolbar = binding.toolbar)
        // With an empty detail list nothing is set, leaving the layout as inflated.
        if (orderListDetails.isNotEmpty()) {
            orderDetail = orderListDetails[0]
            // Steps are cumulative: for step 3 the first two steps are marked and step 3 is not,
            // since that needs exactly 4.
            val step = OrderStatusUtil.statusStep(orderList, orderDetail)
            if (step >= 1) {
                binding.viewStep1.setBackgroundColor(Color.parseColor("#0090D4"))
                binding.ivStep1.setImageResource(R.drawable.icon_delivery_point_checked)
                binding.tvStep1.setTextColor(Color.parseColor("#0090D4"))
                binding.tvStep1Time.setTextColor(Color.parseColor("#0090D4"))
                // The upper half of the line into step 2 lights with step 1; the lower half waits
                // for step 2.
                binding.viewStep2Up.setBackgroundColor(Color.parseColor("#0090D4"))
            }
            if (step >= 2) {
                binding.viewStep2Down.setBackgroundColor(Color.parseColor("#0090D4"))
                binding.ivStep2.setImageResource(R.drawable.icon_delivery_point_checked)
                binding.tvStep2.setTextColor(Color.parseColor("#0090D4"))
                binding.tvStep2Time.setTextColor(Color.parseColor("#0090D4"))
                binding.viewStep3.setBackgroundColor(Color.parseColor("#0090D4"))
            }
            // Step 4 also shows the logistics section; any value above 4 skips this block.
            if (step == 4) {
                binding.ivStep3.setImageResource(R.drawable.icon_delivery_point_checked)
                binding.tvStep3.setTextColor(Color.parseColor("#0090D4"))
                binding.tvStep3Time.setTextColor(Color.parseColor("#0090D4"))
                binding.layoutLogistic.visibility = View.VISIBLE
            }

            // Each time comes from a different source, creation and payment from the header and
            // arrival from the detail; a null date sets the text to null.
            binding.tvStep1Time.text = orderList.createdAtFormat?.let { Utility.transformDateFormat(it, "yyyy/MM/dd HH:mm") }
            binding.tvStep2Time.text = orderList.paymentDate?.let { Utility.transformDateFormat(it, "yyyy/MM/dd HH:mm") }
            binding.tvStep3Time.text = orderDetail.arrivalDate?.let { Utility.transformDateFormat(it, "yyyy/MM/dd HH:mm") }

            // The pre-order date row appears only for T2 pre-order items with a non-empty expected
            // shipping date.
            if (orderDetail.saleType == Constants.SalesType.T2_PRE_ORDER.toString()) {
                if (!orderDetail.expectedShippingDate.isNullOrEmpty()) {
                    binding.llPreOrderDate.visibility = View.VISIBLE
                    binding.tvPreOrderDate.text = getString(R.string.pre_order_date, orderDetail.expectedShippingDate.safeSubstring())
                }
            }
        }
    }
}
