/*
 * Binds part_ad_top_100 once and exposes its title and ranked product list as fields. The holder
 * has no player, so start and stop do nothing.
 */
package com.lorsara.salse.views.home.viewHolder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorsara.salse.databinding.PartAdTop100Binding

/**
 * The Top 100 sales floor (M_TOP_SALES_100, part_ad_top_100).
 */
class Top100LayoutHolder(view: View) : VideoViewHolder(view) {
    private val binding = PartAdTop100Binding.bind(view)
    val tvTitleTop100: TextView = binding.tvTitleTop100
    val rvAdTop100: RecyclerView = binding.rvAdTop100
}
