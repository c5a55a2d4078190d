package com.lorsara.salse.utilities

/**
 * page_name of the GA4 PageView events. className ties an entry to the activity or fragment whose
 * simple name logEventPageViewBase receives; these entries are logged by their own functions
 * instead, so none has one.
 */
enum class PageViewParam(val pageName: String, val className: String? = null) {
    CATEGORY("分類"),
    GIFT("滿額贈"),
    FREE_SHIPPING("免運"),
    DISCOUNT("折扣"),
    TAG_COUPON("優惠券"),
    SEARCH_RESULT("搜尋結果"),
    MART("商品"),
    LIVE("直播"),
    FAVORITE("我的最愛"),
    NEWS("新聞"),
    SMS("簡訊"),
    CUSTOMER_SERVICE_HISTORY("客服紀錄"),
    EMAIL("電子郵件")
}
