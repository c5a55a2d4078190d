/*
 * Shows the log entries for one point detail that the caller passes in through intent extras.
 * onCreate reads the extras into model and header, then builds an empty adapter with that header,
 * then requests MemberPointLogs for the detail. A success code fills the adapter, any other code
 * shows the server's desc in a toast, and a network failure shows a connection-error toast.
 * getIntentData has to run first because setViews and getBonusPointsRecord both read the lateinit
 * fields it sets.
 */
package com.lorsara.salse.views.bonuspoints.activity

import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.api.ApiHandler
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.api.OkHttpUtils
import com.lorsara.salse.databinding.ActivityRecyclerViewBinding
import com.lorsara.salse.model.bonusPoints.MemberPointLog
import com.lorsara.salse.model.bonusPoints.PointDetail
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.bonuspoints.adapter.BonusPointsDetailAdapter
import com.lorsara.salse.views.component.BaseActivity
import java.io.IOException

class BonusPointsDetailActivity : BaseActivity() {
    private val binding by ViewBindingPropertyDelegate(this, ActivityRecyclerViewBinding::inflate)
    private val TAG: String = "BonusPointsDetailActivity"
    private lateinit var model: PointDetail
    private lateinit var adapter: BonusPointsDetailAdapter
    private lateinit var header: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setViews()
        getBonusPointsRecord()
    }

    private fun getIntentData() {
        intent.extras?.let {
            // The cast matches the PointDetail that BonusPointsMainActivity puts under the same
            // "model" key.
            model = it.getSerializable("model") as PointDetail
            // The string template always yields a non-null String, so header can be assigned even
            // when getString returns null.
            header = "${it.getString("header")}"
        }
    }

    private fun setViews() {
        setupToolbar(R.string.bonus, toolbar = binding.toolbar)
        // The list starts empty and is filled later by setData in the response callback, so the
        // screen shows the toolbar and an empty list until the call returns.
        adapter = BonusPointsDetailAdapter(this, header, ArrayList())
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    private fun getBonusPointsRecord() {
        val requestModel: HashMap<String, String> = HashMap()
        // Only non-null fields go into the request. BonusPointsMainActivity opens this screen only
        // when both fields are present, so both keys are normally sent.
        model.pointDetailId?.let { requestModel["PointDetailId"] = it }
        model.sellKey?.let { requestModel["SellKey"] = it }
        ApiHandler.callApi(TAG, this, InitialKey.MemberPointLogs, requestModel, object : OkHttpUtils.CallBack {
            override fun onFailure(call: IOException?) {
                Utility.toLog(TAG, getString(R.string.on_failure, InitialKey.MemberPointLogs, call), false)
                Toast.makeText(this@BonusPointsDetailActivity, getString(R.string.abnormal_connect), Toast.LENGTH_LONG).show()
            }

            override fun onResponse(responseBody: String) {
                Utility.toLog(TAG, getString(R.string.on_response, InitialKey.MemberPointLogs, responseBody), true)
                val responseModel = OkHttpUtils.covertObj(responseBody, MemberPointLog::class.java)
                // When responseObject is null, nothing is shown and no message appears; the list
                // stays empty.
                responseModel.responseObject?.apply {
                    if (ApiCode.SUCCESS == code) {
                        responseModel.pointLogs?.let { adapter.setData(it) }
                    } else {
                        Toast.makeText(this@BonusPointsDetailActivity, desc, Toast.LENGTH_LONG).show()
                    }
                }
            }
        })
    }
}
