/*
 * Validates a 10-character phone account and an email address, sends both to the forget-password
 * API, and opens the confirmation screen when the reply reports success. The submit click handler
 * runs the checks in order and stops at the first one that fails. Only when every check passes
 * does it start the loading indicator and call memberForgetPWD. That call disables the submit
 * button, and both request callbacks stop the loading indicator and make the button clickable
 * again, so the two steps must stay paired.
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
import com.lorsara.salse.databinding.ActivityMemberForgetPasswordBinding
import com.lorsara.salse.model.RO
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.component.BaseActivity
import java.io.IOException
import java.util.HashMap

class MemberForgetPasswordActivity : BaseActivity(){
    private val binding: ActivityMemberForgetPasswordBinding by ViewBindingPropertyDelegate(this, ActivityMemberForgetPasswordBinding::inflate)
    private val TAG = "MemberForgetPasswordActivity"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setViews()
        setListeners()
    }
    private fun setViews() {
        setupToolbar(R.string.forget_password, toolbar = binding.toolbar)
    }

    private fun setListeners() {
        // Each throttled click runs the checks below in order, and any failing check returns from
        // the subscriber without sending a request.
        binding.tvSubmit.clickThrottleFirst().subscribe {
            if (binding.etAccount.text.toString().isEmpty()) {
                Toast.makeText(this, "帳號欄位不得為空白", Toast.LENGTH_SHORT).show()
                return@subscribe
            }else if(binding.etAccount.text.length !=10){
                Toast.makeText(this, "帳號格式錯誤\n請輸入手機號碼共10碼", Toast.LENGTH_SHORT).show()
                return@subscribe
            }else if(!Utility.isRegular(
                    getString(R.string.regexp_cell_phone), binding.etAccount.text.toString(),this,"帳號格式錯誤\n請輸入手機號碼共10碼")){
                return@subscribe
            }
            if(binding.etEmail.text.toString().isEmpty()){
                Toast.makeText(SenaoApplication.mContext, "Email欄位不得為空白", Toast.LENGTH_SHORT).show()
                return@subscribe
            }else if (!Utility.isRegular(
                    getString(R.string.regexp_email),
                    binding.etEmail.text.toString(),
                    this,
                    "Email格式錯誤\n請輸入正確Email格式"
                )
            ) {
                return@subscribe
            }
            // The loading indicator started here is stopped only in onResponse or onFailure.
            startLoading()
            memberForgetPWD(
                binding.etAccount.text.toString(),
                binding.etEmail.text.toString()
            )
        }
    }

    private fun memberForgetPWD(account: String, email: String) {
        // The button is blocked so that further taps cannot send a second request while one is
        // pending, and each callback restores it.
        binding.tvSubmit.isClickable = false

        // The LoginId and Email keys make up the whole request payload handed to
        // ApiHandler.callApi.
        val json: MutableMap<String, String> = HashMap()
        json["LoginId"] = account
        json["Email"] = email

        ApiHandler.callApi(
            TAG,
            this@MemberForgetPasswordActivity,
            InitialKey.MemberForgetPWD,
            json,
            object : OkHttpUtils.CallBack {
                override fun onResponse(response: String) {
                    Utility.toLog(
                        TAG,
                        getString(R.string.on_response, InitialKey.MemberForgetPWD, response),
                        true
                    )
                    // The UI is restored before parsing, so a reply that yields no response object
                    // still leaves the button usable.
                    stopLoading()
                    binding.tvSubmit.isClickable = true
                    // When the parsed reply has no responseObject, the callback returns with no
                    // navigation and no message.
                    val obj =
                        OkHttpUtils.covertObj(response, RO::class.java).responseObject
                            ?: return
                    if (ApiCode.SUCCESS == obj.code) {
                        // This activity is not finished, so it stays beneath the confirmation
                        // screen on the back stack.
                        this@MemberForgetPasswordActivity.startActivity(Intent(this@MemberForgetPasswordActivity,MemberForgetPasswordFinalActivity::class.java))


                    } else {
                        // For any code other than SUCCESS, the server's own desc text is shown to
                        // the user.
                        Toast.makeText(
                            this@MemberForgetPasswordActivity,
                            obj.desc,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

                // On a network failure the exception is logged, the UI is restored, and a generic
                // connection-error message is shown.
                override fun onFailure(exception: IOException) {
                    Utility.toLog(
                        TAG, getString(
                            R.string.on_failure,
                            InitialKey.MemberForgetPWD,
                            exception
                        ), false
                    )
                    stopLoading()
                    binding.tvSubmit.isClickable = true
                    Toast.makeText(
                        this@MemberForgetPasswordActivity,
                        getString(R.string.abnormal_connect),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        )
    }


}
