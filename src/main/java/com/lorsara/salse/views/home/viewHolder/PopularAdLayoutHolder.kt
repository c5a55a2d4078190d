/*
 * Binds part_ad_popular once per holder and exposes its title, title background and product list
 * as fields. With no player and isAutoPlay false, the base start and stop methods return at once.
 */
package com.lorsara.salse.views.home.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorsara.salse.databinding.PartAdPopularBinding

/**
 * The popular products floor (M_POPULAR_AD, part_ad_popular).
 */
class PopularAdLayoutHolder(view: View) : VideoViewHolder(view) {
    private val binding = PartAdPopularBinding.bind(view)
    val tvTitlePopular: TextView = binding.tvTitlePopular
    val ivTitleBgPopular: ImageView = binding.ivTitleBgPopular
    val rvAdPopular: RecyclerView = binding.rvAdPopular
}
