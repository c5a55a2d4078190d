package com.lorsara.salse.views.coupon.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.lorsara.salse.R
import com.lorsara.salse.views.coupon.fragment.CouponFragment

/**
 * One page per entry of R.array.coupon_show_mode; the page position is the fragment's showType
 * (CouponDetail.DEF_COUPON_EC = 0, DEF_COUPON_STORE = 1). Empty until setCategory is called.
 */
class CouponViewPagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var category: Array<String> = arrayOf()

    fun setCategory(context: Context) {
        category = context.resources.getStringArray(R.array.coupon_show_mode)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = category.size

    override fun getItem(position: Int): Fragment = CouponFragment.newInstance(position)

    override fun getPageTitle(position: Int): CharSequence? = category[position]
}
