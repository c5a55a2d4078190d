/*
 * Shows the bonus point rule page in a WebView. onCreate sets the toolbar, enables JavaScript and
 * installs the client, then POSTs the user profile to the notice URL. The client keeps every
 * followed link inside this same WebView and logs each page start as a page view.
 */
package com.lorsara.salse.views.bonuspoints.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.databinding.ActivityWebViewBinding
import com.lorsara.salse.utilities.Config
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.utilities.logEventPageViewUrl
import com.lorsara.salse.views.component.BaseActivity

class BonusPointsStatementActivity : BaseActivity() {
    private val bindingDelegate = ViewBindingPropertyDelegate(
        this,
        ActivityWebViewBinding::inflate
    )
    private val binding by bindingDelegate
    private val TAG = "BonusPointsStatementActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the activity is already finishing after super.onCreate, the rest is skipped, so no
        // toolbar, WebView setup or request happens.
        if (isFinishing)
            return

        setupToolbar(
            R.string.bonus_point_rule,
            toolbar = binding.toolbar,
        )

        binding.webView.settings?.javaScriptEnabled = true
        // The client is installed before postUrl, so the first page load also reaches
        // onPageStarted and is logged.
        binding.webView.webViewClient = myWebViewClient

        // The user profile is sent as the POST body of the notice page request
        val url = InitialKey.MobileWebBonusNoticeUrl.getUrl(this)
        // The body is one form-style key=value pair sent as UTF-8 bytes.
        val json = "userProfile=" + Config.getUserProfile(this)
        binding.webView.postUrl(url, json.toByteArray(Charsets.UTF_8))
    }

    private var myWebViewClient: WebViewClient = object : WebViewClient() {
        // On newer platforms this overload handles link clicks. It logs the URL and reloads it in
        // the same view. Returning true tells the WebView the app handled the navigation. These
        // follow-up loads are plain GETs, so they carry no profile body.
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            Utility.toLog(TAG, "url = ${request?.url}", true)
            view?.loadUrl(request?.url.toString())
            return true
        }

        // This older overload keeps the same in-view behaviour without logging. When either
        // argument is null nothing loads, but true is still returned, so the navigation is
        // dropped.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url != null && view != null) {
                view.loadUrl(url)
            }
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Runs for every page start, including those started by the loadUrl calls above.
            logEventPageViewUrl(url)
        }
    }

}
