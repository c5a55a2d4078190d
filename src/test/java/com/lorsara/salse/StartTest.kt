package com.lorsara.salse

import android.content.DialogInterface
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorsara.salse.fcm.remoteconfig.FRCHelper
import com.lorsara.salse.stubs.backend.BackendStandIn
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    private lateinit var backend: BackendStandIn
    private val app = AppStart()

    @Before
    fun startBackend() {
        backend = BackendStandIn.start()
        LandingActivity.appInitUrl = backend.appInitUrl()
    }

    /** Each test is a fresh process on a phone; here Koin's global context outlives the test, so stop it. */
    @After
    fun stopBackendAndApp() {
        app.finish()
        backend.close()
        stopKoin()
    }

    @Test
    fun launcherStartReachesTheHomeTabWithTheBackendsHomeData() {
        app.launch()

        assertTrue(app.runUntil { StartApp.homeLoaded(app) })
        assertTrue(app.current is MainActivity)
        // The home page's category tabs and its rows' products come from the backend's EC_Home2_2 answer.
        assertTrue(app.runUntil { AppStart.texts(app.current).containsAll(listOf("Phones", "Audio", "Phone X 128GB")) })
        assertTrue("EC_Home2_2" in backend.calls)
    }

    @Test
    fun appInitErrorKeepsTheSplashAndShowsTheMessage() {
        backend.setMaintenance("Closed for maintenance")
        app.launch()

        assertTrue(app.runUntil { ShadowToast.showedToast("Closed for maintenance") })
        assertFalse(app.runUntil(1) { app.activities.size > 1 })
        assertTrue(app.current is LandingActivity)
    }

    @Test
    fun remoteVersionForcingAnUpgradeShowsTheForcedDialogAndGoesNoFurther() {
        val defaults = FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf(FRCHelper.KEY_VERSION_UPDATE_INFO to """{"AndroidVersion":3,"ForceUpgrade":2}""")
        )
        app.runUntilComplete { defaults.isComplete }
        app.launch()

        assertTrue(app.runUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        assertEquals(1, app.activities.size)
        assertTrue("EC_AppInit" in backend.calls)
    }

    @Test
    fun optionalUpdateDeclinedGoesOnToTheApp() {
        val defaults = FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf(FRCHelper.KEY_VERSION_UPDATE_INFO to """{"AndroidVersion":3,"ForceUpgrade":1}""")
        )
        app.runUntilComplete { defaults.isComplete }
        app.launch()

        assertTrue(app.runUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertTrue(app.runUntil { app.current is MainActivity })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun beforeClass() = AppStart.installPlatformExceptionHandler()
    }
}
