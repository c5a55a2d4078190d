/*
 * Runs the member login screen: it restores a remembered account, checks the account, password and
 * optional company-ID fields, sends them to the MemberLogin API and, on a success code, stores the
 * profile and tokens before moving on. The isEmployee flag is switched by the two mode tabs and is
 * read by validation, request building, saving and loginSuccess. Follow-up screens (SMS device
 * check, forced password change, employee verification, registration) are opened through
 * resultLauncher with a "requestCode" extra. The requestCode in each returned intent decides
 * whether to clear the inputs, call goNext or finish login with the cached modelMemberLogin.
 */
package com.lorsara.salse.views.member.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.lorsara.salse.R
import com.lorsara.salse.SenaoApplication
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.api.ApiHandler
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.api.OkHttpUtils
import com.lorsara.salse.databinding.ActivityMemberLoginBinding
import com.lorsara.salse.extension.setVersion
import com.lorsara.salse.model.member.MemberLogin
import com.lorsara.salse.utilities.Constants
import com.lorsara.salse.utilities.FavoriteHelper
import com.lorsara.salse.utilities.InsiderHelper
import com.lorsara.salse.utilities.SchemaHelper
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.utilities.logEventRegister
import com.lorsara.salse.views.component.BaseLoginActivity
import java.io.IOException
import timber.log.Timber

class MemberLoginActivity : BaseLoginActivity() {
    /**
     * Starts false, so the screen begins in general-member mode until tvEmployeeMember is tapped.
     */
    private var isEmployee = false
    private var isPasswordIgnore = false // true:脱星号, false:星号
    /**
     * Holds the last parsed login response so that a 1223 result from the SMS check screen can
     * still finish login with it after the network callback has returned.
     */
    private var modelMemberLogin: MemberLogin? = null
    /**
     * Assigned in onCreate before any listener can fire; the 424 branch and loginSuccess write the
     * profile and tokens through it.
     */
    private lateinit var spUtils: SharedPreferencesUtil

    private val binding: ActivityMemberLoginBinding by ViewBindingPropertyDelegate(this, ActivityMemberLoginBinding::inflate)

    /**
     * Registered as a field initializer, so registration happens before the activity reaches
     * STARTED, as the Activity Result API requires.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        Timber.tag("SA-318").d("resultLauncher_MemberLoginActivity")
        // Cancelled or other non-OK results are ignored entirely, so the inputs and the login
        // state stay as they were.
        if (result.resultCode == Activity.RESULT_OK) {
            // There is no return here, so the requestCode switch below still runs after
            // finishActivity.
            if (result.data?.action == "ACTION_FINISH") {
                finishActivity()
            }
            // This is read from the intent the child screen sends back, not from the launch
            // intent, so a child must echo the extra for a branch to match; a missing extra gives
            // -1 and null data gives null, and neither matches.
            val requestCode = result.data?.getIntExtra("requestCode", -1)
            Timber.tag(TAG).d("requestCode: $requestCode")
            when (requestCode) {
                // The code given to MemberChangePasswordActivity in the 424 branch; both fields
                // are emptied so the user signs in again with the new password.
                1999 -> {
                    // 先清空输入栏
                    binding.etAccount.setText("")
                    binding.etAccount.requestFocus()
                    binding.etPassword.setText("")
                }
                // The code given to MemberVerifyEmployeeActivity by loginSuccess; the navigation
                // it deferred happens now.
                1222 -> {
                    goNext()
                }
                // The code given to MemberPhoneCaptchaActivity after a SUCCESS with hasDeviceId
                // "N"; the tokens are only stored now, through loginSuccess, and nothing happens
                // if no response was cached.
                1223 -> {
                    modelMemberLogin?.let {
                        loginSuccess(it)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets the layout draw behind a transparent status bar.
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }

        // Must come before setListeners, because the login callbacks reached from those listeners
        // use spUtils.
        spUtils = SharedPreferencesUtil(this)
        setListeners()
        setTmpData()

        if (isFromPush) {
            binding.groupFromPush.visibility = View.GONE
        }

        binding.tvVersion.setVersion(this)
    }

    /**
     * 点选非键盘区域，收起键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Hides the keyboard on every touch while some view has focus, then still passes the event
        // on, so the touched view gets its click as usual.
        currentFocus?.let {
            val imm = ContextCompat.getSystemService(this, InputMethodManager::class.java)
            imm!!.hideSoftInputFromWindow(it.windowToken, 0)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Restores the remembered phone and company ID, but only when a non-blank phone was saved; the
     * company ID is written into etEmployee in either mode, and saveTmpData stores "" for it in
     * general mode.
     */
    private fun setTmpData() {
        SharedPreferencesUtil(this).apply {
            getTmpPhone().also {
                if (it.isNotBlank()) {
                    binding.etAccount.setText(it)
                    binding.etEmployee.setText(getTmpPartnerUniform())
                }
            }
        }
    }

    /**
     * Runs from loginSuccess only; with the remember box unchecked, earlier saved values are left
     * as they are rather than cleared.
     */
    private fun saveTmpData() {
        SharedPreferencesUtil(this).apply {
            if (binding.cbRemember.isChecked) {
                setTmpPhone(binding.etAccount.text.toString())
                setTmpPartnerUniform(if (isEmployee) binding.etEmployee.text.toString() else "")
            }
        }
    }

    /**
     * Handles results sent to this method rather than to resultLauncher; code 1222 proceeds to
     * goNext whatever the resultCode, while 1999 clears the fields only on RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.e("onActivityResult:requestCode:$requestCode, resultCode:$resultCode")
        when (requestCode) {
            1222 -> {
                goNext()
            }
            1999 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // 先清空输入栏
                    binding.etAccount.setText("")
                    binding.etAccount.requestFocus()
                    binding.etPassword.setText("")
                }
            }
        }
    }

    /**
     * Besides the tab colors and underlines, the IME action is switched: employee mode uses NEXT
     * so the keyboard moves from the password to the company-ID field, and general mode uses DONE,
     * which the etPassword listener handles.
     */
    private fun setLoginMode() {
        if (isEmployee) {
            binding.tvEmployeeMember.setTextColor(Color.parseColor(Constants.Color.LOGIN_BLUE))
            binding.tvGeneralMember.setTextColor(Color.parseColor(Constants.Color.LOGIN_GRAY))
            binding.employeeUnderline.visibility = View.VISIBLE
            binding.generalUnderline.visibility = View.INVISIBLE
            binding.groupEmployee.visibility = View.VISIBLE
            binding.tvRemember.setText(R.string.remember_id_employee)

            binding.etPassword.imeOptions = EditorInfo.IME_ACTION_NEXT
        } else {
            binding.tvGeneralMember.setTextColor(Color.parseColor(Constants.Color.LOGIN_BLUE))
            binding.tvEmployeeMember.setTextColor(Color.parseColor(Constants.Color.LOGIN_GRAY))
            binding.generalUnderline.visibility = View.VISIBLE
            binding.employeeUnderline.visibility = View.INVISIBLE
            binding.groupEmployee.visibility = View.GONE
            binding.tvRemember.setText(R.string.remember_id)

            binding.etPassword.imeOptions = EditorInfo.IME_ACTION_DONE
        }
    }

    private fun setListeners() {
        binding.apply {
            // DONE hides the keyboard and clears focus, returning true to consume it; other
            // actions return false so the system applies its default, such as moving focus on
            // NEXT.
            etPassword.setOnEditorActionListener { v, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        ContextCompat.getSystemService(this@MemberLoginActivity, InputMethodManager::class.java)?.hideSoftInputFromWindow(
                            v.windowToken,
                            0
                        )
                        v.clearFocus()
                        return@setOnEditorActionListener true
                    }
                    else -> {
                        return@setOnEditorActionListener false
                    }
                }
            }

            etEmployee.setOnEditorActionListener { v, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        ContextCompat.getSystemService(this@MemberLoginActivity, InputMethodManager::class.java)?.hideSoftInputFromWindow(
                            v.windowToken,
                            0
                        )
                        v.clearFocus()
                        return@setOnEditorActionListener true
                    }
                    else -> {
                        return@setOnEditorActionListener false
                    }
                }
            }

            // The guard skips the redraw when the tapped tab is already the active mode.
            tvGeneralMember.setOnClickListener {
                if (isEmployee) {
                    isEmployee = false
                    setLoginMode()
                }
            }

            tvEmployeeMember.setOnClickListener {
                if (!isEmployee) {
                    isEmployee = true
                    setLoginMode()
                }
            }

            // The current state is passed before it is flipped: isPasswordIgnore starts false, so
            // the first tap passes false and leaves it true.
            ivPasswordStatus.clickPasswordTransformation().subscribe {
                Utility.transformationMethod(isPasswordIgnore, ivPasswordStatus, etPassword)
                isPasswordIgnore = !isPasswordIgnore
            }

            // Forwards clsName when present and the current mode; 1001 has no branch in
            // resultLauncher's when, so on return only the ACTION_FINISH check can act.
            tvRegister.clickThrottleFirst().subscribe {
                val intent = Intent(this@MemberLoginActivity, MemberRegisterActivity::class.java)
                val bundle = Bundle()
                clsName?.let { bundle.putString("activity", it) }
                bundle.putBoolean("employeeMode", isEmployee)
                intent.putExtras(bundle)
                intent.putExtra("requestCode", 1001)
                try {
                    resultLauncher.launch(intent)
                } catch (e: Exception) {
                    Timber.tag(TAG).e(e.localizedMessage)
                }
                /** ANALYTICS */
                logEventRegister("sign_up_start")
            }

            // Checks run in this order and each failure returns before startLoading: empty
            // account, length other than 10, the phone regex, empty password, then an empty
            // company ID in employee mode. For example, a 9-character account such as "123456789"
            // stops at the length toast, so the regex is never reached.
            btnLogin.clickThrottleFirst().subscribe {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.btnLogin.windowToken, 0)

                if (etAccount.text.toString().isEmpty()) {
                    Toast.makeText(this@MemberLoginActivity, "\u5e33\u865f\u6b04\u4f4d\u4e0d\u5f97\u70ba\u7a7a\u767d", Toast.LENGTH_SHORT).show()
                    return@subscribe
                } else if (etAccount.length() != 10) {
                    Toast.makeText(
                        this@MemberLoginActivity,
                        "\u5e33\u865f\u683c\u5f0f\u932f\u8aa4\n\u8acb\u8f38\u5165\u624b\u6a5f\u865f\u78bc\u517110\u78bc",
                        Toast.LENGTH_SHORT
                    ).show()
                    return@subscribe
                }

                // Utility.isRegular gets the regex resource, the input and the error text; a false
                // result ends the handler.
                if (!Utility.isRegular(getString(R.string.regexp_cell_phone),
                        etAccount.text.toString(),
                        this@MemberLoginActivity,
                        "\u5e33\u865f\u683c\u5f0f\u932f\u8aa4\n\u8acb\u8f38\u5165\u624b\u6a5f\u865f\u78bc\u517110\u78bc"
                    )) {
                    return@subscribe
                }

                if (etPassword.text.toString().isEmpty()) {
                    Toast.makeText(this@MemberLoginActivity, "\u5bc6\u78bc\u6b04\u4f4d\u4e0d\u5f97\u70ba\u7a7a\u767d", Toast.LENGTH_SHORT).show()
                    return@subscribe
                } else if (isEmployee && etEmployee.text.toString().isEmpty()) {
                    Toast.makeText(
                        this@MemberLoginActivity,
                        "\u8acb\u8f38\u5165\u4f01\u696d\u7d71\u7de8\u6216\u4f7f\u7528\u4e00\u822c\u6703\u54e1\u767b\u5165",
                        Toast.LENGTH_SHORT
                    ).show()
                    return@subscribe
                }

                // Loading starts only after all checks pass; both API callbacks stop it.
                startLoading()
                memberLogin(etAccount.text.toString(), etPassword.text.toString())
            }

            tvForgetPassword.clickThrottleFirst().subscribe {
                val intent = Intent(this@MemberLoginActivity, MemberForgetPasswordActivity::class.java)
                startActivity(intent)
            }

            tvSkip.clickThrottleFirst().subscribe {
                onBackPressed()
            }
        }
    }

    /**
     * Disables the login button until onResponse or onFailure turns it back on, which blocks
     * repeat submissions during the call.
     */
    private fun memberLogin(account: String, password: String) {
        binding.btnLogin.isClickable = false

        val hashMap = hashMapOf<String, String>()
        hashMap["LoginId"] = account
        hashMap["Password"] = password
        // PartnerUniform is sent only in employee mode; general logins send just LoginId and
        // Password.
        if (isEmployee) {
            hashMap["PartnerUniform"] = binding.etEmployee.text.toString()
        }

        ApiHandler.callApi(
            TAG,
            this,
            InitialKey.MemberLogin,
            hashMap,
            object : OkHttpUtils.CallBack {
                // The nested lets mean the result code is examined only when memberProfile, token,
                // responseObject and its code are all non-null; otherwise the loading stops and
                // nothing else is shown, for example when the token is null.
                override fun onResponse(response: String) {
                    Utility.toLog(TAG, getString(R.string.on_response, InitialKey.MemberLogin, response), true)
                    stopLoading()
                    binding.btnLogin.isClickable = true
                    modelMemberLogin = OkHttpUtils.covertObj(response, MemberLogin::class.java)

                    modelMemberLogin?.let {
                        it.memberProfile?.let { memberProfile ->
                            it.token?.let { token ->
                                val refreshToken = it.refreshToken
                                it.responseObject?.let { responseObject ->
                                    Utility.toLog("memberProfile_name: ${memberProfile.name}")
                                    responseObject.code?.let { code ->
                                        when {
                                            code == ApiCode.SUCCESS -> {
                                                // The dialog's button opens the captcha screen with
                                                // the account, member number and code 1223; profile
                                                // and tokens are not saved on this path until that
                                                // screen returns RESULT_OK.
                                                if (modelMemberLogin?.hasDeviceId == "N" && SenaoApplication.isLoginSmsCheck) {
                                                    Utility.showDialogOneButton(
                                                        this@MemberLoginActivity,
                                                        getString(R.string.content_login_otp)
                                                    ) { _, _ ->
                                                        try {
                                                            val intent = Intent(this@MemberLoginActivity, MemberPhoneCaptchaActivity::class.java)
                                                            val bundle = Bundle()
                                                            bundle.putString("oldAccount", account)
                                                            bundle.putBoolean("isFromNewDevice", true)
                                                            bundle.putString("memberNo", modelMemberLogin?.memberProfile?.no ?: "")
                                                            intent.putExtras(bundle)
                                                            intent.putExtra("requestCode", 1223)
                                                            resultLauncher.launch(intent)
                                                        } catch (e: Exception) {
                                                            Timber.tag(TAG).e(e.localizedMessage)
                                                        }
                                                    }
                                                } else {
                                                    modelMemberLogin?.let {
                                                        loginSuccess(it)
                                                    }
                                                }
                                            }
                                            // When isFromPush is true, a 424 code falls through to
                                            // the else dialog instead. Otherwise the profile and
                                            // tokens are saved right away, before the screen
                                            // opens, and the typed password is passed as
                                            // "oldPassword" with code 1999.
                                            code == "424" && !isFromPush -> {
                                                spUtils.setMemberProfile(memberProfile)
                                                spUtils.setToken(token)
                                                refreshToken?.let { refreshToken -> spUtils.setRefreshToken(refreshToken) }
                                                Timber.tag("AuthToken").d("Login 424 -> Token: ${token.isNotEmpty()}, RefreshToken: ${refreshToken != null}")
                                                val intent = Intent(this@MemberLoginActivity, MemberChangePasswordActivity::class.java)
                                                val bundle = Bundle()
                                                bundle.putString("oldPassword", password)
                                                intent.putExtras(bundle)
                                                intent.putExtra("requestCode", 1999)
                                                try {
                                                    resultLauncher.launch(intent)
                                                } catch (e: Exception) {
                                                    Timber.tag(TAG).e(e.localizedMessage)
                                                }
                                            }
                                            else -> {
                                                // Any other code, including SUCCESS cases that
                                                // reached none of the branches above, only shows the
                                                // server's desc text.
                                                Utility.showDialogOneButton(
                                                    this@MemberLoginActivity,
                                                    responseObject.desc
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Transport failures undo the loading state and re-enable the button like
                // onResponse does, but show a generic connection toast instead of a server
                // message.
                override fun onFailure(e: IOException) {
                    Utility.toLog(TAG, getString(R.string.on_failure, InitialKey.MemberLogin, e), false)
                    stopLoading()
                    binding.btnLogin.isClickable = true
                    Toast.makeText(
                        this@MemberLoginActivity,
                        getString(R.string.abnormal_connect),
                        Toast.LENGTH_LONG
                    ).show()
                }
            })
    }

    /**
     * Order matters: the remembered fields, profile and tokens are stored first, so the favorites
     * fetch and any next screen see the signed-in state.
     */
    private fun loginSuccess(memberLogin: MemberLogin) {
        saveTmpData()
        memberLogin.memberProfile?.let {
            spUtils.setMemberProfile(it)

            /** Insider */
            InsiderHelper.instances.setLoginAndUserProfile(baseContext, it)
        }
        memberLogin.token?.let { token -> spUtils.setToken(token) }
        memberLogin.refreshToken?.let { refreshToken -> spUtils.setRefreshToken(refreshToken) }
        Timber.tag("AuthToken").d("Login Success -> Token: ${memberLogin.token != null}, RefreshToken: ${memberLogin.refreshToken != null}")

        FavoriteHelper().getMartFavoriteList(this@MemberLoginActivity)

        // For push launches, urlScheme is handed to SchemaHelper and the activity finishes; no
        // return follows, so the checks below still run.
        if (isFromPush) {
            urlScheme?.let {
                SchemaHelper(this@MemberLoginActivity).pushMessage(it, "")
                finish() }
        }

        // In employee mode, a profile with no partnerUniform sends the user to verification with
        // the typed company ID and code 1222; goNext is then deferred to the 1222 result.
        if (isEmployee &&
            (memberLogin.memberProfile?.partnerUniform.isNullOrEmpty())) {
            val intent = Intent(this@MemberLoginActivity, MemberVerifyEmployeeActivity::class.java)
            intent.putExtra("partnerUniform", binding.etEmployee.text.toString())
            intent.putExtra("requestCode", 1222)
            try {
                resultLauncher.launch(intent)
            } catch (e: Exception) {
                Timber.tag(TAG).e(e.localizedMessage)
            }
            return
        }

        // A non-null desc is shown first and goNext runs only from the dialog's confirm button;
        // with no desc the flow goes straight to goNext.
        val desc = memberLogin.responseObject?.desc
        if (desc != null) {
            Utility.showDialogOneButton(this@MemberLoginActivity, 0, "", desc, getString(R.string.confirm), { _, _ ->
                goNext()
            }, false)
            return
        }
        goNext()
    }

    companion object {
        val TAG = "MemberLoginActivity"

        /**
         * isNewTask adds FLAG_ACTIVITY_NEW_TASK, which Android requires when context is not an
         * Activity; the optional bundle is usually built by bundle().
         */
        fun start(context: Context, bundle: Bundle? = null, isNewTask: Boolean = false) {
            val intent = Intent(context, MemberLoginActivity::class.java).apply {
                if (isNewTask) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                bundle?.let {
                    putExtras(it)
                }
            }
            context.startActivity(intent)
        }

        /**
         * Results come back to the caller's onActivityResult with the given requestCode, not to
         * this screen's resultLauncher.
         */
        fun startForResult(activity: Activity, requestCode: Int, bundle: Bundle? = null) {
            val intent = Intent(activity, MemberLoginActivity::class.java).apply {
                bundle?.let {
                    putExtras(it)
                }
            }
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Does nothing when the fragment has no context, for example when it is not attached.
         */
        fun startForResult(fragment: Fragment, requestCode: Int, bundle: Bundle? = null) {
            fragment.context?.let {
                val intent = Intent(it, MemberLoginActivity::class.java).apply {
                    bundle?.let {
                        putExtras(it)
                    }
                }
                fragment.startActivityForResult(intent, requestCode)
            }
        }

        /**
         * Each argument is added only when non-null; the "activity" key matches the key that
         * tvRegister forwards from clsName to the registration screen.
         */
        fun bundle(schemaUrl: String? = null, clsName: String? = null): Bundle {
            return Bundle().apply {
                schemaUrl?.let {
                    putString("urlScheme", it)
                }
                clsName?.let {
                    putString("activity", it)
                }
            }
        }
    }
}
