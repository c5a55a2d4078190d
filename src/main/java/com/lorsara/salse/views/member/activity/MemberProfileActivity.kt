/*
 * Shows the signed-in member's profile. onCreate loads the profile through the MemberQuery API
 * call, and setMemberEdit copies the returned fields into the layout. The toolbar's modify button
 * opens the edit screen through resultLauncher, and a matching OK result reloads the profile.
 * setMemberEdit also caches the phone number and email, which the delete-account and
 * email-verification taps later send. spUtils lives in the companion object and is assigned in
 * onCreate before the first load, which writes to it.
 */
package com.lorsara.salse.views.member.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.api.ApiHandler
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.api.OkHttpUtils
import com.lorsara.salse.databinding.ActivityMemberProfileBinding
import com.lorsara.salse.extension.isMemberR
import com.lorsara.salse.extension.nullToEmpty
import com.lorsara.salse.extension.startEmailVerificationDescWeb
import com.lorsara.salse.model.MemberQuery
import com.lorsara.salse.model.RO
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.component.BaseActivity
import timber.log.Timber
import java.io.IOException

class MemberProfileActivity : BaseActivity() {
    private val binding: ActivityMemberProfileBinding by ViewBindingPropertyDelegate(this, ActivityMemberProfileBinding::inflate)
    /**
     * Set only by setMemberEdit; it is handed to the delete-account screen and stays null until a
     * profile load succeeds.
     */
    private var phoneNumber: String? = null
    /**
     * Set only by setMemberEdit; sendEmailVerification sends it as the "Email" field.
     */
    private var email: String? = null

    // Reloads the profile after returning from the edit screen
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        if (activityResult.resultCode == RESULT_OK) {
            // A missing extra gives -1 and a null data Intent gives null. Only 1998, the value the
            // modify button puts on the outgoing Intent, triggers a reload.
            val requestCode: Int? = activityResult.data?.getIntExtra("requestCode", -1)
            Timber.tag(TAG).d("requestCode: $requestCode")
            when (requestCode) {
                1998 -> {
                    getMemberDetail()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before getMemberDetail, because setMemberEdit writes partnerUniform through
        // spUtils.
        spUtils = SharedPreferencesUtil(this)
        setViews()
        setListeners()
        startLoading()
        getMemberDetail()
    }

    private fun setViews() {
        setupToolbar(
            R.string.member_profile,
            intent.extras?.getString("title"),
            toolbar = binding.toolbar
        )

        // The toolbar text button opens the editable profile screen, tagged with the request code
        // that the result callback checks.
        setupToolTextButton(
            R.string.modify,
            toolbar = binding.toolbar
        ) {
            Intent(this, MemberProfileEditableActivity::class.java).apply {
                putExtra("requestCode", 1998)
                try {
                    resultLauncher.launch(this)
                } catch (e: Exception) {
                    Timber.tag(TAG).e(e.localizedMessage)
                }
            }
        }
    }

    private fun setListeners() {
        binding.tvCaptchaEmail.setOnClickListener {
            sendEmailVerification()
        }

        binding.tvDeleteAccount.setOnClickListener {
            // Passes the phone number cached by the last successful load.
            MemberDeleteCheckPasswordActivity.start(this, nullToEmpty(phoneNumber))
        }
        binding.tvCaptchaEmailDesc.setOnClickListener {
            startEmailVerificationDescWeb(this)
        }
    }

    /**
     * Both callbacks stop the loading indicator. A SUCCESS code renders the profile, and any other
     * code shows the server's desc in a toast.
     */
    private fun getMemberDetail() {
        startLoading()
        ApiHandler.callApi(TAG, this, InitialKey.MemberQuery, object : OkHttpUtils.CallBack {
            override fun onResponse(result: String) {
                Utility.toLog(TAG, getString(R.string.on_response, InitialKey.MemberQuery, result), true)
                stopLoading()
                OkHttpUtils.covertObj(result, MemberQuery::class.java).apply {
                    // Because apply is inline, this return leaves onResponse, so a body without
                    // responseObject is ignored silently.
                    if (responseObject == null) return
                    if (ApiCode.SUCCESS == responseObject!!.code) {
                        setMemberEdit(this)
                    } else {
                        Toast.makeText(this@MemberProfileActivity, responseObject!!.desc, Toast.LENGTH_LONG).show()
                    }
                }
            }

            override fun onFailure(e: IOException) {
                Utility.toLog(TAG, getString(R.string.on_failure, InitialKey.MemberQuery, e), false)
                stopLoading()
                Toast.makeText(this@MemberProfileActivity, getString(R.string.abnormal_connect), Toast.LENGTH_LONG).show()
            }

        })
    }

    /**
     * Returns with no changes when memberProfile is null. Fields that are absent leave their views
     * as they were, so a reload only overwrites what the response carries.
     */
    private fun setMemberEdit(memberQuery: MemberQuery) {
        val memberInfo = memberQuery.memberProfile ?: return
        // The partner uniform is stored in preferences only when the server sends one.
        memberInfo.partnerUniform?.let { spUtils.setPartnerUniform(it) }
        Utility.toLog("memberInfo.name: ${memberInfo.name}")
        binding.tvName.text = memberInfo.name
        binding.fullNameValue.text = memberInfo.name
        phoneNumber = memberInfo.phoneNumber
        binding.tvCellphone.text = phoneNumber
        email = memberInfo.email
        binding.tvEmail.text = email

        // "Y" shows the verified-email row and "N" shows the verification prompt. Any other value
        // changes neither, and neither row is hidden again on a later reload.
        if ("Y" == memberInfo.isVerifiedEmail) {
            binding.layoutEmail.visibility = View.VISIBLE
        } else if ("N" == memberInfo.isVerifiedEmail) {
            binding.layoutCaptchaEmail.visibility = View.VISIBLE
        }

        if ((Utility.isNull(memberInfo.sex)) != "") {
            // Only "male" and "female" map to strings; other values leave tvSex unchanged.
            if ("male" == memberInfo.sex) {
                binding.tvSex.text = resources.getString(R.string.male)
            } else if ("female" == memberInfo.sex) {
                binding.tvSex.text = resources.getString(R.string.female)
            }
        }

        if ((Utility.isNull(memberInfo.birthday)) != "") {
            val birthday = memberInfo.birthday ?: ""
            // Splitting on "-" or "/" turns "1990-05-12" or "1990/05/12" into ["1990", "05",
            // "12"], which go into the year, month and day fields. Each field is then locked and
            // shown in a dark grey.
            val s = birthday.split("-", "/")
            if (s.size >= 3) {
                binding.etYear.apply {
                    setText(s[0])
                    isEnabled = false
                    setTextColor(android.graphics.Color.rgb(53, 53, 53))
                }
                binding.etMonth.apply {
                    setText(s[1])
                    isEnabled = false
                    setTextColor(android.graphics.Color.rgb(53, 53, 53))
                }
                binding.etDate.apply {
                    setText(s[2])
                    isEnabled = false
                    setTextColor(android.graphics.Color.rgb(53, 53, 53))
                }
            } else {
                // With fewer than three parts, e.g. "19900512", the whole string goes into the
                // year field and month and day are cleared. Only the year field gets the grey
                // colour here.
                binding.etYear.apply {
                    setText(birthday)
                    isEnabled = false
                    setTextColor(android.graphics.Color.rgb(53, 53, 53))
                }
                binding.etMonth.apply {
                    setText("")
                    isEnabled = false
                }
                binding.etDate.apply {
                    setText("")
                    isEnabled = false
                }
            }
        }

        if (memberInfo.address != null) {
            // Only address is checked. Zip is separated by a space, and the other parts are joined
            // directly: "100", "A", "B", "C" gives "100 ABC".
            binding.tvAddress.text = "${memberInfo.zip} ${memberInfo.county}${memberInfo.district}${memberInfo.address}"
        }

        // Any value other than "Y", null included, shows the n string.
        if (memberInfo.isAcceptEmail == "Y") {
            binding.tvSwitch.text = resources.getString(R.string.y)
        } else {
            binding.tvSwitch.text = resources.getString(R.string.n)
        }

        if (memberInfo.memberMemorialDay != null) {
            val memorialday = memberInfo.memberMemorialDay!!
            // day is read as four characters, month then day: "0214" renders name, " 02", the
            // month label, " 14" and the day label. Any other length leaves the text unchanged.
            if (memorialday.day?.length == 4) {
                binding.tvMemorialday.text =
                    memorialday.name + " " + memorialday.day!!.substring(0, 2) + resources.getString(R.string.month) + " " + memorialday.day!!.substring(2, 4) + resources.getString(R.string.day)
            }
        }

        if (memberInfo.storeId != null) {
            binding.tvRecommendCode.text = memberInfo.storeId
        }

        // Hides account deletion for members that isMemberR matches and shows it for everyone
        // else.
        binding.tvDeleteAccount.visibility = if (isMemberR(memberInfo.rType)) View.GONE else View.VISIBLE
    }

    /**
     * Sends the cached email to the verification endpoint. On success a one-button dialog shows
     * the server's desc, but only when desc is non-null. A network failure only logs and stops
     * loading, with no message to the user.
     */
    private fun sendEmailVerification() {
        startLoading()
        val data: HashMap<String, String> = HashMap()
        data["Email"] = nullToEmpty(email)

        ApiHandler.callApi(TAG, this, InitialKey.MemberEmailSendVerification, data, object : OkHttpUtils.CallBack {
            override fun onResponse(result: String) {
                Utility.toLog(TAG, getString(R.string.on_response, InitialKey.MemberEmailSendVerification, result), true)
                stopLoading()
                val responseObject = OkHttpUtils.covertObj(result, RO::class.java).responseObject ?: return
                if (ApiCode.SUCCESS == responseObject.code) {
                    responseObject.desc?.let {
                        Utility.showDialogOneButton(this@MemberProfileActivity, 0, "", it, getString(R.string.confirm), { dialog, _ ->
                            dialog.dismiss()
                        }, false)
                    }
                } else {
                    Toast.makeText(this@MemberProfileActivity, responseObject.desc, Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(e: IOException) {
                Utility.toLog(TAG, getString(R.string.on_failure, InitialKey.MemberEmailSendVerification, e), false)
                stopLoading()
            }
        })
    }

    companion object {
        const val TAG = "MemberProfileActivity"
        /**
         * Kept in the companion object, so it is shared by all instances and reassigned by each
         * onCreate.
         */
        private lateinit var spUtils: SharedPreferencesUtil
    }
}
