package com.lorsara.salse.order

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.lorsara.salse.R
import com.lorsara.salse.member.MemberTests
import com.lorsara.salse.views.order.activity.OrderInformationActivity
import com.lorsara.salse.views.order.activity.OrderMainActivity
import org.junit.Assert.assertTrue

/** What the order tests share: the member's orders opened from the member centre, an order's detail, the stand-in's orders. */
abstract class OrderTests : MemberTests() {
    /** The member centre's "My orders" (the /m/order link, last of the services): the order list of the last six months. */
    fun orders(): OrderMainActivity {
        val main = memberCentre()
        val centre = main.findViewById<RecyclerView>(R.id.recycler_view)
        centre.scrollToPosition(centre.adapter!!.itemCount - 1)
        tapText(main, "My orders")
        assertTrue(app.runUntil { app.current is OrderMainActivity && hasText(app.current, "Order no.: O2001") })
        return app.current as OrderMainActivity
    }

    /** The order list's row of [orderId], scrolled to and tapped: the order's detail. */
    fun detail(orderId: String, list: OrderMainActivity = orders()): OrderInformationActivity {
        scrollTo(list, "Order no.: $orderId")
        tapText(list, "Order no.: $orderId")
        assertTrue(app.runUntil { (app.current as? OrderInformationActivity)?.let { hasText(it, orderId) } == true })
        return app.current as OrderInformationActivity
    }

    /** Scrolls the order list until [text] is drawn. */
    fun scrollTo(list: OrderMainActivity, text: String) {
        val rows = list.findViewById<RecyclerView>(R.id.recycler_view)
        for (i in 0 until rows.adapter!!.itemCount) {
            rows.scrollToPosition(i)
            if (app.runUntil(1) { viewWithText(list.window.decorView, text) != null }) return
        }
    }

    /** The clickable [id] in the order row whose product is [product]. */
    fun inItemRow(list: OrderMainActivity, product: String, id: Int): View {
        scrollTo(list, product)
        var row = viewWithText(list.window.decorView, product)!!
        while (row.findViewById<View>(id) == null) row = row.parent as View
        return row.findViewById(id)
    }

    fun order(id: String): JsonObject =
        backend.state().getAsJsonArray("orders").map { it.asJsonObject }.first { it["order_id"].asString == id }

    fun item(orderId: String, itemId: String): JsonObject =
        order(orderId).getAsJsonArray("items").map { it.asJsonObject }.first { it["orderdetail_id"].asString == itemId }
}
