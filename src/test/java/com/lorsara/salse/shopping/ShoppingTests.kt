package com.lorsara.salse.shopping

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.lorsara.salse.AppStart
import com.lorsara.salse.AppTests
import com.lorsara.salse.MainActivity
import com.lorsara.salse.R
import com.lorsara.salse.StartApp
import com.lorsara.salse.views.component.SafeWebView
import com.lorsara.salse.views.product.activity.ProductDetail2Activity
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** What the shopping tests share: the stand-in, the app started from the launcher, and the product page opened from the home page. */
@Config(qualifiers = "h2048dp")
abstract class ShoppingTests : AppTests() {
    fun startApp(logIn: Boolean = false): MainActivity {
        app.launch()
        assertTrue(app.runUntil { StartApp.homeLoaded(app) && app.current.findViewById<View>(R.id.rl_ad_cover).isShown })
        // The day's cover ad is closed first.
        app.current.findViewById<View>(R.id.iv_close_cover).performClick()
        app.runUntil { !app.current.findViewById<View>(R.id.rl_ad_cover).isShown }
        if (logIn) app.logIn()
        return app.current as MainActivity
    }

    fun texts() = AppStart.texts(app.current)

    /** The texts shown within [root] (a dialog's window), in screen order. */
    fun texts(root: View): List<String> = when {
        !root.isShown -> emptyList()
        root is TextView -> listOf(root.text.toString()).filter { it.isNotBlank() }
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The product [name] tapped on the home page, its page loaded: the description page's script reports its
     * height through the "WV" bridge (Robolectric's WebView runs no script), then the rows are shown.
     */
    fun openProduct(name: String): ProductDetail2Activity {
        assertTrue(app.runUntil { name in texts() })
        AppStart.tap(app.current, name)
        assertTrue(app.runUntil { app.current is ProductDetail2Activity })
        val page = app.current as ProductDetail2Activity
        val heights = webView(page, R.id.wvHeight)
        val rows = page.findViewById<RecyclerView>(R.id.productDetailContentRecyclerView)
        assertTrue(app.runUntil {
            if (shadowOf(heights).lastLoadedUrl != null) (shadowOf(heights).getJavascriptInterface("WV") as ProductDetail2Activity).getSize(600f)
            rows.adapter != null && rows.childCount > 0
        })
        return page
    }

    /** Runs the main looper alone (no activity is started) until [done] holds. */
    fun idleUntil(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    /** The WebView inside the screen's SafeWebView [id]. */
    fun webView(activity: Activity, id: Int): WebView = activity.findViewById<SafeWebView>(id).webView!!
}
