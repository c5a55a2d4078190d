/*
 * Drives the member centre and its linked screens under Robolectric, then checks the UI, the
 * stored preferences and the backend's records after each flow. Most tests start from
 * memberCentre() or a fresh login and poll with app.runUntil until the screen or backend state
 * settles, since taps and network work finish later. Web screens post a form instead of loading a
 * URL, so PostRecordingWebView, enabled per test with @Config, captures the post and the test
 * replays it with fetch to see the page. The card test reads the shown QR bitmap with ZXing and
 * compares it with the code the backend stored.
 */
package com.lorsara.salse.member

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.lorsara.salse.MainActivity
import com.lorsara.salse.R
import com.lorsara.salse.StartApp
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.views.component.SafeWebView
import com.lorsara.salse.views.member.activity.MemberCardActivity
import com.lorsara.salse.views.member.activity.MemberCardStatementActivity
import com.lorsara.salse.views.member.activity.MemberChtWebActivity
import com.lorsara.salse.views.member.activity.MemberLoginActivity
import com.lorsara.salse.views.member.activity.MemberSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView
import java.time.Duration

/** The member centre and logout, the member card, the notification setting, the token refresh. */
class MemberCentreTest : MemberTests() {
    /**
     * Jumps the centre's RecyclerView to its last item so rows near the bottom get bound. The !!
     * means the adapter must already be set, so call this only after the centre has loaded.
     */
    private fun scrollDown(main: MainActivity) {
        val centre = main.findViewById<RecyclerView>(R.id.recycler_view)
        centre.scrollToPosition(centre.adapter!!.itemCount - 1)
    }

    /**
     * A RecyclerView row exists as a view only once it is bound, so findViewById can return null
     * until the scroll takes effect. The wait fails the test if the view never appears; otherwise
     * the view is returned for tapping.
     */
    private fun scrollToEnd(main: MainActivity, id: Int): View {
        scrollDown(main)
        assertTrue(app.runUntil { main.findViewById<View>(id) != null })
        return main.findViewById(id)
    }

    /**
     * Checks the logged-in centre, then that logout selects tab 0, clears the login flag and makes
     * the Member tab (index 4) open the login screen instead of the centre.
     */
    @Test
    fun memberTabShowsTheCentreAndLogoutAsksForLoginAgain() {
        val main = memberCentre()
        assertTrue(app.runUntil { texts(main).containsAll(listOf("Lin Mei", "120", "Double points on phones this week", "My account", "Profile", "Rewards")) })

        app.tap(scrollToEnd(main, R.id.logout))
        assertTrue(app.runUntil { tabs(main).selectedTabPosition == 0 })
        assertFalse(SharedPreferencesUtil(main).isLogin())
        tabs(main).getTabAt(4)!!.select()
        assertTrue(app.runUntil { app.current is MemberLoginActivity })
    }

    /**
     * The binding row opens a web activity that posts the member profile to the check page. The
     * shadow records that post, and the test replays it against the backend to get the page the
     * WebView would have shown.
     */
    @Test
    @Config(shadows = [PostRecordingWebView::class])
    fun chtBindingPostsToTheCheckPageAndBackInTheCentreShowsTheBoundNumber() {
        val main = memberCentre()
        app.tap(scrollToEnd(main, R.id.clCht))
        assertTrue(app.runUntil { app.current is MemberChtWebActivity })
        val web = app.current.findViewById<SafeWebView>(R.id.webView).webView!!
        val (address, body) = Shadow.extract<PostRecordingWebView>(web).posted!!
        assertEquals(backend.baseUrl() + "/web/MemberActivityCheckUrl", address)
        // The body is form-encoded: goTo holds the percent-encoded path /member, and userProfile
        // begins a JSON object.
        assertTrue(body.startsWith("goTo=%2Fmember&userProfile={"))

        val page = fetch(address, body)
        assertTrue(page.contains("Bind 0912345678 to Chunghwa Telecom"))
        // Takes the first href on the page whose target contains /bind.
        val bind = Regex("href=\"([^\"]*/bind[^\"]*)\"").find(page)!!.groupValues[1]
        // The test expects follow to give false for the bind link and true for the link on the
        // bound page, after which it waits for the centre.
        assertFalse(follow(web, bind))
        val bound = fetch(bind)
        assertTrue(bound.contains("Bound to Chunghwa Telecom: 0912345678"))
        assertTrue(follow(web, Regex("href=\"([^\"]*)\"").find(bound)!!.groupValues[1]))

        // Back in the centre, the bound number is on its bottom row: scroll down to it on each try, as a person would.
        assertTrue(app.runUntil { scrollDown(main); app.current === main && hasText(main, main.getString(R.string.cht_bind) + " 0912345678") })
    }

    /** The QR code the card screen shows, read as a scanner reads it. */
    private fun shownCode(card: MemberCardActivity): String? {
        // Returns null while the ImageView holds no BitmapDrawable, so callers can poll until a
        // code is drawn.
        val bitmap = (card.findViewById<ImageView>(R.id.iv_qr_code).drawable as? BitmapDrawable)?.bitmap ?: return null
        // getPixels fills width × height ARGB ints row by row, with a stride equal to the width; a
        // 200 × 200 bitmap gives 40000 ints. HybridBinarizer reduces them to black and white for
        // QRCodeReader, whose decode throws if no code is found.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }

    /**
     * The code the backend holds for M0001 under memberQRCodes, or null if either key is absent.
     * Matching it with the shown code proves the screen displays what was issued.
     */
    private fun issuedCode() = backend.state().getAsJsonObject("memberQRCodes")?.get("M0001")?.asString

    /**
     * The first wait needs both the validity line and a decodable code before the shown code is
     * compared with the issued one.
     */
    @Test
    @Config(shadows = [PostRecordingWebView::class])
    fun memberCardShowsTheLevelAndAQrCodeThatIsRenewedAfterItsTime() {
        tapText(memberCentre(), "Member card")
        assertTrue(app.runUntil { app.current is MemberCardActivity })
        val card = app.current as MemberCardActivity
        assertTrue(app.runUntil { hasText(card, "2024-01-01 - 2025-12-31") && shownCode(card) != null })
        val first = shownCode(card)
        assertEquals(issuedCode(), first)

        // MemberQRCodeTimeoutSeconds (60) later the code has run out; refresh asks for a new one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        // idleFor advances the main looper's clock by 60 seconds and runs whatever falls due, so
        // the countdown reaches its times-up text without real waiting.
        assertTrue(hasText(card, card.getString(R.string.count_down_times_up)))
        app.tap(card.findViewById(R.id.tv_refresh))
        // The wait ends on any change from the first code. The two asserts after it tie the new
        // code to the backend and prove that it differs from the first.
        assertTrue(app.runUntil { shownCode(card) != first })
        assertEquals(issuedCode(), shownCode(card))
        assertNotEquals(first, issuedCode())

        card.findViewById<View>(R.id.iv_ad_banner).performClick()
        assertTrue(app.runUntil { app.current is MemberCardStatementActivity })
        val web = app.current.findViewById<SafeWebView>(R.id.webView).webView!!
        // The statement page is also a post. Replaying the recorded body returns the level the
        // backend has for the logged-in member.
        val (address, body) = Shadow.extract<PostRecordingWebView>(web).posted!!
        assertEquals(backend.baseUrl() + "/m/member/cardstatement", address)
        assertTrue(fetch(address, body).contains("Lin Mei: Silver"))
    }

    /**
     * Turns the switch, leaves with back and opens a new setting screen. The new screen's switch
     * background and the stored flag must both read off, so the change was saved, not just held by
     * the first activity.
     */
    @Test
    fun notificationSettingFromTheCentreKeepsItsFlag() {
        val main = memberCentre()
        tapText(main, "Notification setting")
        assertTrue(app.runUntil { app.current is MemberSettingActivity })
        val setting = app.current
        app.tap(setting.findViewById(R.id.mSwitch))
        setting.onBackPressed()
        assertTrue(app.runUntil { app.current === main })

        tapText(main, "Notification setting")
        // The !== check keeps the wait from ending on the first, finishing instance.
        assertTrue(app.runUntil { app.current is MemberSettingActivity && app.current !== setting })
        // createdFromResId tells which drawable resource the switch background was built from.
        assertEquals(R.drawable.bg_switch_off, shadowOf(app.current.findViewById<View>(R.id.mSwitch).background).createdFromResId)
        assertFalse(SharedPreferencesUtil(main).getNotification())
    }

    /** M0004 logs in from the Member tab; its token is due for rotation. */
    private fun logInDueForRotation(): MainActivity {
        // Types the credentials of the member the doc comment names, then waits until MainActivity
        // shows that member's name and returns it.
        val login = openLogin()
        login.findViewById<EditText>(R.id.etAccount).setText("0944555666")
        login.findViewById<EditText>(R.id.etPassword).setText("new12345")
        app.tap(login.findViewById(R.id.btnLogin))
        assertTrue(app.runUntil { app.current is MainActivity && hasText(app.current, "Lee Ann") })
        return app.current as MainActivity
    }

    /**
     * Selecting the home tab triggers TokenRefresh. The stored token must then change to the one
     * the backend now holds for M0004.
     */
    @Test
    fun homeTabRefreshesATokenDueForRotationAndTheOldOneIsRefusedAfter() {
        val main = logInDueForRotation()
        val old = SharedPreferencesUtil(main).token
        tabs(main).getTabAt(0)!!.select()

        assertTrue(app.runUntil { "TokenRefresh" in backend.calls && SharedPreferencesUtil(main).token != old })
        assertEquals(member("M0004")!!["Token"].asString, SharedPreferencesUtil(main).token)
        // The app goes on with the new token (the cart badge's call); from then on the old one is refused.
        tabs(main).getTabAt(4)!!.select()
        // Waits for the second MemberCenterInfo call, made after the refresh, before checking that
        // the old token is refused.
        assertTrue(app.runUntil { backend.calls.count { it == "MemberCenterInfo" } == 2 && hasText(main, "Lee Ann") })
        // post sends a form body straight to the backend; code 412 under RO is the refusal.
        assertEquals("412", post("MemberQuery", "userProfile={\"Token\":\"$old\"}")["RO"].asJsonObject["Code"].asString)
    }

    /**
     * With the refresh refused, the test waits for StartApp.homeLoaded instead of a token change,
     * and both the old token and the login flag must survive.
     */
    @Test
    fun aRefusedRefreshKeepsTheSession() {
        val main = logInDueForRotation()
        val old = SharedPreferencesUtil(main).token
        // The backend has revoked the refresh token the app holds: its answer carries Code -1 and "0" tokens.
        member("M0004")!!.addProperty("RefreshToken", "revoked")
        tabs(main).getTabAt(0)!!.select()

        // Waiting for the home page makes sure the refresh answer has been handled before the
        // token is compared.
        assertTrue(app.runUntil { "TokenRefresh" in backend.calls && StartApp.homeLoaded(app) })
        assertEquals(old, SharedPreferencesUtil(main).token)
        assertTrue(SharedPreferencesUtil(main).isLogin())
    }
}

/** Robolectric's WebView records what loadUrl loads but not a form post; this one records postUrl's address and body. */
@Implements(WebView::class)
class PostRecordingWebView : ShadowWebView() {
    /**
     * Holds the last postUrl call as the address paired with the decoded body. It is null until a
     * post happens, which is why the tests use !!.
     */
    var posted: Pair<String, String>? = null

    @Implementation
    protected fun postUrl(url: String, postData: ByteArray) {
        posted = url to String(postData)
    }
}
