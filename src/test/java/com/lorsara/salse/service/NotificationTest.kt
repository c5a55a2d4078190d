/*
 * Exercises the notification centre reached from the home bell and checks screen text against the
 * messages the backend stores. openCentre starts the app, logs in and waits for the badge to read
 * two unread messages before opening the centre. The tests then read a message, delete one, or
 * switch tabs. Each read or delete is checked on screen, in the backend state through message, and
 * through the unread-count request that unreadCount sends.
 */
package com.lorsara.salse.service

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.tabs.TabLayout
import com.lorsara.salse.R
import com.lorsara.salse.SenaoApplication
import com.lorsara.salse.member.MemberTests
import com.lorsara.salse.member.PostRecordingWebView
import com.lorsara.salse.views.component.SafeWebView
import com.lorsara.salse.views.game.Activity.GameActivity
import com.lorsara.salse.views.notification.activity.CMSActivity
import com.lorsara.salse.views.notification.activity.EmailActivity
import com.lorsara.salse.views.notification.activity.NotificationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The notification centre from the home bell: its tabs, reading and deleting, and the unread count. */
class NotificationTest : MemberTests() {
    /**
     * Null once the message has been deleted from the backend state.
     */
    private fun message(id: String) =
        backend.state().getAsJsonArray("messages").map { it.asJsonObject }.firstOrNull { it["messageId"].asString == id }

    /**
     * Asks the backend for the unread count with the member's token, apart from whatever the app's
     * badge shows.
     */
    private fun unreadCount() = post("EC_PushMsgUnreadCount", "userProfile={\"token\":\"${member("M0001")!!["Token"].asString}\"}")["UnreadCount"].asInt

    /** Logged in on the home tab, the bell's badge counts the unread messages; the bell opens the centre. */
    private fun openCentre(): NotificationActivity {
        val main = startApp()
        app.logIn()
        // The badge must be shown and read 2 before the bell is tapped.
        assertTrue(app.runUntil { main.findViewById<TextView>(R.id.tv_badge_number).let { it.isShown && it.text == "2" } })
        app.tap(main.findViewById(R.id.iv_push_msg))
        assertTrue(app.runUntil { app.current is NotificationActivity && hasText(app.current, "Welcome") })
        return app.current as NotificationActivity
    }

    private fun row(centre: NotificationActivity, title: String): View {
        // Climbs from the title's text to the enclosing list item, so its trash button can be
        // found; the !! fails if the title is not shown.
        var v: View = viewWithText(centre.window.decorView, title)!!
        while (v.id != R.id.list_item) v = v.parent as View
        return v
    }

    @Test
    fun bellShowsThePushMessagesAndReadingOneFollowsItsLinkAndLowersTheCount() {
        val centre = openCentre()
        assertTrue(texts(centre).containsAll(listOf("Welcome", "Play the spring game for points", "Your order shipped")))

        tapText(centre, "Welcome")
        assertTrue(app.runUntil { app.current is GameActivity })
        // Reading the message stamps its readDate in the backend, which lowers the unread count
        // from 2 to 1; the app's stored count must follow.
        assertTrue(app.runUntil { message("1")!!["readDate"].asString.isNotEmpty() })
        assertEquals(1, unreadCount())
        assertEquals(1, SenaoApplication.notificationNumber)
    }

    @Test
    fun deletingAMessageRemovesItAndTheCountFollows() {
        val centre = openCentre()
        app.tap(row(centre, "Welcome").findViewById(R.id.item_trashcan))
        // The trash button asks for confirmation first, and the positive button confirms the
        // delete.
        assertTrue(app.runUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        assertTrue(app.runUntil { ShadowToast.getTextOfLatestToast() == "The message is deleted." })
        assertTrue(app.runUntil { !hasText(centre, "Welcome") })
        assertEquals(null, message("1"))
        // Deleting the unread Welcome message leaves one unread message, 2 down to 1.
        assertEquals(1, unreadCount())
    }

    /**
     * Tabs are chosen by position; the tests use 1 for offers, 2 for emails, 3 for cases and 4 for
     * text messages.
     */
    private fun selectTab(centre: NotificationActivity, position: Int) {
        centre.findViewById<TabLayout>(R.id.tabs).getTabAt(position)!!.select()
    }

    @Test
    @Config(shadows = [PostRecordingWebView::class])
    fun theOtherTabsListOffersEmailsCasesAndTextMessages() {
        val centre = openCentre()
        selectTab(centre, 1)
        assertTrue(app.runUntil { hasText(centre, "Earbuds you viewed are on sale") })

        selectTab(centre, 4)
        assertTrue(app.runUntil { hasText(centre, "Your parcel is at the Zhongzheng Store") })

        selectTab(centre, 3)
        tapText(centre, "C0002")
        // A case opens the CMS screen, which shows the reply along with its status, order number
        // and question.
        assertTrue(app.runUntil { app.current is CMSActivity && hasText(app.current, "It was delivered this morning.") })
        assertTrue(texts(app.current).containsAll(listOf("Not yet delivered", "O240425001", "Where is my parcel?")))
        app.current.finish()

        assertTrue(app.runUntil { app.current === centre })
        selectTab(centre, 2)
        tapText(centre, "Your May statement")
        assertTrue(app.runUntil { app.current is EmailActivity })
        val web = app.current.findViewById<SafeWebView>(R.id.webview).webView!!
        // The email body is posted, so it is read from the shadow and fetched again with the same
        // body.
        val (address, body) = Shadow.extract<PostRecordingWebView>(web).posted!!
        assertEquals(backend.baseUrl() + "/web/EC_MemberEmailDetail", address)
        assertTrue(fetch(address, body).contains("You earned 120 points in April."))
        val email = backend.state().getAsJsonArray("emails").map { it.asJsonObject }.first { it["messageId"].asString == "E1" }
        // Opening the email must also mark it read in the backend.
        assertFalse(email["readDate"].asString.isEmpty())
    }
}
