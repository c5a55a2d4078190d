/*
 * Shows a vendor web page in a WebView. onCreate reads the starting url from the intent extras,
 * then setViews sets up the toolbar and WebView and POSTs the user profile to that url. Every
 * navigation request goes through myWebViewClient, which uses urlHandle to send tel: links and
 * addresses outside the starting url elsewhere, and logs each page start.
 */
package com.lorsara.salse.views.order.activity.repair

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.databinding.ActivityWebViewBinding
import com.lorsara.salse.extension.intentDial
import com.lorsara.salse.extension.intentUrl
import com.lorsara.salse.utilities.Config
import com.lorsara.salse.utilities.logEventPageViewUrl
import com.lorsara.salse.views.component.BaseActivity

import timber.log.Timber

class VendorWebViewActivity : BaseActivity() {

    private val binding by ViewBindingPropertyDelegate(this, ActivityWebViewBinding::inflate)

    private lateinit var url: String

    private val TAG = "VendorWebViewActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the activity is already finishing after the base onCreate, stop before reading extras
        // or loading the page.
        if (isFinishing) return

        getIntentData()

        setViews()
    }

    /**
     * url must be set here before setViews runs, because postUrl loads it and urlHandle compares
     * links against it.
     */
    private fun getIntentData() {
        intent.extras?.apply {
            url = getString("url").toString()
        }
        Timber.tag(TAG).d("getIntentData | BundleKey.URL -> $url")
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setViews() {
        // toolbar部分
        setupToolbar(
            titleRes = R.string.title_vendor,
            toolbar = binding.toolbar,
            isShowBack = true
        )
        //webView 設定
        with(binding.webView) {
            settings?.javaScriptEnabled = true
            webChromeClient = WebChromeClient()
            webViewClient = myWebViewClient
            // Sends a POST whose body is userProfile= followed by Config.getUserProfile, encoded
            // as UTF-8, instead of a plain GET.
            postUrl(url, ("userProfile=" + Config.getUserProfile(this@VendorWebViewActivity)).toByteArray(Charsets.UTF_8))
        }
    }

    /**
     * Returns true when the link is handed off and false to let the WebView load it. tel: links go
     * to intentDial, and any address that does not contain the starting url (ignoring case) goes
     * to intentUrl. For example, the starting url with a query added stays in the page.
     */
    private fun urlHandle(url: String): Boolean {
        if (url.startsWith("tel:")) {
            intentDial(this, url)
        } else {
            if (!url.contains(this.url, ignoreCase = true)) {
                intentUrl(this, url)
            } else {
                return false
            }
        }
        return true
    }

    /**
     * Property initializers run when the activity is constructed, so this client already exists
     * when setViews assigns it from onCreate.
     */
    private var myWebViewClient: WebViewClient = object : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            Timber.tag(TAG).d("shouldOverrideUrlLoading | url -> ${request.url}")
            return if (urlHandle(request.url.toString())) true else super.shouldOverrideUrlLoading(view, request)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            logEventPageViewUrl(url)
        }
    }

}
