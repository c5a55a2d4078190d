/*
 * Shows a customer-service contact screen with two throttled entries: one to the order page and
 * one to the member service page. onCreate creates the SharedPreferencesUtil before setListeners,
 * because both click handlers read the stored member number through it. An empty member number
 * counts as logged out, so the login screen opens with the target's name instead.
 */
package com.lorsara.salse.views.customerservice

import android.content.Intent
import android.os.Bundle
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.databinding.ActivityCustomerServiceContactBinding
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.views.component.BaseActivity
import com.lorsara.salse.views.member.activity.MemberLoginActivity
import com.lorsara.salse.views.order.activity.OrderMainActivity

class ContactCustomerServiceActivity : BaseActivity() {
    private lateinit var spUtil: SharedPreferencesUtil
    private val binding by ViewBindingPropertyDelegate(this, ActivityCustomerServiceContactBinding::inflate)
    private val TAG = "ContactCustomerServiceActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // spUtil is lateinit and is read inside the click handlers, so it must be assigned before
        // setListeners subscribes them.
        spUtil = SharedPreferencesUtil(this)
        setupToolbar(
            titleRes = R.string.customer_service_connection,
            isShowBack = true,
            toolbar = binding.toolbar
        )
        setListeners()
    }

    // Both entries require a logged-in member; otherwise the login screen is opened with the target page.
    private fun setListeners() {
        binding.run {
            tvOrderPage.clickThrottleFirst()
                .subscribe {
                    // Only an empty "memberNo" value counts as logged out, and any non-empty value
                    // opens OrderMainActivity directly.
                    if (spUtil.getMemberProfile("memberNo") == "") {
                        goToMemberLogin("OrderMainActivity")
                    } else {
                        startActivity(Intent(this@ContactCustomerServiceActivity, OrderMainActivity::class.java))
                    }
                }
            tvMemberPage.clickThrottleFirst()
                .subscribe {
                    if (spUtil.getMemberProfile("memberNo") == "") {
                        goToMemberLogin("MemberServiceActivity")
                    } else {
                        startActivity(Intent(this@ContactCustomerServiceActivity, MemberServiceActivity::class.java))
                    }
                }
        }
    }

    private fun goToMemberLogin(targetFlag: String) {
        // The target is passed as a plain string name, not a class: "OrderMainActivity" or
        // "MemberServiceActivity", matching the two entries.
        MemberLoginActivity.start(this, MemberLoginActivity.bundle(clsName = targetFlag))
    }
}
