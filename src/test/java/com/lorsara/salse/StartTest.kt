package com.lorsara.salse

import android.content.DialogInterface
import android.os.Looper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorsara.salse.fcm.remoteconfig.FRCHelper
import com.lorsara.salse.utilities.SharedPreferencesUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread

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
    fun whatTheStartLoadsBesideItIsKeptAfterTheLandingScreenCloses() {
        // Every backend answer after app-init's is held back (its call list is locked) until the landing screen has
        // finished and, as on a phone, been destroyed.
        val release = CountDownLatch(1)
        // The thread waits until EC_AppInit has been recorded, then holds the monitor of
        // backend.calls until the latch opens, so every later answer that needs that lock waits;
        // it is a daemon so a stuck wait cannot keep the JVM running.
        thread(isDaemon = true) { while ("EC_AppInit" !in backend.calls) Thread.onSpinWait(); synchronized(backend.calls) { release.await() } }
        try {
            app.launch()
            val landing = app.activities.single()
            val deadline = System.currentTimeMillis() + 60_000
            // Runs the main looper until the landing screen is finishing, for at most 60 seconds;
            // the later answers are still held back here.
            while (!landing.get().isFinishing && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idle()
            // Takes the landing activity through the rest of its lifecycle by hand, as the system
            // would after finish.
            landing.pause().stop().destroy()
        } finally {
            // Opened in finally, so even a failed launch frees the held answers and the steps
            // below are not stuck.
            release.countDown()
        }

        assertTrue(app.runUntil { StartApp.homeLoaded(app) })
        val prefs = SharedPreferencesUtil(app.current)
        // Both values come from answers released only after the landing screen was destroyed, so
        // finding them stored shows that work outlived the screen.
        assertTrue(app.runUntil(10) { prefs.getDaily(prefs.KEY_DAILY_FLAG_AREA).isNotEmpty() && prefs.getRemind() == "Returns are accepted within 7 days of arrival." })
    }

    @Test
    fun appInitErrorKeepsTheSplashAndShowsTheMessage() {
        backend.setMaintenance("Closed for maintenance")
        app.launch()

        assertTrue(app.runUntil { ShadowToast.showedToast("Closed for maintenance") })
        // No second activity appears within one second: the app stays on the splash.
        assertFalse(app.runUntil(1) { app.activities.size > 1 })
        assertTrue(app.current is LandingActivity)
    }

    @Test
    fun remoteVersionForcingAnUpgradeShowsTheForcedDialogAndGoesNoFurther() {
        val defaults = FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf(FRCHelper.KEY_VERSION_UPDATE_INFO to """{"AndroidVersion":3,"ForceUpgrade":2}""")
        )
        // The defaults must be in place before launch so the app reads them; ForceUpgrade 2 here
        // gives the forced dialog, the next test's 1 the optional one.
        app.runUntilComplete { defaults.isComplete }
        app.launch()

        assertTrue(app.runUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        // Only the landing activity exists, though app-init was still called.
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
        // The negative button declines the optional update.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertTrue(app.runUntil { app.current is MainActivity })
    }
}
