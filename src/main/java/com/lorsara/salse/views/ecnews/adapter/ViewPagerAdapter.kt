/*
 * Feeds a tab pager from a list of NewsCategories. setCategory swaps the list and notifies the
 * pager, the page count follows the list's size, and each tab's title is its category's message.
 */
package com.lorsara.salse.views.ecnews.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.lorsara.salse.model.ecnews.NewsCategories
import com.lorsara.salse.views.ecnews.fragment.NewsFragment

/**
 * One NewsFragment per news category, in the order of the tabs.
 */
class ViewPagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var categories: ArrayList<NewsCategories> = arrayListOf()

    fun setCategory(categories: ArrayList<NewsCategories>) {
        // The caller's list is kept by reference, so later changes to it reach the pager without a
        // notify.
        this.categories = categories
        notifyDataSetChanged()
    }

    override fun getCount(): Int = categories.size

    override fun getItem(position: Int): Fragment {
        val category = categories[position]
        // Each fragment gets the whole category list plus its own message and function, with null
        // fields sent as empty strings.
        return NewsFragment.newInstance(categories, category.message ?: "", category.function ?: "")
    }

    override fun getPageTitle(position: Int): CharSequence? = categories[position].message
}
