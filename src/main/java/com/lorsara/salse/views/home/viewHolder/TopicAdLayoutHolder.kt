/*
 * Binds part_ad_topic once per holder and exposes its title, background image and topic list as
 * fields. The holder has no player, so the playback calls return at once.
 */
package com.lorsara.salse.views.home.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorsara.salse.databinding.PartAdTopicBinding

/**
 * The topic floor (M_TOPIC_AD, part_ad_topic).
 */
class TopicAdLayoutHolder(view: View) : VideoViewHolder(view) {
    private val binding = PartAdTopicBinding.bind(view)
    val tvTitleTopic: TextView = binding.tvTitleTopic
    val ivBgTopic: ImageView = binding.ivBgTopic
    val rvAdTopic: RecyclerView = binding.rvAdTopic
}
