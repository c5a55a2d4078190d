/*
 * Shows a paged list of orders filtered by a time-range spinner, loading ten orders per request
 * from the EC_OrderList API and adding further pages when the list is scrolled to the bottom. A
 * spinner change resets paging and reloads page one, which rebuilds the adapter, while later pages
 * are appended to the existing adapter. Tapping an item records its id with the current page and
 * month, and the next onResume fetches every page up to that one in a single request so that only
 * the matching item is updated in place. The fields page, isNoData and the needToRefresh trio are
 * shared by the listeners, the response callback and onResume.
 */
package com.lorsara.salse.views.order.activity

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.support.v7.widget.scrollEvents
import com.jakewharton.rxbinding2.widget.itemSelections
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.api.ApiHandler
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.api.OkHttpUtils
import com.lorsara.salse.databinding.ActivityOrderMainBinding
import com.lorsara.salse.extension.startCommonWebActivity
import com.lorsara.salse.model.order.EC_OrderList
import com.lorsara.salse.model.order.OrderList
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.component.BaseActivity
import com.lorsara.salse.views.order.adapter.OrderMainAdapter
import java.io.IOException
import java.util.concurrent.TimeUnit
import timber.log.Timber

class OrderMainActivity : BaseActivity() {
    
    private val binding: ActivityOrderMainBinding by ViewBindingPropertyDelegate(this, ActivityOrderMainBinding::inflate)
    
    private val TAG = "OrderMainActivity"
    
    /**
     * Index into sortItem, and position 0 is selected at startup.
     */
    private var selection = 0
    private val sortItem = arrayOf("最近六個月", "六個月~一年", "超過一年")
    /**
     * Month code sent as the month parameter: spinner positions 0, 1 and 2 map to "A", "B" and
     * "C".
     */
    private var selectMonth: String? = "A"
    
    private lateinit var adapter: OrderMainAdapter
    private lateinit var mLayoutManager: LinearLayoutManager
    private val perPages = "10"
    /**
     * 1-based page of the latest normal load, advanced by bottom scrolls and reset to 1 on a
     * spinner change.
     */
    private var page = 1
    
    /**
     * Set once the loaded page reaches the total page count, and it blocks scroll loads until the
     * spinner clears it.
     */
    private var isNoData = false
    
    /**
     * -1 means no pending item refresh, and getOrderList treats any other value, null included, as
     * a refresh request.
     */
    private var needToRefreshPage: Int? = -1
    private var needToRefreshMonth: String? = null
    private var needToRefreshItem: OrderList? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setViews()
        setListeners()
    }
    
    override fun onResume() {
        super.onResume()
        // A refresh runs only when onItemClick recorded an item and month and the page is not the
        // -1 sentinel; otherwise only a log line is written.
        if (needToRefreshItem != null) {
            Timber.tag(TAG).d("onResume_needToRefreshOrderList: ${needToRefreshItem?.id}")
            if (needToRefreshMonth != null) {
                Timber.tag(TAG).d("onResume_needToRefreshMonth: $needToRefreshMonth")
                if (needToRefreshPage == null || needToRefreshPage != -1) {
                    Timber.tag(TAG).d("onResume_needToRefreshOrderList: $needToRefreshPage")
                    getOrderList(needToRefreshMonth = needToRefreshMonth, needToRefreshItem = needToRefreshItem, needToRefreshPage = needToRefreshPage, reason = "onResume")
                } else {
                    Timber.tag(TAG).d("onResume_needToRefreshPage is -1")
                }
            } else {
                Timber.tag(TAG).d("onResume_needToRefreshMonth is null")
            }
        } else {
            Timber.tag(TAG).d("onResume_needToRefreshOrderList: null")
        }
    }
    
    private fun setViews() {
        setupToolbar(R.string.search_order, toolbar = binding.toolbar)
        
        val intervalAdapter = ArrayAdapter(this, R.layout.spinner, sortItem)
        intervalAdapter.setDropDownViewResource(R.layout.spinner_item)
        binding.spInterval.adapter = intervalAdapter
        binding.spInterval.setSelection(selection)
    }
    
    private fun setListeners() {
        // The RxBinding selection stream also emits the current selection on subscribe, which
        // triggers the first load. A repeat of the current selection is dropped.
        binding.spInterval.itemSelections()
            .distinctUntilChanged()
            .subscribe {
                when (it) {
                    0 -> {
                        selectMonth = "A"
                    }
                    1 -> {
                        selectMonth = "B"
                    }
                    2 -> {
                        selectMonth = "C"
                    }
                }
                // Any range change starts over at page 1 and re-enables scroll loading.
                selection = it
                page = 1
                isNoData = false
                startLoading()
                getOrderList(selectMonth, reason = "itemSelections")
            }
        
        binding.recyclerView.scrollEvents().subscribe {
            // The next page loads only when the list cannot scroll further down, the gesture moved
            // downward and more pages are known to exist.
            if (!binding.recyclerView.canScrollVertically(1) && it.dy() > 0 && !isNoData) {
                // 到底部了要做什麼事
                val visibleItemCount = mLayoutManager.childCount
                val totalItemCount = mLayoutManager.itemCount
                val firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition()
                
                // True once the last adapter item is on screen, for example 4 visible children
                // from position 6 with 10 items gives 10 >= 10.
                if (visibleItemCount + firstVisibleItem >= totalItemCount) {
                    // page moves forward before the request is sent, and onFailure steps it back
                    // if that request fails.
                    page += 1
                    getOrderList(selectMonth, reason = "scrollEvents")
                }
            }
        }
        
    }
    
    /**
     * Replaces both the adapter and the layout manager, so earlier rows are dropped, and it is
     * reached only for page 1 of a normal load.
     */
    private fun setAdapter(data: ArrayList<OrderList>) {
        adapter = OrderMainAdapter(this, data)
        mLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.apply {
            layoutManager = mLayoutManager
            adapter = this@OrderMainActivity.adapter
        }
    
        // Records the tapped order with the page and month it was loaded under, for use by
        // onResume.
        adapter.onItemClick = { position, ordeList ->
            Timber.tag(TAG).d("Position: $position, orderList: ${ordeList.id}, page: ${page}")
            needToRefreshItem = ordeList
            needToRefreshPage = page
            needToRefreshMonth = selectMonth
        }
        
        adapter.onHamiClick = { url ->
            startCommonWebActivity(url)
        }
    }
    
    /**
     * Builds the request for either a normal page load (needToRefreshPage left at -1) or an item
     * refresh, then handles the reply on the callback.
     */
    private fun getOrderList(selectMonth: String? = "", needToRefreshItem: OrderList? = null, needToRefreshPage: Int? = -1, needToRefreshMonth: String? = null, reason: String? = null) {
        Timber.tag(TAG).d("reason: $reason, getOrderList: $selectMonth, needToRefreshItem: $needToRefreshItem, needToRefreshPage: $needToRefreshPage, needToRefreshMonth: $needToRefreshMonth")
        startLoading()
        var pageSize = perPages
        // For a refresh, every page up to the recorded one is fetched as one block:
        // needToRefreshPage 3 gives per_page "30" with page "1", so the tapped item is in the
        // reply.
        if (needToRefreshPage != null && needToRefreshPage > 0) {
            pageSize = (needToRefreshPage * perPages.toInt()).toString()
        }
        Timber.tag(TAG).e("OrderList_response: $pageSize")
    
        val map = hashMapOf<String, String?>()
        map["page"] = if (needToRefreshPage == null || needToRefreshPage != -1) {
            "1"
        } else {
            page.toString()
        }
        map["per_page"] = pageSize
        // Captured so the callback can tell whether page moved on while the request was in flight.
        val requestPage = page
        // A non-empty refresh month wins, then selectMonth, and a null selectMonth is sent as an
        // empty string.
        map["month"] = if (!needToRefreshMonth.isNullOrEmpty()){
            needToRefreshMonth
        } else if (selectMonth == null) "" else selectMonth
        
        ApiHandler.callApi(TAG, this, InitialKey.EC_OrderList, map, object : OkHttpUtils.CallBack{
            override fun onResponse(response: String) {
                Timber.tag(TAG).e("OrderList_response: $response, Params: ${map.values}")
                val msg = getString(R.string.on_response, InitialKey.EC_OrderList, response)
                Utility.toLog(TAG, msg, true)
                val result = OkHttpUtils.covertObj(response, EC_OrderList::class.java)
                result.responseObject?.let {
                    // Discards a normal-load reply whose page is no longer current, such as a
                    // page-2 reply arriving after a spinner change reset page to 1.
                    if (needToRefreshPage == -1 && requestPage != page) return@let
                    stopLoading()
                    if (result.list != null) {
                        if (ApiCode.SUCCESS == it.code) {
                            val datas = result.list
                            val orderNumbers = result.orderNumbers
                            var totalPages = 0
                            if (orderNumbers != null) {
                                // Rounds up, so 25 orders give 25 / 10 + 1 = 3 pages, and 20 give
                                // exactly 2.
                                totalPages = if (orderNumbers.toInt() % perPages.toInt() == 0) {
                                    orderNumbers.toInt() / perPages.toInt()
                                } else {
                                    orderNumbers.toInt() / perPages.toInt() + 1
                                }
                            }
                            // With no orderNumbers totalPages stays 0, so any page marks the end
                            // of the data.
                            if (page >= totalPages) isNoData = true
                            
                            // Refresh path: the list is not rebuilt, and only the entry whose id
                            // matches the recorded item is passed to notifySingleItem.
                            if (needToRefreshItem != null && !needToRefreshMonth.isNullOrEmpty() && (needToRefreshPage == null || needToRefreshPage != -1)) {
                                Timber.tag(TAG).e("needToRefreshItem != null_id: ${needToRefreshItem!!.id}")
                                datas?.forEach { list ->
                                    Timber.tag(TAG).e("List id:${list.id}")
                                }
                                
                                val refreshItem = datas?.filter { data ->
                                    data.id == needToRefreshItem!!.id
                                }
                                
                                // Refresh info is cleared only on a match, so a miss keeps it and
                                // the next onResume tries again.
                                if (!refreshItem.isNullOrEmpty()) {
                                    adapter.notifySingleItem(refreshItem.first())
                                    resetNeedToRefreshInfo()
                                } else {
                                    Timber.tag(TAG).e("refreshItem size = 0, Not Match!")
                                }
                            } else {
                                Timber.tag(TAG).e("needToRefreshItem == null")
                                // Page 1 shows the empty-list reminder when no orders came back
                                // and builds a fresh adapter, while any later page is appended.
                                if (page == 1) {
                                    binding.tvRemind.visibility = if (datas?.size == 0) View.VISIBLE else View.GONE
                                    datas?.let { data -> setAdapter(data) }
                                } else {
                                    datas?.let { data -> adapter.addData(data) }
                                }
                            }
                        } else {
                            // A non-success code shows the server's description and leaves the
                            // list unchanged.
                            Toast.makeText(this@OrderMainActivity, it.desc, Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
    
            override fun onFailure(e: IOException) {
                val msg = getString(R.string.on_failure, InitialKey.EC_OrderList, e)
                Utility.toLog(TAG, msg, false)
                // Rolls back a failed normal scroll load that is still the latest request, for
                // example page 3 goes back to 2 so the next bottom scroll requests 3 again.
                if (needToRefreshPage == -1 && requestPage > 1 && requestPage == page) page -= 1
                stopLoading()
                Toast.makeText(this@OrderMainActivity, getString(R.string.abnormal_connect), Toast.LENGTH_LONG).show()
            }
        })
    }
    
    /**
     * Restores the no-pending-refresh state, with -1 as the page sentinel that onResume and
     * getOrderList check.
     */
    fun resetNeedToRefreshInfo() {
        needToRefreshMonth = null
        needToRefreshItem = null
        needToRefreshPage = -1
    }
    
}
