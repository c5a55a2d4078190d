/*
 * Makes the member re-enter a phone-number account and password before account deletion. The
 * confirm button checks the form locally, then getMemberProperty sends both values to the server.
 * On success the returned counts go to MemberDeleteCheckListActivity, and this screen finishes so
 * Back does not return to it.
 */
package com.lorsara.salse.views.member.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lorsara.salse.R
import com.lorsara.salse.SenaoApplication
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.databinding.ActivityMemberDeleteCheckPasswordBinding
import com.lorsara.salse.network.ApiClient
import com.lorsara.salse.utilities.Config
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.component.BaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class MemberDeleteCheckPasswordActivity : BaseActivity() {
    private val binding by ViewBindingPropertyDelegate(this, ActivityMemberDeleteCheckPasswordBinding::inflate)
    private val disposable = CompositeDisposable()

    companion object {
        fun start(context: Context?, accountId: String) {
            context?.let {
                val intent = Intent(context, MemberDeleteCheckPasswordActivity::class.java)
                intent.putExtra("accountId", accountId)
                context.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(R.string.delete_account, toolbar = binding.toolbar)

        // Checks run in order and the first failure stops the click: empty account, wrong phone
        // format, then empty password. For example, an empty account with password "x" gives only
        // the account toast.
        binding.tvConfirm.setOnClickListener {
            val account = binding.etAccount.text.toString()
            val password = binding.etPassword.text.toString()

            when {
                account.isEmpty() -> {
                    toast("帳號欄位不得為空白")
                    return@setOnClickListener
                }
                // No toast is shown in this branch itself; the message is handed to
                // Utility.isRegular along with the regexp resource.
                !Utility.isRegular(getString(R.string.regexp_cell_phone), account, this, "帳號格式錯誤\n請輸入手機號碼共10碼") -> {
                    return@setOnClickListener
                }
                password.isEmpty() -> {
                    toast("密碼欄位不得為空白")
                    return@setOnClickListener
                }
            }

            // Reached only when all three checks pass.
            getMemberProperty(account, password)
        }
    }

    /**
     * Shows the loading view and sends the typed account and password with the user profile on the
     * io scheduler; the reply is handled on the main thread.
     */
    private fun getMemberProperty(account: String, password: String) {
        startLoading()
        disposable.add(
            ApiClient
                .instance
                .service
                .getMemberProperty(InitialKey.MemberProperty.getUrl(this), Config.getUserProfile(SenaoApplication.mContext), account, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    stopLoading()
                    Timber.e("getMemberProperty ---> $it")
                    // Only a successful HTTP status, a body and a SUCCESS code move on; otherwise
                    // the server's desc or the generic message is shown and the user stays here to
                    // retry.
                    if (it.body() != null && it.isSuccessful) {
                        when (it.body()?.ro?.code) {
                            ApiCode.SUCCESS -> {
                                // Properties or any count may be null; start accepts nullable
                                // values, and the list screen then shows 0 for them.
                                val properties = it.body()?.properties
                                MemberDeleteCheckListActivity.start(
                                    this,
                                    properties?.incompleteOrders,
                                    properties?.refundOrders,
                                    properties?.vCash,
                                    properties?.eTickets,
                                    properties?.bonusPoints,
                                    properties?.coupons
                                )
                                // Finishing here removes this screen from the back stack once the
                                // list screen is launched.
                                finish()
                            }
                            else -> {
                                toast(it.body()?.ro?.desc ?: getString(R.string.abnormal_connect))
                            }
                        }
                    } else {
                        toast(it.body()?.ro?.desc ?: getString(R.string.abnormal_connect))
                    }
                }, {
                    // Errors without a response show the generic connection message.
                    stopLoading()
                    toast(getString(R.string.abnormal_connect))
                })
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the disposable stops a pending request from calling back into this finished
        // activity.
        disposable.clear()
    }
}
