package com.lorsara.salse.views.home.viewHolder

import android.view.View
import com.lorsara.salse.R
import com.lorsara.salse.views.component.AutoScrollViewPager
import com.viewpagerindicator.CirclePageIndicator

/**
 * The image slider floor (HA). Views are looked up by id because both part_image_slider (home) and
 * part_category_ha (category) are bound to it.
 */
class HALayoutHolder(view: View) : VideoViewHolder(view) {
    val viewPager: AutoScrollViewPager = view.findViewById(R.id.vp_image)
    val indicator: CirclePageIndicator = view.findViewById(R.id.indicator)
}
