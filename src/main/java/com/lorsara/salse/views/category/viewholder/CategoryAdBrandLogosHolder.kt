package com.lorsara.salse.views.category.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorsara.salse.databinding.ItemCategoryBrandLogosBinding
import com.lorsara.salse.views.home.viewHolder.VideoViewHolder

/**
 * The brand logo floor of a category (item_category_brand_logos).
 */
class CategoryAdBrandLogosHolder(view: View) : VideoViewHolder(view) {
    private val binding = ItemCategoryBrandLogosBinding.bind(view)
    val rvAdBrand: RecyclerView = binding.rvAdBrand
}
