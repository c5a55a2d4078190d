/*
 * Shows step one of the purchase-proof flow: it reads the order detail id and the order id from
 * the launching intent, and its apply button passes both on to FillInDataToProofActivity under the
 * same keys, then closes itself.
 */
package com.lorsara.salse.views.order.activity.purchase

import android.content.Intent
import android.os.Bundle

import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.databinding.ActivityOrderApplyToProofBinding
import com.lorsara.salse.views.component.BaseActivity

/**
 * 購買證明Step 1
 */
class ApplyToProofActivity : BaseActivity() {

    /**
     * Assigned only when the intent has extras, and a missing key becomes the text "null" through
     * toString().
     */
    private lateinit var orderDetailId: String
    private lateinit var orderId: String

    private val binding: ActivityOrderApplyToProofBinding by ViewBindingPropertyDelegate(
        this, ActivityOrderApplyToProofBinding::inflate
    )

    private val TAG = "ApplyToProofActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 取得前面頁面帶的資訊
        getIntentData()

        setupToolbar(R.string.get_paper_invoice, null, false, true, false, false, false, binding.toolbar)

        // listener
        setListeners()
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
            val mIntent = Intent(this, FillInDataToProofActivity::class.java)
            val mBundle = Bundle()
            mBundle.putString("detailId", orderDetailId)
            mBundle.putString("orderId", orderId)
            mIntent.putExtras(mBundle)
            startActivity(mIntent)
            // Finishing drops this step, so backing out of the next form skips it.
            finish()
        }
    }
}
