/*
 * Supplies the marquee's pages. For each position it inflates a new view, sets its title and tap,
 * and adds it to the container. The inflated root itself is the page key: isViewFromObject
 * compares it by identity and destroyItem removes it. setData replaces the list and asks the pager
 * to refresh.
 */
package com.lorsara.salse.views.member.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.lorsara.salse.databinding.ItemMemberMarqueeBinding
import com.lorsara.salse.model.member.Marquee
import com.lorsara.salse.utilities.SchemaHelper

/**
 * Pages of the member-centre marquee (VerticalViewPager), one title per page. A tap opens the
 * line's url when it has one.
 */
class MarqueePagerAdapter(private val context: Context) : PagerAdapter() {
    private var marqueeList: List<Marquee> = listOf()

    fun setData(data: List<Marquee>) {
        marqueeList = data
        notifyDataSetChanged()
    }

    override fun getCount(): Int = marqueeList.size

    /**
     * Identity works here only because instantiateItem returns the very view it added to the
     * container.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ItemMemberMarqueeBinding.inflate(LayoutInflater.from(context), container, false)
        val marquee = marqueeList[position]
        binding.itemTitle.text = marquee.title
        binding.root.setOnClickListener {
            // A null, empty or blank url makes the tap do nothing.
            marquee.url?.takeIf { it.isNotBlank() }?.let { SchemaHelper(context).pushMessage(it, "") }
        }
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
