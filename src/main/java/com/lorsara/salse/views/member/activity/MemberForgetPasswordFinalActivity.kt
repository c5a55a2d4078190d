/*
 * Confirms that a new password was sent and offers one button that returns to the login screen.
 * The return clears every activity above an existing login screen in the task, including the
 * forget-password screens.
 */
package com.lorsara.salse.views.member.activity

import android.content.Intent
import android.os.Bundle
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.databinding.ActivityMemberForgetPasswordFinalBinding
import com.lorsara.salse.views.component.BaseActivity

class MemberForgetPasswordFinalActivity :BaseActivity(){
    private val binding: ActivityMemberForgetPasswordFinalBinding by ViewBindingPropertyDelegate(this, ActivityMemberForgetPasswordFinalBinding::inflate)
    private val TAG = "MemberForgetPasswordFinalActivity"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setViews()
        setListeners()
    }
    private fun setViews() {
        setupToolbar(R.string.sent_new_password, toolbar = binding.toolbar)
    }

    private fun setListeners() {
        binding.tvNext.clickThrottleFirst().subscribe {
            val intent =
                Intent(this@MemberForgetPasswordFinalActivity, MemberLoginActivity::class.java)
            // Assigning flags replaces any earlier flags before SINGLE_TOP is added. If
            // MemberLoginActivity is already in the task, the screens above it are finished and
            // that instance receives the intent instead of a new one being created.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
        }
    }


}
