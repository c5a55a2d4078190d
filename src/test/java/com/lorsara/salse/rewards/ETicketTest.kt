package com.lorsara.salse.rewards

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.lorsara.salse.R
import com.lorsara.salse.views.component.SafeWebView
import com.lorsara.salse.views.eccoupon.activity.ECCouponActivity
import com.lorsara.salse.views.eccoupon.activity.ECCouponBarCodeActivity
import com.lorsara.salse.views.eccoupon.activity.ECCouponDetailActivity
import com.lorsara.salse.views.eccoupon.activity.ECCouponReturnActivity
import com.lorsara.salse.views.eccoupon.activity.ECCouponReturnApplyActivity
import com.lorsara.salse.views.eccoupon.activity.ECCouponWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J32 the member's e-tickets and their codes, J33 returning e-tickets. */
class ETicketTest : RewardsTests() {
    private fun ticketStatus(id: String) =
        backend.state().getAsJsonArray("etickets").map { it.asJsonObject }.first { it["id"].asString == id }["status"].asString

    /** The e-ticket list, and the coffee vouchers' detail opened from it. */
    private fun coffeeVouchers(): ECCouponDetailActivity {
        openFunction("E-tickets")
        val list = screen<ECCouponActivity>()
        assertTrue(shows(list, "E2401", "Coffee voucher", "Unused (2)", "Used (1)", "E2305", "Cinema ticket", "Returned (1)", "Museum pass", "Expired (1)"))
        tapText(list, "Coffee voucher")
        val detail = screen<ECCouponDetailActivity>()
        assertTrue(shows(detail, "E2401", "Coffee voucher", "Unused (2)", "Used (1)", "Returned (0)", "Show codes (3)"))
        return detail
    }

    @Test
    fun eticketsListTheOrdersUpToTheDateAndATicketShowsItsCodesAndProductPage() {
        val detail = coffeeVouchers()
        fullBrightness(detail)
        app.tap(detail.findViewById(R.id.tv_barcode))
        val codes = screen<ECCouponBarCodeActivity>()
        assertTrue(shows(codes, "Coffee voucher", "Serial no.: CF0001", "Code: 8800001", "Serial no.: CF0002", "Serial no.: CF0003"))
        codes.finish()

        app.runUntil { app.current === detail }
        app.tap(detail.findViewById(R.id.rl_product_intro))
        val intro = screen<ECCouponWebViewActivity>()
        val address = shadowOf(intro.findViewById<SafeWebView>(R.id.webView).webView!!).lastLoadedUrl
        assertTrue(address.startsWith(backend.baseUrl() + "/web/EC_MartDesc?userProfile=") && address.endsWith("&martId=1001"))
        intro.finish()
        detail.finish()

        // The date picker asks for the orders up to another day.
        val list = screen<ECCouponActivity>()
        list.findViewById<View>(R.id.iv_sort).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(2025, 0, 1)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(app.runUntil { texts(list).contains("2025/01/01") && !texts(list).contains("E2401") })
        assertTrue(texts(list).contains("E2305"))
    }

    @Test
    fun returningAnUnusedTicketAsksForAReasonAndMarksItReturned() {
        app.tap(coffeeVouchers().findViewById(R.id.tv_return))
        val choose = screen<ECCouponReturnActivity>()
        assertTrue(shows(choose, "CF0001", "CF0002", "CF0003"))
        // The first unused ticket is chosen.
        var row = viewWithText(choose.window.decorView, "CF0001") as View
        while (row.findViewById<View>(R.id.iv_check) == null) row = row.parent as ViewGroup
        row.findViewById<View>(R.id.iv_check).performClick()
        app.tap(choose.findViewById(R.id.tv_submit))
        val apply = screen<ECCouponReturnApplyActivity>()

        // No reason chosen: the form says so, and nothing is returned.
        // The form's listeners are set when its window gets the focus.
        apply.onWindowFocusChanged(true)
        app.tap(apply.findViewById(R.id.tv_submit))
        assertEquals("服務類型未選擇，請選擇", ShadowToast.getTextOfLatestToast())
        assertFalse("EC_EticketReturn" in backend.calls)
        assertEquals("1", ticketStatus("T1"))
    }
}
