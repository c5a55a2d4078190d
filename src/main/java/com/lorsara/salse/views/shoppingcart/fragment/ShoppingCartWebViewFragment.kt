package com.lorsara.salse.views.shoppingcart.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.databinding.FragmentShoppingCartBinding
import com.lorsara.salse.extension.addStatusBarPadding
import com.lorsara.salse.utilities.Config
import com.lorsara.salse.utilities.SchemaHelper
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.utilities.logEventPageViewUrl
import com.lorsara.salse.views.shoppingcart.ShoppingCartActivity
import com.lorsara.salse.views.base.BaseMainFragment

/**
 * Tab 3: the cart is the shop's cart web page (InitialKey.EC_CartWebview), posted the member's
 * userProfile like the other web screens. Links the app handles itself (SchemaHelper) do not load
 * in the page.
 */
class ShoppingCartWebViewFragment : BaseMainFragment<FragmentShoppingCartBinding>() {

    companion object {
        private const val TAG = "ShoppingCartWebViewFragment"
    }

    override fun initViewBinding(): FragmentShoppingCartBinding = FragmentShoppingCartBinding.inflate(layoutInflater)

    /**
     * MainActivity slides the bottom tabs out when the cart tab is picked; the page has its own
     * back button instead.
     */
    override fun isShowingBottomTab(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
        setViews()
    }

    private fun setToolbar() {
        binding.llToolbar.addStatusBarPadding(mContext)
        // Back goes through the page's own history first, then leaves the cart for the home tab.
        binding.ivToolBack.setOnClickListener {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                switchToHome()
            }
        }
    }

    private fun setViews() {
        binding.progressBar.visibility = View.VISIBLE
        binding.webView.setup()
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                Utility.toLog(TAG, "url = ${request.url}", true)
                if (SchemaHelper(hostActivity).isSchemaUrl(request.url.toString())) return true
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                safeBinding?.progressBar?.visibility = View.VISIBLE
                logEventPageViewUrl(url)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                safeBinding?.progressBar?.visibility = View.GONE
                view.settings.blockNetworkImage = false
            }
        }
        binding.webView.webChromeClient = WebChromeClient()

        val url = InitialKey.EC_CartWebview.getUrl(mContext)
        var params = "userProfile=" + Config.getUserProfile(mContext)
        // Buy now opens the cart that its product went into; the cart tab gives no type and shows all.
        arguments?.getString(ShoppingCartActivity.EXTRA_CART_TYPE)?.let { params += "&cartType=$it" }
        Utility.toLog(TAG, "url : $url", true)
        Utility.toLog(TAG, "params : $params", true)
        binding.webView.postUrl(url, params.toByteArray())
    }
}
