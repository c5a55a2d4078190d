package com.lorsara.salse.shopping

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lorsara.salse.R
import com.lorsara.salse.SenaoApplication
import com.lorsara.salse.views.member.fragment.MemberProductListFragment
import com.yanzhenjie.recyclerview.SwipeMenuView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J15 and J16: the heart on the product page, and the Favourites tab listing and deleting (its swipe menu) the favourites. */
class FavouriteTest : ShoppingTests() {

    private fun favourites() = backend.state().getAsJsonArray("favorites").map { it.asJsonObject }
        .filter { it["memberNo"].asString == "M0001" }.map { it["martId"].asString }

    @Test
    fun theHeartAddsAndRemovesAFavouriteAndTheFavouritesTabListsAndDeletesThem() {
        val main = startApp(logIn = true)
        assertEquals(mapOf("1008" to "F1", "1003" to "F2"), SenaoApplication.favoriteMap.toMap())
        val page = openProduct("Phone X 128GB")
        val heart = page.findViewById<View>(R.id.favoriteLayout)
        app.tap(heart)
        assertTrue(app.runUntil { SenaoApplication.favoriteMap["1001"] == "FM0001-1001" })
        assertEquals(listOf("1008", "1003", "1001"), favourites())
        app.tap(heart)
        assertTrue(app.runUntil { "1001" !in SenaoApplication.favoriteMap })
        assertEquals(listOf("1008", "1003"), favourites())
        app.tap(heart)
        assertTrue(app.runUntil { SenaoApplication.favoriteMap["1001"] == "FM0001-1001" })

        page.finish()
        assertTrue(app.runUntil { app.current === main })
        main.findViewById<TabLayout>(R.id.bottom_tab_layout).getTabAt(1)!!.select()
        var list: RecyclerView? = null
        assertTrue(app.runUntil {
            list = main.supportFragmentManager.fragments.filterIsInstance<MemberProductListFragment>().firstOrNull()
                ?.view?.findViewById(R.id.recycler_view)
            list?.isShown == true && names(list!!) == listOf("Phone X 128GB", "Tablet 11 inch", "Noise-cancelling Headphones")
        })
        delete(list!!, "Tablet 11 inch")
        assertTrue(app.runUntil { names(list!!) == listOf("Phone X 128GB", "Noise-cancelling Headphones") })
        assertEquals(listOf("1008", "1001"), favourites())
    }
}

/** The names the list [list] shows, in order. */
internal fun names(list: RecyclerView) = (0 until list.childCount).map {
    list.getChildAt(it).findViewById<android.widget.TextView>(R.id.tv_product_name).text.toString()
}

/** Taps the delete item of the swipe menu of the row showing [name] in [list]. */
internal fun delete(list: RecyclerView, name: String) {
    val row = (0 until list.childCount).map { list.getChildAt(it) }
        .first { it.findViewById<android.widget.TextView>(R.id.tv_product_name).text == name }
    // The row's right menu (its left one is empty).
    fun menu(v: View): SwipeMenuView? = (v as? SwipeMenuView)?.takeIf { it.childCount > 0 }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { menu(g.getChildAt(it)) } }
    menu(row)!!.getChildAt(0).performClick()
}
