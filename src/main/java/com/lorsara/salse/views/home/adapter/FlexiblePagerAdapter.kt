package com.lorsara.salse.views.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.lorsara.salse.network.response.ResponseECHomeData
import com.lorsara.salse.views.home.fragment.FlexibleSlidePageFragment

/**
 * Splits the MART component's ads into pages of [pageItems] (6 on the home page, 3 on category
 * pages); each page is a FlexibleSlidePageFragment that picks its own slice.
 */
class FlexiblePagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val componentData: ResponseECHomeData.ComponentData,
    private val pageItems: Int
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * One page per started group of pageItems ads, so 7 ads at 6 a page make 2 pages.
     */
    override fun getItemCount(): Int {
        val size = componentData.adsList?.size ?: 0
        return (size + pageItems - 1) / pageItems
    }

    override fun createFragment(position: Int): Fragment =
        FlexibleSlidePageFragment.newInstance(position, componentData, pageItems)
}
