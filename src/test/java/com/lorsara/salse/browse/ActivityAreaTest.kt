package com.lorsara.salse.browse

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.lorsara.salse.AppStart
import com.lorsara.salse.AppTests
import com.lorsara.salse.R
import com.lorsara.salse.StartApp
import com.lorsara.salse.views.category.CategoryActivity
import com.lorsara.salse.views.home.activity.ActivityAreaActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The activity area, from the home page's cover ad: its groups as tabs, an entry's link followed in the app. */
class ActivityAreaTest : AppTests() {
    @Test
    fun theGroupsShowTheirEntriesAndAnEntryOpensItsLink() {
        app.launch()
        assertTrue(app.runUntil { StartApp.homeLoaded(app) && app.current.findViewById<View>(R.id.rl_ad_cover).isShown })
        app.current.findViewById<View>(R.id.iv_ad_cover).performClick()
        assertTrue(app.runUntil {
            app.current is ActivityAreaActivity &&
                AppStart.texts(app.current).containsAll(listOf("This week", "Members", "Phone trade-in days", "Home appliances week"))
        })
        assertTrue("2024-05-01 ~ 2099-12-31" in AppStart.texts(app.current))

        // The second group's tab shows its entries; one links to a category page of the mobile site.
        app.current.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        assertTrue(app.runUntil { "Audio for members" in AppStart.texts(app.current) })
        AppStart.tap(app.current, "Audio for members")
        assertTrue(app.runUntil { app.current is CategoryActivity && "Wireless Earbuds" in AppStart.texts(app.current) })
        assertFalse("Phone X 128GB" in AppStart.texts(app.current))
    }
}
