/*
 * Opens shopping news from the home page's floating ad and checks its tabs, an article shown in a
 * WebView, the font size popup and the news search. As Robolectric's WebView renders nothing, the
 * article test reads the loaded address over HTTP itself and passes the page's link to the app's
 * WebViewClient through follow. The font size chosen in one article is stored in preferences and
 * must be checked in the next one's popup.
 */
package com.lorsara.salse.browse

import android.view.View
import android.widget.RadioButton
import com.lorsara.salse.AppStart
import com.lorsara.salse.AppTests
import com.lorsara.salse.R
import com.lorsara.salse.StartApp
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.views.category.CategoryActivity
import com.lorsara.salse.views.component.SafeWebView
import com.lorsara.salse.views.ecnews.activity.EcNewsMainActivity
import com.lorsara.salse.views.ecnews.activity.EcNewsSearchActivity
import com.lorsara.salse.views.ecnews.activity.EcNewsWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import java.net.URL

/** Shopping news from the home page's floating ad: tabs, an article's page with its font size, the news search. */
class NewsTest : AppTests() {
    private fun openNews() {
        app.launch()
        // Waits for both the home rows and the floating ad before tapping the ad.
        assertTrue(app.runUntil { StartApp.homeLoaded(app) && app.current.findViewById<View>(R.id.rl_ad_float).isShown })
        app.current.findViewById<View>(R.id.iv_ad_float).performClick()
        assertTrue(app.runUntil {
            app.current is EcNewsMainActivity &&
                AppStart.texts(app.current).containsAll(listOf("Tech", "Reviews", "Guides", "Phone Y arrives", "Charging faster"))
        })
    }

    private fun largeFont(web: EcNewsWebViewActivity): RadioButton {
        web.findViewById<View>(R.id.ivToolBtn2).performClick()
        // The popup opened by the tool button is reached as the application's latest popup window.
        return shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.radio_large)
    }

    @Test
    fun anArticleOpensOnTheMobileSitesPageItsLinksLeadIntoTheAppAndTheFontSizeIsKept() {
        openNews()
        AppStart.tap(app.current, "Phone Y arrives")
        assertTrue(app.runUntil { app.current is EcNewsWebViewActivity })
        val web = app.current as EcNewsWebViewActivity
        // SafeWebView holds the actual WebView; !! fails the test if none was created.
        val webView = web.findViewById<SafeWebView>(R.id.webView).webView!!
        val address = shadowOf(webView).lastLoadedUrl
        assertEquals(backend.baseUrl() + "/m/Article/detail/501?source=app", address)
        val page = URL(address).readText()
        assertTrue(page.contains("Phone Y arrives") && page.contains("256GB of storage"))

        // The font popup's large size zooms the text and is remembered.
        largeFont(web).performClick()
        // The large size sets textZoom 150 and stores size 3.
        assertEquals(150, webView.settings.textZoom)
        assertEquals(3, SharedPreferencesUtil(web).getFontSize())

        // The page's link to the phones is a mobile-site search, which the app opens itself.
        val link = Regex("href=\"([^\"]+)\"").find(page)!!.groupValues[1]
        // true means the app handled the link itself instead of letting the WebView load it, and
        // the article screen finishes.
        assertTrue(follow(webView, link))
        assertTrue(web.isFinishing)
        assertTrue(app.runUntil { app.current is CategoryActivity && "Phone X 128GB" in AppStart.texts(app.current) })

        // Another article opens with the size chosen before.
        val news = app.activities.first { it.get() is EcNewsMainActivity }.get()
        AppStart.tap(news, "Charging faster")
        // Comparing with web ensures a new article screen, not the finished one.
        assertTrue(app.runUntil { app.current is EcNewsWebViewActivity && app.current != web })
        assertTrue(largeFont(app.current as EcNewsWebViewActivity).isChecked)
    }

    @Test
    fun aTabListsItsArticlesAndTheSearchFindsArticlesByTheirText() {
        openNews()
        AppStart.tap(app.current, "Reviews")
        assertTrue(app.runUntil { AppStart.texts(app.current).containsAll(listOf("Robot Vacuum reviewed", "Headphones that block the train")) })

        // The first tool button opens the news search; the query below is submitted at once.
        app.current.findViewById<View>(R.id.ivToolBtn1).performClick()
        app.current.findViewById<androidx.appcompat.widget.SearchView>(R.id.ec_search_view).setQuery("cable", true)
        assertTrue(app.runUntil {
            app.current is EcNewsSearchActivity && AppStart.texts(app.current).containsAll(listOf("Cables explained", "Accessories"))
        })
        // An article that does not match the keyword is left out of the results.
        assertFalse("Charging faster" in AppStart.texts(app.current))
    }
}
