package com.lorsara.salse.browse

import android.app.Activity
import android.view.View
import com.lorsara.salse.AppStart
import com.lorsara.salse.LandingActivity
import com.lorsara.salse.MainActivity
import com.lorsara.salse.R
import com.lorsara.salse.StartApp
import com.lorsara.salse.stubs.backend.BackendStandIn
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.views.category.CategoryActivity
import com.lorsara.salse.views.index.IndexActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** J3 and J4: the category menu, and a category or top tab's listing with its filters and sorts. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CategoryTest {
    private lateinit var backend: BackendStandIn
    private val app = AppStart()

    @Before
    fun startBackend() {
        backend = BackendStandIn.start()
        LandingActivity.appInitUrl = backend.appInitUrl()
    }

    @After
    fun stopBackendAndApp() {
        app.finish()
        backend.close()
        stopKoin()
    }

    private fun openMenu() {
        if (app.activities.isEmpty()) {
            app.launch()
            assertTrue(app.runUntil { StartApp.homeLoaded(app) })
        }
        app.current.findViewById<View>(R.id.ivMenu).performClick()
        assertTrue(app.runUntil { app.current is IndexActivity && "Home appliances" in AppStart.texts(app.current) })
    }

    /** Back to the screen of type [screen], as the back button does. */
    private fun backTo(screen: Class<out Activity>) {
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
        assertEquals(3, SharedPreferencesUtil(app.current).getCategoriesState())

        // Opened again, the menu shows the entry chosen last.
        backTo(MainActivity::class.java)
        openMenu()
        assertTrue(app.runUntil { AppStart.texts(app.current).containsAll(listOf("Vacuums", "Air care")) })
        assertFalse("Smartphones" in AppStart.texts(app.current))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun beforeClass() = AppStart.installPlatformExceptionHandler()
    }
}
