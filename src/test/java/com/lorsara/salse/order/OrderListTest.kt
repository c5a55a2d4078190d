/*
 * Checks the order list and what its rows and details lead to. Covered are the default six-month
 * range and the older ranges behind the spinner, the delivery pages for home and store parcels,
 * and the pay code of an unpaid store order. Tests open the list with orders() and details with
 * detail(). They then assert on visible texts, on the intents the app started and on backend order
 * data.
 */
package com.lorsara.salse.order

import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import com.lorsara.salse.R
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.views.order.activity.PaymentQRCodeActivity
import com.lorsara.salse.views.order.activity.delivery.ScheduleHomeActivity
import com.lorsara.salse.views.order.activity.delivery.ScheduleStoreActivity
import com.lorsara.salse.views.order.activity.OrderMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The order list and an order's detail, delivery, the pay code. */
class OrderListTest : OrderTests() {
    @Test
    fun ordersListTheLastSixMonthsAndARowOpensTheOrdersDetail() {
        val list = orders()
        assertTrue(texts(list).containsAll(listOf("Order no.: O2001", "Noise-cancelling Headphones", "Processing")))
        assertFalse(hasText(list, "Order no.: O2005"))
        val order = detail("O2004", list)
        assertTrue(texts(order).containsAll(listOf("Arrived", "ATM transfer(Paid)", "Home delivery", "Tablet 11 inch", "$15,880", "申請退貨")))
    }

    @Test
    fun theRangeSpinnerListsOlderOrders() {
        val list = orders()
        // Position 1 lists O1901 but no longer O2001, and position 2 lists O1801 but not O1901.
        // Each range replaces the previous one rather than adding to it.
        range(list, 1)
        assertTrue(app.runUntil { hasText(list, "Order no.: O1901") && !hasText(list, "Order no.: O2001") })
        range(list, 2)
        assertTrue(app.runUntil { hasText(list, "Order no.: O1801") && !hasText(list, "Order no.: O1901") })
    }

    @Test
    fun aHomeParcelShowsItsCarrierWithItsTrackingLinkAndAStoreParcelOpensItsDeliveryPage() {
        val list = orders()
        // A home parcel's delivery row opens ScheduleHomeActivity. Its tracking link shows once
        // the carrier data has loaded.
        app.tap(inItemRow(list, "Tablet 11 inch", R.id.rl_logistic))
        assertTrue(app.runUntil { app.current is ScheduleHomeActivity && app.current.findViewById<View>(R.id.tv_to_logistic).isShown })
        assertTrue(hasText(app.current, "Swift Express T30001"))
        app.current.onBackPressed()

        app.tap(inItemRow(list, "Fast Charger 65W", R.id.rl_logistic))
        assertTrue(app.runUntil { app.current is ScheduleStoreActivity })
        val store = app.current
        // A phone's browser opens the page.
        val browser = ComponentName("com.example.browser", "com.example.browser.Browser")
        // Registers an activity that answers http VIEW intents, so the package manager can resolve
        // the page's intent. Only the http scheme is registered.
        shadowOf(store.packageManager).addActivityIfNotPresent(browser)
        shadowOf(store.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
        })
        store.findViewById<View>(R.id.ll_logistic).performClick()
        // Pops the intent the click started; its data is the page address.
        val page = shadowOf(store).nextStartedActivity.data.toString()
        // The address is the EC_ProductDeliveryStatus base followed by the item id.
        assertEquals(InitialKey.EC_ProductDeliveryStatus.getUrl(store) + "D20031", page)
        assertTrue(fetch(page).contains("Example Store: Awaiting payment"))
    }

    @Test
    fun anUnpaidStoreOrderShowsItsPayCode() {
        val order = detail("O2003")
        app.tap(order.findViewById(R.id.tv_order_qr))
        assertTrue(app.runUntil { app.current is PaymentQRCodeActivity })
        // Removes slashes and keeps the first eight characters, so a value formatted yyyy/MM/dd
        // plus a time becomes the digits yyyyMMdd.
        val due = order("O2003")["order_payment_ccr_end_date"].asString.replace("/", "").substring(0, 8)
        assertTrue(texts(app.current).containsAll(listOf("O2003", "990", due)))
        // A set drawable shows that the QR image was generated.
        assertTrue(app.current.findViewById<ImageView>(R.id.iv_qr_code).drawable != null)
    }

    @Test
    fun thePayCodeIsOfferedOnlyForAnUnpaidStoreOrder() {
        val list = orders()
        // O2002 is paid by card and shows no pay code. O2003 is an unpaid store order and does
        // show one.
        assertFalse(detail("O2002", list).findViewById<View>(R.id.tv_order_qr).isShown)
        app.current.onBackPressed()
        assertTrue(detail("O2003", list).findViewById<View>(R.id.tv_order_qr).isShown)
    }

    /** Picks the range spinner's entry [position] (the spinner takes one choice a second). */
    private fun range(list: OrderMainActivity, position: Int) {
        // The condition never holds, so this runs the app for the whole limit and spaces this
        // choice from the previous one.
        app.runUntil(2) { false }
        // Changing the selection makes the list reload for the chosen range.
        list.findViewById<Spinner>(R.id.sp_interval).setSelection(position)
    }
}
