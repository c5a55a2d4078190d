package com.lorsara.salse.extension

import com.lorsara.salse.network.request.RequestTopTabs
import com.lorsara.salse.utilities.Constants

/**
 * The "sort" field of the category, top tab and search lists for FilterData.sortType. The first
 * three codes are RequestTopTabs.SORT's; relevance is the server's default order, sent as "".
 */
fun filterSortValue(sortType: Int): String = when (sortType) {
    Constants.FilterType.SORT_NEW -> RequestTopTabs.Companion.SORT.LISTING_DATE
    Constants.FilterType.SORT_PRICE_HIGH -> RequestTopTabs.Companion.SORT.PRICE_HIGH_TO_LOW
    Constants.FilterType.SORT_PRICE_LOW -> RequestTopTabs.Companion.SORT.PRICE_LOW_TO_HIGH
    Constants.FilterType.SORT_HOT_SEARCH -> "4"
    Constants.FilterType.SORT_HOT_OTHER -> "5"
    else -> ""
}

/**
 * The hasGift, hasDiscount, hasCouponForEC and freeShippingFee fields: "Y" when the tag is on.
 */
fun filterTagValue(isChecked: Boolean): String = if (isChecked) "Y" else "N"
