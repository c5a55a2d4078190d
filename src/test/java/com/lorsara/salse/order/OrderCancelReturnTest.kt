/*
 * Drives an order's cancel and return flows through the screens, then checks both what is shown
 * and what the backend recorded. Each test starts from the inherited helpers that log in and open
 * the order list or an order's detail, then works through dialogs and forms. The private helpers
 * cover the repeated steps: confirming a cancel, picking a wheel entry, pressing a dialog button
 * and filling text fields. When a form is refused, the test checks for a toast and also that the
 * API name is absent from backend.calls, which proves the request never left the app.
 */
package com.lorsara.salse.order

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lorsara.salse.R
import com.lorsara.salse.utilities.db.OutBank
import com.lorsara.salse.utilities.db.OutReason
import com.lorsara.salse.views.order.activity.OrderCancelActivity
import com.lorsara.salse.views.order.activity.OrderInformationActivity
import com.lorsara.salse.views.order.activity.OrderRefundActivity
import com.lorsara.salse.views.order.activity.OrderReturnActivity
import com.lorsara.salse.views.order.activity.OrderReturnApplyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Cancel, return, refund details. */
class OrderCancelReturnTest : OrderTests() {
    /**
     * Reads the status label's current text; tests compare the whole display string, such as
     * "Processing (Refund pending)".
     */
    private fun status(order: Activity) = order.findViewById<TextView>(R.id.tv_order_status).text.toString()

    /** The detail's "取消訂單" and its confirmation. */
    private fun askToCancel(order: OrderInformationActivity) {
        // Tapping the button only opens a confirmation. What follows the "OK" depends on the
        // order: a card order shows a result dialog, and a transfer order opens
        // OrderCancelActivity.
        app.tap(order.findViewById(R.id.tv_order_cancel))
        assertTrue(dialogShows("確定要取消訂單？取消後如需購買，請重新訂購。"))
        tapDialogButton("OK")
    }

    /** Picks the first entry of the wheel that [id] opens. */
    private fun pick(screen: Activity, id: Int) {
        // A wheel opens on the reasons and banks once the screen has read them; opened earlier it has no entries.
        assertTrue(app.runUntil {
            // Uses reflection over the screen's own declared fields. Every field holding an
            // OutReason or an OutBank must have a non-empty reason or bank before the wheel is
            // tapped, and any other field passes. If the screen has no such field, all() is true
            // at once and the wait ends immediately.
            screen.javaClass.declaredFields.all { f ->
                f.isAccessible = true
                when (val v = f.get(screen)) { is OutReason -> v.reason.isNotEmpty(); is OutBank -> v.bank.isNotEmpty(); else -> true }
            }
        })
        app.tap(screen.findViewById(id))
        // Runs 200 ms of main-looper time so the wheel dialog is up before tapInDialog looks for
        // it. tapInDialog waits for a showing dialog that contains tv_confirm and clicks it, which
        // takes the wheel's initial entry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        tapInDialog(R.id.tv_confirm)
    }

    /** Taps the latest dialog's button labelled [label]. */
    private fun tapDialogButton(label: String) {
        // Takes the most recently created alert dialog, so call this only after the dialog of
        // interest has appeared; otherwise an older dialog would be searched.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // Searches only the positive and negative buttons. first() throws if neither shows
        // [label], and that fails the test.
        listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE).map { dialog.getButton(it) }.first { it.text.toString() == label }.performClick()
    }

    /**
     * Sets each EditText from its (view id, text) pair directly, without any key events.
     */
    private fun type(screen: Activity, vararg fields: Pair<Int, String>) = fields.forEach { (id, text) -> screen.findViewById<EditText>(id).setText(text) }

    @Test
    fun anOrderPaidByCardIsCancelledAtOnce() {
        val order = detail("O2002")
        askToCancel(order)
        assertTrue(dialogShows("Order O2002 is cancelled. The refund follows within 7 working days."))
        assertEquals("Processing (Refund pending)", status(order))
        assertFalse(order.findViewById<View>(R.id.tv_order_cancel).isShown)
        // Checks the backend record as well as the screen: the order's status name and the refund
        // method stored on its item.
        assertEquals("Cancelled", order("O2002")["order_status_name"].asString)
        assertEquals("Back to Credit card", item("O2002", "D20021")["refundInfo"].asJsonObject["method"].asString)
    }

    @Test
    fun anOrderPaidByTransferAsksForTheRefundAccountFirst() {
        val order = detail("O2001")
        askToCancel(order)
        assertTrue(app.runUntil { app.current is OrderCancelActivity })
        val form = app.current
        // Chooses the remittance refund, then submits with no bank picked so that the form's own
        // check refuses it.
        app.tap(form.findViewById(R.id.ll_remittance))
        app.tap(form.findViewById(R.id.tv_submit))
        assertTrue(app.runUntil { ShadowToast.showedToast("銀行未選擇，請選擇") })
        // A toast alone could also follow a failed call. The missing EC_OrderCancel entry shows
        // that the form stopped before sending.
        assertFalse("EC_OrderCancel" in backend.calls)

        // Picks the first bank and then the first branch. Each pick waits until the form has
        // loaded its lists.
        pick(form, R.id.rl_bank)
        pick(form, R.id.rl_branch)
        type(form, R.id.et_account to "123456789", R.id.et_account_name to "林美")
        app.tap(form.findViewById(R.id.tv_submit))
        assertTrue(dialogShows("Order O2001 is cancelled. The refund follows within 7 working days."))
        tapDialogButton("OK")
        // Checks identity with ===: after the result dialog, the same detail instance comes back
        // on top and shows the new status.
        assertTrue(app.runUntil { app.current === order && status(order) == "Processing (Refund pending)" })
        val account = order("O2001")["refundAccount"].asJsonObject
        assertEquals("123456789", account["account_no"].asString)
        // The bank name the form shows must equal the bank stored in the item's refund info. This
        // ties the picked wheel entry to what was sent.
        assertEquals(form.findViewById<TextView>(R.id.tv_bank).text.toString(), item("O2001", "D20011")["refundInfo"].asJsonObject["bank"].asString)
    }

    /** The return of the order's tablet, as far as its apply screen. */
    private fun applyScreen(): Activity {
        // For O2004, the same tv_order_cancel button opens the return chooser,
        // OrderReturnActivity, instead of a cancel confirmation.
        val order = detail("O2004")
        app.tap(order.findViewById(R.id.tv_order_cancel))
        assertTrue(app.runUntil { app.current is OrderReturnActivity && hasText(app.current, "Tablet 11 inch") })
        val choose = app.current
        var row = viewWithText(choose.window.decorView, "Tablet 11 inch")!!
        // Climbs from the product's title view through its parents until an ancestor contains
        // iv_check, which is the row holding that product's checkbox.
        while (row.findViewById<View>(R.id.iv_check) == null) row = row.parent as View
        app.tap(row.findViewById(R.id.iv_check))
        app.tap(choose.findViewById(R.id.tv_submit))
        assertTrue(app.runUntil { app.current is OrderReturnApplyActivity })
        return app.current
    }

    @Test
    fun aReturnIsRecordedWithItsReasonAndRefundAccountAndTheDetailShowsIt() {
        val apply = applyScreen()
        app.tap(apply.findViewById(R.id.tv_submit))
        // With nothing picked, the first check to refuse the form is the one for the service type.
        assertTrue(app.runUntil { ShadowToast.showedToast("服務類型未選擇，請選擇") })
        assertFalse("EC_OrderReturn" in backend.calls)

        // The reason, bank and branch are picked in turn. Each pick waits for that screen's lists
        // to load before opening its wheel.
        pick(apply, R.id.ll_question)
        pick(apply, R.id.rl_bank)
        pick(apply, R.id.rl_branch)
        type(apply, R.id.et_account to "987654321", R.id.et_account_name to "林美")
        app.tap(apply.findViewById(R.id.tv_submit))
        // The expected text carries the item count (one checked row), the first reason entry and
        // the delivery address, all compared exactly.
        assertTrue(dialogShows("Your return of 1 item(s) is recorded: Damaged on arrival. The carrier collects them from 1 Example Rd.."))
        tapDialogButton("OK")
        assertTrue(app.runUntil { app.current is OrderInformationActivity && status(app.current) == "Arrived (Return applied)" })
        // The order's first recorded return must name the single checked item and the reason code
        // that was sent.
        val application = order("O2004")["returns"].asJsonArray[0].asJsonObject
        assertEquals("D20041", application["itemIds"].asString)
        assertEquals("0101", application["return_reason_code"].asString)
        assertEquals("Return applied", item("O2004", "D20041")["orderdetail_status_name"].asString)
    }

    @Test
    fun theReturnNeedsAllFourNotesOfTheOrderDetail() {
        val apply = applyScreen()
        // Removes the note after the apply screen is already open, so only what the app reads when
        // the form is submitted lacks it. Submitting then brings up the error toast, and the
        // screen stays on top.
        backend.state().getAsJsonObject("orderNotes").remove("orderReturnAtmNote")
        pick(apply, R.id.ll_question)
        pick(apply, R.id.rl_bank)
        pick(apply, R.id.rl_branch)
        type(apply, R.id.et_account to "987654321", R.id.et_account_name to "林美")
        app.tap(apply.findViewById(R.id.tv_submit))
        assertTrue(app.runUntil { ShadowToast.showedToast("chaiMergeOrderDetail data is null ") })
        assertTrue(app.current === apply)
    }

    @Test
    fun theDetailOffersCancelOrReturnAsTheOrderAllows() {
        // One list instance is reused: each detail is opened from it, and back returns to it.
        val list = orders()
        assertEquals("取消訂單", detail("O2002", list).findViewById<TextView>(R.id.tv_order_cancel).text.toString())
        app.current.onBackPressed()
        scrollTo(list, "Order no.: O2004")
        assertEquals("申請退貨", detail("O2004", list).findViewById<TextView>(R.id.tv_order_cancel).text.toString())
        app.current.onBackPressed()
        // Waits with a condition that never holds, as range() in OrderListTest does, so the
        // spinner accepts the next choice.
        app.runUntil(2) { false }
        // Position 2 is the oldest range, which lists O1801. That detail shows neither a cancel
        // nor a return button.
        list.findViewById<android.widget.Spinner>(R.id.sp_interval).setSelection(2)
        assertTrue(app.runUntil { hasText(list, "Order no.: O1801") })
        assertFalse(detail("O1801", list).findViewById<View>(R.id.tv_order_cancel).isShown)
    }

    @Test
    fun aRefundedItemsStatusShowsItsRefund() {
        val list = orders()
        // Taps the status text of the row marked "Refunded"; this opens OrderRefundActivity with
        // the item's refund details.
        app.tap(inItemRow(list, "Refunded", R.id.tvStatus))
        assertTrue(app.runUntil { app.current is OrderRefundActivity && hasText(app.current, "Harbour Bank") })
        assertTrue(texts(app.current).containsAll(listOf("Bank transfer", "$990", "Harbour Main")))
    }
}
