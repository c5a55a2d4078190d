/*
 * Lets a member replace the email address stored in their profile. The current address is read
 * from shared preferences at creation and shown on screen. Each tap on submit runs a series of
 * checks on the two input fields. Only when all of them pass does it show loading and send the old
 * and new addresses to the email-change API. Both callbacks stop loading and re-enable the button.
 * A success code closes the screen, and any other code or failure shows a message.
 */
package com.lorsara.salse.views.member.activity

import android.os.Bundle
import android.widget.Toast

import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.api.ApiHandler
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.api.OkHttpUtils
import com.lorsara.salse.databinding.ActivityMemberChangeEmailBinding
import com.lorsara.salse.model.RO
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.component.BaseActivity

import java.io.IOException
import java.util.Locale

class MemberChangeEmailActivity : BaseActivity() {
  private val binding: ActivityMemberChangeEmailBinding by ViewBindingPropertyDelegate(this, ActivityMemberChangeEmailBinding::inflate)
  private val TAG = "MemberChangeEmailActivity"


  private lateinit var oldEmail: String
  private var title: String? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The non-null assertion requires a member email to be stored in preferences before this
    // screen opens.
    oldEmail = SharedPreferencesUtil(this).getMemberProfile(SharedPreferencesUtil(this).KEY_MEMBER_EMAIL)!!
    getIntentData()
    setViews()
    setListeners()
  }

  private fun getIntentData(){
    intent.extras?.let {
      // This default applies only when extras exist but lack "title"; with no extras, title stays
      // null and setViews falls back to the same string.
      title = it.getString("title", resources.getString(R.string.change_email))
    }
  }

  private fun setViews() {
    setupToolbar(title = this.title ?: getString(R.string.change_email), toolbar = binding.toolbar)
    binding.tvMemberEmail.text = oldEmail
  }

  private fun setListeners() {
    // The checks run in order, and each failure shows its message and returns, so a tap produces
    // at most one validation message.
    binding.tvSubmit.clickThrottleFirst().subscribe {
      if (binding.etEmail.text.toString().isEmpty()) { //確認Email空白
        Toast.makeText(this, "Email欄位不得為空白", Toast.LENGTH_SHORT).show()
        return@subscribe
      }
      if(!Utility.isRegular(getString(R.string.regexp_email),binding.etEmail.text.toString(),this,"Email格式錯誤\n請輸入正確Email格式")) {
        return@subscribe
      }

      if (binding.etConfirmEmail.text.toString().isEmpty()) { //確認Email空白
        Toast.makeText(this, "確認Email欄位不得為空白", Toast.LENGTH_SHORT).show()
        return@subscribe
      }
      if(!Utility.isRegular(getString(R.string.regexp_email),binding.etConfirmEmail.text.toString(),this,"確認Email格式錯誤\n請輸入正確Email格式")) {
        return@subscribe
      }

      if (binding.etEmail.text.toString().uppercase(Locale.ROOT) !=
        binding.etConfirmEmail.text.toString().uppercase(Locale.ROOT)
      ) { //確認Email相同
        Toast.makeText(this, "二次輸入的Email不同\n請重新輸入！", Toast.LENGTH_SHORT).show()
        return@subscribe
      }

      // The displayed text holds oldEmail, set in setViews, so this rejects a new address that
      // differs only in letter case.
      if (binding.etEmail.text.toString().uppercase(Locale.ROOT) ==
        binding.tvMemberEmail.text.toString().uppercase(Locale.ROOT)
      ) { //確認Email與原Email不相同
        Toast.makeText(this, "與原本Email相同，請輸入新的Email\n請重新輸入！", Toast.LENGTH_SHORT).show()
        return@subscribe
      }

      startLoading()
      // The raw text of etEmail is sent, not the upper-cased form used for the comparisons.
      memberEmailChange(binding.etEmail.text.toString())
    }

  }

  private fun memberEmailChange(email: String) {
    // The button stays unclickable until one of the callbacks re-enables it, which keeps a second
    // request from starting meanwhile.
    binding.tvSubmit.isClickable = false
    val param: HashMap<String, String> = hashMapOf()
    param["OldEmail"] = oldEmail
    param["NewEmail"] = email
    ApiHandler.callApi(TAG, this, InitialKey.MemberEmailChange, param,
      object : OkHttpUtils.CallBack {
        override fun onResponse(response: String?) {
          Utility.toLog(TAG, getString(R.string.on_response, InitialKey.MemberEmailChange, response), true)
          stopLoading()
          binding.tvSubmit.isClickable = true

          // If the parsed object has no responseObject, no message is shown and the screen stays
          // open, with loading already stopped.
          val responseObject = OkHttpUtils.covertObj(response, RO::class.java)
          responseObject.responseObject?.apply {

            // Both branches show the server's desc; only the success code also closes the
            // activity.
            if (ApiCode.SUCCESS == code) {
              Toast.makeText(this@MemberChangeEmailActivity, desc, Toast.LENGTH_LONG).show()
              finish()
            } else {
              Toast.makeText(this@MemberChangeEmailActivity, desc, Toast.LENGTH_LONG).show()
            }
          }

        }

        // A transport failure shows a generic connection message instead of a server description,
        // after the same loading and button reset.
        override fun onFailure(e: IOException) {
          Utility.toLog(TAG, getString(R.string.on_failure, InitialKey.MemberEmailChange, e), false)
          stopLoading()
          binding.tvSubmit.isClickable = true
          Toast.makeText(
            this@MemberChangeEmailActivity, getString(R.string.abnormal_connect),
            Toast.LENGTH_LONG
          ).show()
        }

      })
  }

}
