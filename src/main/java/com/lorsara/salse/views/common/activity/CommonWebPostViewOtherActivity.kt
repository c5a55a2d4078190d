/*
 * Shows a web page in a WebView that is opened with a POST request carrying the user profile, with
 * or without a toolbar. onCreate reads the url, mode and type extras, then sets the toolbar from
 * mode, then configures the WebView and posts the request, so url must be assigned before setViews
 * runs. The WebViewClient shows the progress bar while a page loads, logs each page view and
 * declines to load URLs that SchemaHelper accepts. mode decides both whether the toolbar is shown
 * and whether Back walks the web history.
 */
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

class CommonWebPostViewOtherActivity : BaseActivity() {
    private val binding by ViewBindingPropertyDelegate(this, ActivityWebViewBinding::inflate)
    private var type: String? = null

    companion object {
        private const val TAG = "CommonWebPostViewOtherActivity"
        /**
         * url and mode live in the companion object, so every instance shares them and they keep
         * the value from the latest launch until it is overwritten.
         */
        private lateinit var url: String
        var mode = 0
        /**
         * mode is compared with these constants: only NO_TOOLBAR_MODE hides the toolbar, and only
         * GAME_MODE changes how Back behaves.
         */
        val NO_TOOLBAR_MODE = 0
        val TOOLBAR_MODE = 1
        val GAME_MODE = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skips all setup when the activity is already finishing after super.onCreate.
        if (isFinishing) return

        getIntentData()
        setToolbar()
        setViews()
    }

    private fun getIntentData() {
        intent.extras?.let {
            // A missing extra becomes the text "null" through the string template, not a null
            // value.
            url = "${it.getString("url")}"//顯示的web url
            // getInt returns 0 when mode is absent, so the default is NO_TOOLBAR_MODE.
            mode = it.getInt("mode")
            type = "${it.getString("type")}"
        }
        Utility.toLog(
            TAG, "mode = $mode", true
        )
    }

    private fun setToolbar() {
        binding.toolbar.root.visibility = when (mode) {
            NO_TOOLBAR_MODE -> View.GONE
            else -> {
                setupToolbar(
                    isShowLogo = true,
                    toolbar = binding.toolbar
                )
                View.VISIBLE
            }
        }
    }

    private fun setViews() {
        binding.progressBar.visibility = View.VISIBLE
        binding.webView.setup()


        // ------------------------
        // ⭐ webViewClient
        // ------------------------
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                Utility.toLog(TAG, "url = ${request.url}", true)
                // 若要讓頁面中的 onclick 可以點撃為 schema 協定有導向外部 app 則需要用此Handler
                if (SchemaHelper(this@CommonWebPostViewOtherActivity).isSchemaUrl(request.url.toString())) return true
                return super.shouldOverrideUrlLoading(view, request)
            }
            override fun onPageStarted(
                view: WebView,
                url: String,
                favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.progressBar.visibility = View.VISIBLE
                logEventPageViewUrl(url)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                binding.progressBar.visibility = View.GONE
                // Lets the WebView fetch network images now that the page has finished.
                view.settings.blockNetworkImage = false
            }
        }
        // ------------------------
        // ⭐ webChromeClient
        // ------------------------
        binding.webView.webChromeClient = WebChromeClient()


        var params = "userProfile=" + Config.getUserProfile(this@CommonWebPostViewOtherActivity)
        Utility.toLog(TAG, "url : $url", true)
        Utility.toLog(TAG, "params : $params", true)
        // Sends params as UTF-8 bytes in the POST body rather than in the query string.
        binding.webView.postUrl(url, params.toByteArray())
    }

    // ------------------------
    // ⭐ override
    // ------------------------
    override fun onBackPressed() {
        // In GAME_MODE Back always leaves the activity; in the other modes it first steps back
        // through the WebView history.
        when (mode) {
            GAME_MODE -> {
                super.onBackPressed()
            }
            else -> {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    super.onBackPressed()
                }
            }
        }
    }


}
