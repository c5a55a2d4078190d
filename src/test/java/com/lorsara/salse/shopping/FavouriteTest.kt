/*
 * Tests favourites and browsing history against the backend's state. favourites reads one member's
 * entries from the backend's favorites array, and swipeDelete taps the delete item in a row's
 * swipe menu. The tests check that SenaoApplication.favoriteMap stays in step with the backend
 * after a swipe in the favourites tab. They check that an emptied history turns into
 * recommendations, that the product page heart adds a favourite with an id built from the member
 * and mart numbers and then removes it, and that a guest's heart tap leads to login.
 */
package com.lorsara.salse.shopping

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorsara.salse.R
import com.lorsara.salse.SenaoApplication
import com.lorsara.salse.views.member.activity.MemberLoginActivity
import com.lorsara.salse.views.member.activity.MemberProductListActivity
import com.google.android.material.tabs.TabLayout
import com.yanzhenjie.recyclerview.SwipeMenuView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The favourites and the browsing history; the heart that adds and removes a favourite. */
class FavouriteTest : ShoppingTests() {

    /**
     * state() returns the backend's stored JSON, so this shows what the server holds, not what the
     * app displays.
     */
    private fun favourites(memberNo: String) =
        backend.state().getAsJsonArray("favorites").map { it.asJsonObject }.filter { it["memberNo"].asString == memberNo }

    /** The delete item of the swipe menu on row [position] of [list] (the right menu, the one with an item), tapped. */
    private fun swipeDelete(list: RecyclerView, position: Int) {
        // The search is depth-first; a SwipeMenuView without children is the empty side of the
        // row, so the first menu that has an item is returned.
        fun menu(v: View): SwipeMenuView? = (v as? SwipeMenuView)?.takeIf { it.childCount > 0 }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { menu(g.getChildAt(it)) } }
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
        // position must be on screen.
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        menu(row)!!.getChildAt(0).performClick()
    }

    @Test
    fun theFavouritesTabListsTheMembersFavouritesAndASwipeRemovesOne() {
        val main = startApp(logIn = true)
        main.findViewById<TabLayout>(R.id.bottom_tab_layout).getTabAt(1)!!.select()
        // Newest first.
        assertTrue(app.runUntil { texts().containsAll(listOf("Favorites", "Tablet 11 inch", "Noise-cancelling Headphones")) })
        // favoriteMap maps a mart id to its favorite id and is filled when the member's list
        // loads.
        assertEquals(mapOf("1003" to "F2", "1008" to "F1"), SenaoApplication.favoriteMap.toMap())
        assertFalse(main.findViewById<View>(R.id.rvRecommendMart).isShown)
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        swipeDelete(list, 0)

        // The newest row comes first, so swiping position 0 removes "Tablet 11 inch", which is
        // mart 1003 with favorite F2.
        assertTrue(app.runUntil { list.adapter?.itemCount == 1 && "Tablet 11 inch" !in texts() })
        assertEquals(listOf("F1"), favourites("M0001").map { it["favoriteId"].asString })
        assertEquals(mapOf("1008" to "F1"), SenaoApplication.favoriteMap.toMap())
    }

    @Test
    fun theHistoryListsTheViewedProductAndOnceEmptiedShowsRecommendations() {
        startApp()
        val page = openProduct("Phone X 128GB")
        page.findViewById<View>(R.id.btnHistory).performClick()
        assertTrue(app.runUntil { app.current is MemberProductListActivity })
        val history = app.current
        assertTrue(app.runUntil { texts().containsAll(listOf("Recently viewed", "Phone X 128GB")) })
        assertTrue("EC_MartsList" in backend.calls)

        // Removed on the device; nothing is left, so the best sellers in stock are recommended.
        swipeDelete(history.findViewById(R.id.recycler_view), 0)
        val recommended = history.findViewById<RecyclerView>(R.id.rvRecommendMart)
        // With nothing left in the history, rvRecommendMart has to show six items.
        assertTrue(app.runUntil { recommended.isShown && recommended.adapter?.itemCount == 6 })
        // The best seller first, in a row that scrolls sideways.
        assertTrue(app.runUntil { texts().containsAll(listOf("No data", "USB-C Cable 2m", "$390")) })
        assertFalse(history.findViewById<View>(R.id.recycler_view).isShown)
        // Emptying the history makes no favourite delete call to the backend.
        assertFalse("EC_MartFavoriteDelete" in backend.calls)
    }

    @Test
    fun theHeartOnTheProductPageAddsAFavouriteWithAStableIdAndRemovesIt() {
        startApp(logIn = true)
        val page = openProduct("Phone X 128GB")
        page.findViewById<View>(R.id.favoriteLayout).performClick()
        // The id is built from member M0001 and mart 1001, so adding the same mart again gives the
        // same id.
        assertTrue(app.runUntil { SenaoApplication.favoriteMap["1001"] == "FM0001-1001" })
        assertEquals(listOf("F1", "F2", "FM0001-1001"), favourites("M0001").map { it["favoriteId"].asString })

        // The Favourites button of the page lists it.
        page.findViewById<View>(R.id.btnFavList).performClick()
        assertTrue(app.runUntil { app.current is MemberProductListActivity && "Phone X 128GB" in texts() })
        // Back returns from the list to the same product page instance, which the identity check
        // then confirms.
        app.current.onBackPressed()
        assertTrue(app.runUntil { app.current === page })

        page.findViewById<View>(R.id.favoriteLayout).performClick()
        // A second tap on the heart removes the favourite, and both the map and the backend return
        // to the two earlier entries.
        assertTrue(app.runUntil { "1001" !in SenaoApplication.favoriteMap })
        assertEquals(mapOf("1003" to "F2", "1008" to "F1"), SenaoApplication.favoriteMap.toMap())
        assertEquals(listOf("F1", "F2"), favourites("M0001").map { it["favoriteId"].asString })
    }

    @Test
    fun aGuestTappingAHeartOnTheHomePageIsSentToLogin() {
        val main = startApp()
        // A depth-first search from the decor view returns the first shown ivFavorite.
        fun heart(v: View): View? = v.takeIf { it.id == R.id.ivFavorite && it.isShown }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { heart(g.getChildAt(it)) } }
        assertTrue(app.runUntil { heart(main.window.decorView) != null })
        heart(main.window.decorView)!!.performClick()
        assertTrue(app.runUntil { app.current is MemberLoginActivity })
        // The guest's tap must not reach the backend's add call.
        assertFalse("EC_MartFavoriteNew" in backend.calls)
    }
}
