package com.lorsara.salse.views.common.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.databinding.ActivityWebViewBinding
import com.lorsara.salse.utilities.Config
import com.lorsara.salse.utilities.SchemaHelper
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.utilities.logEventPageViewUrl
import com.lorsara.salse.views.component.BaseActivity

/**
 * The web page screen for pages that need the member: the "url" extra is requested by POST with
 * the userProfile, as CommonWebPostViewOtherActivity does (events, cycle orders, payment,
 * invoices). The "title" extra is the toolbar title; without one the toolbar shows the logo.
 */
class CommonWebPostViewActivity : BaseActivity() {

    companion object {
        private const val TAG = "CommonWebPostViewActivity"
    }

    private val binding by ViewBindingPropertyDelegate(this, ActivityWebViewBinding::inflate)
    private var url: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) return

        url = intent.extras?.getString("url") ?: ""
        val title = intent.extras?.getString("title")
        setupToolbar(title = title, isShowLogo = title.isNullOrEmpty(), toolbar = binding.toolbar)
        setViews()
    }

    private fun setViews() {
        binding.progressBar.visibility = View.VISIBLE
        binding.webView.setup()
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                Utility.toLog(TAG, "url = ${request.url}", true)
                // Links the app handles itself (schema links, other apps) leave this page as it is.
                if (SchemaHelper(this@CommonWebPostViewActivity).isSchemaUrl(request.url.toString())) return true
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.progressBar.visibility = View.VISIBLE
                logEventPageViewUrl(url)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                binding.progressBar.visibility = View.GONE
                view.settings.blockNetworkImage = false
            }
        }
        binding.webView.webChromeClient = WebChromeClient()

        val params = "userProfile=" + Config.getUserProfile(this)
        Utility.toLog(TAG, "url : $url", true)
        binding.webView.postUrl(url, params.toByteArray())
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
