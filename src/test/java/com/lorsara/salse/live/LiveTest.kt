package com.lorsara.salse.live

import android.content.DialogInterface
import android.content.Intent
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lorsara.salse.AppStart
import com.lorsara.salse.AppTests
import com.lorsara.salse.MainActivity
import com.lorsara.salse.R
import com.lorsara.salse.network.response.ResponseEcChatLogs
import com.lorsara.salse.StartApp
import com.lorsara.salse.views.live.activity.LiveViewActivity
import com.lorsara.salse.views.member.activity.MemberLoginActivity
import com.lorsara.salse.views.product.activity.ProductDetail2Activity
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowSurfaceView
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/** Live shopping from the Live tab, on the backend stand-in, its chat-room stand-in and the IVS player stand-in. */
@Config(shadows = [LiveTest.PhoneSurfaceView::class])
class LiveTest : AppTests() {
    @Test
    fun liveTabOpensAStreamThatShowsItsChatLogAndAMessageSentThenSharingAndLeaving() {
        // With member = true the app logs in as the seeded member before the Live tab opens, so
        // the chat field sends instead of asking for a login.
        openStream("Phone X launch live", member = true)
        assertTrue(app.runUntil { shown().containsAll(listOf("Phone X launch live", "Is the 256GB model in the set too?", "Yes, it comes up right after this one.")) })
        // The log's deleted message stays out.
        assertFalse("cheap phones here, click my link" in shown())

        // Only the stream's editors may delete: a member's tap on a message offers nothing.
        click("Is the 256GB model in the set too?")
        // getLatestAlertDialog is null when no dialog was ever shown; the safe call counts that as
        // no dialog.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true)

        val live = app.current as LiveViewActivity
        val field = live.findViewById<EditText>(R.id.chatMsgEdit)
        // A blank message is not sent.
        field.setText("  ")
        // IME_ACTION_SEND stands in for the keyboard's send key; whitespace-only text gets the
        // hint toast and is not sent.
        field.onEditorAction(EditorInfo.IME_ACTION_SEND)
        assertTrue(ShadowToast.showedToast(live.getString(R.string.message_send_hint)))
        field.setText("Is there a blue one?")
        field.onEditorAction(EditorInfo.IME_ACTION_SEND)
        // The room relays it back with the member's masked name.
        assertTrue(app.runUntil { shown().containsAll(listOf("Is there a blue one?", "LOi:")) })
        // The last log entry is the message just sent. Its sender is the member's id, while the
        // list shows the masked name.
        chatLog("V001").last().let {
            assertEquals("Is there a blue one?", it.content)
            assertEquals("M0001", it.sender?.userId)
        }

        live.findViewById<View>(R.id.btnShare).performClick()
        val share = shadowOf(live).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(backend.baseUrl() + "/m/live/V001", share.getStringExtra(Intent.EXTRA_TEXT))

        app.tap(live.findViewById(R.id.btnClose))
        // Closing asks first; the room logs EVENT_LEAVE_ROOM only after the positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(app.runUntil { app.current is MainActivity && chatLog("V001").any { it.eventName == "EVENT_LEAVE_ROOM" } })
    }

    @Test
    fun theStreamsEditorDeletesAMessageAndRemovesItsSenderAndTheChosenCategoryIsKept() {
        // This stream is V003 in the "Home live" category, and the seeded member's tap on its
        // message offers deletion.
        openStream("Kitchen live", member = true, category = "Home live")
        val live = app.current as LiveViewActivity
        assertTrue(app.runUntil { shown().containsAll(listOf("How loud is it?", "Does the blender come in white?")) })

        click("How loud is it?")
        // Confirming deletes the message: the room logs aws:DELETE_MESSAGE with its id, m-202, and
        // the row leaves the list.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(app.runUntil { ShadowToast.showedToast(live.getString(R.string.message_delete_ok)) && "How loud is it?" !in shown() })
        assertTrue(chatLog("V003").any { it.eventName == "aws:DELETE_MESSAGE" && it.attributes?.messageID == "m-202" })

        // A long press offers removing the message's sender; confirming makes the room log
        // aws:DISCONNECT_USER.
        row("Does the blender come in white?").performLongClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(app.runUntil { chatLog("V003").any { it.eventName == "aws:DISCONNECT_USER" } })

        // The Live tab opens again on the category last chosen.
        app.finish()
        // A fresh AppStart keeps the same preferences; tab 2 of the bottom bar is the Live tab, as
        // in openLiveTab.
        val again = AppStart().launch()
        assertTrue(again.runUntil { StartApp.homeLoaded(again) })
        again.current.findViewById<TabLayout>(R.id.bottom_tab_layout).getTabAt(2)!!.select()
        assertTrue(again.runUntil {
            again.current.findViewById<TabLayout>(R.id.liveCateTabLayout)?.let { it.getTabAt(it.selectedTabPosition)?.text } == "Home live"
        })
        again.finish()
    }

    @Test
    fun timedMetadataOfTheStreamChangesTheProductStripWhoseProductOpensTheProductPage() {
        openStream("Phone X launch live")
        val live = app.current as LiveViewActivity
        // btnLiveMart shows how many products are on the strip, 2 before the console changes the
        // set.
        assertTrue(app.runUntil { live.findViewById<TextView>(R.id.btnLiveMart).text.toString() == "2" })

        // The broadcaster puts the next set on air: the stream's source carries it as timed metadata.
        post("/live/V001/console", "marts=1003")
        // The new set reaches the app as timed metadata. The app then calls EC_VideoMartChanged,
        // and the single mart 1003 drops the count to 1.
        assertTrue(app.runUntil { "EC_VideoMartChanged" in backend.calls && live.findViewById<TextView>(R.id.btnLiveMart).text.toString() == "1" })

        // The mini price layout opens the strip's product, which is now mart 1003.
        live.findViewById<View>(R.id.miniPriceLayout).performClick()
        val product = shadowOf(live).nextStartedActivity
        assertEquals(ProductDetail2Activity::class.java.name, product.component?.className)
        assertEquals("1003", product.getStringExtra("martId"))
    }

    @Test
    fun aGuestTappingTheChatFieldIsAskedToLogIn() {
        openStream("Phone X launch live")
        val live = app.current as LiveViewActivity
        assertTrue(app.runUntil { "Is the 256GB model in the set too?" in shown() })

        // A guest's tap on the field shows the not-logged-in dialog; its positive button leads to
        // MemberLoginActivity.
        live.findViewById<View>(R.id.chatMsgEdit).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(live.getString(R.string.live_not_login_title), shadowOf(dialog).title)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(app.runUntil { app.current is MemberLoginActivity })
    }

    @Test
    fun aStreamTakenDownAnswersAnErrorThatIsShownAndTheListReloadsWithoutIt() {
        openLiveTab("Phone X launch live")
        post("/live/V001/console", "deleted=true")

        click("Phone X launch live")
        assertTrue(app.runUntil { ShadowToast.showedToast("This live stream is no longer available.") })
        // The list reloads without the deleted stream while "Earbuds week replay" stays, and the
        // screen stays MainActivity.
        assertTrue(app.runUntil { "Phone X launch live" !in shown() && "Earbuds week replay" in shown() })
        assertTrue(app.current is MainActivity)
    }

    private fun shown() = AppStart.texts(app.current)

    /** Launches the app (logged in as the seeded [member]), taps the Live tab and waits for the stream [subject] in [category]'s list. */
    private fun openLiveTab(subject: String, member: Boolean = false, category: String = "Phone live") {
        app.launch()
        assertTrue(app.runUntil { StartApp.homeLoaded(app) })
        if (member) app.logIn()
        app.current.findViewById<TabLayout>(R.id.bottom_tab_layout).getTabAt(2)!!.select()
        // Waiting for the category's name makes sure the categories are loaded before a tab is
        // picked by its text.
        assertTrue(app.runUntil { category in shown() })
        val tabs = app.current.findViewById<TabLayout>(R.id.liveCateTabLayout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == category }.select()
        assertTrue(app.runUntil { subject in shown() })
    }

    private fun openStream(subject: String, member: Boolean = false, category: String = "Phone live") {
        openLiveTab(subject, member, category)
        click(subject)
        assertTrue(app.runUntil { app.current is LiveViewActivity })
    }

    /** The list row that shows [text]. */
    private fun row(text: String): View {
        // A depth-first search for the first shown TextView whose text equals text exactly; a
        // hidden view ends the search of its subtree.
        fun find(v: View): View? {
            if (!v.isShown) return null
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        // The !! fails the test when no shown view has the text.
        var row = find(app.current.window.decorView)!!
        // Climbs from the TextView to the RecyclerView's direct child, the row that takes clicks
        // and long clicks.
        while (row.parent !is RecyclerView) row = row.parent as View
        return row
    }

    private fun click(text: String) {
        row(text).performClick()
    }

    /** The stand-in's chat log of stream [vid] (its state), read as the app reads it. */
    private fun chatLog(vid: String): List<ResponseEcChatLogs.PayLoadData> {
        // Posts with an empty chatLogType; mapNotNull drops entries that have no payload.
        val json = post("/api/EC_ChatLogs", "chatLogType=&vid=$vid")
        return Moshi.Builder().build().adapter(ResponseEcChatLogs::class.java).fromJson(json)!!.chatLogs!!.mapNotNull { it.payload }
    }

    /** A form post to the stand-in (the broadcaster's console, an endpoint). */
    private fun post(path: String, form: String): String {
        val c = URL(backend.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { it.write(form.toByteArray()) }
        assertEquals(200, c.responseCode)
        return c.inputStream.use { String(it.readBytes()) }
    }

    /** A phone's SurfaceView holder always has a Surface, which the app hands to the player; Robolectric's has none. */
    @Implements(SurfaceView::class)
    class PhoneSurfaceView : ShadowSurfaceView() {
        /**
         * One Surface per shadow, made once and returned by every getSurface call, so the player
         * always gets the same one.
         */
        private val phoneSurface = Surface()
        private val phoneHolder = object : FakeSurfaceHolder() {
            override fun getSurface(): Surface = phoneSurface
        }

        /**
         * Replaces getHolder on every SurfaceView while this shadow is in the class's Config.
         */
        @Implementation
        override fun getHolder(): SurfaceHolder = phoneHolder
    }
}
