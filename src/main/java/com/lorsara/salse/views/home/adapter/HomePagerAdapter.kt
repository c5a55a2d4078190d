/*
 * Supplies the fragments for a ViewPager2 whose page count equals the size of data.tabsList. Page
 * 0 is always HomeContainerFragment, and every other page is a CategoryFragment built from the tab
 * at the same index.
 */
package com.lorsara.salse.views.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.lorsara.salse.network.response.ResponseECHomeData
import com.lorsara.salse.utilities.InsiderHelper
import com.lorsara.salse.views.category.CategoryFragment
import com.lorsara.salse.views.home.fragment.HomeContainerFragment

class HomePagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val data: ResponseECHomeData
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = data.tabsList.size
    /**
     * Position 0 ignores tabsList[0] and records a home page visit each time that fragment is
     * created. Other tabs pass their categoryId, and a missing level defaults to 1; for example, a
     * tab with a null level gives categoryInstance(id, 1).
     */
    override fun createFragment(position: Int): Fragment  {

        val fragment: Fragment
        when (position) {
            0 -> {
                InsiderHelper.instances.visitHomePage()
                fragment = HomeContainerFragment()
            }
            else -> {

                val tabData =
                    data.tabsList[position]
                fragment = CategoryFragment.categoryInstance(
                    id = tabData.categoryId,
                    level = tabData.level ?: 1
                )
            }


        }
        return fragment
    }
}
