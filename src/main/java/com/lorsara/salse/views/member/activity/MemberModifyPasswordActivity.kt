/*
 * Lets a member change their password. The toolbar is set up from an optional "title" extra, and
 * three eye icons toggle how the old, new and confirm fields display. The submit button runs a
 * chain of local checks. Only when every check passes does the screen show loading and post the
 * three values to the password-change API. The submit button stays unclickable while the request
 * is in flight and is re-enabled in both callbacks. On a success code the activity returns
 * RESULT_OK to its caller and closes.
 */
package com.lorsara.salse.views.member.activity

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.api.ApiHandler
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.api.OkHttpUtils
import com.lorsara.salse.databinding.ActivityMemberModifyPasswordBinding
import com.lorsara.salse.model.RO
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.component.BaseActivity
import java.io.IOException

class MemberModifyPasswordActivity: BaseActivity() {
    private val binding: ActivityMemberModifyPasswordBinding by ViewBindingPropertyDelegate(this, ActivityMemberModifyPasswordBinding::inflate)

    /**
     * There is one flag per password field. Each click passes the flag's current value to
     * Utility.transformationMethod and then flips it, so successive clicks pass false, true, false
     * and so on, starting from false.
     */
    private var isPasswordIgnore = false
    private var isNewPasswordIgnore = false
    private var isConfirmNewPasswordIgnore = false

    /**
     * Used both as the log tag and as the first argument of ApiHandler.callApi.
     */
    private val TAG = "MemberModifyPasswordActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = intent.extras

        setupToolbar(
            titleRes = R.string.modify_password,
            title = bundle?.getString("title"),
            toolbar = binding.toolbar
        )

        //[set listener]
        setListeners()
    }

    private fun setListeners(){
        binding.ivPasswordStatus.clickPasswordTransformation()
            .subscribe {
                Utility.transformationMethod(isPasswordIgnore, binding.ivPasswordStatus, binding.etPassword)
                this.isPasswordIgnore = !this.isPasswordIgnore
            }

        binding.ivNewPasswordStatus.clickPasswordTransformation()
            .subscribe {
                Utility.transformationMethod(isNewPasswordIgnore, binding.ivNewPasswordStatus, binding.etNewPassword)
                this.isNewPasswordIgnore = !this.isNewPasswordIgnore
            }

        binding.ivConfirmNewPasswordStatus.clickPasswordTransformation()
            .subscribe {
                Utility.transformationMethod(isConfirmNewPasswordIgnore, binding.ivConfirmNewPasswordStatus, binding.etConfirmNewPassword)
                this.isConfirmNewPasswordIgnore = !this.isConfirmNewPasswordIgnore
            }

        // Checks run in a fixed order and stop at the first failure, each failure showing one
        // short toast. The order is: old password non-empty; new password non-empty, at least 6
        // characters and matching regexp_password; the same three checks on the confirm field;
        // then equality of new and confirm. For example, a five-character new password is rejected
        // by the length check before the pattern is ever tested.
        binding.tvSubmit.clickThrottleFirst()
            .subscribe {
                if (binding.etPassword.text.toString().isEmpty()) {
                    Toast.makeText(this, "\u8f38\u5165\u6b04\u4f4d\u4e0d\u53ef\u70ba\u7a7a", Toast.LENGTH_SHORT).show()
                } else {
                    if (binding.etNewPassword.text.toString().isEmpty()) {
                        Toast.makeText(this, "\u8f38\u5165\u6b04\u4f4d\u4e0d\u53ef\u70ba\u7a7a", Toast.LENGTH_SHORT).show()
                    } else {
                        if(binding.etNewPassword.text.length < 6){
                            Toast.makeText(this, "\u65b0\u5bc6\u78bc\u5bc6\u78bc\u9577\u5ea6\u6700\u5c11\u70ba6\u500b\u5b57\u5143\uff0c\u6700\u591a\u70ba20\u500b\u5b57\u5143\uff0c\u8acb\u91cd\u65b0\u8f38\u5165\uff01", Toast.LENGTH_SHORT).show()
                        } else {
                            val regRule = this.getString(R.string.regexp_password)

                            // Utility.isRegular also receives the context and a message, so any
                            // feedback on a pattern mismatch comes from it; this block adds no
                            // toast of its own for that case.
                            if (Utility.isRegular(regRule, binding.etNewPassword.text.toString(), this, "\u5bc6\u78bc\u50c5\u53ef\u586b\u82f1\u6587\u5b57\u6bcd\u53ca\u6578\u5b57\uff0c\u4e0d\u53ef\u6709\u7279\u6b8a\u7b26\u865f")) {
                                if (binding.etConfirmNewPassword.text.toString().isEmpty()) {
                                    Toast.makeText(this, "\u8f38\u5165\u6b04\u4f4d\u4e0d\u53ef\u70ba\u7a7a", Toast.LENGTH_SHORT).show()
                                } else {
                                    if(binding.etConfirmNewPassword.text.length < 6){
                                        Toast.makeText(this, "\u78ba\u8a8d\u65b0\u5bc6\u78bc\u9577\u5ea6\u6700\u5c11\u70ba6\u500b\u5b57\u5143\uff0c\u6700\u591a\u70ba20\u500b\u5b57\u5143\uff0c\u8acb\u91cd\u65b0\u8f38\u5165\uff01", Toast.LENGTH_SHORT).show()
                                    } else {
                                        if(Utility.isRegular(regRule, binding.etConfirmNewPassword.text.toString(), this, "\u5bc6\u78bc\u50c5\u53ef\u586b\u82f1\u6587\u5b57\u6bcd\u53ca\u6578\u5b57\uff0c\u4e0d\u53ef\u6709\u7279\u6b8a\u7b26\u865f")){
                                            // Both fields have already passed identical checks, so
                                            // only exact string equality is left to test.
                                            if (binding.etNewPassword.text.toString() != binding.etConfirmNewPassword.text.toString()) {
                                                Toast.makeText(this, "\u4e8c\u6b21\u8f38\u5165\u7684\u5bc6\u78bc\u4e0d\u540c\n\u8acb\u91cd\u65b0\u8f38\u5165\uff01", Toast.LENGTH_SHORT).show()
                                            } else {
                                                // Loading starts here and is stopped in either
                                                // callback of memberPasswordChange, so each request
                                                // begun here is paired with one stopLoading call.
                                                startLoading() // start loading
                                                memberPasswordChange(binding.etPassword.text.toString(), binding.etNewPassword.text.toString(), binding.etConfirmNewPassword.text.toString())
                                            }
                                        }
                                    }

                                }
                            }
                        }

                    }
                }
            }
    }

    /**
     * Sends the three passwords under the keys the password-change call reads; the retype value is
     * sent even though it was already compared locally.
     */
    private fun memberPasswordChange(oldPassword: String, password: String, confirm_password: String) {
        // Blocks further submits until a callback runs; both onResponse and onFailure set the
        // button back to clickable.
        binding.tvSubmit.isClickable = false

        val parameters = HashMap<String, String>()
        parameters["OldPassword"] = oldPassword
        parameters["NewPassword"] = password
        parameters["NewPasswordRetype"] = confirm_password

        ApiHandler.callApi(TAG, this, InitialKey.MemberPasswordChange, parameters, object: OkHttpUtils.CallBack{
            override fun onResponse(response: String) {
                Utility.toLog(TAG, getString(R.string.on_response, InitialKey.MemberPasswordChange, response), true)
                stopLoading() // stop loading

                binding.tvSubmit.isClickable = true
                // covertObj parses the raw body into RO. If it carries no responseObject, the
                // method returns here with loading already stopped and the button re-enabled, but
                // shows no message.
                val apiResponse = OkHttpUtils.covertObj(response, RO::class.java)
                val resObj = apiResponse.responseObject ?: return
                if (ApiCode.SUCCESS  == resObj.code) {
                    // The result is set before finish so the caller receives RESULT_OK; the
                    // server's desc text is then shown as a long toast.
                    setResult(Activity.RESULT_OK)
                    finish()
                    Toast.makeText(this@MemberModifyPasswordActivity, resObj.desc , Toast.LENGTH_LONG).show()
                }else{
                    Toast.makeText(this@MemberModifyPasswordActivity, resObj.desc , Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(e: IOException) {
                // Network or I/O failures log the exception, undo the loading and button state,
                // and show the abnormal_connect string instead of a server message.
                Utility.toLog(TAG, getString(R.string.on_failure, InitialKey.MemberPasswordChange, e), false)
                stopLoading() // stop loading

                binding.tvSubmit.isClickable = true
                Toast.makeText(this@MemberModifyPasswordActivity, this@MemberModifyPasswordActivity.getString(R.string.abnormal_connect), Toast.LENGTH_LONG).show()
            }

        })
    }
}
