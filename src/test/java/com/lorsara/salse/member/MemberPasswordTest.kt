/*
 * Covers password recovery and both ways of changing a password, driving each screen by typing
 * into its EditTexts by id and tapping submit. Each test first sets off a local or backend
 * refusal, then submits valid data and checks the next screen and the backend record or a fresh
 * login. Mail the backend sends is read from backend.outbox, and the recovery mail's last word is
 * used as the new password.
 */
package com.lorsara.salse.member

import android.widget.EditText
import com.lorsara.salse.MainActivity
import com.lorsara.salse.R
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.views.member.activity.MemberChangePasswordActivity
import com.lorsara.salse.views.member.activity.MemberForgetPasswordActivity
import com.lorsara.salse.views.member.activity.MemberForgetPasswordFinalActivity
import com.lorsara.salse.views.member.activity.MemberLoginActivity
import com.lorsara.salse.views.member.activity.MemberModifyPasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** The forgotten password, changing it (from the member centre, and forced by code 424). */
class MemberPasswordTest : MemberTests() {
    /**
     * Sets each id's EditText to its text in order. Fields not listed keep their content, which
     * later steps rely on when they change only one field.
     */
    private fun type(activity: android.app.Activity, vararg fields: Pair<Int, String>) =
        fields.forEach { (id, text) -> activity.findViewById<EditText>(id).setText(text) }

    /**
     * Leaves the outcome to the caller; the login activity passed in stays the one on which the
     * result is checked.
     */
    private fun logInHere(login: MemberLoginActivity, account: String, password: String) {
        type(login, R.id.etAccount to account, R.id.etPassword to password)
        app.tap(login.findViewById(R.id.btnLogin))
    }

    /**
     * An empty email is refused by a toast before any request, a mismatched pair by the backend's
     * message, and a matching pair reaches the final screen.
     */
    @Test
    fun forgottenPasswordMailsANewOneThatLogsIn() {
        val login = openLogin()
        app.tap(login.findViewById(R.id.tvForgetPassword))
        assertTrue(app.runUntil { app.current is MemberForgetPasswordActivity })
        val form = app.current
        type(form, R.id.et_account to "0912345678", R.id.et_email to "")
        app.tap(form.findViewById(R.id.tv_submit))
        assertEquals("Email欄位不得為空白", ShadowToast.getTextOfLatestToast())
        type(form, R.id.et_email to "someone@example.com")
        app.tap(form.findViewById(R.id.tv_submit))
        // showedToast searches every toast shown, not just the latest, so it still matches if
        // another toast follows.
        assertTrue(app.runUntil { ShadowToast.showedToast("The account and email do not match.") })
        type(form, R.id.et_email to "mei@example.com")
        app.tap(form.findViewById(R.id.tv_submit))

        assertTrue(app.runUntil { app.current is MemberForgetPasswordFinalActivity && hasText(app.current, "New password sent") })
        val mail = backend.outbox.last()
        assertTrue(mail.startsWith("mei@example.com: Your new password is "))
        app.tap(app.current.findViewById(R.id.tv_next))
        // tv_next returns to the same login instance, so logInHere can reuse it.
        assertTrue(app.runUntil { app.current === login })
        // substringAfterLast(' ') takes the text after the last space, the mailed password, which
        // must then log in.
        logInHere(login, "0912345678", mail.substringAfterLast(' '))
        assertTrue(app.runUntil { app.current is MainActivity && hasText(app.current, "Lin Mei") })
    }

    @Test
    fun memberCentreChangesThePasswordAfterTheLocalRulesAndTheOldOneIsChecked() {
        val main = memberCentre()
        tapText(main, "Change password")
        assertTrue(app.runUntil { app.current is MemberModifyPasswordActivity })
        val form = app.current
        assertTrue(hasText(form, "Change password"))
        type(form, R.id.et_password to "abc12345", R.id.et_new_password to "new-pass!", R.id.et_confirm_new_password to "new-pass!")
        app.tap(form.findViewById(R.id.tv_submit))
        assertEquals("密碼僅可填英文字母及數字，不可有特殊符號", ShadowToast.getTextOfLatestToast())
        assertFalse("MemberPasswordChange" in backend.calls)
        type(form, R.id.et_password to "wrong123", R.id.et_new_password to "fresh2024", R.id.et_confirm_new_password to "fresh2024")
        app.tap(form.findViewById(R.id.tv_submit))
        assertTrue(app.runUntil { ShadowToast.showedToast("The old password is wrong.") })
        // Only the old password is retyped; the new pair stays from the previous attempt.
        type(form, R.id.et_password to "abc12345")
        app.tap(form.findViewById(R.id.tv_submit))

        // On success the form finishes, and the backend record holds the new password.
        assertTrue(app.runUntil { form.isFinishing && ShadowToast.showedToast("Your password is changed.") })
        assertEquals("fresh2024", member("M0001")!!["Password"].asString)
    }

    /**
     * After a forced change the app logs out and returns to the same login screen with the account
     * field cleared. The old password then fails and the new one logs in.
     */
    @Test
    fun forcedChangeAfter424LogsOutAndOnlyTheNewPasswordLogsIn() {
        val login = openLogin()
        logInHere(login, "0933444555", "old12345")
        assertTrue(app.runUntil { app.current is MemberChangePasswordActivity })
        val form = app.current
        type(form, R.id.et_password to "renewed99", R.id.et_confirm_password to "renewed99")
        app.tap(form.findViewById(R.id.tv_submit))

        // Back on the login screen, emptied and logged out.
        assertTrue(app.runUntil { app.current === login && login.findViewById<EditText>(R.id.etAccount).text.isEmpty() })
        assertFalse(SharedPreferencesUtil(login).isLogin())
        logInHere(login, "0933444555", "old12345")
        assertTrue(dialogShows("Wrong account or password."))
        logInHere(login, "0933444555", "renewed99")
        assertTrue(app.runUntil { app.current is MainActivity && hasText(app.current, "Wang Hao") })
    }
}
