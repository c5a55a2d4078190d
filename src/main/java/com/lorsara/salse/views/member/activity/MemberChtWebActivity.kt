package com.lorsara.salse.views.member.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.databinding.ActivityWebViewBinding
import com.lorsara.salse.utilities.Config
import com.lorsara.salse.views.component.BaseActivity
import java.net.URLEncoder
import timber.log.Timber

class MemberChtWebActivity : BaseActivity() {
    private val binding: ActivityWebViewBinding by ViewBindingPropertyDelegate(this, ActivityWebViewBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returns early when the activity is already finishing after super.onCreate, so no toolbar
        // or page load is set up.
        if (isFinishing) {
            return
        }
        setupToolbar(toolbar = binding.toolbar)
        setupWeb()
    }

    private fun setupWeb() {
        binding.progressBar.visibility = View.VISIBLE
        binding.webView?.run {
            settings?.run {
                javaScriptEnabled = true
                domStorageEnabled = true
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
            }
            webViewClient = mWebViewClient
            webChromeClient = WebChromeClient()
        }

        val url = InitialKey.MemberActivityCheckUrl.getUrl(this)
        // goTo is URL-encoded because it is a URL placed inside a form body; userProfile is
        // appended as it is, giving "goTo=<encoded>&userProfile=<profile>".
        val postData = "goTo=" + URLEncoder.encode(InitialKey.ChtGotoPath.getUrl(this), "UTF-8") + "&userProfile=" + Config.getUserProfile(this)
        Timber.e("url: $url, postData : $postData")
        binding.webView.postUrl(url, postData.toByteArray())
    }

    /**
     * Initialized when the activity is constructed, so it already exists when setupWeb assigns it
     * in onCreate.
     */
    private val mWebViewClient = object : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            Timber.e("shouldOverrideUrlLoading: ${request?.url}")
            // A request with no URL falls through to the default handling.
            val uri = request?.url?.toString() ?: return super.shouldOverrideUrlLoading(view, request)
            // The member-center match ignores case and must equal the whole URL, while the
            // back-to-app check below is a case-insensitive prefix match.
            if (uri.equals(InitialKey.memberCenterUrl.getUrl(this@MemberChtWebActivity), true)) {
                onChtBindingFinish()
                return true
            } else if (uri.startsWith(InitialKey.MobileWebBackAppUrl.getUrl(this@MemberChtWebActivity), true)) {
                toast(getString(R.string.abnormal_connect))
                finish()
                return true
            } else if (uri.startsWith("csapp://", true)) {
                return true
            }

            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            Timber.e("onPageStarted: $url")
            binding.progressBar?.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            Timber.e("onPageFinished: $url")
            binding.progressBar?.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    private fun onChtBindingFinish() {
        // requestCode 123 in the result extra is how the caller tells this completion apart from
        // other results.
        val intent = Intent().putExtra("requestCode", 123)
        setResult(RESULT_OK, intent)
        finish()
    }
}
