package com.lorsara.salse.views.live.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lorsara.salse.network.response.ResponseVideoCategory
import com.lorsara.salse.views.live.fragment.LiveListFragment

/**
 * One LiveListFragment per live category, in the order of the category tabs. Each page lists the
 * streams of its category (cid) and passes the UTM link on to the streams it opens.
 */
class ViewPagerAdapter(
    activity: FragmentActivity,
    private val liveUtmUrl: String,
    private val categoryList: List<ResponseVideoCategory.CategoryData>
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = categoryList.size

    override fun createFragment(position: Int): Fragment {
        val category = categoryList[position]
        return LiveListFragment.openLiveWithArgs(liveUtmUrl, category.categoryName ?: "", category.cid ?: "")
    }
}
