/*
 * Sets up the notification centre screen: a toolbar titled from the intent's "title" extra, a view
 * pager of notification pages, a row of tabs kept in step with it both ways, and the bottom tab
 * bar of the base class. onCreate runs setViews, setListeners and setTab in that order, because
 * setTab uses the adapter that setViews creates. A page view is logged for the first page shown
 * and for each page selected after it.
 */
package com.lorsara.salse.views.notification.activity

import android.os.Bundle
import android.widget.Space
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.databinding.ActivityNotificationBinding
import com.lorsara.salse.utilities.logEventPageViewNotification
import com.lorsara.salse.views.component.BottomTabActivity
import com.lorsara.salse.views.notification.adapter.NotificationViewPagerAdapter

/**
 * 通知中心: one tab per message kind (push, product push, email, customer service, SMS), each a
 * NotificationFragment whose showType is the tab position. Reached from the home bell, the
 * member-centre inbox link and ClickEvent "inbox", all of which require login.
 */
class NotificationActivity : BottomTabActivity() {

    companion object {
        const val TAG = "NotificationActivity"
    }

    private val binding by ViewBindingPropertyDelegate(this, ActivityNotificationBinding::inflate)

    private lateinit var fragmentAdapter: NotificationViewPagerAdapter

    /**
     * Hands the base class the bottom tab bar from this layout.
     */
    override val tabLayout: TabLayout
        get() = binding.bottomTabLayout

    override val spaceBottom: Space
        get() = binding.spaceBottom

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setViews()
        setListeners()
        setTab()
    }

    private fun setViews() {
        setupToolbar(title = intent.extras?.getString("title"), toolbar = binding.toolbar)

        fragmentAdapter = NotificationViewPagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = fragmentAdapter
    }

    private fun setListeners() {
        // The two listeners keep the pager and the tabs in step in both directions.
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabs))
        binding.tabs.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager))
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                logEventPageViewNotification(position)
            }
        })
    }

    private fun setTab() {
        // Tabs come from the same array the adapter reads, so tab i matches page i.
        resources.getStringArray(R.array.notification_show_mode).forEach {
            binding.tabs.addTab(binding.tabs.newTab().setText(it))
        }
        // The pager has no pages until this call.
        fragmentAdapter.setCategory(this)
        // Logs the first page shown, since the page listener only reports later changes.
        logEventPageViewNotification(binding.viewPager.currentItem)
    }
}
