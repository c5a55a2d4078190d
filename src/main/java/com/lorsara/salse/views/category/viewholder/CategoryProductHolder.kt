package com.lorsara.salse.views.category.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorsara.salse.databinding.ItemCategoryProductsBinding
import com.lorsara.salse.views.home.viewHolder.VideoViewHolder

/**
 * The product grid or list of a category (item_category_products).
 */
class CategoryProductHolder(view: View) : VideoViewHolder(view) {
    private val binding = ItemCategoryProductsBinding.bind(view)
    val rvCategoryProducts: RecyclerView = binding.rvCategoryProducts
}
