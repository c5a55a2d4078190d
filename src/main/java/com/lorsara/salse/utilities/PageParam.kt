package com.lorsara.salse.utilities

/**
 * GA4 item_list_id and item_list_name of the product lists that are not a category: the top tabs
 * and the search result.
 */
enum class PageParam(val pageId: String, val pageName: String) {
    GIFT("top_tabs_gift", "滿額贈"),
    FREE_SHIPPING("top_tabs_free_shipping", "免運"),
    DISCOUNT("top_tabs_discount", "折扣"),
    COUPON("top_tabs_coupon", "優惠券"),
    SEARCH("search", "搜尋結果")
}
