package com.lorsara.salse.shopping

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorsara.salse.R
import com.lorsara.salse.views.member.activity.MemberLoginActivity
import com.lorsara.salse.views.member.activity.MemberProductListActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** J15 and J16: the browsing history (kept on the device, its marts from EC_MartsList) and its recommendations when empty, and a guest's heart. */
class HistoryTest : ShoppingTests() {

    @Test
    fun theViewedProductIsInTheHistoryWhichEmptiedShowsRecommendationsAndAGuestsHeartAsksForLogin() {
        startApp()
        val page = openProduct("Phone X 128GB")
        page.findViewById<View>(R.id.btnHistory).performClick()
        assertTrue(app.runUntil { app.current is MemberProductListActivity })
        val history = app.current
        val list = history.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(app.runUntil { list.isShown && names(list) == listOf("Phone X 128GB") })
        assertTrue("EC_MartsList" in backend.calls)

        // Deleted on the device, the history is empty: the shop's best sellers in stock are recommended.
        delete(list, "Phone X 128GB")
        assertTrue(app.runUntil { !list.isShown && "USB-C Cable 2m" in texts() && "Fast Charger 65W" !in texts() })
        assertTrue("EC_NoListRecomend" in backend.calls)

        history.finish()
        assertTrue(app.runUntil { app.current === page })
        app.tap(page.findViewById(R.id.favoriteLayout))
        assertTrue(app.runUntil { app.current is MemberLoginActivity })
        assertFalse("EC_MartFavoriteNew" in backend.calls)
    }
}
