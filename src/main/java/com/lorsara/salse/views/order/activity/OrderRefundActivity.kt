/*
 * Shows the refund details for one order line. onCreate reads the order id and detail id from the
 * launching intent, sets up the toolbar, then calls getRefundInfo. getRefundInfo sends both ids
 * through ApiHandler. Its callback either fills the main layout through setDataToView or hides
 * that layout and shows a toast. The intent ids must be read before the request, because the
 * request parameters come from those fields.
 */
package com.lorsara.salse.views.order.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.api.ApiHandler
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.api.OkHttpUtils
import com.lorsara.salse.databinding.ActivityOrderRefundBinding
import com.lorsara.salse.model.ResponseObject
import com.lorsara.salse.model.order.EC_OrderRefundInfo
import com.lorsara.salse.model.order.OrderRefundInfo
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.component.BaseActivity
import java.io.IOException

class OrderRefundActivity : BaseActivity() {

    private val binding by ViewBindingPropertyDelegate(this, ActivityOrderRefundBinding::inflate)
    private val TAG = "OrderRefundActivity"

    private lateinit var orderId: String
    private lateinit var orderDetailId: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getIntentData()
        setupToolbar(R.string.refund_info, toolbar = binding.toolbar)
        getRefundInfo()
    }

    /**
     * Both fields are lateinit and only assigned here, so intent extras must be present or
     * getRefundInfo fails when it reads them. A missing key yields the text "null", because
     * toString is called on a null String.
     */
    private fun getIntentData() {
        intent.extras?.let {
            orderId = it.getString("orderId").toString()
            orderDetailId = it.getString("detailId").toString()
        }
    }

    /**
     * A null model changes nothing on screen. This runs only after a success code, after the main
     * layout has been made visible.
     */
    private fun setDataToView(model: OrderRefundInfo?) {
        model?.let {
            binding.tvRefundType.text = it.method
            // Every dash in the date text becomes a slash, so a value written as year-month-day
            // shows with slashes between the parts.
            binding.tvRefundTime.text = it.date.toString().replace("-","/")
            // The amount must parse as an Int through its string form. For example, an amount of
            // 1500 is passed to setThousandthsPrice as 1500, and a non-integer form throws.
            binding.tvRefundAmount.text = Utility.setThousandthsPrice(it.amount.toString().toInt())

            // Each optional row is hidden as a whole when its value is null or blank, rather than
            // shown empty.
            if (it.bank.isNullOrBlank()){
                binding.llRefundBank.visibility = View.GONE
            }else{
                binding.tvRefundBank.text = it.bank
            }

            if (it.branch.isNullOrBlank()){
                binding.llRefundBranch.visibility = View.GONE
            }else{
                binding.tvRefundBranch.text = it.branch
            }
        }
    }

    private fun getRefundInfo() {
        // Each path that reaches stopLoading ends this loading state, whether on success, on an
        // error code or on a connection failure.
        startLoading()

        val param: MutableMap<String, String> = HashMap()
        param["orderId"] = orderId
        param["orderDetailId"] = orderDetailId

        ApiHandler.callApi(
            TAG,
            this,
            InitialKey.EC_OrderRefundInfo,
            param,
            object : OkHttpUtils.CallBack {
                override fun onResponse(response: String) {
                    Utility.toLog(TAG,getString(R.string.on_response, InitialKey.EC_OrderRefundInfo, response), true)

                    OkHttpUtils.covertObj(
                        response,
                        EC_OrderRefundInfo::class.java
                    ).also { covert ->
                        val responseObject: ResponseObject = covert.responseObject ?: return@also
                        stopLoading()

                        if (ApiCode.SUCCESS == responseObject.code) {
                            binding.llMain.visibility = View.VISIBLE
                            setDataToView(covert.refundInfo)
                        } else {
                            // On a non-success code the main layout is hidden, and the server's
                            // desc text is shown as the message.
                            binding.llMain.visibility = View.GONE
                            Toast.makeText(this@OrderRefundActivity, responseObject.desc, Toast.LENGTH_LONG).show()
                        }
                    } }

                override fun onFailure(e: IOException) {
                    Utility.toLog(TAG, getString(R.string.on_failure, InitialKey.EC_OrderRefundInfo, e), false)
                    stopLoading()
                    binding.llMain.visibility = View.GONE
                    Toast.makeText(this@OrderRefundActivity, getString(R.string.abnormal_connect), Toast.LENGTH_LONG).show()
                }
            }
        )
    }
}
