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
    /** For each activity started: the one that started it and the request code (-1: no result asked). */
    private val startedFrom = HashMap<ActivityController<out Activity>, Pair<Activity, Int>>()
    private val tapped = HashMap<View, Long>()

    /** The newest activity that is not finishing (the one on top of the task). */
    val current: Activity get() = (activities.lastOrNull { !it.get().isFinishing } ?: activities.last()).get()

    fun launch(): AppStart = launch(RuntimeEnvironment.getApplication().let { it.packageManager.getLaunchIntentForPackage(it.packageName)!! })

    /** Leaves the app as a phone does when its task is closed: each activity is destroyed, newest first. */
    fun finish() {
        activities.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    /** Runs the app until [done] holds, starting each activity the current one starts; false after [seconds]. */
    fun runUntil(seconds: Int = 60, done: () -> Boolean): Boolean {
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
            startedFrom[controller]?.let { (from, requestCode) ->
                if (requestCode >= 0 && !from.isDestroyed)
                    shadowOf(from).callOnActivityResult(requestCode, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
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
            elsewhere.add(intent)
            return
        }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) {
            // As on a phone: the screens above a running one of the same class close; with SINGLE_TOP it takes the intent itself.
            val open = activities.filter { !it.get().isFinishing }
            open.lastOrNull { it.get().javaClass.name == component.className }?.let { existing ->
                open.drop(open.indexOf(existing) + 1).forEach { it.get().finish() }
                if (intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0) {
                    existing.newIntent(intent)
                    return
                }
                existing.get().finish()
            }
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent).setup()
        if (from != null) startedFrom[controller] = from to (forResult?.requestCode ?: -1)
        activities.add(controller)
    }

    /** The intents handed to other apps (a browser, LINE), which nothing here shows. */
    val elsewhere = ArrayList<Intent>()

    /** Starts the app from [intent] as a phone does: the launcher's, a link another app hands over (VIEW), a tapped notification's. */
    fun launch(intent: Intent): AppStart {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(
            Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // Every phone has an ANDROID_ID (the app's device id comes from it); Robolectric's is unset.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        start(intent)
        return this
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

        /**
         * Taps the text [text] on [activity]: the clickable view that holds it, or else the topmost clickable view
         * drawn at its centre (a cover over a card).
         */
        fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

        /** Taps the text [text] shown within [root]. */
        fun tap(root: View, text: String) {
            fun find(v: View): View? {
                if (!v.isShown) return null
                if (v is TextView && v.text.toString() == text) return v
                if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
                return null
            }
            fun clickable(v: View) = v.hasOnClickListeners() || v.isClickable
            fun hit(v: View, x: Int, y: Int): View? {
                val at = IntArray(2).also { v.getLocationInWindow(it) }
                if (!v.isShown || x < at[0] || y < at[1] || x >= at[0] + v.width || y >= at[1] + v.height) return null
                if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) hit(v.getChildAt(i), x, y)?.let { return it }
                return if (clickable(v)) v else null
            }
            val label = find(root) ?: throw AssertionError("\"$text\" is not shown")
            var v: View? = label
            while (v != null && !clickable(v)) v = v.parent as? View
            val at = IntArray(2).also { label.getLocationInWindow(it) }
            (v ?: hit(root.rootView, at[0] + label.width / 2, at[1] + label.height / 2)
                ?: throw AssertionError("\"$text\" is not in a clickable view")).performClick()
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
