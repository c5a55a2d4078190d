package com.lorsara.salse.member

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lorsara.salse.AppStart
import com.lorsara.salse.LandingActivity
import com.lorsara.salse.MainActivity
import com.lorsara.salse.R
import com.lorsara.salse.StartApp
import com.lorsara.salse.stubs.backend.BackendStandIn
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.views.member.activity.MemberLoginActivity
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

/** J26: the member centre (Member tab) and logout. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MemberCentreTest {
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

    private fun loggedInMain(): MainActivity {
        app.launch()
        assertTrue(app.runUntil { StartApp.homeLoaded(app) })
        app.logIn()
        return app.current as MainActivity
    }

    @Test
    fun memberTabShowsTheCentreAndLogoutAsksForLoginAgain() {
        val main = loggedInMain()
        val tabs = main.findViewById<TabLayout>(R.id.bottom_tab_layout)
        assertEquals(0, tabs.selectedTabPosition)
        tabs.getTabAt(4)!!.select()
        assertTrue(app.runUntil {
            AppStart.texts(main).containsAll(listOf("Lin Mei", "120", "Double points on phones this week", "My account", "Profile", "Rewards"))
        })

        val centre = main.findViewById<RecyclerView>(R.id.recycler_view)
        centre.scrollToPosition(centre.adapter!!.itemCount - 1)
        assertTrue(app.runUntil { main.findViewById<View>(R.id.logout) != null })
        app.tap(main.findViewById(R.id.logout))
        assertTrue(app.runUntil { tabs.selectedTabPosition == 0 })
        assertFalse(SharedPreferencesUtil(main).isLogin())
        tabs.getTabAt(4)!!.select()
        assertTrue(app.runUntil { app.current is MemberLoginActivity })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun beforeClass() = AppStart.installPlatformExceptionHandler()
    }
}
