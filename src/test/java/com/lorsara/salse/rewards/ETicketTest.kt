/*
 * Walks the e-ticket flows against the test backend: the list and a ticket's detail, its codes and
 * product page, the date filter, and the return form with its checks. The private helpers chain
 * together: coffeeVouchers opens the list and the coffee voucher's detail, and returnForm goes
 * from a detail through ticket selection to a form whose pickers have data. pick confirms a
 * picker's entry, submit taps submit and reports the latest toast, and confirmReturn accepts the
 * final dialog. Each return is checked both on screen and in the ticket status stored by the
 * backend.
 */
package com.lorsara.salse.rewards

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.lorsara.salse.R
import com.lorsara.salse.utilities.db.OutBank
import com.lorsara.salse.utilities.db.OutReason
import com.lorsara.salse.views.component.SafeWebView
import com.lorsara.salse.views.eccoupon.activity.ECCouponActivity
import com.lorsara.salse.views.eccoupon.activity.ECCouponBarCodeActivity
import com.lorsara.salse.views.eccoupon.activity.ECCouponDetailActivity
import com.lorsara.salse.views.eccoupon.activity.ECCouponReturnActivity
import com.lorsara.salse.views.eccoupon.activity.ECCouponReturnApplyActivity
import com.lorsara.salse.views.eccoupon.activity.ECCouponWebViewActivity
import com.lorsara.salse.views.order.activity.OrderInformationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The member's e-tickets and their codes, returning e-tickets. */
class ETicketTest : RewardsTests() {
    /**
     * Reads a ticket's status from the backend state; first throws if no ticket has that id. A
     * completed return leaves "3", while an untouched ticket keeps "1".
     */
    private fun ticketStatus(id: String) =
        backend.state().getAsJsonArray("etickets").map { it.asJsonObject }.first { it["id"].asString == id }["status"].asString

    /** The e-ticket list, and the coffee vouchers' detail opened from it. */
    private fun coffeeVouchers(): ECCouponDetailActivity {
        openFunction("E-tickets")
        val list = screen<ECCouponActivity>()
        // The list groups tickets by order with per-status counts, all taken from the backend's
        // stored tickets.
        assertTrue(shows(list, "E2401", "Coffee voucher", "Unused (2)", "Used (1)", "E2305", "Cinema ticket", "Returned (1)", "Museum pass", "Expired (1)"))
        tapText(list, "Coffee voucher")
        val detail = screen<ECCouponDetailActivity>()
        // Show codes (3) matches the 2 unused plus 1 used tickets, with 0 returned.
        assertTrue(shows(detail, "E2401", "Coffee voucher", "Unused (2)", "Used (1)", "Returned (0)", "Show codes (3)"))
        return detail
    }

    @Test
    fun eticketsListTheOrdersUpToTheDateAndATicketShowsItsCodesAndProductPage() {
        val detail = coffeeVouchers()
        // Brightness is set before the barcode tap, so the codes screen need not ask to change it.
        fullBrightness(detail)
        app.tap(detail.findViewById(R.id.tv_barcode))
        val codes = screen<ECCouponBarCodeActivity>()
        assertTrue(shows(codes, "Coffee voucher", "Serial no.: CF0001", "Code: 8800001", "Serial no.: CF0002", "Serial no.: CF0003"))
        codes.finish()

        app.runUntil { app.current === detail }
        app.tap(detail.findViewById(R.id.rl_product_intro))
        val intro = screen<ECCouponWebViewActivity>()
        val address = shadowOf(intro.findViewById<SafeWebView>(R.id.webView).webView!!).lastLoadedUrl
        // Only the prefix and the martId end are compared, because the test does not fix the
        // userProfile value between them.
        assertTrue(address.startsWith(backend.baseUrl() + "/web/EC_MartDesc?userProfile=") && address.endsWith("&martId=9001"))
        intro.finish()
        detail.finish()

        // The date picker asks for the orders up to another day.
        val list = screen<ECCouponActivity>()
        // The sort icon opens a DatePickerDialog; updateDate counts months from zero, so 0 is the
        // first month of the year.
        list.findViewById<View>(R.id.iv_sort).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(2025, 0, 1)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The list reloads asynchronously, so the wait covers both the new date label appearing
        // and order E2401 leaving; E2305 must still be listed.
        assertTrue(app.runUntil { texts(list).contains("2025/01/01") && !texts(list).contains("E2401") })
        assertTrue(texts(list).contains("E2305"))
    }

    @Test
    fun aTicketThatCantBeReturnedHereHasNoReturnAndOpensItsOrder() {
        openFunction("E-tickets")
        tapText(screen<ECCouponActivity>(), "Wireless Earbuds")
        val detail = screen<ECCouponDetailActivity>()
        assertTrue(shows(detail, "O1901", "Unused (1)", "Used (1)"))
        // isShown is false when the view or any of its ancestors is not visible, so this holds
        // however the return entry is hidden.
        assertFalse(detail.findViewById<View>(R.id.tv_return).isShown)

        // Without a return entry, the order row leads to the order's information screen instead.
        app.tap(detail.findViewById(R.id.rl_order_detail))
        val order = screen<OrderInformationActivity>()
        assertTrue(shows(order, "O1901"))
    }

    /** From a ticket detail: return → the ticket [serial] chosen → submit → the return form. */
    private fun returnForm(detail: ECCouponDetailActivity, serial: String): ECCouponReturnApplyActivity {
        app.tap(detail.findViewById(R.id.tv_return))
        val choose = screen<ECCouponReturnActivity>()
        assertTrue(shows(choose, serial))
        // Climbs from the serial's text to the first ancestor that contains an iv_check, so the
        // serial's row must hold a check box for the loop to stop.
        var row = viewWithText(choose.window.decorView, serial) as View
        while (row.findViewById<View>(R.id.iv_check) == null) row = row.parent as ViewGroup
        row.findViewById<View>(R.id.iv_check).performClick()
        app.tap(choose.findViewById(R.id.tv_submit))
        val form = screen<ECCouponReturnApplyActivity>()
        // The form's listeners are set when its window gets the focus.
        form.onWindowFocusChanged(true)
        // Its pickers open on the reasons and banks once they are read (from the backend or the phone's tables).
        fun <T> field(name: String) = ECCouponReturnApplyActivity::class.java.getDeclaredField(name).apply { isAccessible = true }.get(form) as T
        // Both lists must be non-empty before returning, so a later pick finds entries to confirm.
        assertTrue(app.runUntil { field<OutReason>("outReason").reason.isNotEmpty() && field<OutBank>("outBank").bank.isNotEmpty() })
        return form
    }

    /** Taps [id] on [form] and confirms the first entry of the picker it opens. */
    private fun pick(form: Activity, id: Int) {
        app.tap(form.findViewById(id))
        // The picker opens 100 ms after the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Confirms the entry the picker has selected, which is its first unless the wheel was
        // moved.
        tapInDialog(R.id.tv_confirm)
    }

    private fun submit(form: Activity): String? {
        app.tap(form.findViewById(R.id.tv_submit))
        // A predicate that never holds just runs the app for the bounded wait, so the submit's
        // toast or request can happen; the result is ignored.
        app.runUntil(1) { false }
        // Gives the latest toast shown so far, which can be an earlier one if this submit shows
        // none.
        return ShadowToast.getTextOfLatestToast()
    }

    /** The confirmation's "我要退貨" (its left button). */
    private fun confirmReturn() {
        assertTrue(app.runUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        // The return action sits on the negative button, so its label is checked before it is
        // pressed.
        val button = ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE)
        assertEquals("我要退貨", button.text.toString())
        button.performClick()
    }

    @Test
    fun returningAnUnusedTicketAsksForAReasonAndTheDetailThenShowsItReturned() {
        val form = returnForm(coffeeVouchers(), "CF0001")
        // No reason chosen: the form says so, and nothing is returned.
        assertEquals("服務類型未選擇，請選擇", submit(form))
        // backend.calls lists the request names the backend received; no return request means the
        // app stopped the submit itself.
        assertFalse("EC_EticketReturn" in backend.calls)

        // Picking the first reason fills in the category and its detail, which are checked next.
        pick(form, R.id.ll_question)
        assertTrue(shows(form, "Product problem", "Damaged on arrival"))
        submit(form)
        confirmReturn()
        // Back on the ticket's detail, as the return's answer counts it.
        assertTrue(app.runUntil { app.current is ECCouponDetailActivity && texts(app.current).containsAll(listOf("Unused (1)", "Returned (1)")) })
        // T1 now has status 3 while T2 keeps 1, so only one ticket was returned.
        assertEquals("3", ticketStatus("T1"))
        assertEquals("1", ticketStatus("T2"))

        // The reasons and banks are kept for the day: the next return form reads them from the phone's tables.
        val again = returnForm(app.current as ECCouponDetailActivity, "CF0002")
        pick(again, R.id.ll_question)
        assertTrue(shows(again, "Product problem", "Damaged on arrival"))
        // One request of each kind across both forms shows the second form did not ask the backend
        // again.
        assertEquals(1, backend.calls.count { it == "EC_ReturnReason" })
        assertEquals(1, backend.calls.count { it == "EC_BankInfo" })
    }

    @Test
    fun aRefundToABankAccountNeedsTheAccountHoldersNameInChinese() {
        openFunction("E-tickets")
        tapText(screen<ECCouponActivity>(), "Cinema ticket")
        // screen() takes ECCouponDetailActivity as its type from returnForm's parameter.
        val form = returnForm(screen(), "MV0001")
        pick(form, R.id.ll_question)
        // The bank and then its branch are picked, each with its first entry, and both names are
        // checked next.
        pick(form, R.id.rl_bank)
        pick(form, R.id.rl_branch)
        assertTrue(shows(form, "Harbour Bank", "Harbour Main"))
        form.findViewById<EditText>(R.id.et_account).setText("123456789")
        form.findViewById<EditText>(R.id.et_account_name).setText("Wang")
        // A name in Latin letters is refused with this toast before any request, as the next line
        // checks.
        assertEquals("戶名為全中文，請重新輸入", submit(form))
        assertFalse("EC_EticketReturn" in backend.calls)

        form.findViewById<EditText>(R.id.et_account_name).setText("王小明")
        submit(form)
        confirmReturn()
        // Ticket T4 reaching status 3 shows the return with the bank refund went through.
        assertTrue(app.runUntil { "3" == ticketStatus("T4") })
    }
}
