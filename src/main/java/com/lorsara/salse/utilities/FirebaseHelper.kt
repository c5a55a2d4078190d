/*
 * Sends Firebase Analytics events from the app's list, promotion, login and page screens. Each
 * public logEvent* function builds a Bundle, either directly or through the GaData and GaItem
 * toBundle converters. It then hands the Bundle to the private logEvent, which logs it on a
 * background coroutine. Several page-view helpers resolve the page name by matching a category
 * mode, a class name, a URL or a tab position against the PageParam, PageViewParam,
 * PageViewUrlParam and ToolBarParam enums. setupCookieUserId derives a user property from the
 * stored member number.
 */
package com.lorsara.salse.utilities

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.lorsara.salse.extension.fixLiveId
import com.lorsara.salse.extension.toStringOrEmpty
import com.lorsara.salse.extension.toStringOrNull
import com.lorsara.salse.model.member.SimpleProductList
import com.lorsara.salse.model.notification.Notification
import com.lorsara.salse.network.response.Ga4Data
import com.lorsara.salse.network.response.MartDetailData
import com.lorsara.salse.network.response.ResponseECHomeData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * This scope is never cancelled, and it runs on the multi-threaded IO dispatcher. Events from
 * separate calls may therefore reach Firebase in a different order than they were logged.
 */
private val analyticsScope = CoroutineScope(Dispatchers.IO)

/**
 * Every event in this file goes through here. The caller returns at once, and the Timber line and
 * the Firebase call run later on analyticsScope.
 */
private fun logEvent(name: String, bundle: Bundle) {
    analyticsScope.launch {
        timberTagGA4().d("logEvent: $name --> $bundle")
        Firebase.analytics.logEvent(name, bundle)
    }
}

private fun timberTagGA4() = Timber.tag("TAG_GA4")

/**
 * type is shown in parentheses only when it is non-empty. For example, ("abc", "base64") logs
 * "setupCookieUserId(base64) -> abc".
 */
private fun timberGA4CookieUserId(msg: String?, type: String? = null) {
    timberTagGA4().d("setupCookieUserId${if (!type.isNullOrEmpty()) "($type)" else ""} -> $msg")
}

//region 特殊處理區塊
/**
 * item_list_id 規格
 * 分類： L ＋ 第幾階層 ＋ _ ＋ CategoryId。
 * L1_234567、L4_234567。
 */
fun getItemListId(categoryMode: Int?, topTabsIndexDataType: Int?, categoryId: String?, level: Int?): String? {
    // For category and home the ID is built here. For example, level 4 and categoryId "234567"
    // give "L4_234567". Any other mode falls back to the pageId of the matching PageParam, or null
    // if none matches.
    return if (categoryMode == Constants.CategoryMode.CATEGORY || categoryMode == Constants.CategoryMode.HOME) {
        "L${level.toStringOrEmpty()}_$categoryId"
    } else {
        getCategoryPageParam(categoryMode, topTabsIndexDataType)?.pageId
    }
}

/**
 * item_list_name
 * 分類與首頁回傳分類名稱，其餘依頁面參數取得。
 */
fun getItemListName(categoryMode: Int?, topTabsIndexDataType: Int?, categoryName: String?): String? {
    // Mirrors getItemListId: category and home use the caller's name, and other modes use the
    // PageParam pageName.
    return if (categoryMode == Constants.CategoryMode.CATEGORY || categoryMode == Constants.CategoryMode.HOME) {
        categoryName
    } else {
        getCategoryPageParam(categoryMode, topTabsIndexDataType)?.pageName
    }
}

private fun getCategoryPageParam(categoryMode: Int?, topTabsIndexDataType: Int?): PageParam? {
    // Only TOP_TABS with one of the four known tab types, or SEARCH, yields a PageParam. Every
    // other mode or tab type falls through to null.
    when(categoryMode){
        Constants.CategoryMode.TOP_TABS -> {
            when(topTabsIndexDataType) {
                Constants.TopTabsType.TYPE_GIFT -> return PageParam.GIFT
                Constants.TopTabsType.TYPE_FREE_SHIPPING_FEE -> return PageParam.FREE_SHIPPING
                Constants.TopTabsType.TYPE_DISCOUNT -> return PageParam.DISCOUNT
                Constants.TopTabsType.TYPE_COUPON -> return PageParam.COUPON
            }
        }
        Constants.CategoryMode.SEARCH -> return PageParam.SEARCH
    }
    return null
}
//endregion

//region common
fun com.lorsara.salse.model.ecnews.Ga4Data?.toParcelable() = this?.run {
    // Copies the model fields positionally into the network Ga4Data. A null receiver gives null.
    Ga4Data(creativeName, creativeSlot, promotionName, promotionId, itemName, itemId, locationId)
}
//endregion

//region ga4 model
private fun GaData.toBundle(): Bundle {
    return Bundle().apply {
        // Currency is written only when a value is present. The value passes through toInt before
        // becoming a double, so only a whole number is stored.
        gaValue?.let { gaValue ->
            val intValue = gaValue.toInt()
            putString(FirebaseAnalytics.Param.CURRENCY, this@toBundle.gaCurrency)
            putDouble(FirebaseAnalytics.Param.VALUE, intValue.toDouble())
        }
        gaItemListId?.let { putString(FirebaseAnalytics.Param.ITEM_LIST_ID, it) }
        gaItemListName?.let { putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, it) }
        gaPromotionId?.let { putString(FirebaseAnalytics.Param.PROMOTION_ID, it) }
        gaPromotionName?.let { putString(FirebaseAnalytics.Param.PROMOTION_NAME, it) }
        gaLocationId?.let { putString(FirebaseAnalytics.Param.LOCATION_ID, it) }
        gaCreativeSlot?.let { putString(FirebaseAnalytics.Param.CREATIVE_SLOT, it) }
        gaCreativeName?.let { putString(FirebaseAnalytics.Param.CREATIVE_NAME, it) }

        // The items array is added only when the GaData carries a single item or an item list.
        this@toBundle.gaItemsArrayBundle()?.let { putParcelableArray(FirebaseAnalytics.Param.ITEMS, it) }
    }
}

/**
 * A single gaItem takes precedence, so gaItems is ignored whenever gaItem is set.
 */
private fun GaData.gaItemsArrayBundle() = when {
    gaItem != null -> arrayOf(gaItem.toBundle())
    gaItems != null -> gaItems.map { it.toBundle() }.toTypedArray()
    else -> null
}

private fun GaItem.toBundle(): Bundle {
    return Bundle().apply {
        gaItemId?.let { putString(FirebaseAnalytics.Param.ITEM_ID, it) }
        gaItemName?.let { putString(FirebaseAnalytics.Param.ITEM_NAME, it) }
        gaItemVariant?.let { putString(FirebaseAnalytics.Param.ITEM_VARIANT, it) }
        gaItemListId?.let { putString(FirebaseAnalytics.Param.ITEM_LIST_ID, it) }
        gaItemListName?.let { putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, it) }
        gaPromotionId?.let { putString(FirebaseAnalytics.Param.PROMOTION_ID, it) }
        gaPromotionName?.let { putString(FirebaseAnalytics.Param.PROMOTION_NAME, it) }

        // Currency, price and quantity are written only together, and only when gaPrice is
        // non-null. Without a price the item bundle carries no quantity.
        gaPrice?.let {
            val intValue = it.toInt()
            putString(FirebaseAnalytics.Param.CURRENCY, this@toBundle.gaCurrency)
            putDouble(FirebaseAnalytics.Param.PRICE, intValue.toDouble())
            putLong(FirebaseAnalytics.Param.QUANTITY, this@toBundle.gaQuantity.toLong())
        }
    }
}
//endregion

//region cookie user id
fun setupCookieUserId(context: Context) {
    // A null result, when no member number is stored, is passed straight to setUserProperty.
    val cookieUserId = getCookieUserId(context)
    timberGA4CookieUserId(cookieUserId)
    Firebase.analytics.setUserProperty("cookie_user_id", cookieUserId)
}

private fun getCookieUserId(context: Context): String? {
    // The number is read from the saved member profile under the "memberNo" key.
    val memberNum = SharedPreferencesUtil(context).getMemberProfile("memberNo")

    timberGA4CookieUserId(memberNum)

    // An empty member number stops here, so none of the transformations below run.
    if (memberNum.isEmpty()) return null

    // 反向字串
    val reversed: String = memberNum.reversed().also {
        timberGA4CookieUserId(it, "reversed")
    }

    // BASE64 字串
    val base64: String = Base64.encodeToString(reversed.toByteArray(), Base64.NO_WRAP).also {
        timberGA4CookieUserId(it, "base64")
    }

    // 反向字串
    val reversed2: String = base64.reversed().also {
        timberGA4CookieUserId(it, "reversed")
    }

    // = 換成 _
    val replace = reversed2.replace("=", "_").also {
        timberGA4CookieUserId(it, "replace = to _")
    }

    return replace
}

/**
 * Public wrapper over the same derivation that setupCookieUserId uses.
 */
@Suppress("unused")
fun getGA4CookieUserId(context: Context): String? = getCookieUserId(context)
//endregion

//region event
fun logEventSelectItem(gaData: GaData?) {
    gaData?.run {
        // This return leaves the whole function. No select_item event is sent unless the single
        // gaItem has a list ID; a GaData with only gaItems is also dropped.
        if (gaItem?.gaItemListId == null) return
        logEvent(FirebaseAnalytics.Event.SELECT_ITEM, toBundle())
    }
}

fun logEventViewItem(gaData: GaData?) {
    gaData?.run {
        logEvent(FirebaseAnalytics.Event.VIEW_ITEM, toBundle())
    }
}

fun logEventViewItemList(martDetailDataList: List<MartDetailData>?, gaItemListId: String?, gaItemListName: String?) {
    // A null list produces a GaData with no items. The event is still sent with just the list ID
    // and name.
    val gaItems = martDetailDataList?.map {
        GaItem(
            gaItemId = it.martId.toStringOrNull(),
            gaItemName = it.martName,
            gaPrice = it.finalPrice
        )
    }

    logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, GaData(
        gaItems = gaItems,
        gaItemListId = gaItemListId,
        gaItemListName = gaItemListName
    ).toBundle())
}

fun logEventAddToCart(gaData: GaData) {
    logEvent(FirebaseAnalytics.Event.ADD_TO_CART, gaData.toBundle())
}

fun logEventAddToWishlist(gaData: GaData) {
    logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, gaData.toBundle())
}

fun logEventSearch(keyword: String?) {
    // A null keyword sends nothing. An empty string is still logged.
    keyword ?: return

    logEvent(FirebaseAnalytics.Event.VIEW_SEARCH_RESULTS, Bundle().apply {
        putString(FirebaseAnalytics.Param.SEARCH_TERM, keyword)
    })
}

//region Promotion
fun logEventViewPromotion(ga4Data: Ga4Data?) {
    ga4Data?.let {
        // Wraps the single entry in a list, so that one view_promotion event is sent with one
        // item.
        logEventViewPromotionSender(mutableListOf(it))
    }
}

fun logEventViewPromotion(ga4DataList: List<Ga4Data>?) {
    // Only consecutive entries with the same promotionId are grouped. For example, promotion IDs
    // A, A, B, A send three events: [A, A], [B] and [A]. An empty list reaches the sender empty,
    // and the sender then does nothing.
    ga4DataList ?: return

    // 以下邏輯為包裹 PromotionId 相同的放在一起
    val ga4DataContainerPromotionIdSame = mutableListOf<Ga4Data>()
    ga4DataList.forEach { ga4Data ->
        if (ga4DataContainerPromotionIdSame.isNotEmpty()) {
            // A change of promotionId flushes the current group and starts a new group with this
            // entry. The return then skips the add below so the entry is not added twice.
            if (ga4Data.promotionId != ga4DataContainerPromotionIdSame.firstOrNull()?.promotionId) {
                logEventViewPromotionSender(ga4DataContainerPromotionIdSame)
                ga4DataContainerPromotionIdSame.clear()
                ga4DataContainerPromotionIdSame.add(ga4Data)
                return@forEach // continue
            }
        }
        ga4DataContainerPromotionIdSame.add(ga4Data)
    }

    logEventViewPromotionSender(ga4DataContainerPromotionIdSame)
}

fun logEventViewPromotion(floorsData: ResponseECHomeData.FloorsData) {
    val ga4DataContainerPromotionIdSame = mutableListOf<Ga4Data>()

    floorsData.componentList?.forEach { component ->
        component.adsList?.forEach { adsData ->
            adsData.ga4?.run {
                // Ads without a promotionId are skipped entirely and do not break the current
                // group.
                if (promotionId == null) return@run

                if (ga4DataContainerPromotionIdSame.isNotEmpty()) {
                    if (promotionId != ga4DataContainerPromotionIdSame.firstOrNull()?.promotionId) {
                        logEventViewPromotionSender(ga4DataContainerPromotionIdSame)
                        ga4DataContainerPromotionIdSame.clear()
                        ga4DataContainerPromotionIdSame.add(this)
                        // This label refers to the inner adsList forEach, so it moves on to the
                        // next ad.
                        return@forEach // continue
                    }
                }
                ga4DataContainerPromotionIdSame.add(this)
            }
        }
    }

    // When the first top-100 mart has GA4 data, the pending group is discarded. Only that one
    // entry is sent below.
    floorsData.top100Data?.let {
        it.top100MartList?.firstOrNull()?.run {
            ga4?.let { ga4 ->
                ga4DataContainerPromotionIdSame.clear()
                ga4DataContainerPromotionIdSame.add(ga4)
            }
        }
    }

    logEventViewPromotionSender(ga4DataContainerPromotionIdSame)
}

private fun logEventViewPromotionSender(ga4DataContainerPromotionIdSame: List<Ga4Data>) {
    // Promotion-level fields come from the first entry only, while every entry contributes an item
    // ID and name. An empty list sends nothing.
    ga4DataContainerPromotionIdSame.firstOrNull()?.run {
        val creativeName = creativeName
        val creativeSlot = creativeSlot
        val locationId = locationId
        val promotionId = promotionId
        val promotionName = promotionName
        val gaItems = ga4DataContainerPromotionIdSame.map { eachGa4Data ->
            GaItem(
                gaItemId = eachGa4Data.itemId,
                gaItemName = eachGa4Data.itemName,
            )
        }

        logEvent(FirebaseAnalytics.Event.VIEW_PROMOTION, GaData(
            gaItems = gaItems,
            gaPromotionId = promotionId,
            gaPromotionName = promotionName,
            gaLocationId = locationId,
            gaCreativeName = creativeName,
            gaCreativeSlot = creativeSlot,
        ).toBundle())
    }
}

fun logEventSelectPromotion(ga4Data: Ga4Data?) {
    ga4Data?.run {
        val promotionId = promotionId
        // A null or empty promotionId sends no select_promotion event.
        if (promotionId.isNullOrEmpty()) return

        val creativeName = creativeName
        val creativeSlot = creativeSlot
        val locationId = locationId
        val promotionName = promotionName
        val gaItem = GaItem(
            gaItemId = itemId,
            gaItemName = itemName,
        )

        logEvent(FirebaseAnalytics.Event.SELECT_PROMOTION, GaData(
            gaItem = gaItem,
            gaPromotionId = promotionId,
            gaPromotionName = promotionName,
            gaLocationId = locationId,
            gaCreativeName = creativeName,
            gaCreativeSlot = creativeSlot,
        ).toBundle())
    }
}
//endregion

//region login & register
fun logEventRegister(eventKey: String, type: String? = null) {
    // The event key selects which actionParamsMap entry becomes action_text. For
    // "sign_up_nextstep" the caller's type is itself the key. A null type, an unknown event key or
    // a missing entry all give an empty string.
    val action_text = when(eventKey) {
        "sign_up_nextstep" -> {
            if (type != null) (Register.actionParamsMap[type] as String?).orEmpty() else ""
        }
        "sign_up_OTP" -> (Register.actionParamsMap["otp_success"] as String?).orEmpty()
        "sign_up_join" -> (Register.actionParamsMap["info_finish"] as String?).orEmpty()
        "sign_up_complete" -> (Register.actionParamsMap["register_advance_finish"] as String?).orEmpty()
        "sign_up_start" -> (Register.actionParamsMap["start_register"] as String?).orEmpty()
        "sign_up" -> (Register.actionParamsMap["reg_success"] as String?).orEmpty()
        else -> ""
    }
    // The event name is the caller's eventKey itself. method and location_id are fixed to "normal"
    // and "login".
    logEvent(eventKey, Bundle().apply {
        putString(FirebaseAnalytics.Param.METHOD, "normal")
        putString(FirebaseAnalytics.Param.LOCATION_ID, "login")
        putString("action_text", action_text)
    })
}
//endregion

//region Page View
//region page view department
private fun logEventPageView(pageName: String, contentGroup: String? = null) {
    // content_group is added only when the caller passes one.
    logEvent("PageView", Bundle().apply {
        putString("page_name", pageName)
        contentGroup?.let { putString("content_group", it) }
    })
}

/**
 * 首頁與分類帶 contentGroup，其餘頁面不帶
 */
fun logEventPageViewCategory(categoryMode: Int?, topTabsIndexDataType: Int? = null, categoryId: String? = null, level: Int? = null, contentGroup: String? = null) {
    // Home and category use the CATEGORY page name plus level and ID, with level defaulting to 1.
    // For example, level null and ID "12" give "<CATEGORY name>_L1_12". Unknown tab types and
    // other modes log nothing.
    when (categoryMode) {
        Constants.CategoryMode.HOME,
        Constants.CategoryMode.CATEGORY -> logEventPageView("${PageViewParam.CATEGORY.pageName}_L${level ?: 1}_$categoryId", contentGroup)
        Constants.CategoryMode.TOP_TABS -> when (topTabsIndexDataType) {
            Constants.TopTabsType.TYPE_GIFT -> PageViewParam.GIFT.pageName
            Constants.TopTabsType.TYPE_FREE_SHIPPING_FEE -> PageViewParam.FREE_SHIPPING.pageName
            Constants.TopTabsType.TYPE_DISCOUNT -> PageViewParam.DISCOUNT.pageName
            Constants.TopTabsType.TYPE_COUPON -> PageViewParam.TAG_COUPON.pageName
            else -> null
        }?.let { logEventPageView(it) }
        Constants.CategoryMode.SEARCH -> logEventPageView(PageViewParam.SEARCH_RESULT.pageName)
    }
}

fun logEventPageViewMart(martId: String?) {
    logEventPageView("${PageViewParam.MART.pageName}_$martId")
}

/**
 * 看歷史資料與我的最愛列表
 */
fun logEventPageViewHistoryFavorite(mode: Int) = logEventPageView(
    if (mode == SimpleProductList.HISTORY_MODE) PageViewParam.LIVE.pageName else PageViewParam.FAVORITE.pageName
)

fun logEventPageViewNews(content: String?, isSearch: Boolean = false) {
    content ?: return

    // For example, content "x" gives "<NEWS name>_x", or "<NEWS name>_search/x" when isSearch is
    // set. A null content logs nothing.
    val format = if (isSearch) "${PageViewParam.NEWS.pageName}_search/$content" else "${PageViewParam.NEWS.pageName}_$content"
    logEventPageView(format)
}

fun logEventPageViewNotification(showType: Int?) {
    val pageName = when (showType) {
        Notification.DEF_TEXT_MODE -> PageViewParam.SMS.pageName
        Notification.DEF_CMS_MODE -> PageViewParam.CUSTOMER_SERVICE_HISTORY.pageName
        Notification.DEF_EMAIL_MODE -> PageViewParam.EMAIL.pageName
        else -> null
    }

    // Show types other than the three listed log nothing.
    pageName?.let { logEventPageView(it) }
}
//endregion

//region page view tool
fun logEventPageViewBase(className: String?) {
    timberTagGA4().e("logEventPageViewBase -> $className")
    // Only the first PageViewParam whose className equals the argument is used. On a match the
    // page name also goes to InsiderHelper; otherwise neither call happens.
    val type = PageViewParam.values().find { it.className == className }

    type?.let {
        logEventPageView(it.pageName)
        InsiderHelper.instances.visitPageView(it.pageName)
    }
}
//endregion

//region page view url tool
fun logEventPageViewUrl(urlPath: String?) {
    timberTagGA4().d("logEventPageViewUrl -> $urlPath")
    // A null URL ends the function before parsing.
    val uri = Uri.parse(urlPath ?: return)
    val pathSegments = uri?.pathSegments
    timberTagGA4().d("logEventPageViewUrl -> pathSegments: $pathSegments")

    // 依網址比對頁面參數，再依類型於頁面名稱後附加路徑片段
    val type = PageViewUrlParam.values().find { urlPath != null && urlPath.contains(it.urlPath, true) }

    val pageUrl = type?.let { paramClass ->
        (if (urlPath != null && urlPath.contains(PageViewUrlParam.EVENTSITE_CATCHER.urlPath, true)) {
            // The segment after "Catcher" becomes the suffix, so ".../Catcher/202201" gives
            // "_Catcher/202201". indexOf is case-sensitive; if the segment is absent it returns
            // -1, so segment 0 is used.
            pathSegments?.getOrNull(pathSegments.indexOf("Catcher") + 1)?.let { "_Catcher/$it" }
        } else if (urlPath != null && urlPath.contains(PageViewUrlParam.EVENTSITE_CHECKIN.urlPath, true)) {
            pathSegments?.getOrNull(pathSegments.indexOf("checkIn") + 1)?.let { "_checkIn/$it" }
        } else if (urlPath != null && urlPath.contains(PageViewUrlParam.FUNNY_GAME.urlPath, true)) {
            pathSegments?.getOrNull(pathSegments.indexOf("funnyGame") + 1)?.let { "_funnyGame/$it" }
        } else if (urlPath != null && urlPath.contains(PageViewUrlParam.EVENTSITE_COUPON.urlPath, true)) { // coupon 後方帶單一數字
            pathSegments?.getOrNull(pathSegments.indexOf("coupon") + 1)?.let { "_$it" }
        } else if (urlPath != null && urlPath.contains(PageViewUrlParam.EVENTSITE_EXCHANGE.urlPath, true)) { // exchange 後方取兩段路徑
            // Takes the two segments after "exchange". For [m, exchange, partnerA, 131, ...] the
            // suffix is "_partnerA/131". With fewer than two following segments there is no
            // suffix.
            pathSegments?.indexOf("exchange")?.let { index ->
                val lastString = pathSegments.getOrNull(index + 2)
                lastString?.let { "_${pathSegments[index + 1]}/$it" }
            }
        } else if (urlPath != null && urlPath.contains(PageViewUrlParam.FEATURE_VIP.urlPath, true)) { // feature/vip 參數帶於網址
            // For this type the suffix comes from the query rather than the path. For example,
            // activityId=SL2211-007 gives "_SL2211-007".
            uri.getQueryParameter("activityId")?.let { "_$it" }
        } else if (urlPath != null && urlPath.contains(PageViewUrlParam.EVENT.urlPath, true)) {
            // Uri pathSegments drops the empty segment after a trailing slash, so the last real
            // segment is used.
            pathSegments?.lastOrNull()?.let { "_$it" }
        } else {
            null
        }).orEmpty().let {
            paramClass.pageName + it
        }
    }

    pageUrl?.let { logEventPageView(it) }
}

@Suppress("KotlinConstantConditions", "duplicate")
fun logEventPageViewUrlTest() {
    logEventPageViewUrl("https://stgonline.store.example/m/eventsite/Catcher/202201")
    logEventPageViewUrl("https://stgonline.store.example/m/eventsite/checkIn/19")
    logEventPageViewUrl("https://stgonline.store.example/m/funnyGame/162/index.html?token=TOKEN_PLACEHOLDER")
    logEventPageViewUrl("https://stgonline.store.example/m/eventsite/coupon/145")
    logEventPageViewUrl("https://stgonline.store.example/m/exchange/partnerA/131/TOKEN_PLACEHOLDER/1")
    logEventPageViewUrl("https://stgonline.store.example/m/eventsite/exchange/partnerB/50/TOKEN_PLACEHOLDER/3")
    logEventPageViewUrl("https://stgonline.store.example/m/eventsite/feature/vip/index.html?activityId=SL2211-007")

    logEventPageViewUrl("https://event.store.example/20170103_bank_page1/")
}
//endregion
//endregion

fun logEventLiveStreamPageView(pageName: String? = null) {
    // With no name given, the fixed default channel name is logged.
    logEventPageView(pageName ?: "示範影音頻道")
}

fun logEventLiveStreamClick(liveId: String?, marts: List<String>?) {
    // The mart list is sent as one comma-joined string, and live_id is normalised through
    // fixLiveId.
    logEvent("Live_click_MartList", Bundle().apply {
        liveId?.let { putString("live_id", it.fixLiveId()) }
        marts?.let { putString("marts", it.joinToString(",")) }
    })
}

fun logEventLiveStreamClick(martId: String?, liveId: String?) {
    // Uses the same "marts" key as the list variant, but with a single mart ID.
    logEvent("Live_click_Mart", Bundle().apply {
        liveId?.let { putString("live_id", it.fixLiveId()) }
        martId?.let { putString("marts", it) }
    })
}

fun logEventLiveClick(action: String, liveId: String?) {
    // The event name is built from the caller's action, as in "Live_click_<action>".
    logEvent("Live_click_$action", Bundle().apply {
        liveId?.let { putString("live_id", it.fixLiveId()) }
    })
}

fun logEventLiveStreamMiniBack(liveId: String?) {
    logEvent("Live_mini_BackToLive", Bundle().apply {
        liveId?.let { putString("live_id", it.fixLiveId()) }
    })
}

fun logEventLiveStreamMiniClose(liveId: String?) {
    logEvent("Live_mini_close", Bundle().apply {
        liveId?.let { putString("live_id", it.fixLiveId()) }
    })
}

fun logEventLiveShareClick(liveId: String? = null) {
    logEvent("Live_share", Bundle().apply {
        // With no liveId the value "list" is sent instead.
        putString("live_id", liveId?.fixLiveId() ?: "list")
    })
}

//region toolbar
fun logEventToolBarClick(homeTabPosition: Int) {
    // Maps a home tab position to the first ToolBarParam with that position. Positions with no
    // entry log nothing.
    ToolBarParam.values().find { it.homeTabPosition == homeTabPosition }?.run { logEventToolBarClick(this) }
}

fun logEventToolBarClick(toolBarParam: ToolBarParam) {
    logEvent("ToolBar_click", Bundle().apply {
        putString("ToolBar_icon", toolBarParam.toolBarId)
    })
}
//endregion


fun logEventLoginOTPSuccess() {
    logEvent("login_OTP", Bundle().apply {
        putString(FirebaseAnalytics.Param.METHOD, "normal")
        putString(FirebaseAnalytics.Param.LOCATION_ID, "login")
        // Unlike logEventRegister, a missing "otp_success" entry is put as null rather than an
        // empty string.
        putString("action_text", Register.actionParamsMap["otp_success"] as String?)
    })
}
//endregion
