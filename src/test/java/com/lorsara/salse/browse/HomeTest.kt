package com.lorsara.salse.browse

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lorsara.salse.AppStart
import com.lorsara.salse.AppTests
import com.lorsara.salse.MainActivity
import com.lorsara.salse.R
import com.lorsara.salse.StartApp
import com.lorsara.salse.views.home.activity.ActivityAreaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The home page beyond its first rows: Top 100 paging, the category tabs, the cover and floating ads, the refresh. */
class HomeTest : AppTests() {
    @Test
    fun top100LoadsItsNextPageAtTheEndAndACategoryTabListsItsProducts() {
        app.launch()
        assertTrue(app.runUntil { StartApp.homeLoaded(app) })
        // The first Top 100 page has the ten best sellers; the two least sold come with the second page.
        assertFalse("Air Purifier" in AppStart.texts(app.current))
        val home = app.current.findViewById<RecyclerView>(R.id.rvHome)
        home.scrollBy(0, 100_000)
        assertTrue(app.runUntil { AppStart.texts(app.current).containsAll(listOf("Tablet Mini 8 inch", "Air Purifier")) })
        assertEquals(2, backend.calls.count { it == "EC_Home2_2Top100" })

        // The pager's "Audio" tab is category C02's listing: its sub-categories and its products.
        app.current.findViewById<TabLayout>(R.id.tlHome).getTabAt(2)!!.select()
        assertTrue(app.runUntil { "Earbuds & headphones" in AppStart.texts(app.current) })
        assertTrue("EC_Category2" in backend.calls)
    }

    @Test
    fun theCoverAdShowsOnceADayAndItsTapFollowsItsClickEvent() {
        app.launch()
        assertTrue(app.runUntil { StartApp.homeLoaded(app) && app.current.findViewById<View>(R.id.rl_ad_cover).isShown })
        assertTrue(app.current.findViewById<View>(R.id.rl_ad_float).isShown)

        // The cover ad's click event (type 6, the page "activityArea") opens the activity area and closes the ad.
        app.current.findViewById<View>(R.id.iv_ad_cover).performClick()
        assertTrue(app.runUntil { app.current is ActivityAreaActivity })
        assertFalse(app.activities[app.activities.size - 2].get().findViewById<View>(R.id.rl_ad_cover).isShown)

        // Started again the same day, the app shows no cover ad.
        app.launch()
        assertTrue(app.runUntil { StartApp.homeLoaded(app) })
        assertFalse(app.current.findViewById<View>(R.id.rl_ad_cover).isShown)
    }

    @Test
    fun theHomePageReloadsOnReturnFromTheBackground() {
        app.launch()
        assertTrue(app.runUntil { StartApp.homeLoaded(app) })
        val loads = backend.calls.count { it == "EC_Home2_2" }

        app.activities.filter { !it.get().isDestroyed }.forEach { it.pause().stop() }
        val left = System.currentTimeMillis()
        app.runUntil { System.currentTimeMillis() - left > 600 }
        app.activities.last().restart().resume()

        assertTrue(app.runUntil { backend.calls.count { it == "EC_Home2_2" } > loads })
        assertTrue(app.current is MainActivity)
    }
}
