package com.lorsara.salse.utilities

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.lorsara.salse.R
import com.lorsara.salse.model.FilterData

/**
 * Shows a FilterData on the category filter bar (item_category_filter): which sort is on, which
 * tags are on and which display mode is used. Process-wide singleton, reached through
 * getInstance().
 */
class FilterHelper private constructor() {

    companion object {
        private val instance = FilterHelper()

        fun getInstance(): FilterHelper = instance
    }

    /**
     * The chosen sort is blue, the others grey. Price shows its direction on ivPrice. Relevance
     * only means something for a keyword, so it is shown in search mode only; hot is sent as
     * SORT_HOT_SEARCH there and as SORT_HOT_OTHER elsewhere, and either marks hot.
     */
    fun refreshFilterSort(
        tvNew: TextView,
        tvRelevance: TextView,
        tvHot: TextView,
        tvPrice: TextView,
        ivPrice: ImageView,
        filterData: FilterData,
        categoryMode: Int?
    ) {
        val sortType = filterData.sortType
        tvRelevance.visibility =
            if (categoryMode == Constants.CategoryMode.SEARCH) View.VISIBLE else View.GONE

        setSelected(tvNew, sortType == Constants.FilterType.SORT_NEW)
        setSelected(tvRelevance, sortType == Constants.FilterType.SORT_RELEVANCE)
        setSelected(
            tvHot, sortType == Constants.FilterType.SORT_HOT ||
                    sortType == Constants.FilterType.SORT_HOT_SEARCH ||
                    sortType == Constants.FilterType.SORT_HOT_OTHER
        )
        setSelected(
            tvPrice, sortType == Constants.FilterType.SORT_PRICE_LOW ||
                    sortType == Constants.FilterType.SORT_PRICE_HIGH
        )
        ivPrice.setImageResource(
            when (sortType) {
                Constants.FilterType.SORT_PRICE_LOW -> R.drawable.ic_sort_price_low
                Constants.FilterType.SORT_PRICE_HIGH -> R.drawable.ic_sort_price_high
                else -> R.drawable.ic_sort_price_none
            }
        )
    }

    /**
     * Each tag that is on gets the selected look.
     */
    fun refreshFilterTag(
        tvDiscount: TextView,
        tvGift: TextView,
        tvFreeShipping: TextView,
        tvCoupon: TextView,
        filterData: FilterData
    ) {
        setTag(tvDiscount, filterData.hasDiscount)
        setTag(tvGift, filterData.hasGift)
        setTag(tvFreeShipping, filterData.freeShippingFee)
        setTag(tvCoupon, filterData.hasCoupon)
    }

    /**
     * The icon of the display mode in use: grid or list.
     */
    fun refreshFilterDisplayMode(ivDisplayType: ImageView, filterData: FilterData) {
        ivDisplayType.setImageResource(
            if (filterData.productDisplayMode == Constants.CategoryProductMode.MODE_LIST) R.drawable.icon_mode_list
            else R.drawable.icon_mode_grid
        )
    }

    private fun setSelected(textView: TextView, isSelected: Boolean) {
        textView.isSelected = isSelected
        textView.setTextColor(
            ContextCompat.getColor(
                textView.context,
                if (isSelected) R.color.c_0090d4_100 else R.color.c_5c5f61_100
            )
        )
    }

    private fun setTag(textView: TextView, isOn: Boolean) {
        textView.isSelected = isOn
        textView.setBackgroundResource(if (isOn) R.drawable.filter_tag_selected else R.drawable.filter_tag_unselected)
        textView.setTextColor(
            ContextCompat.getColor(
                textView.context,
                if (isOn) R.color.c_0090d4_100 else R.color.c_5c5f61_100
            )
        )
    }
}
