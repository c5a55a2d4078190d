package com.lorsara.salse

import android.content.DialogInterface
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorsara.salse.fcm.remoteconfig.FRCHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

class StartTest : AppTests() {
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
}
