/*
 * Tests the profile screen reached from the member centre: showing the record, editing it,
 * verifying and changing the email, and deleting the account. openProfile logs in with the given
 * account and returns the profile activity, and confirmPassword carries deletion to its password
 * step, returning that screen for later steps. Results are checked against screens, toasts,
 * backend.calls and the member records; a deleted member reads as null.
 */
package com.lorsara.salse.member

import android.widget.EditText
import com.lorsara.salse.MainActivity
import com.lorsara.salse.R
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.views.member.activity.MemberChangeEmailActivity
import com.lorsara.salse.views.member.activity.MemberDeleteCheckListActivity
import com.lorsara.salse.views.member.activity.MemberDeleteCheckPasswordActivity
import com.lorsara.salse.views.member.activity.MemberProfileActivity
import com.lorsara.salse.views.member.activity.MemberProfileEditableActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** The profile and its edit, the email change, deleting the account. */
class MemberProfileTest : MemberTests() {
    /**
     * The defaults are the account most tests log in with; passing other credentials opens that
     * member's profile instead.
     */
    private fun openProfile(loginId: String = "0912345678", password: String = "abc12345"): MemberProfileActivity {
        tapText(memberCentre(loginId, password), "Profile")
        assertTrue(app.runUntil { app.current is MemberProfileActivity })
        return app.current as MemberProfileActivity
    }

    private fun type(activity: android.app.Activity, vararg fields: Pair<Int, String>) =
        fields.forEach { (id, text) -> activity.findViewById<EditText>(id).setText(text) }

    @Test
    fun profileShowsTheMemberAndAnEditIsSavedAndShownOnReturn() {
        val profile = openProfile()
        // The address is shown as one string, with the postcode, city, district and street run
        // together.
        assertTrue(app.runUntil { texts(profile).containsAll(listOf("Lin Mei", "0912345678", "mei@example.com", "106 Taipei CityDa'an1 Example Rd.")) })
        tapText(profile, "Edit")
        assertTrue(app.runUntil { app.current is MemberProfileEditableActivity })
        val edit = app.current
        // The edit screen holds only the street part in et_address, and the test waits until that
        // text is in place.
        assertTrue(app.runUntil { edit.findViewById<EditText>(R.id.et_address).text.toString() == "1 Example Rd." })
        // An empty address is caught on the device: the toast shows and no MemberUpdate is sent.
        type(edit, R.id.et_address to "")
        app.tap(edit.findViewById(R.id.tv_submit))
        assertEquals(edit.getString(R.string.address_cant_empty), ShadowToast.getTextOfLatestToast())
        assertFalse("MemberUpdate" in backend.calls)
        type(edit, R.id.et_address to "5 River St.")
        // Tapping the switch changes the mail-acceptance flag, which is saved as N and shown on
        // the profile as No.
        app.tap(edit.findViewById(R.id.mSwitch))
        app.tap(edit.findViewById(R.id.tv_submit))

        assertTrue(app.runUntil { app.current === profile && hasText(profile, "106 Taipei CityDa'an5 River St.") && hasText(profile, "No") })
        assertEquals(listOf("5 River St.", "N"), listOf("Address", "IsAcceptEmail").map { member("M0001")!![it].asString })
    }

    /**
     * This member's email is unverified. Tapping tv_captcha_email sends a mail; fetching the link
     * after "confirm: " sets IsVerifiedEmail to Y.
     */
    @Test
    fun unverifiedEmailGetsAMailWhoseLinkVerifiesIt() {
        val profile = openProfile("0944555666", "new12345")
        app.runUntil { hasText(profile, "ann@example.com") }
        profile.findViewById<android.view.View>(R.id.tv_captcha_email).performClick()
        assertTrue(dialogShows("A verification mail was sent to ann@example.com."))
        assertTrue(fetch(backend.outbox.last().substringAfter("confirm: ")).contains("ann@example.com is verified"))
        assertEquals("Y", member("M0004")!!["IsVerifiedEmail"].asString)
    }

    @Test
    fun emailChangeFromTheEditScreenNeedsANewAddressAndSavesIt() {
        val profile = openProfile()
        tapText(profile, "Edit")
        assertTrue(app.runUntil { app.current is MemberProfileEditableActivity })
        app.current.findViewById<android.view.View>(R.id.image_email).performClick()
        assertTrue(app.runUntil { app.current is MemberChangeEmailActivity })
        val form = app.current
        assertTrue(hasText(form, "mei@example.com"))
        // The new address differs from the current one only in letter case. The screen treats it
        // as the same address and refuses it with a toast.
        type(form, R.id.et_email to "MEI@example.com", R.id.et_confirm_email to "mei@example.com")
        app.tap(form.findViewById(R.id.tv_submit))
        assertEquals("與原本Email相同，請輸入新的Email\n請重新輸入！", ShadowToast.getTextOfLatestToast())
        type(form, R.id.et_email to "lin.mei@example.com", R.id.et_confirm_email to "lin.mei@example.com")
        app.tap(form.findViewById(R.id.tv_submit))

        assertTrue(app.runUntil { form.isFinishing && ShadowToast.showedToast("Your email is changed to lin.mei@example.com.") })
        // Changing the email also resets IsVerifiedEmail to N.
        assertEquals(listOf("lin.mei@example.com", "N"), listOf("Email", "IsVerifiedEmail").map { member("M0001")!![it].asString })
    }

    /**
     * Waits until the profile shows the account, opens deletion and submits the given credentials.
     * It returns the password screen so a caller can retry after a refusal.
     */
    private fun confirmPassword(profile: MemberProfileActivity, loginId: String, password: String): MemberDeleteCheckPasswordActivity {
        assertTrue(app.runUntil { hasText(profile, loginId) })
        tapText(profile, profile.getString(R.string.delete_account))
        assertTrue(app.runUntil { app.current is MemberDeleteCheckPasswordActivity })
        val confirm = app.current as MemberDeleteCheckPasswordActivity
        type(confirm, R.id.etAccount to loginId, R.id.etPassword to password)
        confirm.findViewById<android.view.View>(R.id.tvConfirm).performClick()
        return confirm
    }

    @Test
    fun deleteAccountAfterBothConfirmationsRemovesTheMemberAndLogsOut() {
        // The two tapInDialog calls each hit tvConfirm, one per dialog. Afterwards the member is
        // gone, the login flag is cleared and tab 0 is selected.
        confirmPassword(openProfile("0944555666", "new12345"), "0944555666", "new12345")
        assertTrue(app.runUntil { app.current is MemberDeleteCheckListActivity })
        val list = app.current
        list.findViewById<android.view.View>(R.id.tvDeleteAccount).performClick()
        tapInDialog(R.id.tvConfirm)
        tapInDialog(R.id.tvConfirm)

        assertTrue(app.runUntil { app.current is MainActivity && tabs(app.current as MainActivity).selectedTabPosition == 0 })
        assertNull(member("M0004"))
        assertFalse(SharedPreferencesUtil(list).isLogin())
    }

    @Test
    fun deleteAccountIsRefusedWhilePointsRemainAndAfterAWrongPassword() {
        // A wrong password gives a toast and leaves the screen open. Only the password is retyped
        // before the second confirm.
        val confirm = confirmPassword(openProfile(), "0912345678", "wrong123")
        assertTrue(app.runUntil { ShadowToast.showedToast("Wrong account or password.") })
        type(confirm, R.id.etPassword to "abc12345")
        confirm.findViewById<android.view.View>(R.id.tvConfirm).performClick()
        assertTrue(app.runUntil { app.current is MemberDeleteCheckListActivity })
        val list = app.current

        // With 120 points left, the list screen refuses deletion with the notice toast, and no
        // MemberDelete call is made.
        assertEquals("120", list.findViewById<android.widget.TextView>(R.id.tvBonusPoints).text.toString())
        list.findViewById<android.view.View>(R.id.tvDeleteAccount).performClick()
        assertEquals(list.getString(R.string.delete_account_notice), ShadowToast.getTextOfLatestToast())
        assertFalse("MemberDelete" in backend.calls)
    }
}
