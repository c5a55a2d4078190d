/*
 * Checks the registration form and sends it with MemberRegister; on success it opens
 * MemberPhoneCaptchaActivity with the same values. One resultLauncher serves both the captcha
 * screen and the referral scan screen, and the result handler tells them apart by the intent's
 * action and its requestCode extra. Scanning first asks for the camera permission when it is not
 * yet granted, and onRequestPermissionsResult starts the scan once the permission is given. While
 * the request runs, loading is shown and the submit button is not clickable; both are restored in
 * either callback.
 */
package com.lorsara.salse.views.member.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.lorsara.salse.R
import com.lorsara.salse.SenaoApplication
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.api.ApiHandler
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.api.OkHttpUtils
import com.lorsara.salse.databinding.ActivityMemberRegisterBinding
import com.lorsara.salse.model.RO
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.component.BaseLoginActivity
import com.lorsara.salse.views.qrcode.ScanBindActivity
import java.io.IOException
import timber.log.Timber

/**
 * 會員：註冊. First step of the registration: the form is checked, sent with MemberRegister, and on
 * success the SMS code is entered in MemberPhoneCaptchaActivity, which submits the whole form
 * again with the code (MemberRegisterAuth). The target screen ("activity") and the employee mode
 * received from the login screen are passed on.
 */
class MemberRegisterActivity : BaseLoginActivity() {
    private val binding by ViewBindingPropertyDelegate(this, ActivityMemberRegisterBinding::inflate)
    /**
     * Each flag is passed to Utility.transformationMethod on a tap and then flipped, so the first
     * tap passes true.
     */
    private var isPasswordIgnore = true
    private var isConfirmPasswordIgnore = true
    /**
     * Stays "" until a gender is picked, which fails checkInput.
     */
    private var paraSex = ""

    companion object {
        const val TAG = "MemberRegisterActivity"
    }

    /**
     * Registered as a property initialiser, since registerForActivityResult must run before the
     * activity starts.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The captcha screen (or a screen after it) closed the registration flow.
                if (result.data?.action == "ACTION_FINISH") finishActivity()

                // 掃描推薦碼的結果
                if (result.data?.getIntExtra("requestCode", -1) == 9980) {
                    // Only a result whose requestCode extra is 9980, the value startScanBind puts
                    // on its intent, fills the recommend code.
                    binding.etRecommendCode.setText(result.data?.extras?.getString("recommendCode"))
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setViews()
        setListeners()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setViews() {
        setupToolbar(R.string.member_register, toolbar = binding.toolbar)
        // JavaScript is enabled for the terms page loaded from RegisterTACUrl.
        binding.wvProvision.settings.javaScriptEnabled = true
        binding.wvProvision.loadUrl(InitialKey.RegisterTACUrl.getUrl(this))

        // A recommend id already held by the application locks the field and hides scanning.
        if (SenaoApplication.recommendId.isNotBlank()) {
            binding.llScanBind.visibility = View.GONE
            binding.etRecommendCode.isEnabled = false
            // The field is disabled, so the StoreId sent is always this id.
            binding.etRecommendCode.setText(SenaoApplication.recommendId)
        }
    }

    private fun setListeners() {
        // Only these two ids set paraSex; any other id leaves it as it was.
        binding.rgGender.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_male -> paraSex = "male"
                R.id.rb_female -> paraSex = "female"
            }
        }

        binding.ivPasswordStatus.clickPasswordTransformation().subscribe {
            Utility.transformationMethod(isPasswordIgnore, binding.ivPasswordStatus, binding.etPassword)
            isPasswordIgnore = !isPasswordIgnore
        }

        binding.ivConfirmPasswordStatus.clickPasswordTransformation().subscribe {
            Utility.transformationMethod(isConfirmPasswordIgnore, binding.ivConfirmPasswordStatus, binding.etConfirmPassword)
            isConfirmPasswordIgnore = !isConfirmPasswordIgnore
        }

        // 註冊推薦人
        binding.llScanBind.clickThrottleFirst().subscribe {
            // Without the camera permission, the scan starts only from onRequestPermissionsResult
            // once the user grants it.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // 9999 is the code that onRequestPermissionsResult matches.
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 9999)
            } else {
                startScanBind()
            }
        }

        // Nothing is sent unless every check in checkInput passes.
        binding.tvSubmit.clickThrottleFirst().subscribe {
            if (checkInput()) memberRegister()
        }
    }

    private fun startScanBind() {
        val intent = Intent(this, ScanBindActivity::class.java)
        // The scan screen is expected to return this extra, since the result handler compares it
        // with 9980.
        intent.putExtra("requestCode", 9980)
        try {
            resultLauncher.launch(intent)
        } catch (e: Exception) {
            // A failed launch is only logged; the user sees nothing.
            Timber.tag(TAG).e(e.localizedMessage)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 9999) {
            // An empty grantResults, as when the request is interrupted, counts as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScanBind()
            } else {
                Toast.makeText(this, "需要權限喔～", Toast.LENGTH_SHORT).show()
            }
        }
        // super is called for every request code, not only 9999.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * yyyy/MM/dd from the three birthday fields, or "" when one of them is empty.
     */
    private fun getBirthday(): String {
        val year = binding.etYear.text.toString()
        val month = binding.etMonth.text.toString()
        val date = binding.etDate.text.toString()
        if (year.isEmpty() || month.isEmpty() || date.isEmpty()) return ""
        // Month and day are padded to two digits, e.g. 1990, 3 and 7 give "1990/03/07"; the values
        // are not range-checked.
        return "$year/${month.padStart(2, '0')}/${date.padStart(2, '0')}"
    }

    /**
     * Checks run in order and stop at the first failure with a single message.
     */
    private fun checkInput(): Boolean {
        val password = binding.etPassword.text.toString()
        val confirmPassword = binding.etConfirmPassword.text.toString()
        // when takes the first matching branch, so only the first failing check is reported.
        when {
            binding.etRegisterName.text.toString().isBlank() -> toast("請輸入姓名")
            paraSex.isEmpty() -> toast("請選擇性別")
            getBirthday().isEmpty() -> toast("請輸入生日")
            // The isRegular branches are given their own message and return false directly instead
            // of going through toast.
            !Utility.isRegular(getString(R.string.regexp_cell_phone), binding.etAccount.text.toString(), this, "帳號格式錯誤\n請輸入手機號碼共10碼") -> return false
            password.isEmpty() -> toast("密碼欄位不得為空白")
            // Lengths under 6 stop here, e.g. "abc12".
            password.length < 6 -> toast("密碼長度最少為6個字元，最多為20個字元，請重新輸入！")
            !Utility.isRegular(getString(R.string.regexp_password), password, this, "密碼僅可填英文字母及數字，不可有特殊符號") -> return false
            password != confirmPassword -> toast("二次輸入的密碼不同\n請重新輸入！")
            !Utility.isRegular(getString(R.string.regexp_email), binding.etEmail.text.toString(), this, "Email格式錯誤\n請輸入正確Email格式") -> return false
            !binding.cbProvision.isChecked -> toast("請閱讀並同意會員條款")
            else -> return true
        }
        // Reached after any branch that calls toast.
        return false
    }

    private fun memberRegister() {
        startLoading()
        // Blocks a second submit while the request is running.
        binding.tvSubmit.isClickable = false
        val param = HashMap<String, String>()
        param["Name"] = binding.etRegisterName.text.toString()
        param["Sex"] = paraSex
        param["Birthday"] = getBirthday()
        param["LoginId"] = binding.etAccount.text.toString()
        param["Password"] = binding.etPassword.text.toString()
        param["Email"] = binding.etEmail.text.toString()
        // The recommend code field is sent as StoreId.
        param["StoreId"] = binding.etRecommendCode.text.toString()

        ApiHandler.callApi(TAG, this, InitialKey.MemberRegister, param, object : OkHttpUtils.CallBack {
            override fun onResponse(response: String) {
                Utility.toLog(TAG, getString(R.string.on_response, InitialKey.MemberRegister, response), true)
                stopLoading()
                binding.tvSubmit.isClickable = true
                // With no responseObject, loading has already stopped and nothing else happens.
                val resObj = OkHttpUtils.covertObj(response, RO::class.java).responseObject ?: return
                if (ApiCode.SUCCESS == resObj.code) {
                    // The same map is passed on, so the captcha screen gets exactly the values
                    // that were sent.
                    startCaptcha(param)
                } else {
                    Utility.showDialogOneButton(this@MemberRegisterActivity, resObj.desc)
                }
            }

            override fun onFailure(e: IOException) {
                Utility.toLog(TAG, getString(R.string.on_failure, InitialKey.MemberRegister, e), false)
                stopLoading()
                binding.tvSubmit.isClickable = true
                Toast.makeText(this@MemberRegisterActivity, getString(R.string.abnormal_connect), Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * The extra names are the ones MemberPhoneCaptchaActivity reads.
     */
    private fun startCaptcha(param: HashMap<String, String>) {
        val intent = Intent(this, MemberPhoneCaptchaActivity::class.java)
        val bundle = Bundle()
        bundle.putString("fullname", param["Name"])
        bundle.putString("sex", param["Sex"])
        bundle.putString("birthday", param["Birthday"])
        bundle.putString("oldAccount", param["LoginId"])
        bundle.putString("password", param["Password"])
        bundle.putString("email", param["Email"])
        bundle.putString("storeId", param["StoreId"])
        // clsName and isFromEmployeeMode come from BaseLoginActivity; "activity" is only put when
        // clsName is non-null.
        clsName?.let { bundle.putString("activity", it) }
        bundle.putBoolean("employeeMode", isFromEmployeeMode)
        intent.putExtras(bundle)
        try {
            // Launched through resultLauncher so that an ACTION_FINISH result from the captcha
            // flow closes this screen too.
            resultLauncher.launch(intent)
        } catch (e: Exception) {
            Timber.tag(TAG).e(e.localizedMessage)
        }
    }
}
