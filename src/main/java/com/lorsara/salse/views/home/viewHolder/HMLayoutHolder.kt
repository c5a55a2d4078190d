/*
 * Binds part_ad_hm once and exposes the list holding the menu icons. Video calls do nothing, since
 * there is no player.
 */
package com.lorsara.salse.views.home.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorsara.salse.databinding.PartAdHmBinding

/**
 * The icon menu floor (HM, part_ad_hm).
 */
class HMLayoutHolder(view: View) : VideoViewHolder(view) {
    private val binding = PartAdHmBinding.bind(view)
    val rvAdHM: RecyclerView = binding.rvAdHM
}
