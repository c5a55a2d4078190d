/*
 * Exercises the login screen reached from the Member tab: it types credentials, taps login, then
 * checks the screen reached, the saved session and the backend's records. submit is the shared
 * step. Each test picks an account whose backend record leads to one outcome: a plain login,
 * employee mode, a wrong password, an unknown device or a forced password change. Local validation
 * is read from the latest toast, and backend.calls shows when no login request went out.
 */
package com.lorsara.salse.member

import android.content.DialogInterface
import android.os.Looper
import android.provider.Settings
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.lorsara.salse.MainActivity
import com.lorsara.salse.R
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.views.member.activity.MemberChangePasswordActivity
import com.lorsara.salse.views.member.activity.MemberLoginActivity
import com.lorsara.salse.views.member.activity.MemberPhoneCaptchaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.UUID

/** Logging in from the Member tab; the login screen's own checks, a refusal, a new device's code, code 424. */
class MemberLoginTest : MemberTests() {
    /**
     * Sets both fields before every tap, so each attempt starts from exactly these values,
     * including empty ones.
     */
    private fun submit(login: MemberLoginActivity, account: String, password: String) {
        login.findViewById<EditText>(R.id.etAccount).setText(account)
        login.findViewById<EditText>(R.id.etPassword).setText(password)
        app.tap(login.findViewById(R.id.btnLogin))
    }

    /**
     * The remember box is set before submit. Afterwards the stored token must match the backend's
     * token for M0001, and the typed account must be kept as the temporary phone.
     */
    @Test
    fun memberTabLogsInRemembersTheAccountAndOpensTheMemberCentre() {
        val login = openLogin()
        login.findViewById<CheckBox>(R.id.cbRemember).isChecked = true
        submit(login, "0912345678", "abc12345")

        // app.activities holds references read with get(). The first one whose target is a
        // MainActivity is the screen the login returns to.
        val main = app.activities.first { it.get() is MainActivity }.get() as MainActivity
        assertTrue(app.runUntil { app.current === main && texts(main).containsAll(listOf("Lin Mei", "120")) })
        // Index 4 is the Member tab, the one that opened the login.
        assertEquals(4, tabs(main).selectedTabPosition)
        val prefs = SharedPreferencesUtil(main)
        // The session is the one the backend issued, and the account is kept for the next login.
        assertEquals(member("M0001")!!["Token"].asString, prefs.token)
        assertEquals("0912345678", prefs.getTmpPhone())
    }

    /**
     * Tab 1 needs a login. The selection stays on 0 while the login screen is up and moves to 1
     * only after the login succeeds.
     */
    @Test
    fun favouritesTabAsksForLoginAndOpensAfterIt() {
        val main = startApp()
        tabs(main).getTabAt(1)!!.select()
        assertTrue(app.runUntil { app.current is MemberLoginActivity })
        assertEquals(0, tabs(main).selectedTabPosition)
        submit(app.current as MemberLoginActivity, "0912345678", "abc12345")

        assertTrue(app.runUntil { app.current === main && tabs(main).selectedTabPosition == 1 })
    }

    /**
     * Employee mode shows the company number field. The partner name in the centre shows that the
     * backend accepted the number.
     */
    @Test
    fun employeeModeSendsTheCompanyAndShowsThePartnerInTheMemberCentre() {
        val login = openLogin()
        login.findViewById<TextView>(R.id.tvEmployeeMember).performClick()
        login.findViewById<EditText>(R.id.etEmployee).setText("24681357")
        submit(login, "0922333444", "emp12345")

        assertTrue(app.runUntil { app.current is MainActivity && hasText(app.current, "Partner Telecom Co.") })
    }

    /**
     * Each triple holds an account, a password and the expected toast. One account has nine digits
     * and the other has ten digits starting with 1; both get the same format message.
     */
    @Test
    fun loginScreenChecksItsFieldsBeforeAnyCall() {
        val login = openLogin()
        val format = "帳號格式錯誤\n請輸入手機號碼共10碼"
        for ((account, password, message) in listOf(
            Triple("", "abc12345", "帳號欄位不得為空白"), Triple("091234567", "abc12345", format),
            Triple("1912345678", "abc12345", format), Triple("0912345678", "", "密碼欄位不得為空白")
        )) {
            submit(login, account, password)
            assertEquals(message, ShadowToast.getTextOfLatestToast())
        }
        // In employee mode, with the company field left empty, a valid account and password still
        // stop at a toast.
        login.findViewById<TextView>(R.id.tvEmployeeMember).performClick()
        submit(login, "0912345678", "abc12345")
        assertEquals("請輸入企業統編或使用一般會員登入", ShadowToast.getTextOfLatestToast())
        // No MemberLogin in backend.calls proves that all five refusals happened on the device.
        assertFalse("MemberLogin" in backend.calls)
    }

    @Test
    fun wrongPasswordShowsTheBackendsMessageAndStaysLoggedOut() {
        val login = openLogin()
        submit(login, "0912345678", "wrong123")

        // The backend's message appears in a dialog, the login screen stays on top and no session
        // is saved.
        assertTrue(dialogShows("Wrong account or password."))
        assertTrue(app.current is MemberLoginActivity)
        assertFalse(SharedPreferencesUtil(login).isLogin())
    }

    @Test
    fun newDeviceLogsInWithTheTextedCodeAndThreeWrongCodesBlock() {
        val login = openLogin()
        // Setting ANDROID_ID to a value the backend has not seen makes the login ask for a texted
        // code.
        Settings.Secure.putString(login.contentResolver, Settings.Secure.ANDROID_ID, "new-phone")
        submit(login, "0912345678", "abc12345")
        assertTrue(dialogShows(login.getString(R.string.content_login_otp)))
        // The dialog's negative button is the one that proceeds to the code screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertTrue(app.runUntil { app.current is MemberPhoneCaptchaActivity })
        val captcha = app.current
        assertTrue(hasText(captcha, "Phone number: 0912345678"))
        assertFalse(SharedPreferencesUtil(captcha).isLogin())
        // backend.outbox records each message as the recipient, a colon and the text; the code is
        // the text's last six characters.
        assertTrue(backend.outbox.last().startsWith("0912345678: "))

        val code = captcha.findViewById<EditText>(R.id.et_captcha)
        val next = captcha.findViewById<TextView>(R.id.tv_next)
        // Sends three wrong codes, waiting each time for the MemberOTPSentAuth count to reach the
        // loop index; after the third, the error dialog shows.
        for (i in 1..3) {
            code.setText("000000")
            app.tap(next)
            assertTrue(app.runUntil { backend.calls.count { it == "MemberOTPSentAuth" } == i })
        }
        assertTrue(dialogShows(captcha.getString(R.string.captcha_error)))
        ShadowAlertDialog.getLatestAlertDialog().dismiss()
        // Even the correct code is then refused and the count stays at 3, so the block applies
        // before any request is sent.
        code.setText(backend.outbox.last().takeLast(6))
        app.tap(next)
        assertTrue(dialogShows(captcha.getString(R.string.captcha_error)))
        assertEquals(3, backend.calls.count { it == "MemberOTPSentAuth" })

        // After five minutes the code runs out and a new one can be asked for; the new one lets the login through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        // After the five-minute clock advance, resend becomes available; the new code is read from
        // the outbox the same way.
        app.tap(captcha.findViewById(R.id.tv_resend_captcha))
        assertTrue(dialogShows("A verification code was sent to 0912345678."))
        code.setText(backend.outbox.last().takeLast(6))
        app.tap(next)

        assertTrue(app.runUntil { app.current is MainActivity && hasText(app.current, "Lin Mei") })
        // nameUUIDFromBytes builds a version 3 UUID from the MD5 of the bytes, so the same
        // ANDROID_ID yields the same string to look for in the member's Devices.
        val device = UUID.nameUUIDFromBytes("new-phone".toByteArray()).toString()
        assertTrue(member("M0001")!!["Devices"].asJsonArray.any { it.asString == device })
    }

    /**
     * This account's record makes login answer code 424. The app keeps the issued token and opens
     * the change-password screen instead of the main one.
     */
    @Test
    fun memberFlaggedToChangePasswordGets424AndTheChangeScreen() {
        val login = openLogin()
        submit(login, "0933444555", "old12345")

        assertTrue(app.runUntil { app.current is MemberChangePasswordActivity })
        assertEquals(member("M0003")!!["Token"].asString, SharedPreferencesUtil(login).token)
    }
}
