package com.lorsara.salse.views.category.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorsara.salse.databinding.ItemCategoryChannelsBinding
import com.lorsara.salse.views.home.viewHolder.VideoViewHolder

/**
 * The row of sub-category buttons at the top of a category (item_category_channels).
 */
class CategoryChannelHolder(view: View) : VideoViewHolder(view) {
    private val binding = ItemCategoryChannelsBinding.bind(view)
    val rvCategoryChannels: RecyclerView = binding.rvCategoryChannels
}
