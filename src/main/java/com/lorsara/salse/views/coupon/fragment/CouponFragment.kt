/*
 * Shows a paged list of coupons for one channel in a RecyclerView and fetches each page from the
 * coupon query API. onCreate reads the type argument and derives the channel. onViewCreated builds
 * the adapter, attaches the scroll listener, resets the paging state and requests page 1. Later
 * pages are requested from scroll events while currentPages is below totalPages and finish_load is
 * true. Each response appends rows to couponList, which keeps growing across pages and is handed
 * whole to the adapter, and page 1 also puts a blank entry at its head.
 */
package com.lorsara.salse.views.coupon.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.support.v7.widget.RxRecyclerView
import com.lorsara.salse.R
import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.api.ApiHandler
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.api.OkHttpUtils
import com.lorsara.salse.databinding.FragmentViewpagerBinding
import com.lorsara.salse.model.coupon.CouponDetail
import com.lorsara.salse.model.coupon.GetCouponList
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.utilities.logEventViewPromotion
import com.lorsara.salse.utilities.toParcelable
import com.lorsara.salse.views.component.BaseFragment
import com.lorsara.salse.views.member.adapter.CouponListAdapter
import java.io.IOException

class CouponFragment : BaseFragment<FragmentViewpagerBinding>() {

    private val TAG = "CouponFragment"
    private lateinit var couponAdapter: CouponListAdapter
    private lateinit var mActivity: Activity
    private lateinit var mLayoutManager: LinearLayoutManager
    /**
     * Coupon type read from the "type" argument, and also the only input to showMode.
     */
    private var showType = 0
    /**
     * Stays 0 until page 1 answers, so no scroll-triggered load can start before the first
     * response.
     */
    private var totalPages = 0
    /**
     * One-based page number sent as the "page" parameter; the scroll listener raises it before
     * each further request.
     */
    private var currentPages = 1
    private val perPages = 10
    /**
     * True when no scroll-triggered request is pending; the scroll listener only loads while it is
     * true.
     */
    private var finish_load = true
    /**
     * Channel value sent as "UseChannel".
     */
    private var showMode = ""
    /**
     * Holds every page loaded so far, with a blank CouponDetail at index 0 once page 1 has
     * arrived.
     */
    internal var couponList =
        ArrayList<CouponDetail>()

    companion object {
        // The int is stored under "type", the key that onCreate reads back.
        fun newInstance(showType: Int): CouponFragment {
            val fragment = CouponFragment()
            val args = Bundle()
            args.putInt("type", showType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initViewBinding(): FragmentViewpagerBinding {
        return FragmentViewpagerBinding.inflate(layoutInflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            showType = it.getInt("type")
            Utility.toLog(TAG, "showType = $showType", true)
        }
        // A type equal to DEF_COUPON_STORE gives "STORE"; every other value, including the default
        // 0 when no arguments exist, gives "EC".
        showMode = if (showType == CouponDetail.DEF_COUPON_STORE) "STORE" else "EC"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            mActivity = it
        }
        // mActivity is only set when the fragment has an activity, and this line needs it to be
        // set.
        couponAdapter = CouponListAdapter(mActivity)
        mLayoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.apply {
            layoutManager = mLayoutManager
            adapter = couponAdapter
        }
        setListeners()
        // Clearing the list and counters lets a recreated view start again from page 1 instead of
        // appending to rows from an earlier view.
        couponList.clear()
        currentPages = 1
        totalPages = 0
        finish_load = true
        getCouponLIst()
    }

    /**
     * Undoes the page increment made by the scroll listener, but only while that request is still
     * pending. The first load runs with finish_load already true, so a failed page 1 leaves
     * currentPages at 1. A failed page 3 sets it back to 2, so the next scroll asks for page 3
     * again.
     */
    private fun resetPageLoad() {
        if (!finish_load) {
            currentPages -= 1
            finish_load = true
        }
    }

    private fun setListeners() {
        binding.recyclerView.apply {
            RxRecyclerView.scrollEvents(this).subscribe{
                // Load the next page once the list can no longer scroll down
                if (!binding.recyclerView.canScrollVertically(1) && currentPages < totalPages && finish_load) {
                    // Cleared before the request so that further scroll events cannot start the
                    // same page twice. A successful response sets it back to true; a failed one
                    // also steps the page counter back.
                    finish_load = false
                    currentPages += 1
                    getCouponLIst()
                }
            }
        }
    }

    /**
     * Requests the page in currentPages, using perPages (10) as the page size and showMode as the
     * channel.
     */
    private fun getCouponLIst() {
        startLoading()
        val params = HashMap<String, String>()
        params["UseChannel"] = showMode
        params["per_page"] = perPages.toString()
        params["page"] = currentPages.toString()
        ApiHandler.callApi(TAG, mContext, InitialKey.EC_CouponQuery, params, object : OkHttpUtils.CallBack {
            override fun onResponse(responseData: String) {
                stopLoading()
                // Stops here once the view binding is gone, after the loading indicator has
                // already been stopped.
                val binding = bindingOrNull ?: return

                if (isAdded) Utility.toLog(
                    TAG, requireContext().getString(
                        R.string.on_response,
                        InitialKey.EC_CouponQuery,
                        responseData
                    ), true
                )
                val getCouponList: GetCouponList? =
                    OkHttpUtils.covertObj(responseData, GetCouponList::class.java)
                if (getCouponList != null) {
                    if (ApiCode.SUCCESS == getCouponList.responseObject?.code) {
                        //體驗GA4
                        getCouponList.banner?.let { banner ->
                            banner.imageUrl?.firstOrNull()?.let {
                                logEventViewPromotion(banner.ga4.toParcelable())
                            }
                        }
                        // Only page 1 adds the blank leading entry, so it appears once, ahead of
                        // all the coupons.
                        if (currentPages.toString() == "1") {
                            couponList.add(CouponDetail())
                        }
                        // totalPages is set only on page 1 and only from a non-empty list. If both
                        // the EC and store lists have entries, the store page count is taken
                        // because it is written second.
                        val couponData = getCouponList.coupon!!
                        if (couponData.EC!!.size > 0) {
                            if (currentPages.toString() == "1") {
                                totalPages = couponData.ecTotalPage
                            }
                            couponList.addAll(
                                getData(
                                couponData.EC!!,
                                CouponDetail.DEF_COUPON_EC
                            ))
                        }
                        if (couponData.store!!.size > 0) {
                            if (currentPages.toString() == "1") {
                                totalPages = couponData.storeTotalPage
                            }
                            couponList.addAll(
                                getData(
                                    couponData.store!!,
                                    CouponDetail.DEF_COUPON_STORE
                                ))
                        }

                        couponAdapter.setCouponList(couponList, getCouponList.banner)
                        // A size of 1 means the list holds only the blank leading entry, so no
                        // coupon came back.
                        if (couponList.size == 1) {
                            binding.noMessage.apply {
                                visibility = View.VISIBLE
                                text = mContext.getString(R.string.no_coupon)
                            }
                        }
                        // Lets the scroll listener request the next page again.
                        finish_load = true
                    } else {
                        resetPageLoad()
                        context?.let { ctx ->
                            Toast.makeText(ctx, getCouponList.responseObject?.desc, Toast.LENGTH_LONG)
                                .show()
                        }
                    }
                }
            }

            override fun onFailure(e: IOException?) {
                stopLoading()
                resetPageLoad()
                if (isAdded) Utility.toLog(
                    TAG, requireContext().getString(
                        R.string.on_failure,
                        InitialKey.EC_CouponQuery, e
                    ), false
                )
                context?.let { ctx ->
                    Toast.makeText(ctx, ctx.getString(R.string.abnormal_connect), Toast.LENGTH_LONG)
                        .show()
                }
            }
        })
    }


    /**
     * Marks each item with the given showType and with its position in this page's list, so the
     * index starts again at 0 on every page. The items are changed in place and returned in a new
     * list.
     */
    private fun getData(
        couponDetailList: ArrayList<CouponDetail>, showType: Int
    ): ArrayList<CouponDetail> {
        val newCouponList =
            ArrayList<CouponDetail>()
        for (i in couponDetailList.indices) {
            val couponItem = couponDetailList[i]
            couponItem.showType = showType
            couponItem.index = i
            newCouponList.add(couponItem)
        }
        return newCouponList
    }

}
