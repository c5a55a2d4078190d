package com.lorsara.salse.views.category.viewholder

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lorsara.salse.databinding.ItemCategoryFilterBinding
import com.lorsara.salse.views.home.viewHolder.VideoViewHolder

/**
 * The sort, tag and filter bar above a category's products (item_category_filter).
 */
class CategoryFilterHolder(view: View) : VideoViewHolder(view) {
    private val binding = ItemCategoryFilterBinding.bind(view)
    val ivFilterDisplayType: ImageView = binding.ivFilterDisplayType
    val tvFilterSortNew: TextView = binding.tvFilterSortNew
    val tvFilterSortRelevance: TextView = binding.tvFilterSortRelevance
    val tvFilterSortHot: TextView = binding.tvFilterSortHot
    val btnFilterSortPrice: Button = binding.btnFilterSortPrice
    val tvFilterSortPrice: TextView = binding.tvFilterSortPrice
    val ivFilterSortPrice: ImageView = binding.ivFilterSortPrice
    val tvFilterTagDiscount: TextView = binding.tvFilterTagDiscount
    val tvFilterTagGift: TextView = binding.tvFilterTagGift
    val tvFilterTagFreeShipping: TextView = binding.tvFilterTagFreeShipping
    val tvFilterTagCoupon: TextView = binding.tvFilterTagCoupon
    val llFilterCategory: LinearLayout = binding.llFilterCategory
    val llFilterBrand: LinearLayout = binding.llFilterBrand
    val llFilterShipping: LinearLayout = binding.llFilterShipping
    val llFilterPayment: LinearLayout = binding.llFilterPayment
}
