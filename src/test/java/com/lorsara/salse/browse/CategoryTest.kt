package com.lorsara.salse.browse

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.lorsara.salse.AppStart
import com.lorsara.salse.AppTests
import com.lorsara.salse.MainActivity
import com.lorsara.salse.R
import com.lorsara.salse.StartApp
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.views.category.CategoryActivity
import com.lorsara.salse.views.index.IndexActivity
import com.lorsara.salse.views.product.activity.ProductDetail2Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The category menu, and a category or top tab's listing with its filters and sorts. */
@Config(qualifiers = "h1024dp")
class CategoryTest : AppTests() {
    /**
     * Launches only when no activity exists, so a second call after backTo reuses the running app
     * and just taps the menu icon.
     */
    private fun openMenu() {
        if (app.activities.isEmpty()) {
            app.launch()
            assertTrue(app.runUntil { StartApp.homeLoaded(app) })
        }
        app.tap(app.current.findViewById(R.id.ivMenu))
        assertTrue(app.runUntil { app.current is IndexActivity && "Home appliances" in AppStart.texts(app.current) })
    }

    /** Back to the screen of type [screen], as the back button does. */
    private fun backTo(screen: Class<out Activity>) {
        // Pops the newest activity and takes it through pause, stop and destroy until the current
        // one is of the wanted type.
        while (!screen.isInstance(app.current)) app.activities.removeAt(app.activities.lastIndex).pause().stop().destroy()
    }

    @Test
    fun theMenuShowsTheCategoriesAndASubCategoryOpensItsListingAndTheChoiceIsKept() {
        openMenu()
        // The flagship entry comes first and is shown at the start, with the top tabs above the menu.
        assertTrue(AppStart.texts(app.current).containsAll(listOf("Free shipping", "Coupons", "Flagship", "Phones", "Audio", "Smartphones", "Vacuums")))

        AppStart.tap(app.current, "Home appliances")
        assertTrue(app.runUntil { AppStart.texts(app.current).containsAll(listOf("Vacuums", "Air care")) })
        assertFalse("Smartphones" in AppStart.texts(app.current))
        AppStart.tap(app.current, "Air care")
        assertTrue(app.runUntil { app.current is CategoryActivity && "Air Purifier" in AppStart.texts(app.current) })
        // After choosing Home appliances the stored menu state is 3; the reopened menu below shows
        // that entry again.
        assertEquals(3, SharedPreferencesUtil(app.current).getCategoriesState())

        // Opened again, the menu shows the entry chosen last.
        backTo(MainActivity::class.java)
        openMenu()
        assertTrue(app.runUntil { AppStart.texts(app.current).containsAll(listOf("Vacuums", "Air care")) })
        assertFalse("Smartphones" in AppStart.texts(app.current))
    }

    /** The products the listing shows, in screen order. */
    private fun shown() = AppStart.texts(app.current).filter { it in MARTS }

    /**
     * Compares only the first first.size products, as more rows may follow; it returns runUntil's
     * result for the caller to assert.
     */
    private fun shows(vararg first: String) = app.runUntil { shown().take(first.size) == first.toList() }

    @Test
    fun aTopTabListsItsKindAndTheFilterBarSortsAndFiltersIt() {
        openMenu()
        // The "On sale" tab lists the discounted products only, newest listed first.
        AppStart.tap(app.current, "On sale")
        // The && short-circuits, so the product order is awaited only once the listing screen is
        // current.
        assertTrue(app.runUntil { app.current is CategoryActivity } && shows("Cordless Stick Vacuum", "Phone Y 256GB", "Noise-cancelling Headphones", "Tablet Mini 8 inch"))
        val price = app.current.findViewById<View>(R.id.btnFilterSortPrice)
        price.performClick()
        // Each click on the price sort changes the order; the two clicks give the two orders
        // asserted.
        assertTrue(shows("Noise-cancelling Headphones", "Tablet Mini 8 inch", "Cordless Stick Vacuum", "Tablet 11 inch"))
        price.performClick()
        assertTrue(shows("Phone Y 256GB", "Phone X 128GB", "Robot Vacuum", "Tablet 11 inch"))
        AppStart.tap(app.current, "Gift")
        // The Gift tag narrows the listing to three products, compared in full rather than by
        // prefix.
        assertTrue(app.runUntil { shown() == listOf("Phone Y 256GB", "Robot Vacuum", "Tablet Mini 8 inch") })

        // The tab's own tag stays on: tapping it asks for nothing.
        val asked = backend.calls.size
        app.current.findViewById<View>(R.id.tvFilterTagDiscount).performClick()
        // The condition never holds, so this only runs the looper for one second, letting any
        // request reach the backend before the count is compared.
        app.runUntil(1) { false }
        assertEquals(asked, backend.calls.size)

        AppStart.tap(app.current, "Brand")
        val options = app.current.findViewById<View>(R.id.rvFilter)
        assertTrue(app.runUntil { AppStart.texts(app.current).containsAll(listOf("Acme", "Lumo", "Cleanly")) })
        // Tapped inside rvFilter so the option, not a same-named text elsewhere, is chosen; OK
        // then applies it.
        AppStart.tap(options, "Lumo")
        AppStart.tap(app.current, "OK")
        assertTrue(app.runUntil { shown() == listOf("Phone Y 256GB", "Tablet Mini 8 inch") })

        AppStart.tap(app.current, "Tablet Mini 8 inch")
        assertTrue(app.runUntil { app.current is ProductDetail2Activity })
    }

    @Test
    fun aCategorysListingSortsByPopularityAndItsMenusNarrowIt() {
        openMenu()
        AppStart.tap(app.current, "Audio")
        assertTrue(app.runUntil { "Chargers & cables" in AppStart.texts(app.current) })
        // After Audio is tapped the menu lists its sub-categories; this view opens the listing of
        // the whole category.
        app.current.findViewById<View>(R.id.selectCateMenuTopView).performClick()
        assertTrue(app.runUntil { app.current is CategoryActivity } && shows("Noise-cancelling Headphones", "Wireless Earbuds", "Fast Charger 65W", "USB-C Cable 2m"))
        AppStart.tap(app.current, "Popular")
        assertTrue(shows("Fast Charger 65W", "USB-C Cable 2m", "Wireless Earbuds", "Noise-cancelling Headphones"))

        AppStart.tap(app.current, "Shipping")
        var options = app.current.findViewById<View>(R.id.rvFilter)
        assertTrue(app.runUntil { AppStart.texts(app.current).containsAll(listOf("Home delivery", "Store pickup", "Express")) })
        AppStart.tap(options, "Store pickup")
        AppStart.tap(app.current, "OK")
        // Store pickup leaves only the cable.
        assertTrue(app.runUntil { shown() == listOf("USB-C Cable 2m") })

        // A sub-category from the category menu opens its own listing with the same filters.
        AppStart.tap(app.current, "Category")
        options = app.current.findViewById<View>(R.id.rvFilter)
        assertTrue(app.runUntil { "Chargers & cables" in AppStart.texts(app.current) })
        AppStart.tap(options, "Chargers & cables")
        // The toolbar title confirms a new listing for the sub-category; the store-pickup filter
        // carried over still leaves only the cable.
        assertTrue(app.runUntil { app.current is CategoryActivity && "Chargers & cables" == app.current.findViewById<TextView>(R.id.tvToolTitle).text.toString() })
        assertTrue(app.runUntil { shown() == listOf("USB-C Cable 2m") })
        // It has no sub-categories: its category menu says so and does not open.
        AppStart.tap(app.current, "Category")
        // Checked right after the tap, without running the looper again.
        assertTrue(ShadowToast.showedToast("No data"))
    }

    companion object {
        val MARTS = listOf(
            "Phone X 128GB", "Wireless Earbuds", "Tablet 11 inch", "Fast Charger 65W", "Phone Y 256GB", "Phone Lite 64GB",
            "Tablet Mini 8 inch", "Noise-cancelling Headphones", "Robot Vacuum", "Air Purifier", "Cordless Stick Vacuum", "USB-C Cable 2m"
        )
    }
}
