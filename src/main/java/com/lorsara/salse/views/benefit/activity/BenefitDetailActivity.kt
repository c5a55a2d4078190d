package com.lorsara.salse.views.benefit.activity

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
import com.lorsara.salse.model.benefit.BenefitDetail
import com.lorsara.salse.model.benefit.VCashDetail
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.benefit.adapter.BenefitDetailAdapter
import com.lorsara.salse.views.component.BaseActivity
import java.io.IOException

/**
 * The change log of one vCash detail row of BenefitMainActivity, which passes the row as "model"
 * and its amount as "header".
 */
class BenefitDetailActivity : BaseActivity() {
    private val binding by ViewBindingPropertyDelegate(this, ActivityRecyclerViewBinding::inflate)
    private val TAG: String = "BenefitDetailActivity"
    private var model: VCashDetail? = null
    private var header: String = ""
    private lateinit var adapter: BenefitDetailAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setViews()
        getBenefitDetail()
    }

    private fun getIntentData() {
        intent.extras?.let {
            model = it.getSerializable("model") as VCashDetail?
            // A missing amount is left blank, which the adapter's header shows as "0".
            header = it.getString("header").orEmpty()
        }
    }

    private fun setViews() {
        setupToolbar(R.string.title_benefit, toolbar = binding.toolbar)
        // The list starts empty and is filled only by a successful EC_BenefitDetail reply.
        adapter = BenefitDetailAdapter(header, ArrayList())
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    private fun getBenefitDetail() {
        val paramMap = hashMapOf<String, String>()
        model?.vcashDetailId?.let { paramMap["vcashDetailId"] = it.toString() }
        model?.sellKey?.let { paramMap["sellKey"] = it }
        ApiHandler.callApi(TAG, this, InitialKey.EC_BenefitDetail, paramMap, object : OkHttpUtils.CallBack {
            override fun onFailure(e: IOException) {
                Utility.toLog(TAG, getString(R.string.on_failure, InitialKey.EC_BenefitDetail, e), false)
                Toast.makeText(this@BenefitDetailActivity, getString(R.string.abnormal_connect), Toast.LENGTH_LONG).show()
            }

            override fun onResponse(response: String) {
                Utility.toLog(TAG, getString(R.string.on_response, InitialKey.EC_BenefitDetail, response), true)
                val data = OkHttpUtils.covertObj(response, BenefitDetail::class.java)
                data.responseObject?.apply {
                    if (ApiCode.SUCCESS == code) {
                        data.vcashLogs?.let { adapter.setData(it) }
                    } else {
                        Toast.makeText(this@BenefitDetailActivity, desc, Toast.LENGTH_LONG).show()
                    }
                }
            }
        })
    }
}
