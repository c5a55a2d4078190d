package com.lorsara.salse.links

import android.content.Intent
import android.net.Uri
import com.lorsara.salse.AppStart
import com.lorsara.salse.InsiderDeepLinkActivity
import com.lorsara.salse.MainActivity
import com.lorsara.salse.R
import com.lorsara.salse.member.MemberTests
import com.lorsara.salse.views.category.CategoryActivity
import com.lorsara.salse.views.component.SafeWebView
import com.lorsara.salse.views.member.activity.MemberLoginActivity
import com.lorsara.salse.views.member.activity.MemberProfileActivity
import com.lorsara.salse.views.product.activity.ProductDetail2Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A link of the mobile site that another app opens reaches the screen it names, through DeepLinkActivity, the start and SchemaHelper. */
class LinksTest : MemberTests() {
    @Before
    fun mobileSiteAtTheManifestsHost() {
        // The manifest's link filter and app-init's MobileWebHomeUrl must agree; the stand-in answers the manifest's host.
        backend.state().getAsJsonObject("settings").addProperty("MobileWebHomeUrl", HOME)
    }

    /** Opens [link] as a phone does when a browser or a message hands it over: a VIEW intent that the manifest routes. */
    private fun follow(link: String) {
        app.launch(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE))
    }

    private fun login(screen: android.app.Activity) {
        screen.findViewById<android.widget.EditText>(R.id.etAccount).setText("0912345678")
        screen.findViewById<android.widget.EditText>(R.id.etPassword).setText("abc12345")
        app.tap(screen.findViewById(R.id.btnLogin))
    }

    @Test
    fun searchLinkListsTheKeywordsMatches() {
        follow("$HOME/search?keyword=Vacuum")
        assertTrue(app.runUntil { app.current is CategoryActivity && texts(app.current).containsAll(listOf("Robot Vacuum", "Cordless Stick Vacuum")) })
    }

    @Test
    fun memberLinkOpensTheMemberTabAfterTheLogin() {
        follow("$HOME/member")
        assertTrue(app.runUntil { app.current is MemberLoginActivity })
        login(app.current)
        assertTrue(app.runUntil { app.current is MainActivity && tabs(app.current as MainActivity).selectedTabPosition == 4 && hasText(app.current, "Rewards") })
    }

    @Test
    fun linkNeedingLoginOpensTheLoginAndThenItsTarget() {
        follow("$HOME/member/profile")
        assertTrue(app.runUntil { app.current is MemberLoginActivity })
        login(app.current)
        assertTrue(app.runUntil { app.current is MemberProfileActivity && hasText(app.current, "Lin Mei") })
    }

    @Test
    fun externalLinkIsHandedToTheBrowser() {
        follow("$HOME/external/" + Uri.encode("https://example.org/sale"))
        assertTrue(app.runUntil { app.elsewhere.any { it.action == Intent.ACTION_VIEW && it.dataString == "https://example.org/sale" } })
    }

    @Test
    fun marketingLinkTakesTheSamePathAndOneOutsideTheSiteIsIgnored() {
        startApp()
        app.launch(Intent(app.current, InsiderDeepLinkActivity::class.java).putExtra("us", "https://other.example/m/search?keyword=Vacuum"))
        app.runUntil(2) { false }
        assertTrue(app.current is MainActivity)
        app.launch(Intent(app.current, InsiderDeepLinkActivity::class.java).putExtra("us", "$HOME/search?keyword=Vacuum"))
        assertTrue(app.runUntil { app.current is CategoryActivity && hasText(app.current, "Robot Vacuum") })
    }

    companion object {
        /** The mobile site's home, at the manifest's link host. */
        const val HOME = "https://online.shop.example/m"

        /**
         * The product page opened in [app] shows [name] once loaded: its description's script reports the height
         * through the "WV" bridge (Robolectric's WebView runs no script), then the rows are drawn.
         */
        fun productPageShows(app: AppStart, name: String): Boolean = app.runUntil {
            (app.current as? ProductDetail2Activity)?.let { page ->
                val heights = page.findViewById<SafeWebView>(R.id.wvHeight).webView!!
                if (shadowOf(heights).lastLoadedUrl != null) (shadowOf(heights).getJavascriptInterface("WV") as ProductDetail2Activity).getSize(600f)
                name in AppStart.texts(page)
            } == true
        }
    }
}
