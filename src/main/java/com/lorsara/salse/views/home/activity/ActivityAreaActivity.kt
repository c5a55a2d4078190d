/*
 * Shows activity areas as tabs over a swipeable pager. onCreate builds the toolbar and pager
 * adapter, links tabs and pager both ways, then requests the area list through ApiHandler. On
 * success with at least one area, each area's groupName becomes a tab and the same list goes to
 * the pager adapter. An empty list hides tabs and pager and shows a reminder text. An error code
 * or a network failure shows a toast, and both callbacks stop the loading indicator started before
 * the call.
 */
package com.lorsara.salse.views.home.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.google.android.material.tabs.TabLayout
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.api.ApiHandler
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.api.OkHttpUtils
import com.lorsara.salse.databinding.ActivityActivityAreaBinding
import com.lorsara.salse.model.home.ActivityArea
import com.lorsara.salse.model.home.EC_ActivityArea
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.component.BaseActivity
import com.lorsara.salse.views.home.adapter.ActivityAreaViewPagerAdapter

import java.io.IOException

class ActivityAreaActivity : BaseActivity() {
	private val binding by ViewBindingPropertyDelegate(this, ActivityActivityAreaBinding::inflate)
	private lateinit var fragmentAdapter: ActivityAreaViewPagerAdapter
	private val TAG = "ActivityAreaActivity"
	private var mData: ArrayList<ActivityArea>? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setViews()
		setListeners()
		// Runs after setViews because setTab uses the lateinit fragmentAdapter, which would throw
		// if it were not yet assigned.
		getActivityArea()
	}

	private fun setViews() {
		setupToolbar(R.string.activity_area, toolbar = binding.toolbar)
		this.fragmentAdapter = ActivityAreaViewPagerAdapter(this.supportFragmentManager)
		// Keeps up to three pages on each side of the current one alive instead of destroying them
		// on swipe.
		binding.viewPager.offscreenPageLimit = 3
		binding.viewPager.adapter = this.fragmentAdapter
	}

	private fun setListeners() {
		// Swiping the pager moves the tab selection; the listener below handles the other
		// direction, so the two stay in step.
		binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabs))
		binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
			override fun onTabSelected(tab: TabLayout.Tab) {
				binding.viewPager.currentItem = tab.position
			}

			override fun onTabReselected(tab: TabLayout.Tab) {

			}

			override fun onTabUnselected(tab: TabLayout.Tab) {

			}

		})
	}

	/**
	 * A null list adds nothing. Tabs are added in list order, and the same list is handed to the
	 * adapter.
	 */
	private fun setTab(category: ArrayList<ActivityArea>?) {
		if (category != null) {
			for (area in category) {
				binding.tabs.addTab(binding.tabs.newTab().setText(area.groupName))
			}
			fragmentAdapter.setCategory(category)
		}
	}

	private fun getActivityArea() {
		startLoading()
		ApiHandler.callApi (
			tag = TAG,
			context = this,
			key = InitialKey.EC_ActivityArea,
			callBack = object : OkHttpUtils.CallBack {
				override fun onResponse(result: String) {
					Utility.toLog(TAG, getString(R.string.on_response, InitialKey.EC_ActivityArea, result), true)
					stopLoading()
					val mData = OkHttpUtils.covertObj(result, EC_ActivityArea::class.java)
					// A response without responseObject is dropped silently; loading was already
					// stopped above.
					val responseObject = mData.responseObject?: return
					// Null data counts as zero areas and takes the empty-state branch.
					val imageCount = mData.data?.size?:0

					when(responseObject.code) {
						ApiCode.SUCCESS -> {
							if(imageCount>0) {
								if (mData.data != null) {
									// Writes the activity field; the local val of the same name
									// shadows it inside this callback.
									this@ActivityAreaActivity.mData = mData.data
								}
								setTab(mData.data)
								// For example, 4 areas give scrollable tabs, while 3 or fewer
								// share the width in fixed mode.
								if (imageCount > 3) binding.tabs.tabMode = TabLayout.MODE_SCROLLABLE else binding.tabs.tabMode = TabLayout.MODE_FIXED
							}else{
								binding.tabs.visibility = View.GONE
								binding.viewPager.visibility = View.GONE
								binding.tvRemind.visibility = View.VISIBLE
							}
						}
						else -> {
							Toast.makeText(this@ActivityAreaActivity, responseObject.desc, Toast.LENGTH_LONG).show()
						}
					}
				}

				override fun onFailure(e: IOException) {
					Utility.toLog(this@ActivityAreaActivity.TAG, getString(R.string.on_failure,  InitialKey.EC_ActivityArea, e), false)
					stopLoading()
					Toast.makeText(this@ActivityAreaActivity, getString(R.string.abnormal_connect), Toast.LENGTH_LONG).show()
				}

			}
		)
	}
}
