package com.lorsara.salse.rewards

import android.app.Activity
import android.provider.Settings
import androidx.recyclerview.widget.RecyclerView
import com.lorsara.salse.MainActivity
import com.lorsara.salse.R
import com.lorsara.salse.member.MemberTests
import org.junit.Assert.assertTrue

/** What the reward tests share: a member centre function opened as a member taps it, on the seeded member's ledgers. */
abstract class RewardsTests : MemberTests() {
    /** Logs in, and taps the member centre's function [name]. */
    fun openFunction(name: String) = tapFunction(memberCentre(), name)

    /** Taps the member centre's function [name], the centre scrolled until it shows. */
    fun tapFunction(main: MainActivity, name: String) {
        val centre = main.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue("no function \"$name\"", app.runUntil {
            viewWithText(main.window.decorView, name) != null || false.also { centre.scrollBy(0, 200) }
        })
        tapText(main, name)
    }

    /** Runs until [T] is the screen on top, and returns it. */
    inline fun <reified T : Activity> screen(): T {
        assertTrue("no ${T::class.simpleName}", app.runUntil { app.current is T })
        return app.current as T
    }

    fun shows(activity: Activity, vararg text: String) = app.runUntil { texts(activity).containsAll(text.toList()) }

    /** A phone at full manual brightness: the screens that show a code to scan need not ask to change it. */
    fun fullBrightness(activity: Activity) {
        Settings.System.putInt(activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL)
        Settings.System.putInt(activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 255)
    }
}
