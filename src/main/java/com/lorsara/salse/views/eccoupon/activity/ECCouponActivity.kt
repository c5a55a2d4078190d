/*
 * Lists the member's e-ticket orders for one query date, fetched ten per page from the
 * EC_EticketList API and appended as the user scrolls to the bottom. onCreate seeds the date from
 * the stored initDaily value, resets paging, and loads page 1. getEticketOrderList sends memberId,
 * the date from getDate, the page size and the page number. Page 1 replaces the shared list and
 * sets totalPages, while later pages append to it. Picking a date or tapping search starts again
 * at page 1, and a failed or unsuccessful response goes through onPageLoadFailed, which rolls the
 * page back and reopens loading.
 */
package com.lorsara.salse.views.eccoupon.activity

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.api.ApiHandler
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.api.OkHttpUtils
import com.lorsara.salse.databinding.ActivityEccouponListBinding
import com.lorsara.salse.model.eccoupon.EticketOrderList
import com.lorsara.salse.model.eccoupon.GetEticketOrderList
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.component.BaseActivity
import com.lorsara.salse.views.member.adapter.ECCouponListHeaderAdapter
import org.threeten.bp.LocalDate
import timber.log.Timber
import java.io.IOException

/**
 * The paging state, date and loaded list live in the companion object, so they are shared by every
 * instance and kept after this screen closes. onCreate re-reads the date and resets the page
 * counters each time.
 */
class ECCouponActivity : BaseActivity() {

    companion object {
        const val TAG = "ECCouponActivity"

        private var totalPages = 0
        private var currentPages = 1
        /**
         * Sent as the "show" parameter, so each request asks for at most ten orders.
         */
        private const val perPages = 10
        private var finish_load = true
        /**
         * Holds the stored initDaily value, parsed as ISO yyyy-MM-dd, until getDate first runs;
         * after that it holds the same date as yyyyMMdd.
         */
        private var current_day: String = ""
        /**
         * Year, 1-based month and day of the query date; getIntentData replaces these defaults in
         * onCreate.
         */
        private var mYear = 2018
        private var mMonth = 1
        private var mDay = 1
        private var eticketOrderLists: MutableList<EticketOrderList> = mutableListOf()
    }

    private var ecCouponListHeaderAdapter: ECCouponListHeaderAdapter? = null
    private lateinit var spUtils: SharedPreferencesUtil

    private val binding by ViewBindingPropertyDelegate(this, ActivityEccouponListBinding::inflate)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        spUtils = SharedPreferencesUtil(this)
        // The companion keeps the previous visit's counters, so they are reset here; without this
        // a reopened screen could start on a later page or with loading blocked.
        currentPages = 1
        totalPages = 0
        finish_load = true
        getIntentData()
        setupToolbar(R.string.eccoupon, intent.extras?.getString("title"), toolbar = binding.toolbar)
        setViews()
        setListeners()
        getEticketOrderList()
    }

    private fun getIntentData() {
        current_day = spUtils.initDaily
        Timber.e("current_day: $current_day")
        // LocalDate.parse accepts only ISO yyyy-MM-dd text and throws DateTimeParseException
        // otherwise; month.value is 1-based, matching mMonth.
        val date = LocalDate.parse(current_day)
        mYear = date.year
        mMonth = date.month.value
        mDay = date.dayOfMonth
    }

    private fun setViews() {
        val manager = LinearLayoutManager(this)
        manager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.layoutManager = manager
        ecCouponListHeaderAdapter = ECCouponListHeaderAdapter()
        binding.recyclerView.adapter = ecCouponListHeaderAdapter
    }

    private fun setListeners() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the list cannot move further down, so this
                // runs on each scroll event at the bottom, and the checks below decide whether a
                // new page is fetched.
                if (!recyclerView.canScrollVertically(1)) { // 1 for down
                    Utility.toLog(TAG, "currentPages=$currentPages", true)
                    Utility.toLog(TAG, "totalPages=$totalPages", true)
                    // finish_load blocks a second request while one is pending. It is set back
                    // to true when the request ends; a failed page is requested again on the
                    // next scroll.
                    if (currentPages < totalPages && finish_load) {
                        finish_load = false
                        currentPages += 1
                        getEticketOrderList()
                    }
                }
            }
        })
        binding.ivSort.setOnClickListener {
            CalendarLayout()
        }
        binding.tvSearch.setOnClickListener {
            // Restarts at page 1 with the current date, so the response replaces the list instead
            // of appending to it.
            currentPages = 1
            getEticketOrderList()
        }
    }

    fun CalendarLayout() {
        // DatePickerDialog uses 0-based months while mMonth is 1-based, hence mMonth - 1 going in
        // and month + 1 coming out; picking March gives month 2, stored as 3.
        val datePickerDialog = DatePickerDialog(this, DatePickerDialog.OnDateSetListener { _, year, month, day ->
            mYear = year
            mMonth = month + 1
            mDay = day
            currentPages = 1
            getEticketOrderList()
        }, mYear, mMonth - 1, mDay)
        datePickerDialog.show()
    }

    /**
     * Returns the query date as yyyy/MM/dd with zero-padded month and day, and as a side effect
     * sets current_day to the same date without slashes; month 3 and day 5 give ".../03/05" and
     * "...0305".
     */
    fun getDate() = "$mYear/${String.format("%02d", mMonth)}/${String.format("%02d", mDay)}".also { current_day = "$mYear${String.format("%02d", mMonth)}${String.format("%02d", mDay)}" }

    private fun getEticketOrderList() {
        startLoading()

        val params: MutableMap<String, String> = HashMap()
        params["memberId"] = spUtils.getMemberProfile("memberNo").toString()
        params["QueryDate"] = getDate()
        params["show"] = perPages.toString()
        params["page"] = currentPages.toString()
        ApiHandler.callApi(TAG, this, InitialKey.EC_EticketList, params, object : OkHttpUtils.CallBack {
            override fun onResponse(response: String) {
                stopLoading()
                val str = getString(R.string.on_response, InitialKey.EC_EticketList, response)
                Utility.toLog(TAG, str, true)
                val responseData: GetEticketOrderList = OkHttpUtils.covertObj(response, GetEticketOrderList::class.java)
                if (responseData.responseObject == null) {
                    onPageLoadFailed()
                    return
                }
                if (ApiCode.SUCCESS == responseData.responseObject!!.code) {
                    // Page 1 replaces the shared list and is the only place totalPages is taken
                    // from the response, so later pages keep the count from the first page.
                    if (currentPages.toString() == "1") {
                        eticketOrderLists = responseData.eticketOrderLists!!
                        totalPages = responseData.totalPage.toString().toInt()
                    } else {
                        // Later pages are appended to the list built from page 1.
                        eticketOrderLists.addAll(responseData.eticketOrderLists!!)
                    }
                    updateView(eticketOrderLists)
                    // Loading is reopened only after the list and the view have been updated.
                    finish_load = true
                } else {
                    onPageLoadFailed()
                }
            }

            override fun onFailure(e: IOException) {
                stopLoading()
                val str = getString(R.string.on_failure, InitialKey.EC_EticketList, e)
                Utility.toLog(TAG, str, false)
                onPageLoadFailed()
            }
        })
    }

    private fun onPageLoadFailed() {
        // Undoes the increment from the scroll listener so the same page is asked for again: if
        // page 3 fails, currentPages drops to 2 and the next bottom scroll requests 3. Page 1 is
        // never lowered.
        if (currentPages > 1) currentPages -= 1
        finish_load = true
    }

    fun updateView(eticketOrderLists: List<EticketOrderList>) {
        // Checks the companion list rather than the parameter; every call here passes that same
        // list. When it is empty the adapter is left as it was and only the no-content view shows.
        if (ECCouponActivity.eticketOrderLists.size > 0) {
            binding.recyclerView.visibility = View.VISIBLE
            binding.llNoContent.visibility = View.INVISIBLE
            ecCouponListHeaderAdapter!!.setItemList(eticketOrderLists)
        } else {
            binding.llNoContent.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.INVISIBLE
        }
        // Runs in both branches, so the label shows the queried date even with no results; through
        // getDate it also rewrites current_day.
        binding.tvCalendar.text = getDate()
    }
}
