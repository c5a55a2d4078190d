/*
 * Shows a chat page in a WebView opened with a POST that carries the user's JWT token, using the
 * URL passed in the intent extra "url". The WebViewClient keeps every link click out of the
 * WebView, sending non-schema URLs to a common web activity, and shows a progress bar while a page
 * loads. When the page asks for microphone capture, the request is granted at once if RECORD_AUDIO
 * is held. Otherwise it is parked in pendingAudioRequest until onRequestPermissionsResult grants
 * or denies it. onRestart reloads the page when the login state has changed since the last load.
 */
package com.lorsara.salse.views.chat

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.webkit.ConsoleMessage
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.app.ActivityCompat

import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.databinding.ActivityChatWebBinding
import com.lorsara.salse.extension.startCommonWebActivity
import com.lorsara.salse.extension.gone
import com.lorsara.salse.extension.visible
import com.lorsara.salse.utilities.JWTHelper
import com.lorsara.salse.utilities.SchemaHelper
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.component.BaseActivity

import timber.log.Timber

class ChatWebActivity : BaseActivity() {
    companion object {
        const val TAG = "ChatWebActivity"
    }

    /**
     * Login state as of the last setupWeb call; onRestart compares it with the current state to
     * decide whether to reload.
     */
    private var isLoggedIn: Boolean = false

    private val binding by ViewBindingPropertyDelegate(this, ActivityChatWebBinding::inflate)

    private val PERMISSION_RECORD_AUDIO = Manifest.permission.RECORD_AUDIO

    /**
     * The single WebView permission request waiting for the system permission dialog; a newer
     * request overwrites an older one.
     */
    private var pendingAudioRequest: PermissionRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the activity is already finishing, for example because super.onCreate finished it, no
        // toolbar or page is set up.
        if (isFinishing) return

        binding.toolbar.apply {
            setupToolbar(R.string.senao_chat)
        }

        setupWeb()
    }

    private fun setupWeb() {
        // A missing extra becomes an empty string, which shows an error toast and closes the
        // activity before any WebView setup.
        val url = intent.extras?.getString("url") ?: ""
        if (url.isEmpty()) {
            toast(getString(R.string.abnormal_connect))
            finish()
            return
        }

        binding.wvChat.apply {
            setup()
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    val url = request.url.toString()
                    Timber.tag(TAG).e("shouldOverrideUrlLoading -> request: $url")
                    // Returning true cancels every in-WebView navigation. URLs that isSchemaUrl
                    // rejects open in the common web activity, and URLs it accepts get no further
                    // handling here.
                    if (!SchemaHelper(this@ChatWebActivity).isSchemaUrl(url, true)) {
                        startCommonWebActivity(url)
                    }
                    return true
                }

                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    binding.progressBar.visible()
                    Timber.tag(TAG).e("onPageStarted -> url: $url")
                }

                override fun onPageFinished(view: WebView, url: String?) {
                    super.onPageFinished(view, url)
                    binding.progressBar.gone()
                    Timber.tag(TAG).e("onPageFinished -> url: $url")
                }

                override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                    return super.shouldInterceptRequest(view, request)
                }
            }
            webChromeClient = object : WebChromeClient() {
                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    Timber.tag(TAG).w("onConsoleMessage = message: ${consoleMessage?.message()}")
                    return super.onConsoleMessage(consoleMessage)
                }

                override fun onJsBeforeUnload(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                    Timber.tag(TAG).e("onJsBeforeUnload -> $url, $message, $result")
                    return super.onJsBeforeUnload(view, url, message, result)
                }

                override fun onJsPrompt(
                    view: WebView?,
                    url: String?,
                    message: String?,
                    defaultValue: String?,
                    result: JsPromptResult?,
                ): Boolean {
                    Timber.tag(TAG).e("onJsPrompt -> $url, $message, $result")
                    return super.onJsPrompt(view, url, message, defaultValue, result)
                }

                override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                    Timber.tag(TAG).e("onJsAlert -> $url, $message, $result")
                    return super.onJsAlert(view, url, message, result)
                }

                override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                    Timber.tag(TAG).e("onJsConfirm -> $url, $message, $result")
                    return super.onJsConfirm(view, url, message, result)
                }

                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    Timber.tag(TAG).w("onProgressChanged -> $newProgress")
                    super.onProgressChanged(view, newProgress)
                }

                override fun onPermissionRequest(request: PermissionRequest?) {
                    Timber.tag(TAG).e("onPermissionRequest -> ${request?.resources?.size}, ${request?.resources?.get(0)}")
                    // Only requests that include audio capture are answered. Any other request is
                    // neither granted nor denied in this callback.
                    if (request?.resources?.contains(PermissionRequest.RESOURCE_AUDIO_CAPTURE) == true) {
                        val hasAudioPermission = (ActivityCompat.checkSelfPermission(
                            this@ChatWebActivity, PERMISSION_RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)
                        val showRequestAudioPermission =  shouldShowRequestPermissionRationale(PERMISSION_RECORD_AUDIO)
                        Timber.tag(TAG).e("onPermissionRequest -> hasAudioPermission: $hasAudioPermission, showRequestAudioPermission: $showRequestAudioPermission")

                        if (hasAudioPermission) {
                            // Grants every resource in the request, not just audio, because the
                            // whole resources array is passed back.
                            request.grant(request.resources)
                        } else {
                            // The request is kept so it can be answered once the user responds to
                            // the system dialog.
                            pendingAudioRequest = request
                            requestAudioPermissions()
                        }
                    }
                }
            }

            // The login token is sent as POST data with the page request
            context.also {
                // Stores the login state before loading, so onRestart can detect a login or logout
                // that happened while the activity was stopped.
                isLoggedIn = SharedPreferencesUtil(it).isLogin()
                // Form-style body "token=<jwt>" as bytes; postUrl sends it as POST data with the
                // page request.
                val params = "token=${JWTHelper(this@ChatWebActivity).getJWTSToken()}".toByteArray()
                Timber.tag(TAG).e("ChatWebActivity -> url: $url")
                postUrl(url, params)
            }
        }
    }

    private fun requestAudioPermissions() {
        Timber.tag(TAG).e("requestAudioPermissions")
        // Runtime permission requests exist only from API 23 on. Below that, no dialog is shown
        // and no result callback is triggered.
        if (Build.VERSION.SDK_INT >= 23) {
            // 3002 is the request code that onRequestPermissionsResult checks to recognise this
            // request.
            ActivityCompat.requestPermissions(this, arrayOf(PERMISSION_RECORD_AUDIO), 3002)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Timber.tag(TAG).e("onRequestPermissionsResult -> $requestCode, ${permissions.getOrNull(0)}, ${grantResults.getOrNull(0)}")
        if (requestCode == 3002) {
            // The pending request is read and cleared before deciding, so it is answered at most
            // once and a later result finds nothing left to answer.
            val request = pendingAudioRequest
            pendingAudioRequest = null
            // check ui：deny
            if (grantResults.size == 0 || grantResults.getOrNull(0) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                request?.deny()
                toast(getString(R.string.need_audio_permission))
                // After a denial, a false rationale flag means the system will no longer show the
                // dialog, so the user is offered the app settings page instead.
                if (!shouldShowRequestPermissionRationale(PERMISSION_RECORD_AUDIO)) {
                    dlgGoPermissionSetting()
                }
            } else {
                request?.grant(request.resources)
            }
        }
    }

    private fun dlgGoPermissionSetting() {
        val msg = getString(R.string.need_audio_permission)
        val btn1 = getString(R.string.permission_cancel)
        val btn2 = getString(R.string.permission_go)

        // Not cancelable. The first button only dismisses the dialog, and the second opens this
        // app's details screen in system settings.
        Utility.showDialogTwoButton(this, 0, "", msg, btn1, btn2, { dlg, _ ->
            dlg.dismiss()
        }, { _, _ ->
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The "package:" URI points the settings screen at this app's own entry.
            intent.data = Uri.parse("package:$packageName")
            startActivity(intent)
        }, false)
    }

    /**
     * Back steps through the WebView's history first and leaves the activity only when there is no
     * earlier page.
     */
    override fun onBackPressed() {
        if (binding.wvChat.canGoBack()) {
            binding.wvChat.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onRestart() {
        super.onRestart()
        Timber.tag(TAG).d("onRestart | isLoggedIn: $isLoggedIn | currentLoggedIn: ${SharedPreferencesUtil(this).isLogin()}")
        // On a login-state change, setupWeb runs again: it installs new clients and re-posts the
        // URL with the current token.
        if (isLoggedIn != SharedPreferencesUtil(this).isLogin())
            setupWeb()
    }
}
