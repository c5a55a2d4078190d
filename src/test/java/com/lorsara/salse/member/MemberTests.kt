package com.lorsara.salse.member

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lorsara.salse.AppStart
import com.lorsara.salse.AppTests
import com.lorsara.salse.MainActivity
import com.lorsara.salse.R
import com.lorsara.salse.StartApp
import com.lorsara.salse.utilities.TokenHelper
import com.lorsara.salse.views.member.activity.MemberLoginActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/** What the member area's test classes share: the stand-in and the app started from the launcher, and a few looks at both. */
abstract class MemberTests : AppTests() {
    /** Each test is a fresh process on a phone; the token refresh's cooldown lives in a static. */
    @Before
    fun resetTokenState() = TokenHelper.resetState()

    fun startApp(): MainActivity {
        app.launch()
        assertTrue(app.runUntil { StartApp.homeLoaded(app) })
        return app.current as MainActivity
    }

    fun tabs(main: MainActivity): TabLayout = main.findViewById(R.id.bottom_tab_layout)

    /** The Member tab, logged out: it opens the login screen. */
    fun openLogin(): MemberLoginActivity {
        tabs(startApp()).getTabAt(4)!!.select()
        assertTrue(app.runUntil { app.current is MemberLoginActivity })
        return app.current as MemberLoginActivity
    }

    /** The Member tab of a member logged in through the login screen. */
    fun memberCentre(loginId: String = "0912345678", password: String = "abc12345"): MainActivity {
        val main = startApp()
        app.logIn(loginId, password)
        tabs(main).getTabAt(4)!!.select()
        assertTrue(app.runUntil { tabs(main).selectedTabPosition == 4 && hasText(main, "Rewards") })
        return main
    }

    fun member(no: String): JsonObject? =
        backend.state().getAsJsonArray("members").map { it.asJsonObject }.firstOrNull { it["MemberNo"].asString == no }

    fun texts(activity: android.app.Activity) = AppStart.texts(activity)

    fun hasText(activity: android.app.Activity, text: String) = text in AppStart.texts(activity)

    /** The shown view on [activity] whose text is [text] (a list row's title, a link). */
    fun viewWithText(root: View, text: String): View? {
        if (root.isShown && root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps the row showing [text], as a person taps a list row (the click lands on the row's clickable parent). */
    fun tapText(activity: android.app.Activity, text: String) {
        var view: View? = null
        assertTrue("no \"$text\" on screen", app.runUntil { viewWithText(activity.window.decorView, text)?.also { view = it } != null })
        while (!view!!.hasOnClickListeners() && view!!.parent is View) view = view!!.parent as View
        app.tap(view!!)
    }

    fun dialogShows(text: String) = app.runUntil {
        ShadowAlertDialog.getLatestAlertDialog()?.let { it.isShowing && shadowOf(it).message?.toString() == text } == true
    }

    /** The latest dialog (a wheel picker, a confirmation) and a tap on its view [id]. */
    fun tapInDialog(id: Int) {
        var dialog: Dialog? = null
        assertTrue(app.runUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(id) != null }?.also { dialog = it } != null })
        dialog!!.findViewById<View>(id).performClick()
    }

    /** Calls the stand-in as another client would (the earlier run of the app, a mail's link). */
    fun post(name: String, form: String): JsonObject {
        val connection = URL(backend.baseUrl() + "/api/" + name).openConnection() as java.net.HttpURLConnection
        connection.doOutput = true
        connection.outputStream.use { it.write(form.toByteArray()) }
        return JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject
    }
}
