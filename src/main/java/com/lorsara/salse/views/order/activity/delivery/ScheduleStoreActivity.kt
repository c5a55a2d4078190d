/*
 * Shows the delivery progress of one order as a five-step timeline. The order header and its
 * detail list come from the launching intent. onCreate must call getIntentData before setViews,
 * because setViews reads the lateinit fields that getIntentData assigns. setViews takes the first
 * detail and highlights each step up to the number returned by OrderStatusUtil.statusStep. It also
 * fills each step's time and shows a pre-order date when one applies. setListeners opens a web
 * page built from that same detail's id when the logistics row is tapped.
 */
package com.lorsara.salse.views.order.activity.delivery

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.databinding.ActivityOrderScheduleStoreBinding
import com.lorsara.salse.extension.safeSubstring
import com.lorsara.salse.model.order.OrderList
import com.lorsara.salse.model.order.OrderListDetail
import com.lorsara.salse.utilities.Constants
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.component.BaseActivity
import com.lorsara.salse.views.order.utility.OrderStatusUtil

class ScheduleStoreActivity: BaseActivity() {

    private val TAG = "ScheduleStoreActivity"
    private val binding by ViewBindingPropertyDelegate(this, ActivityOrderScheduleStoreBinding::inflate)
    private lateinit var orderList: OrderList
    /**
     * Assigned only when the detail list is non-empty, so any code reading it must first check
     * isInitialized.
     */
    private lateinit var orderDetail: OrderListDetail
    /**
     * Must be assigned by getIntentData before setViews calls isNotEmpty on it, so the launching
     * intent has to carry extras.
     */
    private lateinit var orderListDetails: ArrayList<OrderListDetail>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getIntentData()
        setViews()
        setListeners()

    }

    private fun getIntentData() {
        // Keys are case-sensitive ("header" and "Detail"). A missing bundle leaves both fields
        // unassigned, and a value of another type makes the cast throw.
        intent.extras?.let { bundle ->
            orderList = bundle.getSerializable("header") as OrderList
            orderListDetails = bundle.getSerializable("Detail") as ArrayList<OrderListDetail>
        }
    }

    private fun setViews() {
        setupToolbar(R.string.logistic_status, toolbar = binding.toolbar)

        if(orderListDetails.isNotEmpty()){

            // Only the first detail drives the logistics text, the step number and the step times.
            orderDetail = orderListDetails[0]

            if( orderDetail.logisticNumber.isNullOrBlank()){ //物流單號為空，不顯示物流歷程
                binding.llLogistic.visibility = View.GONE
            }else{
                if(orderDetail.logisticCompany.isNullOrBlank()){
                    binding.tvOrderId.text = orderDetail.logisticNumber //物流商為空，直接顯示物流單號
                }else{
                    binding.tvOrderId.text = "${orderDetail.logisticCompany} ${orderDetail.logisticNumber}" //物流商不為空，顯示 物流商 物流單號
                }
            }

            // The checks below are cumulative rather than exclusive. For example, step 3 passes
            // the first three checks, highlighting steps 1 to 3 plus the connector above step 4.
            // Step 0 highlights nothing. Step 5 also colours the last icon and its texts.
            val step: Int = OrderStatusUtil.statusStep(orderList, orderDetail)
            if(step >= 1){
                binding.viewStep1.setBackgroundColor(Color.parseColor("#0090D4"))
                binding.ivStep1.setImageResource(R.drawable.icon_delivery_point_checked)
                binding.tvStep1.setTextColor(Color.parseColor("#0090D4"))
                binding.tvStep1Time.setTextColor(Color.parseColor("#0090D4"))
                binding.viewStep2Up.setBackgroundColor(Color.parseColor("#0090D4"))
            }
            if(step >= 2){
                binding.viewStep2Down.setBackgroundColor(Color.parseColor("#0090D4"))
                binding.ivStep2.setImageResource(R.drawable.icon_delivery_point_checked)
                binding.tvStep2.setTextColor(Color.parseColor("#0090D4"))
                binding.tvStep2Time.setTextColor(Color.parseColor("#0090D4"))
                binding.viewStep3Up.setBackgroundColor(Color.parseColor("#0090D4"))
            }
            if(step >= 3){
                binding.viewStep3Down.setBackgroundColor(Color.parseColor("#0090D4"))
                binding.ivStep3.setImageResource(R.drawable.icon_delivery_point_checked)
                binding.tvStep3.setTextColor(Color.parseColor("#0090D4"))
                binding.tvStep3Time.setTextColor(Color.parseColor("#0090D4"))
                binding.viewStep4Up.setBackgroundColor(Color.parseColor("#0090D4"))
            }
            if(step >= 4){
                binding.viewStep4Down.setBackgroundColor(Color.parseColor("#0090D4"))
                binding.ivStep4.setImageResource(R.drawable.icon_delivery_point_checked)
                binding.tvStep4.setTextColor(Color.parseColor("#0090D4"))
                binding.tvStep4Time.setTextColor(Color.parseColor("#0090D4"))
                binding.viewStep5.setBackgroundColor(Color.parseColor("#0090D4"))
            }
            if(step == 5){
                binding.ivStep5.setImageResource(R.drawable.icon_delivery_point_checked)
                binding.tvStep5.setTextColor(Color.parseColor("#0090D4"))
                binding.tvStep5Time.setTextColor(Color.parseColor("#0090D4"))
            }

            // Times are filled whatever the step is. Steps 1 and 2 read dates from the header and
            // steps 3 to 5 read them from the detail. A null date passes null to setText, which
            // leaves that time blank.
            binding.tvStep1Time.text = orderList.createdAtFormat?.let { date ->
                Utility.transformDateFormat(date, "yyyy/MM/dd HH:mm")
            }
            binding.tvStep2Time.text = orderList.paymentDate?.let { date ->
                Utility.transformDateFormat(date, "yyyy/MM/dd HH:mm")
            }
            binding.tvStep3Time.text = orderDetail.shippingDate?.let { date ->
                Utility.transformDateFormat(date, "yyyy/MM/dd HH:mm")
            }
            binding.tvStep4Time.text = orderDetail.toStoreDate?.let { date ->
                Utility.transformDateFormat(date, "yyyy/MM/dd HH:mm")
            }
            binding.tvStep5Time.text = orderDetail.arrivalDate?.let { date ->
                Utility.transformDateFormat(date, "yyyy/MM/dd HH:mm")
            }


            // 預購商品特別顯示預購日
            if (orderDetail.saleType == Constants.SalesType.T2_PRE_ORDER.toString() &&
                !orderDetail.expectedShippingDate.isNullOrEmpty()) {
                // Shown only when the sale type matches the pre-order constant and the expected
                // shipping date is non-empty; otherwise the row keeps its layout visibility.
                binding.llPreOrderDate.visibility = View.VISIBLE
                binding.tvPreOrderDate.text = getString(
                    R.string.pre_order_date,
                    orderDetail.expectedShippingDate.safeSubstring()
                )
            }

        }

    }

    private fun setListeners() {
        binding.llLogistic.clickThrottleFirst().subscribe{

            // Guards the case where the detail list was empty and setViews never assigned
            // orderDetail.
            if (!::orderDetail.isInitialized) return@subscribe
            // The page address is the URL for the key, as returned by getUrl, with the detail id
            // appended.
            val toutrial = InitialKey.EC_ProductDeliveryStatus.getUrl(this) + orderDetail.id
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(toutrial))
            // A null result means no installed app handles the view intent. In that case a toast
            // is shown, so startActivity is never called without a handler.
            if(intent.resolveActivity(packageManager) != null){
                startActivity(intent)
            }else {
                Toast.makeText(this, getString(R.string.no_browser), Toast.LENGTH_LONG).show()
            }
        }
    }

}
