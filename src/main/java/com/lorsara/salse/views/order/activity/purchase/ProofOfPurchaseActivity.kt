/*
 * Shows step zero of the purchase-proof flow for one order line. onCreate reads the ids from the
 * intent, then fetches the proof record through ApiHandler, keyed by the order detail id. A
 * success code fills the views, while an error code or a network failure hides the scroll view and
 * shows a toast. The apply button, shown only for one status, opens ApplyToProofActivity with the
 * same two ids.
 */
package com.lorsara.salse.views.order.activity.purchase

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.api.ApiHandler
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.api.OkHttpUtils
import com.lorsara.salse.databinding.ActivityOrderProofOfPurchaseBinding
import com.lorsara.salse.model.order.EC_ProveInfo
import com.lorsara.salse.model.order.ProveInfo
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.component.BaseActivity

import java.io.IOException

/**
 * 購買證明Step 0
 */
class ProofOfPurchaseActivity : BaseActivity() {

    private lateinit var orderDetailId: String
    private lateinit var orderId: String

    private val binding: ActivityOrderProofOfPurchaseBinding by ViewBindingPropertyDelegate(
        this, ActivityOrderProofOfPurchaseBinding::inflate
    )

    private val TAG = "ProofOfPurchaseActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 取得前面頁面帶的資訊
        getIntentData()

        setupToolbar(R.string.proof_of_purchase, null, false, false, false, false, false, binding.toolbar)

        // listener
        setListeners()

        // Must run after getIntentData, because the request body reads orderDetailId, which has to
        // be assigned by then.
        getProveInfo()
    }

    private fun getIntentData() {
        if (intent.extras != null) {
            orderDetailId = intent.extras?.getString("detailId").toString()
            orderId = intent.extras?.getString("orderId").toString()
        }
    }

    /**
     * 設定監聽
     */
    private fun setListeners() {
        binding.tvApply.clickThrottleFirst().subscribe {
            val mIntent = Intent(this, ApplyToProofActivity::class.java)
            val mBundle = Bundle()
            mBundle.putString("detailId", orderDetailId)
            mBundle.putString("orderId", orderId)
            mIntent.putExtras(mBundle)
            // This screen is not finished, so it stays below the next steps, and
            // ApplyToProofActivity finishes itself when it moves on.
            startActivity(mIntent)
        }
    }

    /**
     *  將購買證明資訊顯示於畫面
     */
    private fun setDataToView(model: ProveInfo?) {
        // A null model leaves every view as laid out. Inside apply, orderId names the model's
        // property if ProveInfo declares one, and otherwise this activity's field.
        model?.apply {
            binding.tvDate.text = date
            binding.tvNo.text = orderId
            binding.tvInvoiceDate.text = invoiceDate
            binding.tvInvoice.text = invoiceNo
            // Visibility is only ever set to VISIBLE here, so for any other status the button
            // keeps its layout visibility.
            if ("2" == invoiceStatus) binding.tvApply.visibility = View.VISIBLE // 購買證明狀態為2時可申請
            binding.tvProductName.text = productName
            binding.tvProductNumber.text = count
            // amount goes through its text form into an Int, so 1500 formats as an integer, while
            // text that is not a whole number, such as "12.5", throws NumberFormatException.
            binding.tvProductAmount.text = Utility.setThousandthsPrice(amount.toString().toInt())
        }
    }

    /**
     *  獲取購買證明
     */
    private fun getProveInfo() {
        startLoading()
        val bodyParams = HashMap<String, String>()
        bodyParams["orderDetailId"] = orderDetailId
        ApiHandler.callApi(TAG, this, InitialKey.EC_ProveInfo, bodyParams, object : OkHttpUtils.CallBack {
            override fun onResponse(response: String) {
                Utility.toLog(TAG, getString(R.string.on_response, InitialKey.EC_ProveInfo, response), true)

                // 將Json字串換成Object
                val responseModel = OkHttpUtils.covertObj(response, EC_ProveInfo::class.java)
                // A response without responseObject ends the callback here, so neither branch
                // below runs.
                val responseObject = responseModel.responseObject ?: return

                stopLoading()
                if (ApiCode.SUCCESS == responseObject.code) {
                    setDataToView(responseModel.proveInfo)
                } else {
                    // Hiding the scroll view keeps an empty proof form from showing when the
                    // server returns an error code.
                    binding.sv.visibility = View.GONE
                    Toast.makeText(this@ProofOfPurchaseActivity, responseObject.desc, Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(e: IOException) {
                Utility.toLog(TAG, getString(R.string.on_failure, InitialKey.EC_ProveInfo, e), false)

                stopLoading()
                binding.sv.visibility = View.GONE
                Toast.makeText(this@ProofOfPurchaseActivity, getString(R.string.abnormal_connect), Toast.LENGTH_LONG).show()
            }
        })
    }
}
