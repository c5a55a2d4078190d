package com.lorsara.salse.views.home.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.lorsara.salse.R

/**
 * The flexible ad floor: a title, a more label and a pager of product pages with dots. Views are
 * looked up by id because both part_ad_flexible (home) and part_category_flexible (category) are
 * bound to it.
 */
class FlexibleAdLayoutHolder(view: View) : VideoViewHolder(view) {
    val clFlexible: ConstraintLayout = view.findViewById(R.id.clFlexible)
    val tvTitleFlexible: TextView = view.findViewById(R.id.tvTitleFlexible)
    val ivTitleBgFlexible: ImageView = view.findViewById(R.id.ivTitleBgFlexible)
    val tvMoreFlexible: TextView = view.findViewById(R.id.tvMoreFlexible)
    val vp2AdFlexible: ViewPager2 = view.findViewById(R.id.vp2AdFlexible)
    val tlDotsFlexible: TabLayout = view.findViewById(R.id.tlDotsFlexible)
}
