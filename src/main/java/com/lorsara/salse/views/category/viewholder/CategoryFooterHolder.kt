package com.lorsara.salse.views.category.viewholder

import android.view.View
import android.widget.TextView
import com.lorsara.salse.databinding.ItemCategoryFooterBinding
import com.lorsara.salse.views.home.viewHolder.VideoViewHolder

/**
 * The category description at the end of the list (item_category_footer).
 */
class CategoryFooterHolder(view: View) : VideoViewHolder(view) {
    private val binding = ItemCategoryFooterBinding.bind(view)
    val footerDescText: TextView = binding.footerDescText
}
