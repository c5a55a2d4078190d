package com.lorsara.salse.views.order.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.lorsara.salse.network.response.OrderDetailHeader
import com.lorsara.salse.network.response.OrderDetails

/**
 * The pages of the order detail screen. Every page gets the order header and items as its
 * arguments, under the "header" and "detail" keys the order fragments read.
 */
class OrderViewPagerAdapter(
    fragmentManager: FragmentManager,
    private val fragmentList: ArrayList<Fragment>,
    private val dataHeader: OrderDetailHeader,
    private val dataDetails: ArrayList<OrderDetails>
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = fragmentList[position].apply {
        arguments = Bundle().apply {
            putParcelable("header", dataHeader)
            putParcelableArrayList("detail", dataDetails)
        }
    }

    override fun getCount(): Int = fragmentList.size
}
