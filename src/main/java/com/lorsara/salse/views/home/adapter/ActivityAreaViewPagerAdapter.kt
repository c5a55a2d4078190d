/*
 * Backs a tab pager with a list of ActivityArea groups. setCategory replaces the list and notifies
 * the pager, each page is an ActivityAreaFragment built from its group, and the group's name is
 * the tab title.
 */
package com.lorsara.salse.views.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.lorsara.salse.model.home.ActivityArea
import com.lorsara.salse.views.home.fragment.ActivityAreaFragment

import java.util.ArrayList

/**
 * One page per activity-area group; empty until setCategory is called.
 */
class ActivityAreaViewPagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var category: ArrayList<ActivityArea> = ArrayList()

    fun setCategory(category: ArrayList<ActivityArea>) {
        this.category = category
        notifyDataSetChanged()
    }

    override fun getCount(): Int = category.size

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed, while its
     * neighbours stay started.
     */
    override fun getItem(position: Int): Fragment = ActivityAreaFragment.newInstance(category[position])

    override fun getPageTitle(position: Int): CharSequence? = category[position].groupName
}
