/*
 * Small View helpers for visibility, RecyclerView layout and dividers, WebView settings, a
 * customer-service chat button and a ViewPager2 animation toggle. Each helper acts on its receiver
 * at call time and keeps no state. The chat button reads its on/off flag and its target address
 * from InitialKey values through getUrl.
 */
package com.lorsara.salse.extension

import android.content.Context
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2
import com.lorsara.salse.api.InitialKey
import timber.log.Timber

/**
 * 將View置入狀態列空間處理
 */
fun View.addStatusBarPadding(context: Context) {
    val statusBarHeight = context.getStatusBarHeight()
    Timber.d("addStatusBarPadding | $statusBarHeight")
    // This adds to the existing top padding, so calling it twice on the same view shifts the
    // content down by two status bar heights.
    setPadding(paddingLeft, paddingTop + statusBarHeight, paddingRight, paddingBottom)
}

/**
 * visibility = [View.GONE]
 */
fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}


fun RecyclerView.initLayout(context: Context, orientation: Int) {
    layoutManager = LinearLayoutManager(context).apply {
        this.orientation = orientation
    }
}

/**
 * 設置分割線
 * **/
fun RecyclerView.setDivider(@DrawableRes drawableRes: Int) {
    val divider = DividerItemDecoration(
        context,
        DividerItemDecoration.VERTICAL
    )
    val drawable = ContextCompat.getDrawable(
        context,
        drawableRes
    )
    // If the drawable is null, no divider is added at all. The decoration is always vertical,
    // whatever the layout manager's orientation.
    drawable?.apply {
        divider.setDrawable(drawable)
        addItemDecoration(divider)
    }
}


/**
 * 設定 WebView
 */
fun WebView.setup() {
    settings.apply {
        setSupportZoom(true)

        /** WebView 預設不支援Javascript，必須手動設置*/
        javaScriptEnabled = true
        /** 儲存表單資料*/
        setSaveFormData(true)
        /** 1.允許讀取手機裡的檔案2.允許存取Content Provider的檔案*/
        allowFileAccess = true
        allowContentAccess = true
        /**訪用Dom stoage**/
        domStorageEnabled = true
        builtInZoomControls = true
        setDisplayZoomControls(false)
        layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        /** 以 overview 模式載入*/
        loadWithOverviewMode = true
        useWideViewPort = true
        databaseEnabled = true

        /**標記**/
        userAgentString += ("Senao_Android_WebView")

        mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        setMediaPlaybackRequiresUserGesture(false)
    }
}

fun ImageView.setupChat(context: Context) {
    // The listener is set only when the flag equals "1"; a hidden button keeps whatever listener
    // it had before. The chat address is read at click time, so it reflects the value stored then,
    // and an empty address makes the click do nothing.
    this.visibility = if (InitialKey.isShowCustomerServiceBtn.getUrl(context) == "1") {
        this.setOnClickListener {
            val url = InitialKey.AiChatbotUrl.getUrl(context)
            if (url.isNotEmpty())
                context.startChatWeb(url)
        }
        View.VISIBLE
    } else {
        View.GONE
    }
}

/**
 * 修正viewpager2 計算可見區域時 閃爍問題
 * */
fun ViewPager2.setChangeAnimToFixScreenFlashing(enable: Boolean) {
    // Only the first RecyclerView child is changed before the loop returns; with no such child,
    // nothing happens. Passing false disables change animations, so a rebound item is not
    // cross-faded.
    for (i in 0 until childCount) {
        val v: View = getChildAt(i)
        if (v is RecyclerView) {
            // 只處理第一個 RecyclerView 子 View
            v.itemAnimator?.let {
                (it as SimpleItemAnimator).supportsChangeAnimations = enable
            }
            return
        }
    }
}

fun TextView.setVisibility(isVisible: Boolean?) {
    // Both null and false hide the view with GONE.
    this.visibility = if(isVisible == true) View.VISIBLE else View.GONE
}

fun TextView.setViewStockAvailable(stockAvailable: Int?) {
    // Stock below 1 after nullTo0 shows the view; stock of 1 or more makes it INVISIBLE, so it
    // still takes its layout space.
    this.visibility = if (nullTo0(stockAvailable) < 1) View.VISIBLE else View.INVISIBLE
}
