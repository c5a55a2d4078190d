/*
 * Shows an email notification. Title, time and message id come from intent extras, and the header
 * shows the title and time. The body is loaded into a web view by POSTing userProfile and
 * MessageId to the email-detail URL. The nested web view client keeps the web view on that page by
 * handing every tapped link to an outside app, and it ties the activity's loading indicator to
 * page start and finish.
 */
package com.lorsara.salse.views.notification.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.databinding.ActivityNotificationEmailDetailBinding
import com.lorsara.salse.utilities.Config
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.component.BaseActivity
import timber.log.Timber

class EmailActivity : BaseActivity() {
    private val binding by ViewBindingPropertyDelegate(this, ActivityNotificationEmailDetailBinding::inflate)
    private var title = ""
    private var time = ""
    private var messageId = ""

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returns early if the activity is already finishing after super.onCreate, so no extras
        // are read, no views are set up and no request is posted.
        if (isFinishing) return
        getIntentData()
        setViews()
    }

    private fun getIntentData() {
        intent.extras?.let {
            title = it.getString("title").toString()
            time = it.getString("time").toString()
            messageId = it.getString("MessageId").toString()
        }
    }

    private fun setViews() {
        setupToolbar(title = title, toolbar = binding.toolbar)
        binding.detailTopLayout.tvTime.text = time
        binding.detailTopLayout.tvSummary.text = "$title\n"
        binding.webview.webViewClient = MyWebViewClient(this)
        binding.webview.webChromeClient = WebChromeClient()
        // Pages may not load HTTP resources into an HTTPS page.
        binding.webview.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        // The body is a form-style string joined by hand, with both values inserted unchanged.
        val params = "userProfile=${Config.getUserProfile(this)}&MessageId=$messageId"
        Timber.tag(TAG).d("url : ${InitialKey.EC_MemberEmailDetail.getUrl(this)}")
        Timber.tag(TAG).d("params : $params")
        // postUrl sends a POST whose body is this string, encoded by toByteArray as UTF-8.
        binding.webview.postUrl(InitialKey.EC_MemberEmailDetail.getUrl(this), params.toByteArray())
    }

    class MyWebViewClient(context: EmailActivity) : WebViewClient() {
        private val mActivity: EmailActivity = context

        // Links are opened in an external browser instead of the web view.
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            Utility.toLog(TAG, "url = ${request.url}", true)
            val uri = Uri.parse(request.url.toString())
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (intent.resolveActivity(mActivity.packageManager) != null) {
                mActivity.startActivity(intent)
            } else {
                Toast.makeText(mActivity, mActivity.getString(R.string.no_browser), Toast.LENGTH_LONG).show()
            }
            // Returning true for every request means the web view never follows a link itself,
            // even when no app can open it.
            return true
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Paired with stopLoading in onPageFinished, so each page load turns the indicator on
            // and then off.
            mActivity.startLoading()
        }

        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            mActivity.stopLoading()
        }
    }

    companion object {
        private const val TAG = "EmailActivity"
    }
}
