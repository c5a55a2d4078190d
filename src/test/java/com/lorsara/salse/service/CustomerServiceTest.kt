/*
 * Runs the customer service and chatbot screens against the test backend. Pages that the app posts
 * are captured with the PostRecordingWebView shadow and fetched again with the same body to check
 * their content. Links in them are followed through the web view, so the app's own link handling
 * picks the next screen. The member form test drives the native form through its check, type wheel
 * and submit, then reads the case the backend stored. The chat test follows the chatbot's login
 * link and checks that the chat page is posted again with the member's data once it is back on
 * top.
 */
package com.lorsara.salse.service

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.aigestudio.wheelpicker.WheelPicker
import com.lorsara.salse.AppStart
import com.lorsara.salse.R
import com.lorsara.salse.member.MemberTests
import com.lorsara.salse.member.PostRecordingWebView
import com.lorsara.salse.views.chat.ChatWebActivity
import com.lorsara.salse.views.component.SafeWebView
import com.lorsara.salse.views.customerservice.ContactCustomerServiceActivity
import com.lorsara.salse.views.customerservice.CustomerServiceContentActivity
import com.lorsara.salse.views.customerservice.CustomerServiceMainActivity
import com.lorsara.salse.views.customerservice.MemberServiceActivity
import com.lorsara.salse.views.member.activity.MemberLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Customer service (FAQ pages and the member question form) and the chatbot. */
@Config(shadows = [PostRecordingWebView::class])
class CustomerServiceTest : MemberTests() {
    /**
     * Looks up the web view on whichever screen is on top now, so it must be called after the
     * expected screen has become current.
     */
    private fun web(id: Int) = app.current.findViewById<SafeWebView>(id).webView!!

    @Test
    fun customerServiceShowsTheFaqAndItsAnswers() {
        tapText(memberCentre(), "Customer service")
        assertTrue(app.runUntil { app.current is CustomerServiceMainActivity })
        val web = web(R.id.webView)
        val (address, body) = Shadow.extract<PostRecordingWebView>(web).posted!!
        // Only the prefix is compared, since the posted address may carry more after it.
        assertTrue(address.startsWith(backend.baseUrl() + "/web/MobileWebCustomerUrl"))
        val page = fetch(address, body)
        assertTrue(page.contains("Hello Lin Mei, how can we help?"))
        // Takes the first link ending in /returns; the !! fails the test if the page has none.
        val answer = Regex("href=\"([^\"]*/returns)\"").find(page)!!.groupValues[1]

        // Following the link must move the app to the content screen, whose new web view then
        // holds the loaded answer.
        assertTrue(follow(web, answer))
        assertTrue(app.runUntil { app.current is CustomerServiceContentActivity })
        val loaded = shadowOf(web(R.id.webView)).lastLoadedUrl
        assertTrue(fetch(loaded).contains("Apply from the order within seven days of delivery."))
    }

    @Test
    fun theMemberFormRecordsACaseAndRefusesOneWithoutAType() {
        tapText(memberCentre(), "Customer service")
        assertTrue(app.runUntil { app.current is CustomerServiceMainActivity })
        AppStart.tap(app.current, "Contact us")
        assertTrue(app.runUntil { app.current is ContactCustomerServiceActivity })
        app.tap(app.current.findViewById(R.id.tv_member_page))
        // The wait also covers the type list request, so the wheel has data before it is opened.
        assertTrue(app.runUntil { app.current is MemberServiceActivity && "EC_MemberComplainTypes" in backend.calls })
        val form = app.current
        // Focus is given by hand before typing, as a shown window would receive it on a device.
        form.onWindowFocusChanged(true)
        form.findViewById<EditText>(R.id.et_custom_question).setText("My coupon is missing.")
        form.findViewById<EditText>(R.id.et_custom_name).setText("林美")

        app.tap(form.findViewById(R.id.tv_custom_submit))
        // Without a type, submitting gives this toast and, as the next line checks, sends no
        // new-case request.
        assertTrue(app.runUntil { ShadowToast.getTextOfLatestToast() == "問題類型未選擇，請選擇" })
        assertFalse("EC_MemberComplainNew" in backend.calls)

        app.tap(form.findViewById(R.id.layout_question))
        assertTrue(app.runUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.wheel_one) != null })
        val wheel = ShadowDialog.getLatestDialog().findViewById<WheelPicker>(R.id.wheel_one)
        // The wheel lists every type's details; the one picked goes with its own type, not the last one.
        wheel.selectedItemPosition = 1
        tapInDialog(R.id.tv_confirm)
        // The detail at wheel position 1 must bring its own type, Points and coupons, into the
        // subtitle.
        assertEquals("Points and coupons", form.findViewById<TextView>(R.id.tv_sub_question).text.toString())
        app.tap(form.findViewById(R.id.tv_custom_submit))

        assertTrue(app.runUntil {
            // The alert may not exist yet, hence the safe call; its title carries the case number
            // the backend assigned.
            ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).title == "Your question is recorded as case C0003. We will answer soon." } == true
        })
        // The newest complaint in the backend state must hold the member, the chosen type and the
        // typed question.
        val case = backend.state().getAsJsonArray("complaints").last().asJsonObject
        assertEquals("M0001", case["memberNo"].asString)
        assertEquals("Points and coupons", case["complainTypeName"].asString)
        assertEquals("My coupon is missing.", case["complainComplain"].asString)
    }

    @Test
    fun theChatBubbleOpensTheChatbotWhichOffersAGuestTheLoginAndThenGreetsTheMember() {
        // The bubble is tapped on the first screen without logging in, so the chat starts for a
        // guest.
        val main = startApp()
        assertTrue(app.runUntil { main.findViewById<View>(R.id.ivChat)?.isShown == true })
        app.tap(main.findViewById(R.id.ivChat))
        assertTrue(app.runUntil { app.current is ChatWebActivity })
        val chat = app.current
        // The guest body is kept so the later member post can be told apart from it.
        val (address, body) = Shadow.extract<PostRecordingWebView>(web(R.id.wvChat)).posted!!
        assertEquals(backend.baseUrl() + "/web/AiChatbotUrl", address)
        val page = fetch(address, body)
        assertTrue(page.contains("Ask me anything about the shop."))

        // The first link on the guest page leads to the login screen.
        assertTrue(follow(web(R.id.wvChat), Regex("href=\"([^\"]*)\"").find(page)!!.groupValues[1]))
        assertTrue(app.runUntil { app.current is MemberLoginActivity })
        // As on a phone, the chat below the login screen is stopped, and restarted when it is on top again.
        val chatScreen = app.activities.first { it.get() === chat }
        chatScreen.pause().stop()
        app.current.findViewById<EditText>(R.id.etAccount).setText("0912345678")
        app.current.findViewById<EditText>(R.id.etPassword).setText("abc12345")
        app.tap(app.current.findViewById(R.id.btnLogin))
        assertTrue(app.runUntil { app.current === chat })
        // Bringing the chat back on top must post the page again with a body different from the
        // guest one.
        chatScreen.restart().start().resume()
        assertTrue(app.runUntil { Shadow.extract<PostRecordingWebView>(web(R.id.wvChat)).posted!!.second != body })
        val (_, memberBody) = Shadow.extract<PostRecordingWebView>(web(R.id.wvChat)).posted!!
        assertTrue(fetch(address, memberBody).contains("Hello Lin Mei (M0001), ask me about your orders."))
        // A token whose signature doesn't hold starts no chat.
        assertTrue(fetch(address, memberBody.dropLast(2) + "xx").contains("The chat could not start."))
    }

    @Test
    fun theChatBubbleIsHiddenWhenTheSettingIsOff() {
        // The setting is changed before startApp, so the first screen reads it and the bubble is
        // GONE, not just invisible.
        backend.state().getAsJsonObject("settings").addProperty("isShowCustomerServiceBtn", "0")
        val main = startApp()
        assertEquals(View.GONE, main.findViewById<View>(R.id.ivChat).visibility)
    }
}
