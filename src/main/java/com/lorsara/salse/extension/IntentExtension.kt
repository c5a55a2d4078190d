package com.lorsara.salse.extension

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.lorsara.salse.MainActivity
import com.lorsara.salse.R
import com.lorsara.salse.network.response.ADData
import com.lorsara.salse.network.response.MartDetailData
import com.lorsara.salse.observable.HomeTabObservable
import com.lorsara.salse.utilities.GaData
import com.lorsara.salse.utilities.InsiderParams
import com.lorsara.salse.utilities.logEventSelectItem
import com.lorsara.salse.utilities.logEventSelectPromotion
import com.lorsara.salse.views.chat.ChatWebActivity
import com.lorsara.salse.views.common.activity.CommonWebViewActivity
import com.lorsara.salse.views.product.activity.ProductDetail2Activity
import com.lorsara.salse.views.search.activity.HotSearchActivity

import timber.log.Timber

/**
 * Starts intent from any context: one that is not an activity (the application context the
 * adapters pass) needs a new task.
 */
private fun Context.start(intent: Intent) {
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

/**
 * Opens the customer service chat page at url (ChatWebActivity reads the "url" extra).
 */
fun Context.startChatWeb(url: String) {
    start(Intent(this, ChatWebActivity::class.java).putExtra("url", url))
}

//region product detail
/**
 * Opens the product page. martId is the product's mart id; productId its product number, as in
 * the links /m/product/<productNo> and /m/mart/<martId>/<productNo>. newRecommendCode is the
 * recommend (UTM) query a link came with; gaData is logged as the select_item event first.
 */
fun Context.startProductDetail(
    martId: String? = null,
    productId: String? = null,
    newRecommendCode: String? = null,
    gaData: GaData? = null,
    fromInsider: Boolean = false
) {
    Timber.d("startProductDetail: martId=$martId, productNo=$productId, recommendCode=$newRecommendCode")
    gaData?.let { logEventSelectItem(it) }
    start(Intent(this, ProductDetail2Activity::class.java).apply {
        martId?.let { putExtra("martId", it) }
        productId?.let { putExtra("productNo", it) }
        newRecommendCode?.let { putExtra("recommendCode", it) }
        if (fromInsider) putExtra("recommendFromInsider", InsiderParams.FROM_INSIDER_RECOMMENDER)
    })
}

/**
 * The product page for a click event: martNo is a mart id, productNo a product number.
 */
fun startProductDetail(context: Context, martNo: String? = null, productNo: String? = null) =
    context.startProductDetail(martNo, productNo)

/**
 * The product page of a mart ad: its martDetail's martId, else its mart field. The ad's ga4 data
 * is logged as a select_promotion, as for any ad click.
 */
fun ADData.startProductDetail(context: Context) = startProductDetail(context, false)

/**
 * The same, for an ad Insider recommended: the product page then reports the click to Insider.
 */
fun ADData.startProductDetailFromInsider(context: Context) = startProductDetail(context, true)

private fun ADData.startProductDetail(context: Context, fromInsider: Boolean) {
    logEventSelectPromotion(ga4)
    val martId = martDetail?.martId?.toString() ?: mart.takeIf { it.isNotEmpty() }
    context.startProductDetail(martId, fromInsider = fromInsider)
}

@JvmName("startProductDetailOfAd")
fun startProductDetail(adData: ADData, context: Context) = adData.startProductDetail(context)

fun MartDetailData.startProductDetail(context: Context) =
    context.startProductDetail(martId?.toString())

@JvmName("startProductDetailOfMart")
fun startProductDetail(martDetailData: MartDetailData, context: Context) =
    martDetailData.startProductDetail(context)
//endregion

//region home tabs
/**
 * Back to MainActivity on the tab at position (HomeTabObservable.HomeTabState): the position is
 * handed over through HomeTabObservable, which MainActivity reads on resume. utmSource goes with
 * it as the live tab's "liveUtmUrl". reason is only logged.
 */
fun Context.goHomeTab(
    position: Int = HomeTabObservable.HomeTabState.HOME.position,
    utmSource: String? = null,
    reason: String
) {
    HomeTabObservable.instances.setLastHomeTabPosition(position, reason)
    start(Intent(this, MainActivity::class.java).apply {
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        utmSource?.let { putExtra("liveUtmUrl", it) }
    })
}

@JvmName("goHomeTabOf")
fun goHomeTab(context: Context, position: Int, utmSource: String?, reason: String) =
    context.goHomeTab(position, utmSource, reason)

//endregion

//region web pages and other apps
/**
 * Hands url to whatever app opens it (browser, YouTube, maps ...). An "intent://" url is started
 * as the intent it describes, or its browser_fallback_url when no app takes it. onFail runs
 * when nothing can open the url.
 */
fun Context.intentUrl(url: String?, onFail: () -> Unit = {}) {
    Timber.d("intentUrl: $url")
    if (url.isNullOrBlank()) {
        onFail.invoke()
        return
    }
    try {
        if (url.startsWith("intent://")) {
            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.component = null
            intent.selector = null
            try {
                start(intent)
            } catch (e: ActivityNotFoundException) {
                val fallback = intent.getStringExtra("browser_fallback_url")
                if (fallback.isNullOrEmpty()) onFail.invoke()
                else start(Intent(Intent.ACTION_VIEW, Uri.parse(fallback)))
            }
        } else {
            start(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    } catch (e: ActivityNotFoundException) {
        Timber.e(e)
        onFail.invoke()
    } catch (e: java.net.URISyntaxException) {
        Timber.e(e)
        onFail.invoke()
    }
}

@JvmName("intentUrlOf")
fun intentUrl(context: Context, url: String?, onFail: () -> Unit = {}) = context.intentUrl(url, onFail)

/**
 * The dialer with value's number; value may carry the "tel:" prefix.
 */
fun Context.intentDial(value: String?) {
    if (value.isNullOrBlank()) return
    val number = value.removePrefix("tel:")
    try {
        start(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    } catch (e: ActivityNotFoundException) {
        Timber.e(e)
    }
}

@JvmName("intentDialOf")
fun intentDial(context: Context, value: String?) = context.intentDial(value)

/**
 * A LINE link: the LINE app takes it when installed, a browser otherwise.
 */
fun Context.openLine(lineUrl: String) {
    intentUrl(lineUrl) { showToast(R.string.no_browser) }
}

/**
 * A Facebook page: in the Facebook app when it is installed, else in a browser.
 */
fun Context.openFacebookPage(pageUrl: String) {
    val facebookApp = Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=$pageUrl"))
    try {
        start(facebookApp)
    } catch (e: ActivityNotFoundException) {
        intentUrl(pageUrl) { showToast(R.string.no_browser) }
    }
}

/**
 * Opens url in the app's web page screen.
 */
fun Context.startCommonWebActivity(url: String?) {
    start(Intent(this, CommonWebViewActivity::class.java).putExtra("url", url))
}

@JvmName("startCommonWebActivityOf")
fun startCommonWebActivity(context: Context, url: String?) = context.startCommonWebActivity(url)

//endregion

//region app screens
/**
 * The search page.
 */
fun Context.goSearchPage() {
    start(Intent(this, HotSearchActivity::class.java))
}

@JvmName("goSearchPageOf")
fun goSearchPage(context: Context) = context.goSearchPage()

//endregion
