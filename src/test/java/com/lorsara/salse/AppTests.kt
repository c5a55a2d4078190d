package com.lorsara.salse

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.lorsara.salse.stubs.backend.BackendStandIn
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.net.URL

/** What the test classes that start the app share: a fresh backend stand-in for each test, and the app started from the launcher on it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class AppTests {
    lateinit var backend: BackendStandIn
    val app = AppStart()

    @Before
    fun startBackend() {
        backend = BackendStandIn.start()
        LandingActivity.appInitUrl = backend.appInitUrl()
    }

    /** A page as the WebView fetches it: a GET, or a POST of [body]. */
    fun fetch(address: String, body: String? = null): String {
        val connection = URL(address).openConnection() as java.net.HttpURLConnection
        if (body != null) {
            connection.doOutput = true
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        return connection.inputStream.reader().readText()
    }

    /** Taps a link to [url] on [web]'s page: the app's WebViewClient decides; false lets the WebView load it. */
    fun follow(web: WebView, url: String) = shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    })

    /** Each test is a fresh process on a phone; here Koin's global context outlives the test, so stop it. */
    @After
    fun stopBackendAndApp() {
        app.finish()
        backend.close()
        stopKoin()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun beforeClass() = AppStart.installPlatformExceptionHandler()
    }
}
