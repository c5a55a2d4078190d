/*
 * Shows the delivery progress of one order. It reads the order header and its detail list from the
 * launching intent, fills a three-step timeline and logistic info from the first detail, then
 * wires up the copy and carrier-link actions. onCreate must call getIntentData, setViews and
 * setListeners in that order: setViews reads the lateinit fields that getIntentData assigns, and
 * the listeners read orderDetail, which setViews sets. distributorLink stays null until the
 * logistic-info request returns a link marked for display, and only that path reveals the button
 * that opens it.
 */
package com.lorsara.salse.views.order.activity.delivery

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.databinding.ActivityOrderScheduleHomeBinding
import com.lorsara.salse.extension.intentUrl
import com.lorsara.salse.extension.safeSubstring
import com.lorsara.salse.model.order.OrderList
import com.lorsara.salse.model.order.OrderListDetail
import com.lorsara.salse.network.helper.ApiHelper
import com.lorsara.salse.utilities.Constants
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.component.BaseActivity
import com.lorsara.salse.views.order.utility.OrderStatusUtil

class ScheduleHomeActivity : BaseActivity() {

    private val binding by ViewBindingPropertyDelegate(this, ActivityOrderScheduleHomeBinding::inflate)

    /**
     * Assigned only in getIntentData from the "header" extra; setViews reads it for the step
     * calculation and the first two step times.
     */
    private lateinit var orderList: OrderList
    /**
     * Comes from the "Detail" extra; only its first entry drives the screen.
     */
    private lateinit var orderListDetails: ArrayList<OrderListDetail>
    /**
     * Set in setViews only when the detail list is non-empty; the copy listener reads it.
     */
    private lateinit var orderDetail: OrderListDetail
    /**
     * Stays null until the success callback in getECLogisticInfo stores a link; it is passed to
     * intentUrl when tvToLogistic is tapped.
     */
    private var distributorLink: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setViews()
        setListeners()
    }

    private fun getIntentData() {
        // The extra keys are case-sensitive and must match what the launcher puts; when extras is
        // null, nothing is assigned here.
        intent.extras?.let {
            orderList = it.getSerializable("header") as OrderList

            orderListDetails = it.getSerializable("Detail") as ArrayList<OrderListDetail>
        }
    }

    private fun setViews() {
        setupToolbar(R.string.logistic_status, toolbar = binding.toolbar)

        // With an empty list, no view is filled and orderDetail stays unassigned.
        if (orderListDetails.isNotEmpty()) {
            orderDetail = orderListDetails[0]
            // A blank tracking number hides the whole logistic row. Otherwise the text is the
            // number alone, or the carrier and number joined by a space: carrier "A" with number
            // "123" gives "A 123".
            if (orderDetail.logisticNumber.isNullOrBlank()) {
                binding.llLogistic.visibility = View.GONE
            } else {
                if (orderDetail.logisticCompany.isNullOrBlank()) {
                    binding.tvOrderId.text = orderDetail.logisticNumber
                } else {
                    binding.tvOrderId.text = "${orderDetail.logisticCompany} ${orderDetail.logisticNumber}"
                }
            }

            // Copy visibility depends on the carrier, not the number. Any other named carrier also
            // starts the network lookup for the tracking link.
            if (orderDetail.logisticCompany.isNullOrBlank()) {
                binding.tvCopy.visibility = View.GONE
            } else {
                // "其他" (other) carrier has no logistic info to look up
                if ("其他" == orderDetail.logisticCompany) {
                    binding.tvCopy.visibility = View.GONE
                } else {
                    getECLogisticInfo(orderDetail.logisticCompany)
                }
            }

            // Steps are cumulative: each threshold recolours its own dot, label and time, plus the
            // connector into the next step. At step 2, for example, step 3 stays grey except for
            // its upper connector. Only step 3 shows the tip.
            val currentStep = OrderStatusUtil.statusStep(orderList, orderDetail)
            if (currentStep >= 1) {
                binding.vStep1.setBackgroundColor(Color.parseColor("#0090D4"))
                binding.ivStep1.setImageResource(R.drawable.icon_delivery_point_checked)
                binding.tvStep1.setTextColor(Color.parseColor("#0090D4"))
                binding.tvStep1Time.setTextColor(Color.parseColor("#0090D4"))
                binding.vStep2Up.setBackgroundColor(Color.parseColor("#0090D4"))
            }
            if (currentStep >= 2) {
                binding.vStep2Down.setBackgroundColor(Color.parseColor("#0090D4"))
                binding.ivStep2.setImageResource(R.drawable.icon_delivery_point_checked)
                binding.tvStep2.setTextColor(Color.parseColor("#0090D4"))
                binding.tvStep2Time.setTextColor(Color.parseColor("#0090D4"))
                binding.vStep3Up.setBackgroundColor(Color.parseColor("#0090D4"))
            }
            if (currentStep >= 3) {
                binding.ivStep3.setImageResource(R.drawable.icon_delivery_point_checked)
                binding.tvStep3.setTextColor(Color.parseColor("#0090D4"))
                binding.tvStep3Time.setTextColor(Color.parseColor("#0090D4"))

                binding.tvStepTip.setTextColor(Color.parseColor("#0090D4"))
                binding.tvStepTip.visibility = View.VISIBLE
            }

            // Each time stays empty when its source date is null; otherwise it is reformatted to
            // the given pattern.
            binding.tvStep1Time.text =
                orderList.createdAtFormat?.let { Utility.transformDateFormat(it, "yyyy/MM/dd HH:mm") }
            binding.tvStep2Time.text =
                orderList.paymentDate?.let { Utility.transformDateFormat(it, "yyyy/MM/dd HH:mm") }
            binding.tvStep3Time.text =
                orderDetail.shippingDate?.let { Utility.transformDateFormat(it, "yyyy/MM/dd HH:mm") }

            // The pre-order row shows only when the sale type equals the pre-order constant's
            // string form and an expected shipping date is present.
            if (orderDetail.saleType == Constants.SalesType.t2_PRE_ORDER.toString()
                && !orderDetail.expectedShippingDate.isNullOrEmpty()
            ) {
                binding.llPreOrderDate.visibility = View.VISIBLE
                binding.tvPreOrderDate.text =
                    getString(R.string.pre_order_date, orderDetail.expectedShippingDate.safeSubstring())
            }
        }
    }

    private fun setListeners() {
        // Throttled so rapid taps fire once; a null tracking number does nothing.
        binding.tvCopy.clickThrottleFirst().subscribe {
            orderDetail.logisticNumber?.let {
                copyToClipboard(it)
                Toast.makeText(this, "已複製", Toast.LENGTH_LONG).show()
            }
        }
        binding.tvToLogistic.clickThrottleFirst().subscribe {
            // The trailing lambda runs when intentUrl cannot open the link.
            intentUrl(this, distributorLink) {
                toast(getString(R.string.no_browser))
            }
        }
    }

    private fun copyToClipboard(text: String) {
        // Replaces the clipboard's primary clip with plain text under a fixed label.
        val systemService = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("text label", text)
        systemService.setPrimaryClip(clipData)
    }

    // 物流情報取得
    private fun getECLogisticInfo(distributor: String?) {
        if (distributor.isNullOrEmpty()) return
        // Loading continues until one of the three callbacks stops it. The link button appears
        // only when the response has a non-empty link and its display flag equals exactly "SHOW".
        startLoading()
        ApiHelper.instances.getECLogisticInfo(
            InitialKey.EC_LogisticInfo.getUrl(this), distributor, {
                stopLoading()
                if (!it.distributorLink.isNullOrEmpty() && it.distributorDisplay.equals("SHOW")
                ) {
                    distributorLink = it.distributorLink
                    binding.tvToLogistic.visibility = View.VISIBLE
                }
            }, {
                stopLoading()
            }, {
                stopLoading()
            })
    }

}
