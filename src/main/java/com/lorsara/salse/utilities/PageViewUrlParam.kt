package com.lorsara.salse.utilities

/**
 * page_name of the web pages the app shows, found by the first entry whose urlPath the URL
 * contains (ignoring case); logEventPageViewUrl then appends the page's own part of the path.
 * EVENT stays last, as the broadest.
 */
enum class PageViewUrlParam(val urlPath: String, val pageName: String) {
    EVENTSITE_CATCHER("eventsite/Catcher", "活動"),
    EVENTSITE_CHECKIN("eventsite/checkIn", "活動"),
    FUNNY_GAME("funnyGame", "遊戲"),
    EVENTSITE_COUPON("eventsite/coupon", "領券"),
    EVENTSITE_EXCHANGE("exchange", "兌換"),
    FEATURE_VIP("feature/vip", "VIP"),
    EVENT("event.", "活動")
}
