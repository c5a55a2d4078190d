package com.lorsara.salse.views.category.viewholder

import android.view.View
import android.widget.TextView
import com.lorsara.salse.databinding.ItemCategoryProductsTitleBinding
import com.lorsara.salse.views.home.viewHolder.VideoViewHolder

/**
 * The title above a category's product list (item_category_products_title).
 */
class CategoryProductTitleHolder(view: View) : VideoViewHolder(view) {
    private val binding = ItemCategoryProductsTitleBinding.bind(view)
    val tvTitlePrd: TextView = binding.tvTitlePrd
}
