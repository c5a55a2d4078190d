/*
 * Shows the benefit list one page at a time. onCreate sets up the toolbar, builds the item click
 * listener and the scroll subscription, then requests page 1. The response for page 1 creates the
 * adapter and layout manager, and later pages are appended through adapter.addData. isLoading
 * blocks overlapping requests, and isNoData stops paging once the current page reaches the
 * server's total page count. A failed later page moves page back, so the next scroll to the bottom
 * asks for it again.
 */
package com.lorsara.salse.views.benefit.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.support.v7.widget.RxRecyclerView
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.api.ApiHandler
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.api.OkHttpUtils
import com.lorsara.salse.databinding.ActivityRecyclerViewBinding
import com.lorsara.salse.model.benefit.BenefitList
import com.lorsara.salse.model.benefit.VCashDetail
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.benefit.adapter.BenefitMainAdapter
import com.lorsara.salse.views.component.BaseActivity
import java.io.IOException

class BenefitMainActivity : BaseActivity() {
    private lateinit var adapter: BenefitMainAdapter
    /**
     * Set to true once the loaded page reaches detailTotalPage and never reset, so scrolling stops
     * requesting pages after that.
     */
    private var isNoData = false
    private lateinit var listener: BenefitMainAdapter.OnItemClickListener
    private lateinit var mLayoutManager: LinearLayoutManager
    private val binding by ViewBindingPropertyDelegate(this, ActivityRecyclerViewBinding::inflate)

    private val TAG = "BenefitMainActivity"
    /**
     * The 1-based page number sent as the "page" parameter. It is increased before a load-more
     * request and decreased again if that request fails.
     */
    private var page = 1
    /**
     * True from the start of getBenefitList until its response or failure arrives, so scroll
     * events in between do not start a second request.
     */
    private var isLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setViews()
        setListeners()
        getBenefitList()
    }

    private fun setViews() {
        setupToolbar(R.string.title_benefit, toolbar = binding.toolbar)
        setupToolButton(binding.toolbar.ivToolBtn1, R.drawable.info_icon_select) {
            startActivity(Intent(this, BenefitStatementActivity::class.java))
        }
    }

    private fun setListeners() {
        binding.recyclerView.apply {
            // 加載更多
            RxRecyclerView.scrollEvents(this).subscribe { event ->
                if (event.dy() > 0 && !isNoData && !isLoading) { // 往下滑，上滑則 dy < 0
                    // The last item is on screen when visible count plus first visible position
                    // reaches itemCount. For example, 5 visible rows starting at position 15 with
                    // 20 items gives 20 >= 20, so the next page is requested.
                    val isBottom =
                        mLayoutManager.childCount + mLayoutManager.findFirstVisibleItemPosition() >= mLayoutManager.itemCount
                    if (isBottom) {
                        page++
                        getBenefitList()
                    }
                }
            }
        }
        // This must be assigned before the first response arrives, because setAdapter passes it to
        // the adapter.
        listener = object : BenefitMainAdapter.OnItemClickListener {
            override fun onItemClick(model: VCashDetail) {
                val intent = Intent(this@BenefitMainActivity, BenefitDetailActivity::class.java)
                val bundle = Bundle().apply {
                    putSerializable("model", model)
                    // Carries the amount as text, or null when the model has no amount.
                    putString("header", model.amount?.toString())
                }
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    /**
     * Runs only for page 1. It replaces both the adapter and mLayoutManager, which the scroll
     * check above reads.
     */
    private fun setAdapter(data: BenefitList) {
        adapter = BenefitMainAdapter(this, data, listener)
        mLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.apply {
            layoutManager = mLayoutManager // 對 RecyclerView 自訂義版面配置
            adapter = this@BenefitMainActivity.adapter
        }
    }

    // 取得購物金列表
    private fun getBenefitList() {
        isLoading = true
        val paramMap = hashMapOf<String, String>().apply {
            put("page", page.toString())
        }
        ApiHandler.callApi(
            TAG,
            this,
            InitialKey.EC_BenefitList,
            paramMap,
            object : OkHttpUtils.CallBack {
                override fun onResponse(response: String) {
                    isLoading = false
                    Utility.toLog(TAG, getString(R.string.on_response, InitialKey.EC_BenefitList, response), true)
                    val data = OkHttpUtils.covertObj(response, BenefitList::class.java)
                    // A reply without responseObject is ignored with no message; isLoading has
                    // already been cleared.
                    val responseObj = data.responseObject ?: return
                    if (ApiCode.SUCCESS == responseObj.code) { // 回覆成功，顯示資料
                        data.detailTotalPage?.run { // 是否為最後一頁資料
                            // For example, with detailTotalPage 3, loading page 3 sets isNoData
                            // and ends paging.
                            if (page >= this) {
                                isNoData = true
                            }
                        }
                        if (page == 1) {
                            // If vcashDetails is null, no adapter is created and the reminder
                            // keeps its current visibility.
                            data.vcashDetails?.run {
                                // An empty first page shows the reminder text instead of an empty
                                // list.
                                binding.tvRemind.visibility = if (size == 0) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                                setAdapter(data)
                            }
                        } else {
                            adapter.addData(data)
                        }
                    } else {
                        Toast.makeText(this@BenefitMainActivity, responseObj.desc, Toast.LENGTH_LONG).show()
                    }
                }

                override fun onFailure(e: IOException) {
                    isLoading = false
                    // Moves back to the page that last loaded, so the failed page is requested
                    // again; page 1 stays at 1.
                    if (page > 1) page--
                    Utility.toLog(TAG, getString(R.string.on_failure, InitialKey.EC_BenefitList, e), false)
                    Toast.makeText(this@BenefitMainActivity, getString(R.string.abnormal_connect), Toast.LENGTH_LONG).show()
                }
            }
        )
    }
}
