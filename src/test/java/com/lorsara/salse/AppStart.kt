package com.lorsara.salse

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.lorsara.salse.views.member.activity.MemberLoginActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/**
 * Starts the app as a phone's launcher does, under Robolectric: the launcher intent from the manifest starts
 * LandingActivity, and every activity it starts is started in turn, while the main looper runs and the app's
 * background calls reach the backend stand-in.
 */
class AppStart {
    val activities = ArrayList<ActivityController<out Activity>>()
    /** For each activity started: the one that started it, its intent and request code (-1: no result asked). */
    private val startedFrom = HashMap<ActivityController<out Activity>, Triple<Activity, Intent, Int>>()
    private val tapped = HashMap<View, Long>()

    /** The newest activity that is not finishing (the one on top of the task). */
    val current: Activity get() = (activities.lastOrNull { !it.get().isFinishing } ?: activities.last()).get()

    fun launch(): AppStart {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(
            Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // Every phone has an ANDROID_ID (the app's device id comes from it); Robolectric's is unset.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        start(launch)
        return this
    }

    /** Leaves the app as a phone does when its task is closed: each activity is destroyed, newest first. */
    fun finish() {
        activities.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    /** Runs the app until [done] holds, starting each activity the current one starts; false after [seconds]. */
    fun runUntil(seconds: Int = 20, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(current).nextStartedActivity?.let { start(it) }
            closeFinished()
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    /** Runs the main looper until [done] holds, before anything is launched (10 s at most). */
    fun runUntilComplete(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Taps [view] as a person does; a second tap on the same view waits out the app's one-second click throttle. */
    fun tap(view: View) {
        tapped[view]?.let { last -> runUntil { System.currentTimeMillis() - last > 1100 } }
        view.performClick()
        tapped[view] = System.currentTimeMillis()
    }

    /** Logs the seeded member in through the app's login screen, from MainActivity: Member tab → MemberLoginActivity → submit → back on the tab it was on. */
    fun logIn(loginId: String = "0912345678", password: String = "abc12345") {
        val main = current as MainActivity
        val tabs = main.findViewById<TabLayout>(R.id.bottom_tab_layout)
        val was = tabs.selectedTabPosition
        tabs.getTabAt(4)!!.select()
        check(runUntil { current is MemberLoginActivity }) { "no login screen" }
        val login = current
        login.findViewById<EditText>(R.id.etAccount).setText(loginId)
        login.findViewById<EditText>(R.id.etPassword).setText(password)
        tap(login.findViewById(R.id.btnLogin))
        check(runUntil { current === main && tabs.selectedTabPosition == 4 }) { "not logged in as $loginId" }
        tabs.getTabAt(was)!!.select()
        runUntil { tabs.selectedTabPosition == was }
    }

    /** As on a phone: a finished activity hands its result to the one that started it for one, and is destroyed. */
    private fun closeFinished() {
        for (controller in activities.toList()) {
            val activity = controller.get()
            if (!activity.isFinishing || activity.isDestroyed) continue
            startedFrom[controller]?.let { (from, intent, requestCode) ->
                if (requestCode >= 0 && !from.isDestroyed)
                    shadowOf(from).receiveResult(intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
            }
            runCatching { controller.pause().stop().destroy() }
        }
    }

    private fun start(intent: Intent) {
        // The same start as recorded with its request code (both records hold the same intent).
        val from = if (activities.isEmpty()) null else current
        var forResult = from?.let { shadowOf(it).nextStartedActivityForResult }
        while (forResult != null && forResult.intent !== intent) forResult = shadowOf(from).nextStartedActivityForResult
        val component = intent.component ?: RuntimeEnvironment.getApplication().packageManager
            .resolveActivity(intent, 0)?.activityInfo?.let { android.content.ComponentName(it.packageName, it.name) }
        if (component == null) {
            // Another app's screen (a browser, the store): nothing here can show it.
            println("== not started (no activity here): $intent")
            return
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent).setup()
        if (from != null) startedFrom[controller] = Triple(from, intent, forResult?.requestCode ?: -1)
        activities.add(controller)
    }

    companion object {
        /**
         * A phone's process always has a default uncaught-exception handler, which SenaoApplication wraps; the
         * JVM has none, so tests that create SenaoApplication install one first (from a @BeforeClass).
         */
        fun installPlatformExceptionHandler() {
            if (Thread.getDefaultUncaughtExceptionHandler() == null)
                Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        }

        /** The texts a person sees on [activity], in screen order. */
        fun texts(activity: Activity): List<String> {
            val out = ArrayList<String>()
            fun walk(v: View) {
                if (!v.isShown) return
                if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(activity.window.decorView)
            return out
        }

        fun screenshot(activity: Activity, file: File) {
            val view = activity.window.decorView
            view.measure(
                View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY)
            )
            view.layout(0, 0, view.width, view.height)
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
