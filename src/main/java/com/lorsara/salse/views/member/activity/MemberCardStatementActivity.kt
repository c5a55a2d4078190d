/*
 * Shows a member card statement page in a WebView. The target address comes from the launching
 * intent's "url" extra and is requested with a POST whose body carries the URL-encoded user
 * profile. Links followed inside the page stay in the same WebView because the client loads each
 * requested address itself.
 */
package com.lorsara.salse.views.member.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import java.net.URLEncoder

import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.databinding.ActivityWebViewBinding
import com.lorsara.salse.utilities.Config
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.component.BaseActivity

class MemberCardStatementActivity : BaseActivity() {
  private val binding: ActivityWebViewBinding by ViewBindingPropertyDelegate(this, ActivityWebViewBinding::inflate)
  private lateinit var url: String
  private val TAG = "MemberCardStatementActivity"


  private var myWebViewClient: WebViewClient = object : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
      Utility.toLog(TAG, "url = ${request?.url}", true)
      view?.loadUrl("${request?.url}")
      // Returning true tells WebView the navigation was handled after it has been loaded into this
      // same view.
      return true
    }

    // This is the older string-based overload with the same behavior; it loads nothing when either
    // argument is null.
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
      if (url != null && view != null) view.loadUrl(url)
      return true
    }
  }

  @SuppressLint("SetJavaScriptEnabled")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (isFinishing) return

    getIntentData()
    setupToolbar(R.string.title_member_card, toolbar = binding.toolbar)
    binding.webView.settings?.javaScriptEnabled = true
    binding.webView.webViewClient = myWebViewClient
    // The body is form-encoded as userProfile=<encoded value>; the string template turns a null
    // profile into the text "null".
    val postData = "userProfile=${URLEncoder.encode("${Config.getUserProfile(context = this)}", "UTF-8")}".toByteArray()
    binding.webView.postUrl(url, postData)
  }

  private fun getIntentData() {
    intent.extras?.apply {
      // The template turns a missing "url" extra into the string "null"; url is left unset only
      // when there are no extras at all.
      url = "${getString("url")}"
    }

  }
}
