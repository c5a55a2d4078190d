/*
 * Opens a product description page in a WebView with JavaScript turned on. The URL is built from
 * the EC_MartDesc address plus the URL-encoded user profile. It adds martId when that value is
 * non-blank, and otherwise adds productNo. Links tapped in the page load in the same WebView.
 */
package com.lorsara.salse.views.eccoupon.activity

import android.annotation.SuppressLint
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
import com.lorsara.salse.views.component.BaseActivity
import java.net.URLEncoder

class ECCouponWebViewActivity : BaseActivity() {
    private val binding: ActivityWebViewBinding by ViewBindingPropertyDelegate(this, ActivityWebViewBinding::inflate)
    private val TAG = "ECCouponWebViewActivity"

    private lateinit var martId: String
    private lateinit var productNo: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stops the rest of setup if the activity is already finishing once super.onCreate
        // returns.
        if (isFinishing) { return }

        getIntentData()
        setViews()
        setupToolbar(titleRes = R.string.title_product_introduction, toolbar = binding.toolbar)

        var url = "${InitialKey.EC_MartDesc.getUrl(this)}?userProfile=${URLEncoder.encode(Config.getUserProfile(this))}"
        // Both lateinit fields stay unset when the intent has no extras, so these checks prevent
        // an exception; in that case only userProfile is sent.
        if (this::martId.isInitialized && martId.isNotBlank()) {
            url += "&martId=${URLEncoder.encode(martId)}"
        } else if (this::productNo.isInitialized) {
            url += "&productNo=${URLEncoder.encode(productNo)}"
        }
        binding.webView.loadUrl(url)
    }

    private fun getIntentData() {
        intent.extras?.let {
            martId = it.getString("martId") ?: ""
            // Calling toString on a missing value gives the text "null", so productNo is set
            // whenever any extras exist.
            productNo = it.getString("productNo").toString()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setViews() {
        binding.webView.settings?.javaScriptEnabled = true

        // open url in this webview when click a link
        binding.webView.webViewClient = myWebViewClient
    }

    /**
     * Property initializers run when the activity is constructed, so this client exists before
     * setViews assigns it in onCreate.
     */
    private val myWebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            Utility.toLog(TAG, "url = ${request?.url}", true)
            // Loading the URL here and returning true keeps navigation inside this WebView instead
            // of handing it to another app.
            view?.loadUrl(request?.url.toString())
            return true
        }

        // This String overload receives the same link handling on platform versions that call the
        // older callback.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            url?.let {
                view?.loadUrl(it)
            }
            return true
        }
    }
}
