/*
 * Lets a member set a new password. The old password comes in through the launching Intent, the
 * two input fields are checked on submit, and the three values are posted through ApiHandler under
 * the MemberPasswordChange key. onCreate reads the intent before wiring listeners, so the stored
 * old password is in place before any submit can run. On a success code, the local member session
 * is logged out and the activity finishes with RESULT_OK and a requestCode extra of 1999. Any
 * other code shows the server's description, and a network failure shows a generic connection
 * message.
 */
package com.lorsara.salse.views.member.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.lorsara.salse.R
import com.lorsara.salse.SenaoApplication
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.api.ApiHandler
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.api.OkHttpUtils
import com.lorsara.salse.databinding.ActivityMemberChangePasswordBinding
import com.lorsara.salse.model.RO
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.component.BaseActivity
import java.io.IOException

class MemberChangePasswordActivity : BaseActivity() {
    private val binding: ActivityMemberChangePasswordBinding by ViewBindingPropertyDelegate(this, ActivityMemberChangePasswordBinding::inflate)

    private val TAG = "MemberChangePasswordActivity"

    /**
     * Set only from the "oldPassword" extra in getIntentData, and read when the request body is
     * built.
     */
    private lateinit var oldPassword: String
    /**
     * Each flag is passed to Utility.transformationMethod and then flipped, so each tap on an eye
     * icon switches the matching field between its two display states.
     */
    private var isPasswordIgnore: Boolean = false
    private var isConfirmPasswordIgnore: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setViews()
        setListeners()
    }

    /**
     * The old password is read only when extras exist and are not empty; otherwise oldPassword
     * stays unassigned.
     */
    private fun getIntentData() {
        val bundle = intent.extras
        if (bundle != null) {
            if (!bundle.isEmpty) {
                oldPassword = bundle.getString("oldPassword").toString()
            }
        }
    }

    private fun setViews() {
        setupToolbar(R.string.setting_password, toolbar = binding.toolbar)
    }

    private fun setListeners() {
        binding.ivPasswordStatus.clickPasswordTransformation().subscribe {
            Utility.transformationMethod(isPasswordIgnore, binding.ivPasswordStatus, binding.etPassword)
            isPasswordIgnore = !isPasswordIgnore
        }

        binding.ivConfirmPasswordStatus.clickPasswordTransformation().subscribe {
            Utility.transformationMethod(isConfirmPasswordIgnore, binding.ivConfirmPasswordStatus, binding.etConfirmPassword)
            isConfirmPasswordIgnore = !isConfirmPasswordIgnore
        }

        // Checks run in a fixed order and stop at the first failure, showing one message. The
        // order is: empty, shorter than 6, not matching regexp_password; then the same three
        // checks for the confirmation; then equality. For example, "abc12" fails the length check
        // before the pattern is tested, while "abc123" and "abc124" pass every field check and
        // stop only at the comparison.
        binding.tvSubmit.clickThrottleFirst().subscribe {
            if (binding.etPassword.text.toString().isEmpty()) {
                Toast.makeText(this, "密碼欄位不得為空白", Toast.LENGTH_SHORT).show()
                return@subscribe
            }

            if (binding.etPassword.text.length < 6) {
                Toast.makeText(this, "密碼長度最少為6個字元，最多為20個字元，請重新輸入！", Toast.LENGTH_SHORT).show()
                return@subscribe
            }

            // Utility.isRegular is given the message text and context; a false result ends the
            // handler without any further toast here.
            if (!Utility.isRegular(getString(R.string.regexp_password), binding.etPassword.text.toString(), this, "密碼僅可填英文字母及數字，不可有特殊符號")) {
                return@subscribe
            }

            if (binding.etConfirmPassword.text.toString().isEmpty()) {
                Toast.makeText(this, "確認密碼欄位不得為空白", Toast.LENGTH_SHORT).show()
                return@subscribe
            }

            if (binding.etConfirmPassword.text.length < 6) {
                Toast.makeText(this, "確認密碼長度最少為6個字元，最多為20個字元，請重新輸入！", Toast.LENGTH_SHORT).show()
                return@subscribe
            }

            if (!Utility.isRegular(getString(R.string.regexp_password), binding.etConfirmPassword.text.toString(), this, "密碼僅可填英文字母及數字，不可有特殊符號")) {
                return@subscribe
            }

            if (binding.etPassword.text.toString() != binding.etConfirmPassword.text.toString()) {
                Toast.makeText(SenaoApplication.mContext, "二次輸入的密碼不同\n請重新輸入！", Toast.LENGTH_SHORT).show()
                return@subscribe
            }

            // Loading starts here and is stopped in both callbacks of memberPasswordChange.
            startLoading()
            memberPasswordChange(binding.etPassword.text.toString(), binding.etConfirmPassword.text.toString())
        }
    }

    /**
     * 更改密碼
     */
    private fun memberPasswordChange(password: String, confirm_password: String) {
        // Blocks repeat submits while the request is in flight; both callbacks make the button
        // clickable again before anything else can return.
        binding.tvSubmit.isClickable = false
        val data = HashMap<String, String>().apply {
            this["OldPassword"] = oldPassword
            this["NewPassword"] = password
            this["NewPasswordRetype"] = confirm_password
        }

        // The map keys are the field names sent for this API key; the old password comes from the
        // intent extra, not from the screen.
        ApiHandler.callApi(TAG, this, InitialKey.MemberPasswordChange, data, object : OkHttpUtils.CallBack {
            override fun onResponse(response: String) {
                Utility.toLog(TAG, getString(R.string.on_response, InitialKey.MemberPasswordChange, response), true)
                stopLoading()
                binding.tvSubmit.isClickable = true
                // A response with no responseObject returns here after loading has already stopped
                // and the button is re-enabled, so the user sees no message.
                val responseObject = OkHttpUtils.covertObj(response, RO::class.java).responseObject ?: return
                if (ApiCode.SUCCESS == responseObject.code) {
                    // The session is cleared before setResult and finish, so the member is already
                    // logged out locally when the caller receives requestCode 1999.
                    SharedPreferencesUtil(this@MemberChangePasswordActivity).memberLogout()
                    val intent = Intent().putExtra("requestCode", 1999)
                    setResult(RESULT_OK, intent)
                    finish()
                } else
                    Toast.makeText(this@MemberChangePasswordActivity, responseObject.desc, Toast.LENGTH_LONG).show()
            }

            override fun onFailure(e: IOException) {
                Utility.toLog(TAG, getString(R.string.on_failure, InitialKey.MemberPasswordChange, e), false)
                stopLoading()
                binding.tvSubmit.isClickable = true
                Toast.makeText(this@MemberChangePasswordActivity, getString(R.string.abnormal_connect), Toast.LENGTH_LONG).show()
            }

        })
    }
}
