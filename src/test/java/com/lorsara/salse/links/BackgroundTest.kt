package com.lorsara.salse.links

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.lorsara.salse.AppStart
import com.lorsara.salse.LandingActivity
import com.lorsara.salse.R
import com.lorsara.salse.SenaoApplication
import com.lorsara.salse.StartApp
import com.lorsara.salse.dialog.AddCartDialog
import com.lorsara.salse.member.MemberTests
import com.lorsara.salse.stubs.insider.InsiderServerStandIn
import com.lorsara.salse.utilities.PageViewParam
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.views.category.CategoryActivity
import com.lorsara.salse.views.component.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.Executor

/** The jobs the app runs beside the screens: a push notification opened (B2), usage reports (B4), badges (B5), the location (B6), the marketing SDK (B7). */
// Tall enough that the product page draws its rows (as the shopping tests).
@Config(qualifiers = "h2048dp")
class BackgroundTest : MemberTests() {
    /** The usage reports the stand-in got, in order, each with its fields. */
    private fun reports(): List<Map<String, String>> = synchronized(backend.usage) { backend.usage.values.flatMap { it.toList() } }

    private fun types() = reports().map { it["Type"] }

    /** The app started again from the launcher, as after the phone closed it (the same device and preferences). */
    private fun startAgain(previous: AppStart = app): AppStart {
        previous.finish()
        val again = AppStart().launch()
        assertTrue(again.runUntil { StartApp.homeLoaded(again) })
        return again
    }

    @Test
    fun firstStartReportsInitThenAStartAndALoginRegisters() {
        startApp()
        assertTrue(app.runUntil { types().containsAll(listOf("INIT", "VERSION")) })
        val init = reports().first { it["Type"] == "INIT" }
        // No push token was ever stored, and there is no location fix yet.
        assertEquals(listOf("X", "", "", "", ""), listOf("DeviceToken", "Lat", "Lon", "StoreId", "IMEI").map { init[it] })
        assertTrue(init["DeviceDatetime"]!!.matches(Regex("\\d{14}")))
        val again = startAgain()
        try {
            assertTrue(again.runUntil { "START" in types() })
            assertEquals(1, types().count { it == "INIT" })
            assertEquals(1, types().count { it == "VERSION" })
            again.logIn()
            assertTrue(again.runUntil { "REGISTRY" in types() })
            assertEquals(1, backend.usage.size)
        } finally {
            again.finish()
        }
    }

    @Test
    fun aLocationFixIsStoredAndReportedWithoutOneTheDefaultStands() {
        val main = startApp()
        val prefs = SharedPreferencesUtil(main)
        assertEquals("24.98549", prefs.getUserLatitude())
        // Robolectric has no Google Play services: the fused provider's fix is handed to the callback that getLastLocation registered.
        val callback = BaseActivity::class.java.getDeclaredField("locationCallback").apply { isAccessible = true }.get(main) as LocationCallback
        callback.onLocationResult(LocationResult.create(listOf(Location("fused").apply { latitude = 25.0339; longitude = 121.5645 })))
        assertEquals(listOf("25.0339", "121.5645"), listOf(prefs.getUserLatitude(), prefs.getLongitudeNoDefault()))
        val again = startAgain()
        try {
            assertTrue(again.runUntil { reports().any { it["Type"] == "START" } })
            assertEquals(listOf("25.0339", "121.5645"), reports().first { it["Type"] == "START" }.let { listOf(it["Lat"], it["Lon"]) })
            assertFalse(reports().first { it["Type"] == "INIT" }["Lat"]!!.isNotEmpty())
        } finally {
            again.finish()
        }
    }

    @Test
    fun productLinkFromAnotherAppOpensTheProductPage() {
        // A link from another app (here for the screen size the product page needs): a VIEW intent that the manifest routes.
        backend.state().getAsJsonObject("settings").addProperty("MobileWebHomeUrl", LinksTest.HOME)
        app.launch(Intent(Intent.ACTION_VIEW, Uri.parse(LinksTest.HOME + "/product/P1002")))
        assertTrue(LinksTest.productPageShows(app, "Wireless Earbuds"))
        assertTrue("EC_MartDetail" in backend.calls)
    }

    @Test
    fun tappedNotificationMarksItsMessageReadAndOpensItsLink() {
        startApp()
        app.logIn()
        app.finish()
        // A tapped notification starts the launcher screen with the message's extras.
        val push = AppStart()
        try {
            push.launch(Intent(RuntimeEnvironment.getApplication(), LandingActivity::class.java)
                .putExtra("MessageId", "1").putExtra("us", backend.baseUrl() + "/m/search?keyword=Vacuum"))
            assertTrue(push.runUntil { push.current is CategoryActivity && hasText(push.current, "Robot Vacuum") })
            assertTrue(push.runUntil { "EC_PushMsgUpdate" in backend.calls })
            val message = backend.state().getAsJsonArray("messages").map { it.asJsonObject }.first { it["messageId"].asString == "1" }
            assertTrue(push.runUntil { message["readDate"].asString.isNotEmpty() })
        } finally {
            push.finish()
        }
    }

    @Test
    fun unreadBadgeAndFavouritesFollowTheBackend() {
        fun unread() = backend.state().getAsJsonArray("messages").map { it.asJsonObject }
            .count { it["memberNo"].asString == "M0001" && it["readDate"].asString.isEmpty() }.toString()
        fun favourites() = backend.state().getAsJsonArray("favorites").map { it.asJsonObject }
            .filter { it["memberNo"].asString == "M0001" }.associate { it["martId"].asString to it["favoriteId"].asString }
        startApp()
        app.logIn()
        val again = startAgain()
        try {
            val before = unread()
            assertTrue(again.runUntil { badge(again) == before && SenaoApplication.favoriteMap == favourites() })
            assertTrue(favourites().isNotEmpty())
            // The member reads a message and drops a favourite elsewhere (the mobile site): the next start follows.
            val profile = "userProfile=" + Uri.encode("{\"token\":\"${member("M0001")!!["Token"].asString}\"}")
            assertEquals("1", post("EC_PushMsgUpdate", "$profile&MessageId=1&Type=read")["RO"].asJsonObject["Code"].asString)
            assertEquals("1", post("EC_MartFavoriteDelete", "$profile&favoriteId=${favourites().values.first()}")["RO"].asJsonObject["Code"].asString)
            assertEquals(before.toInt() - 1, unread().toInt())
            val third = startAgain(again)
            try {
                assertTrue(third.runUntil {
                    SenaoApplication.notificationNumber == unread().toInt() && badge(third) == unread() && SenaoApplication.favoriteMap == favourites()
                })
            } finally {
                third.finish()
            }
        } finally {
            again.finish()
        }
    }

    /** The home toolbar's unread badge as shown ("" when hidden). */
    private fun badge(run: AppStart) = run.current.findViewById<TextView>(R.id.tv_badge_number)?.takeIf { it.isShown }?.text?.toString() ?: ""

    @Test
    fun loginProductViewAndCartReachTheMarketingServerInTheSessionsStopPayload() {
        val insider = InsiderServerStandIn()
        val endpoint = System.getProperty("insider_custom_endpoint")
        System.setProperty("insider_custom_endpoint", insider.url())
        // The SDK's requests are AsyncTasks: run them at once.
        ShadowPausedAsyncTask.overrideExecutor(Executor { it.run() })
        backend.state().getAsJsonObject("settings").addProperty("MobileWebHomeUrl", LinksTest.HOME)
        // The SDK keeps a product only with an image.
        backend.state().getAsJsonArray("marts").map { it.asJsonObject }.first { it["martId"].asInt == 1002 }.addProperty("imageUrl", "/img/1002.png")
        try {
            startApp()
            app.logIn()
            assertTrue(app.runUntil { insider.requests("identity").isNotEmpty() })
            // A product link followed from another app opens the product page, which tells the SDK of the view.
            app.launch(Intent(Intent.ACTION_VIEW, Uri.parse(LinksTest.HOME + "/mart/1002")))
            assertTrue(LinksTest.productPageShows(app, "Wireless Earbuds"))
            // Added to the cart from the page's dialog.
            app.current.findViewById<View>(R.id.btnAddCart).performClick()
            var dialog: AddCartDialog? = null
            assertTrue(app.runUntil {
                (app.current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<AddCartDialog>()
                    .lastOrNull()?.takeIf { it.view?.isShown == true }?.also { dialog = it } != null
            })
            dialog!!.requireView().findViewById<View>(R.id.btnAddCart).performClick()
            assertTrue(app.runUntil { ShadowToast.showedToast("Added to your cart.") })
            app.finish()
            // The process lifecycle reports the app stopped a moment after its last screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val stopped = app.runUntil {
                insider.requests("session_stop").any { stop ->
                    val events = stop.getJSONArray("custom_events")
                    stop.getJSONObject("identifiers").optString("uuid") == "M0001" && (0 until events.length()).map { events.getJSONObject(it) }
                        .map { it.getString("event_name") + " " + it.getJSONObject("event_params").optString("product_id", it.getJSONObject("event_params").optString("page_name")) }
                        .containsAll(listOf("page_view ${PageViewParam.MART.pageName}_1002", "product_detail_page_view 1002", "item_added_to_cart 1002"))
                }
            }
            assertTrue(insider.requests("session_stop").toString(), stopped)
        } finally {
            System.setProperty("insider_custom_endpoint", endpoint)
            insider.close()
        }
    }
}
