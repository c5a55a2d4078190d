/*
 * Displays one web page, given by the "url" extra, and closes itself when that page tries to
 * navigate anywhere else. onCreate starts the loading indicator, reads the URL, and turns on
 * JavaScript. It then installs the client and loads the URL with addQueryIsApp applied. The client
 * logs each page start as a page view and stops the loading indicator when a page finishes.
 */
package com.lorsara.salse.views.customerservice

import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.databinding.ActivityWebViewBinding
import com.lorsara.salse.extension.addQueryIsApp
import com.lorsara.salse.utilities.logEventPageViewUrl
import com.lorsara.salse.views.component.BaseActivity
import timber.log.Timber

class CustomerServiceContentActivity : BaseActivity() {
    /**
     * Set from the "url" extra in getIntentData, which onCreate calls before loadUrl reads it.
     */
    private lateinit var url: String
    private val binding by ViewBindingPropertyDelegate(this, ActivityWebViewBinding::inflate)
    private val TAG = "CustomerServiceContentActivity"

    // Any navigation away from the loaded page closes this screen.
    private var mWebViewClient: WebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            Timber.e("shouldOverrideUrlLoading: ${request?.url}")
            onBackPressed()
            // Returning true stops the WebView from loading the new address, and onBackPressed has
            // already begun leaving the screen.
            return true
        }

        // This String overload is the older form of the callback and behaves the same as the
        // request-based one above.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            Timber.e("shouldOverrideUrlLoading: $url")
            onBackPressed()
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            logEventPageViewUrl(url)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            Timber.e("onPageFinished: $url")
            stopLoading()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the activity is already finishing after super.onCreate, the rest of the setup is
        // skipped.
        if (isFinishing) return
        startLoading()
        getIntentData()
        setupToolbar(toolbar = binding.toolbar)
        binding.webView.settings?.javaScriptEnabled = true
        binding.webView.webViewClient = mWebViewClient
        binding.webView.loadUrl(url.addQueryIsApp())
    }

    private fun getIntentData() {
        intent.extras?.let {
            // toString turns a missing "url" value into the text "null" instead of a Kotlin null.
            url = it.getString("url").toString()
        }
    }
}
