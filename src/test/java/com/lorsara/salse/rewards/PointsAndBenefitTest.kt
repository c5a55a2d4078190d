/*
 * Checks the bonus point and benefit cash screens against the backend's stored ledgers, along with
 * their detail screens and rules pages. The rules pages are opened by POST, so their address and
 * body are read through the PostRecordingWebView shadow and fetched again. The benefit test then
 * opens the payment code screen and compares the shown code with the token the backend stored for
 * the member. It then moves the main looper past the code's lifetime to check that a refresh
 * brings a new token.
 */
package com.lorsara.salse.rewards

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.lorsara.salse.R
import com.lorsara.salse.member.PostRecordingWebView
import com.lorsara.salse.views.benefit.activity.BenefitCheckActivity
import com.lorsara.salse.views.benefit.activity.BenefitDetailActivity
import com.lorsara.salse.views.benefit.activity.BenefitMainActivity
import com.lorsara.salse.views.benefit.activity.BenefitStatementActivity
import com.lorsara.salse.views.bonuspoints.activity.BonusPointsDetailActivity
import com.lorsara.salse.views.bonuspoints.activity.BonusPointsMainActivity
import com.lorsara.salse.views.bonuspoints.activity.BonusPointsStatementActivity
import com.lorsara.salse.views.component.SafeWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import java.time.Duration

/** Bonus points, benefit cash and its payment code. */
class PointsAndBenefitTest : RewardsTests() {
    @Test
    @Config(shadows = [PostRecordingWebView::class])
    fun bonusPointsShowTheLedgerARecordsLogsAndTheRules() {
        openFunction("Bonus points")
        val points = screen<BonusPointsMainActivity>()
        // 70 left of the welcome points and 50 that expire make 120; 40 are pending.
        assertTrue(shows(points, "120", "50", "Earbuds purchase", "Phone X purchase", "Welcome points", "Pending points", "40"))

        tapText(points, "Welcome points")
        val detail = screen<BonusPointsDetailActivity>()
        // The welcome grant's detail: 100 granted and 30 used on an order leave the 70 counted on
        // the main screen.
        assertTrue(shows(detail, "70", "Used on order 2388", "30", "Welcome points", "100"))
        detail.finish()

        app.runUntil { app.current === points }
        points.findViewById<View>(R.id.ivToolBtn1).performClick()
        val rules = screen<BonusPointsStatementActivity>()
        val web = rules.findViewById<SafeWebView>(R.id.webView).webView!!
        // posted holds the last posted address and body; it stays null unless the page was posted,
        // and the !! then fails the test.
        val (address, body) = Shadow.extract<PostRecordingWebView>(web).posted!!
        assertEquals(backend.baseUrl() + "/web/MobileWebBonusNoticeUrl", address)
        // fetch replays the same body, so the page comes back as it was rendered for the member
        // the app sent.
        val page = fetch(address, body)
        assertTrue(page.contains("For Lin Mei") && page.contains("A point is worth NT$1"))
    }

    /**
     * The payment token the backend last issued for M0001, or null if none was issued yet.
     */
    private fun token() = backend.state().getAsJsonObject("vcashTokens")?.get("M0001")?.asString

    @Test
    @Config(shadows = [PostRecordingWebView::class])
    fun benefitCashShowsTheBalanceADetailsLogsTheRulesAndAPaymentCodeRenewedAfterItsTime() {
        openFunction("Benefit cash")
        val benefit = screen<BenefitMainActivity>()
        // 500 refunded less 300 paid, and a 200 gift; 150 becomes active later.
        assertTrue(shows(benefit, "400", "150", "Refund of order 2390", "Birthday gift", "Spring event reward"))

        tapText(benefit, "Refund of order 2390")
        val detail = screen<BenefitDetailActivity>()
        // The refund's detail: 500 received and 300 used in store, which with the 200 gift gives
        // the 400 on the main screen.
        assertTrue(shows(detail, "Paid in store 012", "300", "Used", "Received", "500"))
        detail.finish()

        app.runUntil { app.current === benefit }
        benefit.findViewById<View>(R.id.ivToolBtn1).performClick()
        val rules = screen<BenefitStatementActivity>()
        val (address, body) = Shadow.extract<PostRecordingWebView>(rules.findViewById<SafeWebView>(R.id.webView).webView!!).posted!!
        assertEquals(backend.baseUrl() + "/web/MobileWebBenefitNoticeUrl", address)
        assertTrue(fetch(address, body).contains("Benefit cash pays for orders"))
        rules.finish()

        app.runUntil { app.current === benefit }
        assertTrue(shows(benefit, "Use benefits"))
        // The pay button opens the code screen, which asks for a token; the code text stays empty
        // until it arrives, hence the wait.
        app.tap(benefit.findViewById(R.id.tv_benefit_pay))
        val pay = screen<BenefitCheckActivity>()
        val code = pay.findViewById<TextView>(R.id.tv_barcode)
        assertTrue(app.runUntil { code.text.isNotEmpty() })
        assertEquals(token(), code.text.toString())
        assertTrue(shows(pay, "400"))

        // BenefitTokenTimeoutSeconds (60) later the code has run out; refresh asks for a new one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        // Read after the wait, so the comparison below is against the expired code.
        val first = code.text.toString()
        app.tap(pay.findViewById(R.id.tv_refresh))
        // The code must change, equal the backend's newest token and differ from the first, so a
        // new token was issued rather than the old one shown again.
        assertTrue(app.runUntil { code.text.toString() != first })
        assertEquals(token(), code.text.toString())
        assertNotEquals(first, token())
    }
}
