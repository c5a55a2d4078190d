/*
 * Opens a URL passed in the intent in a WebView, under a toolbar whose title depends on the
 * snapshot flag. onCreate reads the extras and then builds the views, and a starting URL that
 * SchemaHelper accepts closes the activity at once. MyWebViewClient updates the shared state: it
 * records each intercepted URL in currentUrl, which onBackPressed checks, and it stores the
 * empty-page result that onRestart uses to close the activity when the user returns. It also shows
 * the progress bar during loads and logs page views.
 */
package com.lorsara.salse.views.common.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.databinding.ActivityWebViewBinding
import com.lorsara.salse.extension.isWebPageEmpty
import com.lorsara.salse.utilities.SchemaHelper
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.utilities.logEventPageViewUrl
import com.lorsara.salse.views.component.BaseActivity
import timber.log.Timber

/**
 * 基礎的 WebViewActivity
 */
class CommonWebViewActivity : BaseActivity() {

    companion object {

        private const val TAG = "CommonWebViewActivity"

        /**
         * Held in the companion object, so all instances share them and each new launch overwrites
         * them.
         */
        private lateinit var url: String
        private var isSnapshot = false
    }

    private val binding by ViewBindingPropertyDelegate(this, ActivityWebViewBinding::inflate)
    /**
     * Set from the isWebPageEmpty callback after each page finishes, and read in onRestart.
     */
    private var isWebEmpty: Boolean = false
    /**
     * Updated only for navigations that reach shouldOverrideUrlLoading, so the first page loaded
     * by loadUrl leaves it empty.
     */
    private var currentUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) return

        getIntentData()
        setViews()
    }

    override fun onRestart() {
        super.onRestart()
        Timber.tag(TAG).d("onRestart | isWebEmpty: $isWebEmpty")

        // Coming back to a page that was found empty closes the activity instead of showing a
        // blank WebView.
        if(isWebEmpty) this.finish()
    }

    /**
     * 取得 CommonWebViewActivity Intent Data
     */
    private fun getIntentData() {
        intent.extras?.let {
            url = "${it.getString("url")}"
            // getBoolean gives false when snapshot is absent, which selects the toolbar with the
            // logo.
            isSnapshot = it.getBoolean("snapshot")
        }
        Timber.tag(TAG).e("getIntentData | url: $url")
    }

    /**
     * 更改 WebView 相關設定
     */
    private fun setViews() {
        // 頁面上按連結有導向外部 app 則需要按返回鍵回去此頁面
        if (SchemaHelper(this).isSchemaUrl(url)) {
            finish()
            return
        }

        if (isSnapshot) {
            setupToolbar(
                R.string.product_snapshot,
                toolbar = binding.toolbar
            )
        } else {
            setupToolbar(
                isShowLogo = true,
                toolbar = binding.toolbar
            )
        }
        binding.webView.setup()
        binding.webView.webViewClient = MyWebViewClient(this)
        binding.webView.webChromeClient = WebChromeClient()

        Utility.toLog(TAG, "url = $url", true)
        binding.webView.loadUrl(url)
    }

    override fun onBackPressed() {
        // On the cart finish or birthday pages Back leaves the activity instead of walking the
        // history. For example, a currentUrl ending in "m/cart/finish?id=1" matches the first
        // check.
        if (currentUrl.contains("m/cart/finish") || currentUrl.contains("m/birthday/index")) {
            super.onBackPressed()
        } else {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * As a nested class, not an inner one, it reaches the activity's private binding and fields
     * only through mActivity.
     */
    class MyWebViewClient(private val mActivity: CommonWebViewActivity) : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return if (
                view.setUrlLoading(request.url.toString())
            ) true else super.shouldOverrideUrlLoading(view, request)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)

            mActivity.binding.progressBar.visibility = View.VISIBLE
            logEventPageViewUrl(url)
        }

        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)

            mActivity.binding.progressBar.visibility = View.GONE
            view.settings.blockNetworkImage = false
            // The result arrives through a callback that writes it to isWebEmpty for onRestart to
            // read.
            view.isWebPageEmpty {
                mActivity.isWebEmpty = it
                Timber.tag(TAG).d("onPageFinished | isWebEmpty: ${mActivity.isWebEmpty}")
            }
        }

        /**
         * Records the URL for onBackPressed before deciding. For a schema URL it stops any loading
         * and returns true, so the WebView does not navigate.
         */
        private fun WebView?.setUrlLoading(url: String): Boolean {
            mActivity.currentUrl = url
            Timber.tag(TAG).d("setUrlLoading | url: $url")

            // 頁面上按連結有導向外部 app 則需要按返回鍵回去此頁面
            return if (SchemaHelper(mActivity).isSchemaUrl(url)) {
                // The receiver is nullable, so the safe call skips stopLoading when there is no
                // WebView.
                this?.stopLoading()
                true
            } else {
                false
            }
        }
    }
}
