/*
 * Shows the member's point records as a list that loads more pages as the user scrolls. onCreate
 * sets the toolbar, whose info button opens BonusPointsStatementActivity, then installs the scroll
 * and click listeners, then requests page 1. The page 1 response creates the adapter and layout
 * manager, and later pages are appended through addData. isLoading blocks overlapping requests,
 * and isNoData stops paging once the server reports a total of "0". setListeners must run before
 * the first response arrives, because setAdapter passes listener into the adapter.
 */
package com.lorsara.salse.views.bonuspoints.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.support.v7.widget.scrollEvents
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.api.ApiHandler
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.api.OkHttpUtils
import com.lorsara.salse.databinding.ActivityRecyclerViewBinding
import com.lorsara.salse.model.bonusPoints.MemberPointList
import com.lorsara.salse.model.bonusPoints.PointDetail
import com.lorsara.salse.model.bonusPoints.PointList
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.bonuspoints.adapter.BonusPointsMainAdapter
import com.lorsara.salse.views.component.BaseActivity
import java.io.IOException
import timber.log.Timber

class BonusPointsMainActivity : BaseActivity() {
    private val binding by ViewBindingPropertyDelegate(this, ActivityRecyclerViewBinding::inflate)
    private val TAG: String = "BonusPointsMainActivity"
    private lateinit var adapter: BonusPointsMainAdapter
    /**
     * Sent as the "page" request value. It is incremented just before each additional request.
     */
    private var page: Int = 1
    private lateinit var listener: BonusPointsMainAdapter.OnItemClickListener
    private var isNoData: Boolean = false
    /**
     * Set when a request starts and cleared in both callbacks, so only one page request runs at a
     * time.
     */
    private var isLoading: Boolean = false
    /**
     * Assigned only in setAdapter, after the first successful page; the scroll handler reads it to
     * find the list position.
     */
    private lateinit var mLayoutManager: LinearLayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setViews()
        setListeners()
        getBonusPointsList()
    }

    private fun setViews() {
        setupToolbar(R.string.bonus, toolbar = binding.toolbar)
        setupToolButton(binding.toolbar.ivToolBtn1, R.drawable.info_icon_select) {
            startActivity(Intent(this@BonusPointsMainActivity, BonusPointsStatementActivity::class.java))
        }
    }

    private fun setListeners() {
        // Load the next page once the end of the list is reached while scrolling down
        binding.recyclerView.scrollEvents().subscribe { event ->
            if (event.dy() > 0) {
                if (!isNoData) {
                    val visibleItemCount: Int = mLayoutManager.childCount
                    val totalItemCount: Int = mLayoutManager.itemCount
                    val firstVisibleItem: Int = mLayoutManager.findFirstVisibleItemPosition()

                    // This triggers when the last child reaches the end of the data. For example,
                    // 10 visible children starting at position 15 with 25 items gives 25 >= 25, so
                    // the next page is requested.
                    if (!isLoading && visibleItemCount + firstVisibleItem >= totalItemCount) {
                        page += 1
                        getBonusPointsList()
                    }
                }
            }
        }

        listener = object : BonusPointsMainAdapter.OnItemClickListener{
            override fun onItemClick(model: PointDetail) {
                // All three fields are required because the detail screen uses point as its header
                // and the other two as request parameters.
                if (null != model.point && null != model.pointDetailId && null != model.sellKey) {
                    val intent = Intent(this@BonusPointsMainActivity, BonusPointsDetailActivity::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable("model", model)
                    bundle.putString("header", model.point)
                    intent.putExtras(bundle)
                    startActivity(intent)
                } else {
                    Toast.makeText(this@BonusPointsMainActivity, getString(R.string.system_abnormal), Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun setAdapter(model: PointList) {
        adapter = BonusPointsMainAdapter(this, model, listener)
        mLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.adapter = adapter
    }

    private fun getBonusPointsList() {
        val requestModel: HashMap<String, String> = HashMap()
        requestModel["page"] = page.toString()
        // Setting the flag before the call prevents further scroll events from queuing duplicate
        // requests while this one is in flight.
        isLoading = true
        ApiHandler.callApi(TAG, this, InitialKey.MemberPointList, requestModel, object : OkHttpUtils.CallBack {
            override fun onResponse(responseBody: String) {
                isLoading = false
                Utility.toLog(TAG, getString(R.string.on_response, InitialKey.MemberPointList, responseBody), true)
                val responseModel: MemberPointList? = OkHttpUtils.covertObj(responseBody, MemberPointList::class.java)
                if (responseModel != null) {
                    responseModel.responseObject?.apply {
                        if (ApiCode.SUCCESS == code) {
                            responseModel.pointList?.apply {
                                // The count arrives as a string, so it is compared to "0". Nothing
                                // in this class resets isNoData, so once it is set, scrolling
                                // never requests another page.
                                if ("0" == detailTotalCount) isNoData = true
                            }
                            // Only page 1 builds a new adapter and layout manager. Later pages
                            // call addData on the adapter created here.
                            if (page == 1) {
                                responseModel.pointList?.let { setAdapter(it) }
                            } else {
                                responseModel.pointList?.let { adapter.addData(it) }
                            }
                        } else {
                            Toast.makeText(this@BonusPointsMainActivity, desc, Toast.LENGTH_LONG).show()
                        }
                    }
                } else {
                    Timber.e("Response Model is null!")
                }
            }

            override fun onFailure(call: IOException?) {
                // Clearing the flag on failure lets a later scroll event send another request.
                isLoading = false
                Utility.toLog(TAG, getString(R.string.on_failure, InitialKey.MemberPointList, call), false)
                Toast.makeText(this@BonusPointsMainActivity, getString(R.string.abnormal_connect), Toast.LENGTH_LONG).show()
            }
        })
    }
}
