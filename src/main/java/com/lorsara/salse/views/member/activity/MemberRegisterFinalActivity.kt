/*
 * Shows the result of a member registration step, using the "code" and "desc" intent extras. On
 * success it shows the success icon and refreshes the stored member profile from the member query
 * API. On any other code it shows the fail icon. The action button's title comes from
 * ActivityProcessUtil when clsName is set. Both the throttled button tap and the back press hand
 * off to goNext. getIntentData must run before setViews, because setViews reads the lateinit
 * fields that it fills.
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
import com.lorsara.salse.databinding.ActivityMemberRegisterFinalBinding
import com.lorsara.salse.model.MemberQuery
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.component.BaseLoginActivity
import com.lorsara.salse.views.member.utility.ActivityProcessUtil
import java.io.IOException

class MemberRegisterFinalActivity : BaseLoginActivity() {
    private val binding by ViewBindingPropertyDelegate(this, ActivityMemberRegisterFinalBinding::inflate)

    private lateinit var spUtils: SharedPreferencesUtil
    /**
     * Both fields are assigned only inside getIntentData and only when the intent has extras, so
     * the intent must carry extras before setViews reads them.
     */
    private lateinit var responseCode: String
    private lateinit var responseDesc: String

    private val TAG = "MemberRegisterFinalActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        spUtils = SharedPreferencesUtil(this)

        getIntentData()
        setViews()
        setListeners()
    }

    private fun getIntentData() {
        intent.extras?.let {
            // toString() turns a missing key into the text "null", so these fields hold a non-null
            // string from here on.
            responseCode = it.getString("code").toString()
            responseDesc = it.getString("desc").toString()
        }
    }

    private fun setViews() {
        setupToolbar(R.string.member_info, toolbar = binding.toolbar)

        if (ApiCode.SUCCESS == responseCode) {
            binding.ivResult.setImageResource(R.drawable.icon_success)
            // The profile refresh is started only for a successful code. It runs asynchronously
            // while the result screen is already shown.
            memberQuery()
        } else {
            binding.ivResult.setImageResource(R.drawable.icon_fail_character)
        }

        binding.tvContent.text = responseDesc
        // Without a class name in clsName, the button falls back to the open-home label.
        binding.tvRightPage.text = clsName?.let { ActivityProcessUtil.getBtnTitle(it) } ?: getString(R.string.open_home)
    }

    private fun setListeners() {
        // The button and back press both call goNext, so the user leaves this screen the same way
        // either way.
        binding.tvRightPage.clickThrottleFirst().subscribe {
            goNext()
        }
    }

    /**
     * super is not called, so the default back handling does not run here. goNext decides where
     * the user goes.
     */
    override fun onBackPressed() {
        goNext()
    }

    private fun memberQuery() {
        ApiHandler.callApi(TAG, this, InitialKey.MemberQuery, object : OkHttpUtils.CallBack {
            override fun onResponse(response: String) {
                Utility.toLog(TAG, getString(R.string.on_response, InitialKey.MemberQuery, response), true)
                val memberBean = OkHttpUtils.covertObj(response, MemberQuery::class.java)
                // A response without a responseObject is ignored: nothing is stored and no message
                // is shown.
                val responseObject = memberBean.responseObject ?: return

                if (ApiCode.SUCCESS == responseObject.code) {
                    // The stored profile is cleared before the new one is saved. A success
                    // response without a memberProfile therefore leaves no stored profile.
                    spUtils.clearMemberProfile()
                    memberBean.memberProfile?.let { spUtils.setMemberProfile(it) }
                } else {
                    Toast.makeText(this@MemberRegisterFinalActivity, responseObject.desc, Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(e: IOException) {
                Utility.toLog(TAG, getString(R.string.on_failure, InitialKey.MemberQuery, e), false)
                stopLoading()
                Toast.makeText(
                    this@MemberRegisterFinalActivity,
                    getString(R.string.abnormal_connect),
                    Toast.LENGTH_LONG
                ).show()
            }
        })
    }
}
