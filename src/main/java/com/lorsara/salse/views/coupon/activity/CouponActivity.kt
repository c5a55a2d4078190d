/*
 * Shows coupons in a ViewPager whose tabs come from the coupon_show_mode string array. The pager
 * and the tab bar are linked both ways through listeners, so a swipe selects the matching tab and
 * a tap on a tab moves the pager. onCreate has to build the adapter before setTab runs, because
 * setTab calls the lateinit adapter's setCategory.
 */
package com.lorsara.salse.views.coupon.activity

import android.os.Bundle
import com.google.android.material.tabs.TabLayout
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.databinding.ActivityCouponListBinding
import com.lorsara.salse.extension.openWebCouponNotice
import com.lorsara.salse.views.component.BaseActivity
import com.lorsara.salse.views.coupon.adapter.CouponViewPagerAdapter

class CouponActivity : BaseActivity() {

    private val TAG = "CouponActivity"

    private val binding by ViewBindingPropertyDelegate(this, ActivityCouponListBinding::inflate)

    private lateinit var fragmentAdapter: CouponViewPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This order matters: setViews initialises fragmentAdapter, which setTab uses at its end.
        setViews()
        setListeners()
        setTab()
    }

    override fun onResume() {
        super.onResume()
        // On first start, setCategory runs twice, once from setTab in onCreate and again here.
        this.fragmentAdapter.setCategory(this)
    }

    private fun setViews() {
        setupToolbar(R.string.coupon, intent.extras?.getString("title"), toolbar = binding.toolbar)
        setupToolButton(
            binding.toolbar.ivToolBtn1,
            R.drawable.info_icon_select
        ) { openWebCouponNotice(this) }

        fragmentAdapter = CouponViewPagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = fragmentAdapter
    }

    private fun setListeners() {
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabs))
        binding.tabs.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager))
    }

    private fun setTab() {
        val size: Int = resources.getStringArray(R.array.coupon_show_mode).size
        // Adds one tab per array entry, with labels in array order.
        for (i in 0 until size) {
            binding.tabs.addTab(
                binding.tabs.newTab().setText(
                    resources.getStringArray(R.array.coupon_show_mode)[i]
                )
            )
        }

        this.fragmentAdapter.setCategory(this)
    }
}
