/*
 * Wraps a WebView in a FrameLayout so that a failure while building it leaves an empty frame
 * instead of a crash. The init block tries to create the WebView and add it to fill the frame,
 * then stores it in webView. If creation throws, the error is logged and null is stored. Every
 * other member forwards to webView through a safe call, so with null they return null or false and
 * do nothing.
 */
package com.lorsara.salse.views.component

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.lorsara.salse.extension.setup
import timber.log.Timber

/**
 * A safe wrapper for WebView that handles the case where the WebView fails to initialize.
 * In that case [webView] is null, all calls are ignored and a hosting Activity is finished.
 */
class SafeWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val webView: WebView?
    
    init {
        // Kept as a local so the val webView is assigned exactly once after the try, whether
        // construction succeeded or threw.
        var internalWebView: WebView? = null
        try {
            // The default 0 selects the two-argument WebView constructor; any other value is
            // passed through.
            internalWebView = if (defStyleAttr == 0) {
                WebView(context, attrs)
            } else {
                WebView(context, attrs, defStyleAttr)
            }
            addView(internalWebView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        } catch (e: Throwable) {
            Timber.e(e, "SafeWebView: Failed to initialize real WebView")
            // Only an Activity context can be finished; any other context just keeps the empty
            // frame.
            if (context is Activity) {
                context.finish()
            }
        }
        webView = internalWebView
    }

    var webViewClient: WebViewClient?
        get() = webView?.webViewClient
        set(value) { webView?.webViewClient = value ?: WebViewClient() }

    var webChromeClient: WebChromeClient?
        get() = webView?.webChromeClient
        set(value) { webView?.webChromeClient = value }

    val settings: WebSettings?
        get() = webView?.settings

    fun loadUrl(url: String) {
        webView?.loadUrl(url)
    }

    fun postUrl(url: String, postData: ByteArray) {
        webView?.postUrl(url, postData)
    }

    fun canGoBack(): Boolean = webView?.canGoBack() ?: false

    fun goBack() {
        webView?.goBack()
    }

    fun addJavascriptInterface(obj: Any, name: String) {
        webView?.addJavascriptInterface(obj, name)
    }

    fun removeJavascriptInterface(name: String) {
        webView?.removeJavascriptInterface(name)
    }

    fun stopLoading() {
        webView?.stopLoading()
    }

    /**
     * Also invalidates the inner WebView so it redraws along with the frame.
     */
    override fun invalidate() {
        super.invalidate()
        webView?.invalidate()
    }

    fun setup() {
        webView?.setup()
    }


    fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>?) {
        webView?.evaluateJavascript(script, resultCallback)
    }
}
