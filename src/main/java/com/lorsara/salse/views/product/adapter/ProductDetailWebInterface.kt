package com.lorsara.salse.views.product.adapter

import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView
import timber.log.Timber

/**
 * The "App" bridge of the product description and spec web views in the detail list. The page
 * reports its content height (CSS pixels) and the web view is resized to show it whole, since it
 * sits inside the list and does not scroll by itself.
 */
class ProductDetailWebInterface(
    private val context: Context,
    private val webView: WebView
) {

    @JavascriptInterface
    fun resize(height: Float) {
        // Bridge calls arrive on a background thread; the view is changed on the UI thread.
        webView.post {
            val newHeight = (height * context.resources.displayMetrics.density).toInt()
            Timber.d("ProductDetailWebInterface resize: $height -> $newHeight")
            if (newHeight > 0) {
                webView.layoutParams = webView.layoutParams.apply { this.height = newHeight }
            }
        }
    }
}
