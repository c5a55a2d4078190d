/*
 * Drives the screen where a member types the SMS code, either to finish registration or to confirm
 * a login from a new device, chosen by the isFromNewDevice extra. onCreate reads the extras, fills
 * the texts, wires the buttons and starts a five-minute countdown that gates resending. The Next
 * button checks the code locally, then calls memberOTPSentAuth or memberRegisterAuth. Both share
 * retryCount and isCaptchaInvalid with the resend path in memberSendAuth, which clears them on
 * success. A successful registration saves the returned profile and tokens, then offers follow-up
 * screens through resultLauncher.
 */
package com.lorsara.salse.views.member.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.api.ApiHandler
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.api.OkHttpUtils
import com.lorsara.salse.databinding.ActivityMemberPhoneCaptchaBinding
import com.lorsara.salse.model.RO
import com.lorsara.salse.model.member.MemberLogin
import com.lorsara.salse.utilities.InsiderHelper
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.utilities.logEventLoginOTPSuccess
import com.lorsara.salse.utilities.logEventRegister
import com.lorsara.salse.views.component.BaseLoginActivity
import com.lorsara.salse.views.member.utility.ActivityProcessUtil
import java.io.IOException
import timber.log.Timber

/**
 * 會員：註冊輸入驗證碼.OTP輸入驗證碼
 */
class MemberPhoneCaptchaActivity : BaseLoginActivity() {
    private val binding by ViewBindingPropertyDelegate(this, ActivityMemberPhoneCaptchaBinding::inflate)
    /**
     * Set true when the countdown finishes; Next then refuses the code until setCountDownTimer
     * runs again.
     */
    private var isCaptchaInvalid = false
    /**
     * Counts rejected codes for the current send; only a successful resend in memberSendAuth sets
     * it back to 0.
     */
    private var retryCount = 0
    /**
     * Kept so a new countdown can cancel the old one and onDestroy can stop it.
     */
    private var countDownTimer: CountDownTimer? = null
    private var isFromNewDevice = false
    /**
     * Stays null unless the extras carry it; it is passed to callApi only for the new-device OTP
     * check.
     */
    private var memberNo: String? = null

    //註冊專用
    private var fullname: String = ""
    private var paraSex: String = ""
    private var paraBirthday: String = ""
    private var account: String = ""
    private var password: String = ""
    private var email: String = ""
    private var storeId: String = ""
    private lateinit var spUtils : SharedPreferencesUtil
    private var employeeCode = ""
    /**
     * Default kept if the extras hold no "acceptMarketing" value; it is sent unchanged as
     * IsAcceptMarketing.
     */
    private var isAcceptMarketing: String = "7"

    companion object {
        const val TAG = "MemberPCActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        spUtils = SharedPreferencesUtil(this)
        getIntentData()
        setViews()
        setListeners()
        // Runs last, once the views exist, because it changes the resend button and writes its
        // text every second.
        setCountDownTimer()
    }

    override fun onDestroy() {
        // Cancelling here stops onTick and onFinish from touching the binding after the activity
        // is gone.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    private fun getIntentData() {
        intent.extras?.let {
            isFromNewDevice = it.getBoolean("isFromNewDevice")
            fullname = it.getString("fullname").orEmpty()
            paraSex = it.getString("sex").orEmpty()
            paraBirthday = it.getString("birthday").orEmpty()
            // The phone number arrives under the "oldAccount" key; it is shown on screen and sent
            // as LoginId in every request here.
            account = it.getString("oldAccount").orEmpty()
            password = it.getString("password").orEmpty()
            storeId = it.getString("storeId").orEmpty()
            email = it.getString("email").orEmpty()
            isAcceptMarketing = it.getString("acceptMarketing","7")

            // A null default leaves memberNo null when the key is absent, instead of using an
            // empty string.
            memberNo = it.getString("memberNo", null)
        }
        Timber.d("bundle -> isFromNewDevice: $isFromNewDevice | account: $account | memberNo: $memberNo")
    }

    private fun setViews() {
        setupToolbar(R.string.phone_number_captcha, toolbar = binding.toolbar)
        // Both branches show the same phone line; only the explanatory text differs between login
        // and registration.
        if (isFromNewDevice) {
            binding.tvPhoneNumber.text = getString(R.string.phone_number_is, account)
            binding.tvContent.text = getString(R.string.content_login_captcha)
        } else {
            binding.tvPhoneNumber.text = getString(R.string.phone_number_is, account)
            binding.tvContent.text = getString(R.string.content_register_captcha)
        }
    }

    private fun setListeners() {
        // Resend is blocked by isClickable while a countdown runs or a request is pending, so the
        // throttle only guards against rapid taps.
        binding.tvResendCaptcha.clickThrottleFirst().subscribe { memberSendAuth() }
        binding.tvNext.clickThrottleFirst().subscribe {
            val captcha = binding.etCaptcha.text.toString()
            // Checks run in this order: empty, longer than 6 characters, expired code, retry
            // limit. Only when all pass is a request sent, so a 4-character code still goes to the
            // server.
            if (captcha.isEmpty()) {
                toast(R.string.captcha_empty)
            } else if (captcha.length > 6) {
                toast(R.string.captcha_warning)
            } else if (isCaptchaInvalid) {
                Utility.showDialogOneButton(this, getString(R.string.captcha_invalid))
            } else if (!checkRetryCount()) {
                if (isFromNewDevice) {
                    memberOTPSentAuth(captcha)
                } else {
                    memberRegisterAuth(captcha)
                }
            }
        }
    }

    private fun checkRetryCount(): Boolean {
        // Trace: three rejected codes take retryCount 0→1→2→3. The first two show the server
        // message, and the third shows captcha_error instead. After that, every tap on Next shows
        // captcha_error and sends nothing until a resend succeeds.
        if (retryCount >= 3) {
            Utility.showDialogOneButton(this, getString(R.string.captcha_error))
            return true
        }
        return false
    }

    private fun setCountDownTimer() {
        // A fresh code is valid again, so the expiry flag is cleared before the new countdown
        // starts.
        isCaptchaInvalid = false
        val mActivity = this
        binding.tvResendCaptcha.run {
            setTextColor(ContextCompat.getColor(mActivity, R.color.white))
            setBackgroundResource(R.drawable.selector_rounded_gray_17)
            isClickable = false

            // Cancelling first keeps two timers from writing the button text at once when a resend
            // succeeds mid-countdown.
            countDownTimer?.cancel()
            // 300000 ms with 1000 ms ticks: with 299500 ms left the label reads "299秒後重發", since
            // integer division drops the fraction.
            countDownTimer = object : CountDownTimer(300000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    text = "${millisUntilFinished / 1000}秒後重發"
                }

                override fun onFinish() {
                    text = getString(R.string.resend_captcha)
                    setTextColor(ContextCompat.getColor(mActivity, R.color.c_ed9e02_100))
                    setBackgroundResource(R.drawable.selector_rounded_white_17)
                    isClickable = true
                    isCaptchaInvalid = true
                }
            }.start()
        }
    }

    private fun memberSendAuth() {
        startLoading()
        // Disabled so a second resend cannot start while this request is in flight.
        binding.tvResendCaptcha.isClickable = false
        val param = HashMap<String, String>()
        param["LoginId"] = account
        if (isFromNewDevice) {
            // ActionType is added only for the new-device flow; registration sends LoginId alone.
            param["ActionType"] = "2"
        }
        ApiHandler.callApi(TAG, this, InitialKey.MemberSendAuth, param, object : OkHttpUtils.CallBack {
            override fun onResponse(result: String) {
                Utility.toLog(TAG, getString(R.string.on_response, InitialKey.MemberSendAuth, result), true)
                stopLoading()
                // Re-enabled before the result is checked. On SUCCESS, setCountDownTimer then
                // disables it again for the new countdown; on other codes it stays tappable.
                binding.tvResendCaptcha.isClickable = true
                val response =
                    OkHttpUtils.covertObj(result, RO::class.java)
                // With no responseObject the method returns without any dialog, but loading and
                // the button are already restored.
                val resObj = response.responseObject ?: return
                when (resObj.code) {
                    ApiCode.SUCCESS -> {
                        retryCount = 0
                        setCountDownTimer()
                    }
                }
                // The server's desc is shown for success and failure alike.
                Utility.showDialogOneButton(this@MemberPhoneCaptchaActivity, resObj.desc)
            }

            override fun onFailure(e: IOException) {
                Utility.toLog(TAG, getString(R.string.on_failure, InitialKey.MemberSendAuth, e), false)
                stopLoading()
                binding.tvResendCaptcha.isClickable = true
                Toast.makeText(this@MemberPhoneCaptchaActivity, getString(R.string.abnormal_connect), Toast.LENGTH_LONG).show()
            }
        })
    }

    private fun memberRegisterAuth(auth: String) {
        startLoading()
        Timber.e("memberRegisterAuth_employee: $employeeCode")
        // Blocks repeat submits until onResponse or onFailure turns it back on.
        binding.tvNext.isClickable = false
        val param = HashMap<String, String>()
        param["Name"] = fullname
        param["Sex"] = paraSex
        param["Birthday"] = paraBirthday
        param["LoginId"] = account
        param["Password"] = password
        param["Email"] = email
        param["Auth"] = auth
        param["StoreId"] = storeId
        param["IsAcceptMarketing"] = isAcceptMarketing
        if (employeeCode.isNotEmpty()) param["PartnerEmployeeId"] = employeeCode

        // The password is left out of the log
        Utility.toLog("Param: ${param.filterKeys { it != "Password" }}")

        ApiHandler.callApi(TAG, this, InitialKey.MemberRegisterAuth, param, object : OkHttpUtils.CallBack {
            override fun onResponse(result: String) {
                Utility.toLog(TAG, getString(R.string.on_response, InitialKey.MemberRegisterAuth, result), true)

                val memberLogin = OkHttpUtils.covertObj(result, MemberLogin::class.java)
                binding.tvNext.isClickable = true
                stopLoading()
                // Loading stops and Next is re-enabled before this point, so an early return
                // leaves the screen usable.
                val resObj = memberLogin.responseObject ?: return

                if (ApiCode.SUCCESS == resObj.code) { //註冊成功
                    // A success without a profile or token ends silently: nothing is stored and no
                    // dialog appears.
                    val memberProfile = memberLogin.memberProfile ?: return
                    val token = memberLogin.token ?: return
                    //Firebase
                    logEventRegister("sign_up_OTP")

                    spUtils.setMemberProfile(memberProfile)
                    spUtils.setToken(token)

                    // A refresh token is stored only when the response includes one; a missing one
                    // leaves the stored value untouched.
                    memberLogin.refreshToken?.let { spUtils.setRefreshToken(it) }
                    Timber.tag("AuthToken").d("Register Auth Success -> Token saved, RefreshToken present: ${memberLogin.refreshToken != null}")

                    // Employee mode with no partnerUniform on the profile offers only the
                    // verify-employee screen, tagged with requestCode 1222, which resultLauncher
                    // turns into goNext.
                    if (isFromEmployeeMode && memberProfile.partnerUniform.isNullOrEmpty()) {
                        Utility.showDialogOneButton(
                            this@MemberPhoneCaptchaActivity,
                            0,
                            getString(R.string.register_success_title),
                            resObj.desc ?: "",
                            getString(R.string.register_success_btn_emp),
                            { _, _ ->
                                val intent = Intent(this@MemberPhoneCaptchaActivity, MemberVerifyEmployeeActivity::class.java)
                                intent.putExtra("requestCode", 1222)
                                try {
                                    resultLauncher.launch(intent)
                                } catch (e: Exception) {
                                    Timber.tag(TAG).e(e.localizedMessage)
                                }
                            },
                            false
                        )
                    } else {
                        // The confirm label comes from ActivityProcessUtil for the caller's class
                        // and falls back to open_home when either clsName or that lookup is null.
                        val className = clsName
                        val confirmBtnStr = if (className != null) {
                            ActivityProcessUtil.getBtnTitle(className) ?: getString(R.string.open_home)
                        } else {
                            getString(R.string.open_home)
                        }
                        val cancelBtnStr = getString(R.string.add_info)
                        Utility.showDialogTwoButton(this@MemberPhoneCaptchaActivity,
                            0,
                            getString(R.string.register_success_title),
                            resObj.desc ?: "",
                            confirmBtnStr,
                            cancelBtnStr,
                            { _, _ ->
                                goNext()
                                //Firebase
                                logEventRegister("sign_up_nextstep", "next_step_shopping")
                            },
                            { _, _ ->
                                val intent = Intent(this@MemberPhoneCaptchaActivity, MemberRegisterAdvanceActivity::class.java)
                                val mBundle = Bundle()
                                clsName?.let { mBundle.putString("activity", it) }
                                intent.putExtras(mBundle)
                                // Tagged 1001; resultLauncher only finishes on ACTION_FINISH for
                                // this path and calls goNext only for 1222.
                                intent.putExtra("requestCode", 1001)
                                try {
                                    resultLauncher.launch(intent)
                                }catch (e:Exception){
                                    Timber.tag(TAG).e(e.localizedMessage)
                                }

                                //Firebase
                                logEventRegister("sign_up_nextstep", "next_step_register_advanced")
                            },
                            false
                        )
                    }
                    //Firebase
                    logEventRegister("sign_up")
                    //Insider: SignUp+Confirmation
                    InsiderHelper.instances.signUpConfirmation(this@MemberPhoneCaptchaActivity, memberProfile)
                }else{
                    // A rejected code counts toward the limit of three; once the limit is hit,
                    // checkRetryCount's captcha_error dialog replaces the server message.
                    retryCount++
                    if (!checkRetryCount()) {
                        Utility.showDialogOneButton(this@MemberPhoneCaptchaActivity, resObj.desc)
                    }
                }
            }

            override fun onFailure(e: IOException) {
                Utility.toLog(TAG, getString(R.string.on_failure, InitialKey.MemberRegisterAuth, e), false)
                stopLoading()
                binding.tvNext.isClickable = true
                Toast.makeText(this@MemberPhoneCaptchaActivity, getString(R.string.abnormal_connect), Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity is started,
     * which registerForActivityResult requires.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Timber.tag("SA-318").d("resultLauncher_MemberPhoneCaptchaActivity")
            if (result.resultCode == Activity.RESULT_OK) {
                // Runs before the requestCode check, so a returned 1222 with ACTION_FINISH
                // triggers both finishActivity and goNext.
                if (result.data?.action == "ACTION_FINISH") finishActivity()

                // Reads the requestCode extra from the returned intent, not from the launch
                // intent; -1 or null means neither branch applies.
                val requestCode = result.data?.getIntExtra("requestCode", -1)
                Timber.tag(TAG).d("requestCode: $requestCode")

                if (requestCode == 1222) {
                    goNext()
                }
            }
        }

    private fun memberOTPSentAuth(auth: String) {
        startLoading()
        binding.tvNext.isClickable = false
        val param = HashMap<String, String>()
        param["LoginId"] = account
        param["Auth"] = auth

        ApiHandler.callApi(TAG, this, InitialKey.MemberOTPSentAuth, param, object : OkHttpUtils.CallBack {
            override fun onResponse(result: String) {
                Utility.toLog(TAG, getString(R.string.on_response, InitialKey.MemberOTPSentAuth, result), true)
                stopLoading()
                binding.tvNext.isClickable = true
                val response =
                    OkHttpUtils.covertObj(result, RO::class.java)
                val resObj = response.responseObject ?: return
                when (resObj.code) {
                    ApiCode.SUCCESS -> {
                        //FireBase: OTP login_otp_success
                        logEventLoginOTPSuccess()

                        // The caller gets RESULT_OK with requestCode 1223 as its signal that the
                        // new-device login passed.
                        val intent = Intent().putExtra("requestCode", 1223)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                    else -> {
                        // Same limit as registration: the third rejection shows captcha_error
                        // instead of the server message.
                        retryCount++
                        if (!checkRetryCount()) {
                            Utility.showDialogOneButton(this@MemberPhoneCaptchaActivity, resObj.desc)
                        }
                    }
                }
            }

            override fun onFailure(e: IOException) {
                // Logged through Timber rather than Utility.toLog, unlike the other two failure
                // handlers.
                Timber.tag(TAG).e(getString(R.string.on_failure, InitialKey.MemberOTPSentAuth, e))
                stopLoading()
                binding.tvNext.isClickable = true
                Toast.makeText(this@MemberPhoneCaptchaActivity, getString(R.string.abnormal_connect), Toast.LENGTH_LONG).show()
            }
        }, memberNo)
    }
}
