/*
 * Shows a web article inside a WebView. onCreate first reads the intent extras into url, then
 * builds the toolbar and the preferences helper, applies the saved text zoom, and loads url with
 * "source=app" added. The toolbar font button opens a popup; choosing a size there changes the
 * WebView zoom and saves a code of 1, 2 or 3 that later screens read back. The WebViewClient
 * drives the progress bar and closes the activity when a matching scheme URL outside the
 * article-detail path is requested.
 */
package com.lorsara.salse.views.ecnews.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.activity.addCallback

import com.jakewharton.rxbinding2.widget.RxCompoundButton
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.databinding.ActivityWebViewBinding
import com.lorsara.salse.extension.intentUrl
import com.lorsara.salse.utilities.SchemaHelper
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.views.component.BaseActivity

import timber.log.Timber

class EcNewsWebViewActivity : BaseActivity() {

    private val binding by ViewBindingPropertyDelegate(this, ActivityWebViewBinding::inflate)

    private val TAG = "EcNewsWebViewActivity"
    /**
     * Added to the URL that is loaded in onCreate; share() removes it, ignoring case, from the url
     * it sends.
     */
    private val PARAM_SOURCE_APP = "source=app"
    /**
     * The three values are WebView textZoom percentages. Preferences store them as codes 1, 2 and
     * 3, mapped here and in fontPopupView.
     */
    private val FONT_SIZE_SMALL = 100
    private val FONT_SIZE_MEDIUM = 125
    private val FONT_SIZE_LARGE = 150

    private var url: String = ""
    /**
     * True while the font popup is not showing. The font button uses it to choose between opening
     * and dismissing the popup.
     */
    private var isClosePopup = true

    /**
     * Assigned only in fontPopupView. The dismiss in the font button runs only after isClosePopup
     * has been set to false, which happens after this is assigned.
     */
    private lateinit var fontPopupWindow: PopupWindow
    private lateinit var spUtils: SharedPreferencesUtil

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) return

        // setViews must run before the font-size switch below, because it creates spUtils.
        getIntentData()
        setViews()

        binding.webView.settings?.javaScriptEnabled = true
        // Any other stored value leaves the WebView's default zoom unchanged.
        when (spUtils.getFontSize()) {
            1 -> binding.webView.settings?.textZoom = FONT_SIZE_SMALL
            2 -> binding.webView.settings?.textZoom = FONT_SIZE_MEDIUM
            3 -> binding.webView.settings?.textZoom = FONT_SIZE_LARGE
        }
        binding.webView.webViewClient = myWebViewClient

        val joinSymbol: String
        joinSymbol = if (url.contains("?")) "&" else "?"
        binding.webView.loadUrl(url + joinSymbol + PARAM_SOURCE_APP)
        startLoading(binding.progressBar)

        // Back first steps through the WebView's own history and finishes the activity only when
        // there is none left.
        onBackPressedDispatcher.addCallback {
            Timber.tag(TAG).d("onBackPressedDispatcher | canGoBack: ${binding.webView.canGoBack()}")
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                finish()
            }
        }
    }

    private fun getIntentData() {
        // Both extras are optional strings.
        val bundleUrl = intent.extras?.getString("url")
        val bundleSeqId = intent.extras?.getString("seqId")
        Timber.d("bundleUrl: $bundleUrl | bundleSeqId: $bundleSeqId")

        // A YouTube link is handed to intentUrl and finish() is requested, but the assignment
        // below still runs.
        if (bundleUrl.isYouTubeUrl()) {
            finish()
        }

        // seqId takes priority over url. For seqId "123" the result is the mobile home URL plus
        // "/Article/detail/123". If neither extra is present, url stays empty.
        url = if (!bundleSeqId.isNullOrEmpty()) {
            InitialKey.MobileWebHomeUrl.getUrl(this) + "/Article/detail/" + bundleSeqId
        } else {
            if (!bundleUrl.isNullOrEmpty()) {
                bundleUrl
            } else {
                ""
            }
        }
    }

    private fun setViews() {
        setupToolbar(
            isShowBack = true,
            toolbar = binding.toolbar
        )

        setupToolButton(binding.toolbar.ivToolBtn1, R.drawable.icon_toolbar_share) {
            share()
        }

        setupToolButton(binding.toolbar.ivToolBtn2, R.drawable.icon_toolbar_font) {
            // Opens the popup when it is closed and dismisses it when it is open, keeping the flag
            // in step either way.
            if (isClosePopup) {
                fontPopupView()
            } else {
                fontPopupWindow.dismiss()
                isClosePopup = true
            }
        }

        spUtils = SharedPreferencesUtil(this)
    }

    private fun share() {
        val url = url.replace(PARAM_SOURCE_APP, "", true)
        Timber.tag(TAG).d("shared url -> $url")
        // Sends the link as plain text through a chooser that is titled with the app name.
        val it = Intent(Intent.ACTION_SEND)
        it.type = "text/plain"
        it.putExtra(Intent.EXTRA_TEXT, url)
        startActivity(
            Intent.createChooser(
                it,
                resources.getText(R.string.app_name)
            )
        )
    }

    private fun fontPopupView() {
        // Inflated with no parent, so its layout params are set later by the thread below.
        val vPop = layoutInflater.inflate(R.layout.popup_ec_news_font, null)
        val group = vPop.findViewById<RadioGroup>(R.id.group_text)
        val btn_small = vPop.findViewById<RadioButton>(R.id.radio_small)
        val btn_middle = vPop.findViewById<RadioButton>(R.id.radio_middle)
        val btn_large = vPop.findViewById<RadioButton>(R.id.radio_large)
        val maskView = vPop.findViewById<View>(R.id.view_mask)

        // Fills the screen and is created with the focusable argument set to false.
        fontPopupWindow = PopupWindow(
            vPop, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT, false
        )
        fontPopupWindow.contentView = vPop
        fontPopupWindow.update()
        if (Build.MODEL == "LG-D802") { //LG-D802 向上位移 70
            fontPopupWindow.showAsDropDown(binding.toolbar.root, 0, -70)
        } else {
            fontPopupWindow.showAsDropDown(binding.toolbar.root)
        }
        isClosePopup = false

        // The loop waits 500 ms before each try. It ends once the status-bar top margin has been
        // handed to the main thread without an exception; after an exception it tries again 500 ms later.
        object : Thread() {
            var temp = true

            override fun run() {
                while (temp) {
                    try {
                        sleep(500)
                        // The first result is discarded; the second call supplies the top margin.
                        getStatusBarHeight()
                        val linearParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        linearParams.setMargins(0, getStatusBarHeight(), 0, 0)
                        // The params are applied on the UI thread, because views may only be
                        // changed there.
                        runOnUiThread { vPop.layoutParams = linearParams }
                        temp = false
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        }.start()

        // The radio button to check is picked by child position, so the group's children must be
        // ordered small, medium, large.
        when (spUtils.getFontSize()) {
            1 -> RxCompoundButton.checked(group.getChildAt(0) as RadioButton).accept(true)
            2 -> RxCompoundButton.checked(group.getChildAt(1) as RadioButton).accept(true)
            3 -> RxCompoundButton.checked(group.getChildAt(2) as RadioButton).accept(true)
        }

        // Each size button passes its zoom percentage and saved code to clickFont.
        btn_small.clickThrottleFirst()
            .subscribe {
                clickFont(FONT_SIZE_SMALL, 1)
            }

        //中 字型
        btn_middle.clickThrottleFirst()
            .subscribe {
                clickFont(FONT_SIZE_MEDIUM, 2)
            }
        //大 字型
        btn_large.clickThrottleFirst()
            .subscribe {
                clickFont(FONT_SIZE_LARGE, 3)
            }

        // A tap on the mask closes the popup just as a second press of the font button does.
        maskView.setOnClickListener {
            fontPopupWindow.dismiss()
            isClosePopup = true
        }
    }

    private fun getStatusBarHeight(): Int {
        val resources = resources
        // Looks up the platform's own dimension; when the lookup returns 0 the method returns a
        // margin of 0.
        val resourceId =
            resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            // 根據資源ID獲取響應的尺寸值
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }

    private fun clickFont(fontSize: Int, saveStyle: Int) {
        // The zoom takes effect immediately, and the stored code is what onCreate and
        // fontPopupView read the next time.
        binding.webView.settings?.textZoom = fontSize
        spUtils.setFontSize(saveStyle)
        fontPopupWindow.dismiss()
        isClosePopup = true
        binding.webView.invalidate()
    }

    private fun String?.isYouTubeUrl(): Boolean {
        if (this != null) {
            if (this.contains("youtu", ignoreCase = true)) {
                intentUrl(this@EcNewsWebViewActivity, this)
                return true
            }
        }
        return false
    }

    private val myWebViewClient: WebViewClient = object : WebViewClient() {
        // Runs for every page start, including redirects and in-page navigation; onPageFinished
        // hides the progress bar again.
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            Timber.tag(TAG).d("onPageStarted -> $url")
            startLoading(binding.progressBar)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest,
        ): Boolean {
            Timber.tag(TAG).d("shouldOverrideUrlLoading -> ${request.url}")
            // Returning true stops the WebView from loading the request itself.
            return if (setUrlLoading(view, request.url.toString())) true
            else super.shouldOverrideUrlLoading(view, request)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            Timber.tag(TAG).d("onPageFinished -> $url")
            stopLoading(binding.progressBar)
        }

        private fun setUrlLoading(view: WebView?, url: String?): Boolean {
            var isOverrideLoading = false
            Timber.tag(TAG).d("shouldOverrideUrlLoading -> $url")
            url?.let {
                // A URL starting with the mobile home URL plus "/Article/detail" is never
                // intercepted. Any other URL that SchemaHelper accepts stops the load and closes
                // the activity.
                if (!it.startsWith(InitialKey.MobileWebHomeUrl.getUrl(this@EcNewsWebViewActivity) + "/Article/detail")
                    && SchemaHelper(this@EcNewsWebViewActivity).isSchemaUrl(it)) {
                    view?.stopLoading()
                    finish()
                    isOverrideLoading = true
                }
            }
            return isOverrideLoading
        }
    }

    /**
     * Uses the same history-first logic as the dispatcher callback registered in onCreate.
     */
    override fun onBackPressed() {
        Timber.tag(TAG).d("onBackPressed | canGoBack: ${binding.webView.canGoBack()}")
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

}
