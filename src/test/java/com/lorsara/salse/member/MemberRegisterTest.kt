/*
 * Tests registration from the login screen, the optional details screen that follows it, and
 * employee verification reached from an employee login. openRegister and fillIn build and submit
 * the form, and register carries a new member through the texted code to the welcome dialog. The
 * dialog's two buttons lead either into the app or to the details screen. Checks use screens,
 * toasts, dialogs and the member records, with codes and links read from backend.outbox.
 */
package com.lorsara.salse.member

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import com.lorsara.salse.MainActivity
import com.lorsara.salse.R
import com.lorsara.salse.views.member.activity.MemberLoginActivity
import com.lorsara.salse.views.member.activity.MemberPhoneCaptchaActivity
import com.lorsara.salse.views.member.activity.MemberRegisterActivity
import com.lorsara.salse.views.member.activity.MemberRegisterAdvanceActivity
import com.lorsara.salse.views.member.activity.MemberRegisterFinalActivity
import com.lorsara.salse.views.member.activity.MemberVerifyEmployeeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Registration, the extended profile after it, employee verification. */
class MemberRegisterTest : MemberTests() {
    /**
     * The register screen is reached here through the login screen's tvRegister link.
     */
    private fun openRegister(): MemberRegisterActivity {
        app.tap(openLogin().findViewById(R.id.tvRegister))
        assertTrue(app.runUntil { app.current is MemberRegisterActivity })
        return app.current as MemberRegisterActivity
    }

    /**
     * Fills every field with fixed values except the name and mobile, which each test chooses,
     * ticks the terms box and submits. An empty name triggers the local check.
     */
    private fun fillIn(form: MemberRegisterActivity, name: String, mobile: String) {
        form.findViewById<EditText>(R.id.et_register_name).setText(name)
        form.findViewById<RadioButton>(R.id.rb_female).isChecked = true
        // Month 4 and day 8 are stored zero-padded as 04 and 08, as the first test's Birthday
        // check shows.
        for ((id, text) in listOf(R.id.et_year to "1995", R.id.et_month to "4", R.id.et_date to "8", R.id.et_account to mobile,
            R.id.et_password to "pass1234", R.id.et_confirm_password to "pass1234", R.id.et_email to "lan@example.com"))
            form.findViewById<EditText>(id).setText(text)
        form.findViewById<CheckBox>(R.id.cb_provision).isChecked = true
        app.tap(form.findViewById(R.id.tv_submit))
    }

    /** Registers Wu Lan up to the success dialog, entering the code the stand-in texted. */
    private fun register() {
        // The welcome text names M0005 as the new member number, which is how the later tests find
        // the record.
        fillIn(openRegister(), "Wu Lan", "0955666777")
        assertTrue(app.runUntil { app.current is MemberPhoneCaptchaActivity })
        val captcha = app.current
        assertTrue(backend.outbox.last().startsWith("0955666777: "))
        // The code is the last six characters of the latest outbox message.
        captcha.findViewById<EditText>(R.id.et_captcha).setText(backend.outbox.last().takeLast(6))
        app.tap(captcha.findViewById(R.id.tv_next))
        assertTrue(dialogShows("Welcome, Wu Lan! Your member number is M0005."))
    }

    @Test
    fun registerFromTheLoginScreenCreatesTheMemberAndLogsIn() {
        register()
        // The negative button leads into the app; the details test uses the positive one instead.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()

        assertTrue(app.runUntil { app.current is MainActivity && hasText(app.current, "Wu Lan") })
        val created = member("M0005")!!
        // The form's values must appear under Mobile, Sex, Birthday and Password in the stored
        // record.
        assertEquals(listOf("0955666777", "female", "1995/04/08", "pass1234"), listOf("Mobile", "Sex", "Birthday", "Password").map { created[it].asString })
    }

    @Test
    fun registerShowsTheTermsAndRefusesAnExistingNumberOrAMissingName() {
        val form = openRegister()
        // lastLoadedUrl is the URL the terms WebView loaded; fetching it gives the page text.
        val terms = shadowOf(form.findViewById<WebView>(R.id.wv_provision)).lastLoadedUrl
        assertEquals(backend.baseUrl() + "/web/RegisterTACUrl", terms)
        assertTrue(fetch(terms).contains("one account per mobile number"))

        // An empty name fails on the device with no MemberRegister call. An already registered
        // mobile passes locally, is refused by the backend in a dialog, and leaves the form open.
        fillIn(form, "", "0955666777")
        assertEquals("請輸入姓名", ShadowToast.getTextOfLatestToast())
        assertFalse("MemberRegister" in backend.calls)
        fillIn(form, "Wu Lan", "0912345678")
        assertTrue(dialogShows("This mobile number is already registered."))
        assertTrue(app.current is MemberRegisterActivity)
    }

    @Test
    fun addDetailsAfterRegisteringSavesThemAndTheFinalScreenShowsThem() {
        register()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(app.runUntil { app.current is MemberRegisterAdvanceActivity })
        val details = app.current
        // The test waits for the MemberMemorialDayList call before any picker is opened.
        assertTrue(app.runUntil { "MemberMemorialDayList" in backend.calls })
        app.tap(details.findViewById(R.id.ll_city))
        // The city wheel opens 100 ms after the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Each tapInDialog confirms a picker at its first choice: the city here, then the memorial
        // day type, then the month and day.
        tapInDialog(R.id.tv_confirm)
        details.findViewById<EditText>(R.id.et_address).setText("8 Lake Rd.")
        app.tap(details.findViewById(R.id.layout_select_type))
        tapInDialog(R.id.tv_confirm)
        app.tap(details.findViewById(R.id.layout_month_day))
        tapInDialog(R.id.tv_confirm)
        // The final screen joins the picked district with the typed street. The record stores the
        // memorial day as a JSON object with key 1, name Birthday and day 0101.
        app.tap(details.findViewById(R.id.tv_submit))

        assertTrue(app.runUntil { app.current is MemberRegisterFinalActivity })
        assertTrue(app.runUntil { hasText(app.current, "Your details are saved: 100 Taipei CityZhongzheng8 Lake Rd.") })
        val saved = member("M0005")!!
        assertEquals("8 Lake Rd.", saved["Address"].asString)
        assertEquals("""{"key":"1","name":"Birthday","day":"0101"}""", saved["MemberMemorialDay"].toString())
        // Sex and birthday given at registration stay.
        assertEquals("female", saved["Sex"].asString)
        // tv_right_page leaves the final screen for MainActivity.
        app.tap(app.current.findViewById(R.id.tv_right_page))
        assertTrue(app.runUntil { app.current is MainActivity })
    }

    /**
     * M0001 has no verified company, so an employee login opens the verification screen with the
     * typed company number already filled in.
     */
    @Test
    fun employeeLoginWithoutAVerifiedCompanyVerifiesByMail() {
        val login = openLogin()
        login.findViewById<View>(R.id.tvEmployeeMember).performClick()
        login.findViewById<EditText>(R.id.etEmployee).setText("24681357")
        login.findViewById<EditText>(R.id.etAccount).setText("0912345678")
        login.findViewById<EditText>(R.id.etPassword).setText("abc12345")
        app.tap(login.findViewById(R.id.btnLogin))
        assertTrue(app.runUntil { app.current is MemberVerifyEmployeeActivity })
        val verify = app.current
        assertEquals("24681357", verify.findViewById<EditText>(R.id.etUniform).text.toString())

        verify.findViewById<EditText>(R.id.etMail).setText("mei@partner.example")
        verify.findViewById<View>(R.id.btnSend).performClick()
        // After the send, the screen shows the sent title. Following the mailed link stores the
        // company number as PartnerUniform.
        assertTrue(app.runUntil { hasText(verify, verify.getString(R.string.verify_employee_title_sent)) })
        // The member follows the mailed link: the stand-in makes her the partner's employee.
        assertTrue(fetch(backend.outbox.last().substringAfter("confirm: ")).contains("employee of Partner Telecom Co."))
        assertEquals("24681357", member("M0001")!!["PartnerUniform"].asString)
    }

    /**
     * With a company number the backend does not know, sending closes the verification screen and
     * returns to login, and PartnerUniform stays unset.
     */
    @Test
    fun unknownCompanyClosesTheVerificationScreen() {
        val login = openLogin()
        login.findViewById<View>(R.id.tvEmployeeMember).performClick()
        login.findViewById<EditText>(R.id.etEmployee).setText("99999999")
        login.findViewById<EditText>(R.id.etAccount).setText("0912345678")
        login.findViewById<EditText>(R.id.etPassword).setText("abc12345")
        app.tap(login.findViewById(R.id.btnLogin))
        assertTrue(app.runUntil { app.current is MemberVerifyEmployeeActivity })
        val verify = app.current
        verify.findViewById<EditText>(R.id.etMail).setText("mei@example.com")
        verify.findViewById<View>(R.id.btnSend).performClick()

        assertTrue(app.runUntil { verify.isFinishing && app.current is MemberLoginActivity })
        // ifEmpty maps an empty stored string to null, so the assert passes when the field is
        // empty.
        assertNull(member("M0001")!!["PartnerUniform"].asString.ifEmpty { null })
    }
}
