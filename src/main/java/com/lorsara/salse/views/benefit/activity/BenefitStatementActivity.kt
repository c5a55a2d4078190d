/*
 * Shows benefit terms in this activity's WebView. It chooses between two URLs depending on whether
 * the intent has a "cycleTerms" extra, then loads that URL with a POST whose body holds the user
 * profile. The WebViewClient keeps link navigation inside the same WebView and logs a page view
 * each time a page starts loading.
 */
package com.lorsara.salse.views.benefit.activity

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

class BenefitStatementActivity : BaseActivity() {
    private val binding by ViewBindingPropertyDelegate(this, ActivityWebViewBinding::inflate)

    private val TAG = "BenefitStatementActivity"
    private var myWebViewClient: WebViewClient = object : WebViewClient() {
        // Both overloads load the target here and return true, so no external browser opens. Later
        // pages load with loadUrl as GET requests, without the userProfile body.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            Utility.toLog(TAG, "url = " + request?.url, true)
            view?.loadUrl(request?.url.toString())
            return true
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url != null) {
                view?.loadUrl(url)
            }
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            logEventPageViewUrl(url)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the activity is already finishing after super.onCreate, none of the WebView setup
        // runs.
        if (isFinishing) {
            return
        }

        setupToolbar(R.string.benefit_rule, toolbar = binding.toolbar)

        binding.webView.settings?.javaScriptEnabled = true
        binding.webView.webViewClient = myWebViewClient // 在自己的WebView加載網頁，而不用調起系統中的游覽器加載網頁

        // Only the presence of the extra is checked, not its value. When it is present, the
        // toolbar title changes as well.
        val url = if (intent.hasExtra("cycleTerms")) { // 購物金循環條款
            binding.toolbar.tvToolTitle.setText(R.string.cycle_terms)
            InitialKey.EC_MartDetailCycleTerms.getUrl(this)
        } else {
            InitialKey.MobileWebBenefitNoticeUrl.getUrl(this)
        }

        // 添加userProfile參數
        val paramsForPost = "userProfile=" + Config.getUserProfile(this)
        // The body is sent as form data; the profile value is joined to the key as is, with no URL
        // encoding.
        binding.webView.postUrl(url, paramsForPost.toByteArray())
    }
}
