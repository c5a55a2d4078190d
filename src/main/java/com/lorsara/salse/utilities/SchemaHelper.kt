/*
 * Routes deep links and in-app web URLs to screens. A URL string is parsed with Uri, and its path
 * segments are matched against the constant keywords. The matching branch then starts an Activity,
 * opens an external app or browser, or sends the user to login first. isSchemaUrl decides whether
 * the app handles an arbitrary URL, returning true when it does, and passes most app paths to
 * pushMessage. pushMessage and pushMessageInsider store the URL and title, then process hands the
 * path to viewProcess for longer paths and otherwise picks a handler by segment count. The current
 * URL, title and loading dialog live in the companion object, so all instances share them and each
 * entry call overwrites them before the handlers read them.
 */
package com.lorsara.salse.utilities

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.lorsara.salse.R
import com.lorsara.salse.SenaoApplication
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.extension.goHomeTab
import com.lorsara.salse.extension.intentDial
import com.lorsara.salse.extension.intentUrl
import com.lorsara.salse.extension.openFacebookPage
import com.lorsara.salse.extension.openLine
import com.lorsara.salse.extension.showToast
import com.lorsara.salse.extension.startOrderDetail
import com.lorsara.salse.extension.startOrderList
import com.lorsara.salse.extension.startProductDetail
import com.lorsara.salse.model.FilterData
import com.lorsara.salse.model.member.SimpleProductList
import com.lorsara.salse.observable.HomeTabObservable
import com.lorsara.salse.views.benefit.activity.BenefitMainActivity
import com.lorsara.salse.views.bonuspoints.activity.BonusPointsMainActivity
import com.lorsara.salse.views.category.CategoryActivity
import com.lorsara.salse.views.common.activity.CommonWebPostViewActivity
import com.lorsara.salse.views.common.activity.CommonWebViewActivity
import com.lorsara.salse.views.component.Dialog
import com.lorsara.salse.views.coupon.activity.CouponActivity
import com.lorsara.salse.views.customerservice.CustomerServiceMainActivity
import com.lorsara.salse.views.eccoupon.activity.ECCouponActivity
import com.lorsara.salse.views.ecnews.activity.EcNewsMainActivity
import com.lorsara.salse.views.ecnews.activity.EcNewsSearchActivity
import com.lorsara.salse.views.ecnews.activity.EcNewsWebViewActivity
import com.lorsara.salse.views.game.Activity.GameActivity
import com.lorsara.salse.views.game.Activity.GameHistoryActivity
import com.lorsara.salse.views.home.activity.ActivityAreaActivity
import com.lorsara.salse.views.live.activity.LiveViewActivity
import com.lorsara.salse.views.member.activity.MemberCardActivity
import com.lorsara.salse.views.member.activity.MemberChangeEmailActivity
import com.lorsara.salse.views.member.activity.MemberForgetPasswordActivity
import com.lorsara.salse.views.member.activity.MemberLoginActivity
import com.lorsara.salse.views.member.activity.MemberModifyPasswordActivity
import com.lorsara.salse.views.member.activity.MemberProductListActivity
import com.lorsara.salse.views.member.activity.MemberProfileActivity
import com.lorsara.salse.views.member.activity.MemberRegisterActivity
import com.lorsara.salse.views.member.activity.MemberSettingActivity
import com.lorsara.salse.views.notification.activity.NotificationActivity
import com.lorsara.salse.views.order.activity.OrderMainActivity
import com.lorsara.salse.views.order.activity.purchase.ApplyToProofActivity
import com.lorsara.salse.views.order.activity.purchase.ProofOfPurchaseActivity
import com.lorsara.salse.views.shoppingcart.ShoppingCartActivity
import com.lorsara.salse.views.store.activity.StoreActivity
import com.lorsara.salse.views.store.activity.StoreListActivity

import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.net.URLDecoder
import java.nio.charset.Charset
import java.util.Locale

import timber.log.Timber

/**
 * context is used as a Context for Intents and is cast to Activity in pushMessage and
 * showExtraWebInformation, so those calls need an Activity context.
 */
class SchemaHelper(private val context: Context) {
    /**
     * Most constants are lowercase path keywords compared with lowercased segments; SCHEMA_ECNEWS
     * is mixed case, so its branches compare with SCHEMA_ECNEWS.lowercase().
     */
    companion object {
        const val TAG = "SchemaHelper"
        /**
         * Substring that marks a short link; connectURL resolves such URLs through the redirect
         * Location header before opening them.
         */
        const val URL_SHORTENER = ".pse."
        const val SCHEMA_CYCLE_ORDER = "cycleorder"
        const val SCHEMA_CYCLE_ORDER_LIST = "list"
        const val SCHEMA_ORDER = "order"
        const val SCHEMA_SPLUS_RP = "rp"
        const val SCHEMA_VIEW = "view"
        const val SCHEMA_POSTVIEW = "postview"
        const val SCHEMA_MEMBER = "member"
        const val SCHEMA_MEMBER_POINT = "point"
        const val SCHEMA_MEMBER_PROFILE = "profile"
        const val SCHEMA_MEMBER_WD = "sword"
        const val SCHEMA_MEMBER_BIRTHDAY = "birthday"
        const val SCHEMA_MEMBER_BENEFIT = "vcash"
        const val SCHEMA_MEMBER_BENEFIT_LISTPAGE = "listpage"
        const val SCHEMA_MEMBER_WELFARE = "supplement"
        const val SCHEMA_MEMBER_CARD = "card"
        const val SCHEMA_MEMBER_SETTING = "pushsetting"
        const val SCHEMA_MEMBER_CHANGE_P = "changepas"
        const val SCHEMA_MEMBER_CHANGE_EMAIL = "changeemail"
        const val SCHEMA_COUPON = "coupon"
        const val SCHEMA_GAME = "game"
        const val SCHEMA_GAME_HISTORY = "gamehistory"
        const val SCHEMA_PRODUCT = "product"
        const val SCHEMA_CATEGORY = "category"
        const val SCHEMA_PRODUCT_FAVORITE = "favorite"
        const val SCHEMA_PRODUCT_HISTORY = "history"
        /**
         * SCHEME_LINE, SCHEMA_FACEBOOK and SCHEMA_YOUTUBE are matched as substrings anywhere in a
         * URL, not as path segments, by isSchemaUrl and isMatchedSocialLink.
         */
        const val SCHEME_LINE = "https://lin.ee/"
        const val SCHEMA_FACEBOOK = "facebook.com"
        const val SCHEMA_YOUTUBE = "youtu"
        const val SCHEMA_MART = "mart"
        const val SCHEMA_PAYMENT = "payment"
        const val SCHEMA_ACTIVITY_AREA = "activityarea"
        const val SCHEMA_ACTIVITY = "activity"
        const val SCHEMA_ECTICKET = "eticket"
        const val SCHEMA_NOTIFICATION = "mailinbox"
        const val SCHEMA_CMS = "faq"
        const val SCHEME_LIVE = "live"
        const val SCHEME_LOGIN = "login"
        const val SCHEME_REGISTER = "register"
        const val SCHEME_PROFILE = "profile"
        const val SCHEMA_SEARCH = "search"
        const val PARAM_SEARCH_KEYWORD = "keyword"
        const val PARAM_SEARCH_GROUPID = "groupId"
        const val SCHEMA_ECNEWS = "Article"

        const val SCHEMA_EVENT = "event"
        const val SCHEMA_PROVE = "prove"
        const val SCHEMA_SHOPPINGCART = "cart"
        const val SCHEMA_STORE = "location"
        /**
         * Matched with a case-sensitive contains in isSchemaUrl, while most other checks there
         * ignore case.
         */
        const val SCHEMA_TO_MEMBER_CENTER = "online.shop.example/m/Member"
        const val SCHEME_EXTERNAL = "external"
        const val SCHEME_INVOICE = "invoice"
        const val SCHEME_FORGET_PAS = "forgetPas"
        const val SCHEME_LIST = "list"
        const val SCHEME_DETAIL = "detail"
        /**
         * Full URL of the latest entry call. Handlers pass it on as the web URL because the path
         * segments alone lose the host and query.
         */
        private var schemaUrl = ""
        /**
         * Shared between viewProcess, which creates and shows it, and the thread in connectURL,
         * which stops it and sets it back to null after launching the page.
         */
        private var loadingDialog: ProgressDialog? = null
        /**
         * Each entry is appended to the mobile web home URL plus a slash, and isMobileWebUrl2App
         * treats matching URLs as app pages. Matching is a case-insensitive startsWith, so entries
         * ending in a slash such as product/ need that slash, while bare words also match longer
         * paths: home/gamehistory matches game.
         */
        val webUrlSchemePaths = listOf(
            "mart/",
            "product/",
            "category/1/",
            "category/2/",
            "category/3/",
            SCHEMA_GAME,
            SCHEMA_COUPON,
            SCHEMA_PRODUCT_FAVORITE,
            SCHEMA_ECNEWS,
            "$SCHEMA_ECNEWS/$SCHEME_DETAIL/",
            "$SCHEMA_MEMBER/$SCHEMA_MEMBER_CARD",
            SCHEMA_MEMBER_POINT,
            SCHEMA_SEARCH,
            SCHEMA_ECTICKET,
            SCHEMA_MEMBER_BENEFIT,
            "$SCHEMA_MEMBER_BENEFIT/$SCHEMA_MEMBER_BENEFIT_LISTPAGE",
            "$SCHEMA_MEMBER/$SCHEMA_MEMBER_PROFILE",
            "$SCHEMA_MEMBER/$SCHEMA_MEMBER_CHANGE_P$SCHEMA_MEMBER_WD",
            "$SCHEMA_MEMBER/$SCHEMA_MEMBER_CHANGE_EMAIL",
            "$SCHEMA_MEMBER/$SCHEMA_MEMBER_CHANGE_EMAIL",
            SCHEME_LOGIN,
            SCHEME_REGISTER,
            SCHEME_PROFILE,
            SCHEMA_STORE,
            "$SCHEMA_ORDER/$SCHEMA_PROVE"
        )
        /**
         * Title for the next launched screen. It is set by the entry calls, sometimes replaced by
         * a handler, and put into the bundle only when non-empty.
         */
        private var title: String = ""
    }

    /**
     * Set only by pushMessage. connectURL opens its page and shows the loading dialog only when
     * this is non-null, and memberLoginFromChatBot opens login only through it.
     */
    private var activity: Activity? = null

    /**
     * Same routing as pushMessage, but it leaves activity untouched, so it works with a
     * non-Activity context. Postview and rp links then open their page only if an earlier
     * pushMessage on this instance set activity.
     */
    fun pushMessageInsider(schema: String, screenTitle: String = "") {
        title = screenTitle
        schemaUrl = schema
        Timber.tag(TAG)
            .e("pushMessageInsider -> \n$schema\nlogin: ${isMemberLogin()}, title: $screenTitle")

        // UtmHelper checks the URL's UTM source before routing; its return value is not used.
        UtmHelper(context).isMatchedUtmSourceCookie(schema)
        val uri = Uri.parse(schema)
        // A URL without a path gives an empty segment list, which falls through every size branch
        // in process, so nothing opens.
        uri?.pathSegments?.let { path ->
            process(path, schemaUrl)
        }
    }

    /**
     * Main routing entry. The cast throws ClassCastException when context is not an Activity;
     * reason only appears in the log line.
     */
    fun pushMessage(schema: String, screenTitle: String = "", reason: String? = "") {
        title = screenTitle
        activity = context as Activity
        schemaUrl = schema
        Timber.tag(TAG)
            .e("pushMessage -> \n$schema\nlogin: ${isMemberLogin()}, title: $screenTitle, reason: $reason")

        UtmHelper(context).isMatchedUtmSourceCookie(schema)
        val uri = Uri.parse(schema)
        uri?.pathSegments?.let { path ->
            process(path, schemaUrl)
        }
    }

    /**
     * For three or more segments viewProcess gets the first chance and ends routing when it
     * returns true. Otherwise the segment count picks a handler, and zero or more than five
     * segments do nothing. Example: path /m/product/123 gives [m, product, 123]; viewProcess
     * returns false for product, then threeProcess opens product 123.
     */
    private fun process(path: MutableList<String>, schemeUrl: String) {
        Timber.tag(TAG).e("process_path: $path, schemeUrl: $schemeUrl")
        // Logs each segment with its index before dispatch.
        path.forEachIndexed { index, word ->
            Utility.toLog(TAG, index.toString() + "." + word, true)
            if (null == word) {
                return
            }
        }
        if (path.size > 2) {
            val viewProcess = viewProcess(path, schemeUrl)
            Timber.tag(TAG).e("path.size > 2 -> viewProcess result: $viewProcess")
            if (viewProcess) return
        }

        when (path.size) {
            1 -> {
                Utility.toLog(TAG, "oneProcess", true)
                oneProcess(path)
            }
            2 -> {
                Utility.toLog(TAG, "twoProcess", true)
                twoProcess(path)
            }
            3 -> {
                Utility.toLog(TAG, "threeProcess", true)
                threeProcess(path)
            }
            4 -> {
                Utility.toLog(TAG, "fourProcess", true)
                fourProcess(path)
            }
            5 -> {
                Utility.toLog(TAG, "fiveProcess", true)
                fiveProcess(path)
            }
        }

    }

    /**
     * Only the single segment m, case-insensitive, is handled; it switches to the home tab and any
     * other word is ignored.
     */
    private fun oneProcess(path: MutableList<String>) {
        Timber.tag(TAG).d("oneProcess: $path")
        val actionCode = path[0].lowercase()
        when (actionCode) {
            "m" -> context.goHomeTab(reason = "scheme_oneProcess")
        }
    }

    /**
     * Two segments such as /m/coupon: path[0] is not checked, and path[1], lowercased, selects the
     * target. Login-gated branches leave intent null when the user is logged out, so only the
     * login screen opens. Branches that start screens themselves also leave intent null, so the
     * shared launch at the end is skipped.
     */
    private fun twoProcess(path: MutableList<String>) {
        Timber.tag(TAG).d("twoProcess: $path")
        var intent: Intent? = null
        val bundle = Bundle()
        val actionCode = path[1].lowercase()
        Timber.tag(TAG).d("actionCode: $actionCode")
        when (actionCode) {
            SCHEMA_GAME -> {
                intent = Intent(context, GameActivity::class.java)
            }
            SCHEMA_COUPON -> {
                intent = if (checkMemberLogin())
                    Intent(context, CouponActivity::class.java)
                else null
            }
            SCHEMA_STORE -> {
                intent = Intent(context, StoreListActivity::class.java)
            }
            SCHEMA_ORDER -> {
                intent = if (checkMemberLogin())
                    Intent(context, OrderMainActivity::class.java)
                else null
            }
            SCHEMA_ECNEWS.lowercase() -> {
                intent = Intent(context, EcNewsMainActivity::class.java)
                // This default title is overwritten at the end if a non-empty title was passed in.
                bundle.putString("title", context.resources.getString(R.string.news))
            }
            SCHEMA_CMS -> {
                intent = if (checkMemberLogin()) {
                    intent = Intent(context, CustomerServiceMainActivity::class.java)
                    bundle.putString("url", InitialKey.MobileWebCustomerUrl.getUrl(context))
                    intent
                } else null
            }
            SCHEMA_ECTICKET -> {
                intent = if (checkMemberLogin()) Intent(context, ECCouponActivity::class.java)
                else null
            }
            SCHEMA_PRODUCT_FAVORITE -> {
                intent = if (checkMemberLogin()) {
                    bundle.putInt("mode", SimpleProductList.FAVORITE_MODE)
                    Intent(context, MemberProductListActivity::class.java)
                } else null
            }
            SCHEMA_PRODUCT_HISTORY -> {
                // History mode opens without a login check, unlike favorites.
                bundle.putInt("mode", SimpleProductList.HISTORY_MODE)
                intent = Intent(context, MemberProductListActivity::class.java)
            }
            // Switches the home screen to the member tab instead of starting a new Activity.
            SCHEMA_MEMBER -> context.goHomeTab(
                HomeTabObservable.HomeTabState.MEMBER.position,
                reason = "SCHEMA_MEMBER"
            )
            SCHEMA_MEMBER_POINT -> {
                intent = if (checkMemberLogin()) Intent(context, BonusPointsMainActivity::class.java)
                else null
            }
            SCHEMA_MEMBER_BENEFIT -> {
                intent = if (checkMemberLogin()) Intent(context, BenefitMainActivity::class.java)
                else null
            }
            SCHEMA_MEMBER_WELFARE -> showExtraWebInformation(InitialKey.MobileWebMemberWelfareUrl.getUrl(context))
            SCHEMA_MEMBER_SETTING -> {
                intent = Intent(context, MemberSettingActivity::class.java)
            }
            SCHEMA_ACTIVITY_AREA -> {
                intent = Intent(context, ActivityAreaActivity::class.java)
            }
            // Passes the whole original URL, query included, to the web view.
            SCHEMA_EVENT -> {
                intent = Intent(context, CommonWebPostViewActivity::class.java)
                bundle.putString("url", schemaUrl)
            }
            SCHEMA_SEARCH -> {
                Timber.tag(TAG).e("SCHEMA_SEARCH -> $path")
                // Query names are matched ignoring case, so keyword=shoes and Keyword=shoes both
                // work. When neither is present the default name is used and getQueryParameter
                // returns null, so nothing opens. groupId is optional and only adds a FilterData.
                val uri = Uri.parse(schemaUrl)
                if (null != uri) {
                    val keywordPathKey = uri.queryParameterNames.find {
                        it.equals(PARAM_SEARCH_KEYWORD, true)
                    } ?: PARAM_SEARCH_KEYWORD

                    val groupPathKey = uri.queryParameterNames.find {
                        it.equals(PARAM_SEARCH_GROUPID, true)
                    } ?: PARAM_SEARCH_GROUPID

                    uri.getQueryParameter(keywordPathKey)?.let { keyword ->
                        val filterData = uri.getQueryParameter(groupPathKey)?.let { groupId ->
                            FilterData(groupId = groupId)
                        }
                        CategoryActivity.startSearchKeyword(context, keyword, filterData)
                    }

                }

            }
            SCHEME_LIVE -> {
                // Shows the live tab with the UTM URL extracted from schemaUrl, or with null when
                // UtmHelper finds none.
                val utmSource: String? = UtmHelper(context).getLiveUtmUrlOrNull(schemaUrl)
                context.goHomeTab(HomeTabObservable.HomeTabState.LIVE.position, utmSource, "SCHEMA_MEMBER")
            }
            SCHEME_LOGIN -> {
                memberLoginFromChatBot()
            }
            // Logged-in users only get a toast; guests get the registration screen.
            SCHEME_REGISTER -> {
                if (isMemberLogin()) {
                    context.showToast(R.string.logged_in)
                } else {
                    context.startActivity(
                        Intent(context, MemberRegisterActivity::class.java)
                    )
                }
            }

            SCHEME_PROFILE -> {
                context.startActivity(
                    Intent(context, MemberProfileActivity::class.java)
                )
            }
            SCHEMA_SHOPPINGCART -> ShoppingCartActivity.start(context = context)
        }

        // Common launch: a non-empty incoming title overrides any title already in the bundle,
        // then the Intent starts with all extras.
        intent?.let {
            if (!title.equals("")) {
                bundle.putString("title", title)
            }
            it.putExtras(bundle)
            context.startActivity(it)
        }
    }


    /**
     * Three segments: path[1] chooses the area and path[2] is an id or sub-page. Branches that
     * start screens directly leave intent null, and so do login-gated branches when
     * checkMemberLogin has opened login instead.
     */
    private fun threeProcess(path: MutableList<String>) {
        var intent: Intent? = null
        val bundle = Bundle()
        if (path[1].lowercase() == SCHEMA_CYCLE_ORDER) {
            if (checkMemberLogin() && (path[2].equals(
                    SCHEMA_CYCLE_ORDER_LIST,
                    true
                ))
            ) {
                intent = Intent(context, CommonWebPostViewActivity::class.java)
                bundle.putString("url", schemaUrl)
                // Replaces the caller's title with the cycle-order string resource.
                title = context.getString(R.string.cycle_type)
            }
        } else if (path[1].lowercase() == SCHEMA_ORDER) {
            // order/list opens the order list for members. Any other third segment opens the URL
            // as a web page with no login check.
            if (path[2].equals(SCHEMA_CYCLE_ORDER_LIST, true)) {
                if (checkMemberLogin()) {
                    context.startOrderList()
                    return
                }
            } else {
                intent = Intent(context, CommonWebPostViewActivity::class.java)
                bundle.putString("url", schemaUrl)
            }
        } else if (path[1].lowercase() == SCHEMA_STORE) {
            intent = Intent(context, StoreActivity::class.java)
            // The third segment becomes the store id: /m/location/123 opens store 123.
            bundle.putString("storeId", path[2])
        } else if (path[1].lowercase() == SCHEMA_PRODUCT) {
            // The UTM session is matched against the product id before the detail screen opens.
            UtmHelper(context).isMatchedUtmSourceSession(schemaUrl, path[2])
            context.startProductDetail(productId = path[2])
        } else if (path[1].lowercase() == SCHEME_LIVE) {
            LiveViewActivity.openFromScheme(
                context, path[2],
                UtmHelper(context).getLiveUtmUrlOrNull(schemaUrl)
            )
        } else if (path[1].lowercase() == SCHEMA_MART) {
            Timber.tag("YYY").d("SCHEMA_MART")
            val uri = Uri.parse(schemaUrl)
            // utm_source and utm_medium must each split on a slash into exactly two parts, or they
            // become a pair of empty strings. A missing parameter gives a null list, which also
            // yields the empty pair.
            val utmSource = uri.getQueryParameter("utm_source")?.split("/").let { code ->
                if (code?.size == 2) {
                    Pair(code[0], code[1])
                } else Pair("", "")
            }
            val utmMedium = uri.getQueryParameter("utm_medium")?.split("/").let { medium ->
                if (medium?.size == 2) {
                    Pair(medium[0], medium[1])
                } else Pair("", "")
            }
            val utmType = uri.getQueryParameter("utm_type")
            val utmContent = uri.getQueryParameter("utm_content")

            // The raw query string becomes the recommend code only when all six parts are
            // non-blank. Example: utm_source=a/b&utm_medium=c/d&utm_type=t&utm_content=x passes
            // the whole query, while utm_source=a alone gives null.
            val resultStringBuilder = if (utmSource.first.isNullOrBlank() ||
                utmSource.second.isNullOrBlank() ||
                utmMedium.first.isNullOrBlank() ||
                utmMedium.second.isNullOrBlank() ||
                utmType.isNullOrBlank() ||
                utmContent.isNullOrBlank()) {
                null
            } else {
                Timber.tag(TAG).e("SchemaHelper: Recommend Code= ${uri.query}")
                uri.query
            }

            UtmHelper(context).isMatchedUtmSourceSession(schemaUrl, path[2])
            context.startProductDetail(path[2], newRecommendCode = resultStringBuilder)

        } else if (path[1].lowercase() == SCHEMA_EVENT) {
            intent = Intent(context, CommonWebPostViewActivity::class.java)
            // When sno appears after the first character, its value is read as Base64 text of a
            // URL-encoded URL. start skips sno plus one separator character, and end is the next
            // ampersand or the end of the string. The text is Base64-decoded as UTF-8, then
            // URL-decoded; invalid Base64 makes Base64.decode throw IllegalArgumentException.
            // Without sno the whole URL opens as is.
            val url = if (schemaUrl.indexOf("sno") > 0) {
                val start = schemaUrl.indexOf("sno") + 4
                val end = schemaUrl.indexOf("&", start).let { if (it < 0) schemaUrl.length else it }
                val encodedText = schemaUrl.substring(start, end)
                val decodedBytes = Base64.decode(encodedText, Base64.DEFAULT)
                val decodedString = String(decodedBytes, Charset.forName("UTF-8"))
                val decode = URLDecoder.decode(decodedString, "UTF-8")
                decode
            } else {
                schemaUrl
            }
            bundle.putString("url", url)
        } else if (path[1].lowercase() == SCHEMA_MEMBER) {
            // Every member sub-page needs a session. The third segment is lowercased, and
            // unmatched values open nothing.
            if (checkMemberLogin()) {
                when (path[2].lowercase()) {
                    SCHEMA_GAME_HISTORY -> intent = Intent(context, GameHistoryActivity::class.java)
                    SCHEMA_MEMBER_PROFILE -> intent =
                        Intent(context, MemberProfileActivity::class.java)
                    SCHEMA_MEMBER_CARD -> intent = Intent(context, MemberCardActivity::class.java)
                    SCHEMA_NOTIFICATION -> intent =
                        Intent(context, NotificationActivity::class.java)
                    // The password page is matched by the two constants joined with no separator.
                    SCHEMA_MEMBER_CHANGE_P + SCHEMA_MEMBER_WD -> intent =
                        Intent(context, MemberModifyPasswordActivity::class.java)
                    SCHEMA_MEMBER_CHANGE_EMAIL -> intent =
                        Intent(context, MemberChangeEmailActivity::class.java)
                }
            }
        } else if (path[1].lowercase() == SCHEMA_MEMBER_BENEFIT) {
            Timber.tag(TAG).e("SCHEMA_MEMBER_BENEFIT_LISTPAGE -> ${path[2]}")
            // Only the listpage sub-page, compared ignoring case, opens the benefit screen.
            if (checkMemberLogin() && path[2].equals("listpage", true)) {
                intent = Intent(context, BenefitMainActivity::class.java)
            }

        } else if (path[1].lowercase() == SCHEME_EXTERNAL) {
            // The third segment holds the whole target URL, and Uri returns path segments decoded,
            // so a percent-encoded URL arrives decoded. Social links open their own apps through
            // isMatchedSocialLink; everything else goes to intentUrl.
            val url = path[2]
            Timber.tag(TAG).e("SCHEME_EXTERNAL -> $url")
            if (!isMatchedSocialLink(url)) {
                context.intentUrl(url)
            }
        }

        intent?.let {
            if (!title.equals("")) {
                bundle.putString("title", title)
            }
            it.putExtras(bundle)
            context.startActivity(it)
        }
    }

    /**
     * Four segments: path[1] selects the area, and path[2] and path[3] carry ids or URL parts.
     * Handlers that launch directly either return or leave intent null.
     */
    private fun fourProcess(path: MutableList<String>) {
        var intent: Intent? = null
        val bundle = Bundle()
        when (path[1].lowercase()) {
            // path[2] is the category level and must be an integer string, because toInt throws
            // NumberFormatException otherwise; path[3] is the category id.
            SCHEMA_CATEGORY -> CategoryActivity.start(
                context = context,
                id = path[3],
                level = path[2].toInt()
            )
            SCHEMA_MART -> {
                UtmHelper(context).isMatchedUtmSourceSession(schemaUrl, path[2])
                context.startProductDetail(path[2], path[3])
            }
            SCHEMA_VIEW -> {
                // The two last segments are joined with no separator into the page URL, which is
                // also stored in the app-wide productUtm.
                SenaoApplication.productUtm = path[2] + path[3]
                intent = Intent(context, CommonWebViewActivity::class.java)
                bundle.putString("url", path[2] + path[3])
            }
            SCHEMA_POSTVIEW -> {
                SenaoApplication.productUtm = path[2] + path[3]
                intent = Intent(context, CommonWebPostViewActivity::class.java)
                bundle.putString("url", path[2] + path[3])
            }
            SCHEMA_PAYMENT -> {
                // Payment uses the full original URL, not the segments.
                SenaoApplication.productUtm = schemaUrl
                intent = Intent(context, CommonWebPostViewActivity::class.java)
                bundle.putString("url", SenaoApplication.productUtm)
            }
            SCHEMA_ECNEWS.lowercase() -> {
                // A search sub-path opens news search with path[3] as the keyword and returns
                // before the common launch. Any other sub-path opens the full URL in the news web
                // view.
                if (path[2].lowercase() ==
                    SCHEMA_SEARCH) {
                    EcNewsSearchActivity.open(context, keyword = path[3])
                    return
                }

                intent = Intent(context, EcNewsWebViewActivity::class.java)
                bundle.putString("url", schemaUrl)
            }
            SCHEMA_ORDER -> {
                Timber.tag(TAG).d("2: ${path[2]}, 3: ${path[3]}")
                val login = checkMemberLogin()
                if (login && path[2].equals(SCHEME_DETAIL, true)) {
                    this.context.startOrderDetail(detailId = path[3])
                    return
                } else if (login && path[2].equals(SCHEMA_PROVE, true)) {
                    // This local bundle and intent shadow the outer ones, and the return skips the
                    // common launch, so the caller's title is not applied to the proof screen.
                    val bundle = Bundle()
                    bundle.putString("detailId", path[3])
                    val intent = Intent(context, ProofOfPurchaseActivity::class.java)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                    return
                }
            }
        }
        intent?.let {
            if (!title.equals("")) {
                bundle.putString("title", title)
            }
            it.putExtras(bundle)
            context.startActivity(it)
        }
    }

    /**
     * Five segments: only payment, and order/invoice for members, are handled, and both open the
     * full original URL in the post web view.
     */
    private fun fiveProcess(path: MutableList<String>) {
        var intent: Intent? = null
        val bundle = Bundle()
        val actionCode = path[1].lowercase()
        Utility.toLog(TAG, "actionCode =$actionCode", true)
        when (actionCode) {
            SCHEMA_PAYMENT -> {
                Utility.toLog(TAG, "SCHEMA_PAYMENT", true)
                SenaoApplication.productUtm = schemaUrl
                intent = Intent(context, CommonWebPostViewActivity::class.java)
                bundle.putString("url", SenaoApplication.productUtm)
            }
            SCHEMA_ORDER -> {
                if (checkMemberLogin() && path[2].equals(SCHEME_INVOICE, true)) {
                    intent = Intent(context, CommonWebPostViewActivity::class.java)
                    bundle.putString("url", schemaUrl)
                }
            }
        }
        intent?.let {
            if (!title.equals("")) {
                bundle.putString("title", title)
            }
            it.putExtras(bundle)
            context.startActivity(it)
        }
    }

    /**
     * Returns true when the link was fully handled here, so process stops; false lets process pick
     * a handler by segment count. Only path[1] is checked.
     */
    private fun viewProcess(path: MutableList<String>, schemeUrl: String): Boolean {
        Timber.tag(TAG).e("viewProcess -> path: $path\nschemeUrl: $schemeUrl")
        val actionCode = path[1].lowercase()
        val bundle = Bundle()
        when (actionCode) {
            SCHEMA_VIEW -> {
                // getUrl finds /View/ ignoring case and returns the decoded remainder of the
                // original URL: .../m/view/abc%20d yields abc d.
                SenaoApplication.productUtm = getUrl(schemeUrl, "/View/")
                val intent = Intent(context, CommonWebViewActivity::class.java)
                bundle.putString("url", SenaoApplication.productUtm)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
            SCHEMA_SHOPPINGCART -> {
                // threeProcess, fourProcess and fiveProcess have no cart branch, so returning
                // false leads to no second launch.
                ShoppingCartActivity.start(context = context)
                // the path is still handled by the size based processing
                return false
            }
            SCHEMA_POSTVIEW -> {
                // The dialog is created on every call but shown only when activity is set and not
                // destroyed.
                loadingDialog = Dialog.setProgressDialogInit(context)
                if (activity != null) {
                    if (!activity!!.isDestroyed) {
                        Dialog.startLoading(activity!!, loadingDialog)
                        Timber.tag("SCHEMA_POSTVIEW").d("activity is Not destroyed")
                    } else Timber.tag("SCHEMA_POSTVIEW").d("activity is destroyed")
                }
                Utility.toLog(TAG, "postview", true)
                // Resolution runs off the main thread in connectURL, which opens the page when it
                // finishes.
                connectURL("/PostView/")
            }
            SCHEMA_SPLUS_RP -> {
                loadingDialog = Dialog.setProgressDialogInit(context)
                if (activity != null) {
                    Dialog.startLoading(activity!!, loadingDialog)
                }
                Timber.tag(TAG).e("rp")
                connectURL("/$SCHEMA_SPLUS_RP/")
            }
            else -> return false
        }
        return true
    }

    /**
     * Resolves the part of schemaUrl after process on a new thread, because the short-link lookup
     * is a network call and must not run on the main thread. Short links are requested without
     * following redirects, so the Location header gives the real target; other URLs are used
     * directly. The result is stored in productUtm and opened in the post web view on the UI
     * thread.
     */
    private fun connectURL(process: String) {
        Timber.tag(TAG).d("connectURL: $process")
        Thread {
            try {
                // schemaUrl is read when the thread runs, so a new entry call before that point
                // changes which URL gets resolved.
                val url = URL(getUrl(schemaUrl, process))
                var output = ""
                if (url.toString().contains(URL_SHORTENER)) {
                    // getHeaderField sends the request; when the response has no Location header,
                    // the short URL itself is opened.
                    val connection =
                        FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                    connection.instanceFollowRedirects = false // 防止自動重定向
                    connection.connectTimeout = 5000 // 設置連接超時時間
                    // 獲取短網址實際指向的網址
                    output = connection.getHeaderField("Location") ?: url.toString()
                    connection.disconnect()
                } else output = url.toString()

                SenaoApplication.productUtm = output
                Utility.toLog(TAG, "ProductUtm = ${SenaoApplication.productUtm}", true)
                val bundle = Bundle()
                if (activity != null) {
                    // Activity starts must happen on the UI thread. Without an activity the page
                    // does not open, but productUtm is still set.
                    activity!!.runOnUiThread {
                        val intent1 = Intent(context, CommonWebPostViewActivity::class.java)
                        bundle.putString("url", SenaoApplication.productUtm)
                        intent1.putExtras(bundle)
                        context.startActivity(intent1)
                    }
                }
                if (activity != null) Dialog.stopLoading(activity!!, loadingDialog)
                loadingDialog = null
            } catch (e: MalformedURLException) {
                println("Please input a valid URL")
            } catch (e: IOException) {
                println("Can not connect to the URL")
            }
        }.start()
    }

    /**
     * Returns the part of schemeUrl after the first case-insensitive match of process, URL-decoded
     * as UTF-8. Example: .../m/PostView/abc%2Fd with /postview/ gives abc/d. If process is absent,
     * indexOf is -1 and the cut starts at process.length - 1.
     */
    fun getUrl(schemeUrl: String, process: String): String {
        Utility.toLog(TAG, "getUrl schemaUrl =$schemeUrl     process = $process", true)
        val encodeURL = schemeUrl.substring(
            schemeUrl.lowercase(Locale.ROOT).indexOf(process.lowercase(Locale.ROOT)) + process.length,
            schemeUrl.length
        )
        var url = encodeURL
        try {
            // If the charset is reported unsupported, the still-encoded text is returned.
            url = URLDecoder.decode(encodeURL, "utf-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        Utility.toLog(TAG, "url = $url", true)
        return url
    }

    /**
     * Opens login with the current schemaUrl in its bundle.
     */
    private fun memberLogin() {
        MemberLoginActivity.start(
            context,
            MemberLoginActivity.bundle(schemaUrl = schemaUrl)
        )
    }

    /**
     * When logged out, it opens login for a result through activity, so nothing opens if only
     * pushMessageInsider was used on this instance. When logged in, it shows a toast.
     */
    private fun memberLoginFromChatBot(type: String = "") {
        if (!isMemberLogin()) {
            activity?.let {
                MemberLoginActivity.startForResult(
                    it,
                    8888
                )
            }
        } else {
            context.showToast(R.string.logged_in)
        }
    }

    /**
     * Gate before member screens: returns true when logged in. Otherwise it opens login as a side
     * effect and returns false, so callers skip their own launch.
     */
    private fun checkMemberLogin(): Boolean {
        if (isMemberLogin()) return true
        memberLogin()
        return false
    }

    /**
     * Login state is read from SharedPreferencesUtil on every call.
     */
    private fun isMemberLogin(): Boolean {
        return SharedPreferencesUtil(context).isLogin()
    }

    /**
     * Decides whether the app handles url itself and returns false to let the caller load it
     * normally. Branches are tried top to bottom and the first match wins, so their order sets
     * priority: phone links, external apps, the login page, specific order, live and member paths,
     * then the generic prefix list. Routes that go through pushMessage need an Activity context.
     */
    fun isSchemaUrl(url: String, isFromChat: Boolean = false): Boolean {
        Timber.tag(TAG).e("isSchemaUrl | $url\nlogin: ${isMemberLogin()}, isFromChat: $isFromChat")
        Timber.tag(TAG).d("MobileWebHomeUrl: ${InitialKey.MobileWebHomeUrl.getUrl(context)}")
        // Stored before routing so that memberLogin and the handlers see this URL.
        schemaUrl = url
        val uri = Uri.parse(url)
        val path = uri.pathSegments
        val size = path?.size
        when {
            url.startsWith("tel:", true) -> {   // TEL
                Timber.tag(TAG).e("isSchemaUrl -> TEL: $url")
                context.intentDial(url)
            }

            url.startsWith("intent://") || url.contains(SCHEMA_FACEBOOK, true) ||
                    url.contains(SCHEMA_YOUTUBE, true) ||                      // YouTube
                    url.contains("goo.gl/maps", true) ||                       // google map
                    url.contains("google.com.tw/maps", true) -> {              // google map
                Timber.tag(TAG).e("isSchemaUrl -> INTENT: $url")
                context.intentUrl(url)
            }

            url.startsWith(InitialKey.MobileWebMemberLoginUrl.getUrl(context), true) -> {
                Timber.tag(TAG).e("isSchemaUrl -> MobileWebMemberLoginUrl")
                memberLogin()          // 會員登入
            }

            // Order URLs: order as the second segment, order/list, or order/detail/{id}. && binds
            // tighter than ||, so each size check pairs only with its own segment checks.
            // Logged-out users get login instead.
            size == 2 && path[1].equals(SCHEMA_ORDER, true) ||                              // 查看訂單
                    size == 3 && path[1]
                .equals(SCHEMA_ORDER, true) &&
                    path[2].equals(SCHEMA_CYCLE_ORDER_LIST, true) ||                        // 查看訂單清單
                    size == 4 && path[1]
                .equals(SCHEMA_ORDER, true) &&
                    path[2].equals("detail", true) -> {                 // 查看訂單明細
                Timber.tag(TAG).e("isSchemaUrl -> SCHEME_ORDER")
                if (checkMemberLogin()) pushMessage(url)
            }

            size == 2 && path[1].equals(SCHEME_LIVE, true) ||
                    size == 3 && path[1].equals(SCHEME_LIVE, true) -> {
                Timber.tag(TAG).e("isSchemaUrl -> SCHEME_LIVE")
                pushMessage(url)
            }

            // The member-center text must be in the URL, and the path must be exactly two segments
            // ending in member.
            url.contains(SCHEMA_TO_MEMBER_CENTER, false) && size == 2 && path[1].equals(
                SCHEMA_MEMBER, true) -> {
                Timber.tag(TAG).e("isSchemaUrl -> SCHEMA_TO_MEMBER_CENTER")
                pushMessage(url)
            }

            // Chatbot機器人 -> 循環訂單 & 訂單發票
            isFromChat && (url.contains("cycleorder/list", true) || url.contains("order/invoice", true)) -> {
                // Reached only for chat links; the two paths are checked as substrings anywhere in
                // the URL, and pushMessage then routes by segment count.
                Timber.tag(TAG).e("isSchemaUrl -> SCHEMA_CYCLE_ORDER")
                if (checkMemberLogin()) pushMessage(url)
            }

            // The home URL must appear in url, and the path must be exactly the single segment m,
            // compared case-sensitively.
            url.contains(InitialKey.MobileWebHomeUrl.getUrl(context), true) && size == 1 && path[0] == "m" -> {
                Timber.tag(TAG).e("isSchemaUrl -> MobileWebHomeUrl")
                context.goHomeTab(reason = "scheme_MobileWebHomeUrl")
            }
            // member/forgetPassword
            url.contains("member/forgetPassword", true) -> {
                if (isMemberLogin()) {
                    context.showToast(R.string.logged_in)
                } else {
                    context.startActivity(
                        Intent(context, MemberForgetPasswordActivity::class.java))
                }
            }

            // order/getInvoiceStep2/{detailId}/{orderId}
            size == 5 && path[1].equals("order") && path[2].equals("getInvoiceStep2") -> {
                // Segment names are compared case-sensitively, and the last two segments go into
                // extras with no login check.
                val intent = Intent(context, ApplyToProofActivity::class.java)
                intent.putExtra("detailId", path[3])
                intent.putExtra("orderId", path[4])
                context.startActivity(intent)
            }
            // Fallback for other app pages: any webUrlSchemePaths prefix under the home URL.
            isMobileWebUrl2App(url) -> {
                Timber.tag(TAG).e("isSchemaUrl -> isMobileWebUrl2App")
                pushMessage(url)
            }
            else -> {
                Timber.tag(TAG).e("isSchemaUrl -> false")
                return false
            }
        }

        return true
    }

    /**
     * Example with home URL H: H/product/5 and H/Coupon both match because startsWith ignores
     * case, but H/other does not.
     */
    private fun isMobileWebUrl2App(url: String): Boolean = webUrlSchemePaths.any {
        url.startsWith("${InitialKey.MobileWebHomeUrl.getUrl(context)}/$it", true)
    }

    /**
     * Asks for confirmation before leaving the app: cancel does nothing and confirm opens url
     * through intentUrl. context is cast to Activity.
     */
    private fun showExtraWebInformation(url: String) {
        val activity = context as Activity
        val message = context.resources.getString(R.string.open_extra_webview)
        val cancel = context.resources.getString(R.string.cancel)
        val confirm = context.resources.getString(R.string.confirm)

        Utility.showDialogTwoButton(
            activity,
            0,
            "",
            message,
            cancel,
            confirm,
            { _, _ -> },
            { _, _ -> context.intentUrl(url) },
            false)
    }

    /**
     * Opens a social link in its own app and returns true, or returns false so the caller opens it
     * generically. The three checks are independent, so a URL containing several markers triggers
     * each matching opener.
     */
    private fun isMatchedSocialLink(url: String): Boolean {
        if (url.contains(SCHEME_LINE, true) ||
            url.contains(SCHEMA_FACEBOOK, true) ||
            url.contains(SCHEMA_YOUTUBE, true)) {

            Timber.tag(TAG).d("isMatchedSocialLink --> true ($url)")

            if (url.contains(SCHEME_LINE, true)) {
                Timber.tag(TAG).d("Line found")
                context.openLine(lineUrl = url)
            }

            if (url.contains(SCHEMA_FACEBOOK, true)) {
                Timber.tag(TAG).d("Facebook found")
                context.openFacebookPage(pageUrl = url)
            }

            if (url.contains(SCHEMA_YOUTUBE, true)) {
                Timber.tag(TAG).d("youtube found")
                context.intentUrl(url)
            }
        } else {
            Timber.tag(TAG).d("isMatchedSocialLink --> false ($url)")
            return false
        }
        return true
    }
}
