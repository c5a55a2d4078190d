/*
 * Shows how many open orders, refund orders, vCash, e-tickets, bonus points and coupons the member
 * still holds, and lets the account be deleted only when every count except coupons is zero. The
 * counts arrive as Intent extras packed by start; onCreate calls getIntentData to copy them into
 * fields and text views, then setOnClickListener wires each row to its own screen and the delete
 * button. Deletion needs two dialogs in a row before memberDelete sends the API request. Any
 * request still pending is disposed in onDestroy.
 */
package com.lorsara.salse.views.member.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.databinding.ActivityMemberDeleteCheckListBinding
import com.lorsara.salse.dialog.DeleteAccountConfirmDialog
import com.lorsara.salse.dialog.DeleteAccountDialog
import com.lorsara.salse.extension.goHomeLogout
import com.lorsara.salse.network.ApiClient
import com.lorsara.salse.utilities.Config
import com.lorsara.salse.views.benefit.activity.BenefitMainActivity
import com.lorsara.salse.views.bonuspoints.activity.BonusPointsMainActivity
import com.lorsara.salse.views.component.BaseActivity
import com.lorsara.salse.views.coupon.activity.CouponActivity
import com.lorsara.salse.views.eccoupon.activity.ECCouponActivity
import com.lorsara.salse.views.order.activity.OrderMainActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class MemberDeleteCheckListActivity : BaseActivity() {
    private val binding by ViewBindingPropertyDelegate(this, ActivityMemberDeleteCheckListBinding::inflate)
    private val disposable = CompositeDisposable()
    /**
     * Counts filled once by getIntentData; the delete button's check reads them at click time.
     */
    private var incompleteOrders = 0
    private var refundOrders = 0
    private var vCash = 0
    private var eTickets = 0
    private var bonusPoints = 0
    private var coupons = 0

    companion object {
        /**
         * A null context starts nothing. The extra keys here must match those read in
         * getIntentData, where any count that is absent is read back as 0.
         */
        fun start(context: Context?, incompleteOrders: Int?, refundOrders: Int?, vCash: Int?, eTickets: Int?, bonusPoints: Int?, coupons: Int?) {
            context?.let {
                val intent = Intent(context, MemberDeleteCheckListActivity::class.java)
                intent.putExtra("incompleteOrders", incompleteOrders)
                intent.putExtra("refundOrders", refundOrders)
                intent.putExtra("vCash", vCash)
                intent.putExtra("eTickets", eTickets)
                intent.putExtra("bonusPoints", bonusPoints)
                intent.putExtra("coupons", coupons)
                context.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(R.string.delete_account, toolbar = binding.toolbar)

        // Fields must be loaded before the user can press delete, so this runs before the
        // listeners are attached.
        getIntentData()

        setOnClickListener()
    }

    /**
     * Reads each count from the launching Intent with 0 as the fallback, then writes it into its
     * text view.
     */
    private fun getIntentData() {
        intent?.let {
            incompleteOrders = it.getIntExtra("incompleteOrders", 0)
            refundOrders = it.getIntExtra("refundOrders", 0)
            vCash = it.getIntExtra("vCash", 0)
            eTickets = it.getIntExtra("eTickets", 0)
            bonusPoints = it.getIntExtra("bonusPoints", 0)
            coupons = it.getIntExtra("coupons", 0)
        }

        // For example, an Intent with vCash 3 shows "3" in tvVCash; with no Intent every view
        // shows "0".
        binding.tvIncompleteOrders.text = incompleteOrders.toString()
        binding.tvRefundOrders.text = refundOrders.toString()
        binding.tvVCash.text = vCash.toString()
        binding.tvETickets.text = eTickets.toString()
        binding.tvBonusPoints.text = bonusPoints.toString()
        binding.tvCoupons.text = coupons.toString()
    }

    private fun setOnClickListener() {
        // Both the incomplete-order and refund-order rows open the same order screen.
        binding.clIncompleteOrders.setOnClickListener {
            val intent = Intent(this, OrderMainActivity::class.java)
            startActivity(intent)
        }

        binding.clRefundOrders.setOnClickListener {
            val intent = Intent(this, OrderMainActivity::class.java)
            startActivity(intent)
        }

        binding.clVCash.setOnClickListener {
            val intent = Intent(this, BenefitMainActivity::class.java)
            startActivity(intent)
        }

        binding.clETickets.setOnClickListener {
            val intent = Intent(this, ECCouponActivity::class.java)
            startActivity(intent)
        }

        binding.clBonusPoints.setOnClickListener {
            val intent = Intent(this, BonusPointsMainActivity::class.java)
            startActivity(intent)
        }

        binding.clCoupons.setOnClickListener {
            val intent = Intent(this, CouponActivity::class.java)
            startActivity(intent)
        }

        binding.tvDeleteAccount.setOnClickListener {
            // Remaining coupons do not block account deletion
            if (incompleteOrders == 0 && refundOrders == 0 && vCash == 0 && eTickets == 0 && bonusPoints == 0) {
                // Only the first dialog's callback opens the confirm dialog, and only the confirm
                // dialog's callback calls memberDelete. With bonusPoints 5, the else branch shows
                // the notice and no dialog opens.
                val dialog = DeleteAccountDialog()
                dialog.show(supportFragmentManager) {
                    val dialogDel = DeleteAccountConfirmDialog()
                    dialogDel.show(supportFragmentManager) {
                        memberDelete()
                    }
                }
            } else {
                toast(getString(R.string.delete_account_notice))
            }
        }
    }

    /**
     * Shows the loading view, sends the delete request on the io scheduler with the member-delete
     * URL and the stored user profile, and handles the reply on the main thread.
     */
    private fun memberDelete() {
        startLoading()
        disposable.add(
            ApiClient
                .instance
                .service
                .getMemberDelete(InitialKey.MemberDelete.getUrl(this), Config.getUserProfile(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Called first on both the result and error paths so the loading view never
                    // stays up.
                    stopLoading()
                    Timber.e("memberDelete ---> $it")
                    // Deletion counts as done only with a successful HTTP status, a body and a
                    // SUCCESS code; any other case shows the server's desc or, without one, the
                    // generic connection message.
                    if (it.body() != null && it.isSuccessful) {
                        when (it.body()?.ro?.code) {
                            ApiCode.SUCCESS -> {
                                goHomeLogout(this)
                            }
                            else -> {
                                toast(it.body()?.ro?.desc ?: getString(R.string.abnormal_connect))
                            }
                        }
                    } else {
                        toast(it.body()?.ro?.desc ?: getString(R.string.abnormal_connect))
                    }
                }, {
                    // Network or parsing errors reach here and show only the generic connection
                    // message.
                    stopLoading()
                    toast(getString(R.string.abnormal_connect))
                })
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the pending request keeps its callback from running against a destroyed
        // activity.
        disposable.clear()
    }
}
