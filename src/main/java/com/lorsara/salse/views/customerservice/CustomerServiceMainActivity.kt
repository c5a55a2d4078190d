/*
 * Hosts the customer-service home page in a WebView and posts the user profile to the address from
 * InitialKey.MobileWebCustomerUrl. Every link the page tries to open is intercepted and handed to
 * CustomerServiceContentActivity as its "url" extra, so this screen stays on the home page. The
 * toolbar has a text button that opens ContactCustomerServiceActivity, and the chat icon is set up
 * through setupChat. Page starts are logged as page views, and the loading indicator stops when a
 * page finishes.
 */
package com.lorsara.salse.views.customerservice

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.databinding.ActivityWebViewBinding
import com.lorsara.salse.extension.addQueryIsApp
import com.lorsara.salse.extension.setupChat
import com.lorsara.salse.utilities.Config
import com.lorsara.salse.utilities.logEventPageViewUrl
import com.lorsara.salse.views.component.BaseActivity
import timber.log.Timber

class CustomerServiceMainActivity : BaseActivity() {
    private val binding by ViewBindingPropertyDelegate(this, ActivityWebViewBinding::inflate)
    private val TAG = "CustomerServiceMainActivity"

    // Links are not followed here; each one opens in a separate content screen.
    private var mWebViewClient: WebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            request?.let {
                // The raw link is passed on without addQueryIsApp; the content screen adds it when
                // it loads the page.
                toContentActivity(it.url.toString())
            }
            Timber.e("shouldOverrideUrlLoading: ${request?.url}")
            // Returning true for every request, including a null one, keeps the home page loaded.
            return true
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // A null url opens nothing, but the navigation is still blocked by returning true.
            url?.let {
                toContentActivity(it)
            }
            Timber.e("shouldOverrideUrlLoading: $url")
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            Timber.e("onPageFinished: $url")
            stopLoading()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            logEventPageViewUrl(url)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the activity is already finishing after super.onCreate, the WebView setup and the
        // request are skipped.
        if (isFinishing) return
        setToolbar()
        binding.webView.settings?.javaScriptEnabled = true
        binding.webView.webViewClient = mWebViewClient
        val url = InitialKey.MobileWebCustomerUrl.getUrl(this@CustomerServiceMainActivity)
        // The user profile is sent to the customer service page as POST data.
        val postData = "userProfile=" + Config.getUserProfile(this)

        // postUrl sends the body as a POST request, and toByteArray encodes it as UTF-8, Kotlin's
        // default.
        binding.webView.postUrl(url.addQueryIsApp(), postData.toByteArray())
        // The loading indicator starts after the request is issued, and onPageFinished stops it.
        startLoading()
        binding.ivChat.setupChat(this)
    }

    private fun setToolbar() {
        setupToolbar(
            R.string.customer_service_center,
            toolbar = binding.toolbar
        )
        setupToolTextButton(R.string.customer_service_connection, toolbar = binding.toolbar) {
            startActivity(
                Intent(
                    this@CustomerServiceMainActivity,
                    ContactCustomerServiceActivity::class.java
                )
            )
        }
    }

    private fun toContentActivity(url: String) {
        val intent = Intent(this, CustomerServiceContentActivity::class.java)
        // The key "url" must match the key that CustomerServiceContentActivity.getIntentData
        // reads, or the content screen gets no address.
        val bundle = Bundle().apply {
            putString("url", url)
        }
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
