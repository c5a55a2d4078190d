package com.lorsara.salse.views.notification.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.lorsara.salse.R
import com.lorsara.salse.views.notification.fragment.NotificationFragment

/**
 * One page per entry of R.array.notification_show_mode; the page position is the fragment's
 * showType (Notification.DEF_PUSH_MODE = 0 ... DEF_TEXT_MODE = 4). Empty until setCategory is
 * called.
 */
class NotificationViewPagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var category: Array<String> = arrayOf()

    fun setCategory(context: Context) {
        category = context.resources.getStringArray(R.array.notification_show_mode)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = category.size

    override fun getItem(position: Int): Fragment = NotificationFragment.newInstance(position)

    override fun getPageTitle(position: Int): CharSequence? = category[position]
}
