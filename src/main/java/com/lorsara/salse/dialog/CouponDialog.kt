/*
 * Shows a bottom dialog listing the coupons for one mart item. A show overload stores the item and
 * does nothing when its data is null. onActivityCreated fills in the price and close buttons, and
 * each onResume queries coupons for the item's id and price. A successful query fills the list
 * through CouponAdapter. Tapping an eligible coupon registers it when the user is logged in, or
 * opens the login screen otherwise. A successful registration runs the query again so the list
 * shows the new state. Both requests show the progress bar until a response or failure arrives.
 */
package com.lorsara.salse.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorsara.salse.R
import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.api.ApiHandler
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.api.OkHttpUtils
import com.lorsara.salse.databinding.DialogCouponBinding
import com.lorsara.salse.dialog.adapter.CouponAdapter
import com.lorsara.salse.extension.gone
import com.lorsara.salse.extension.setTextCouponNoticeLink
import com.lorsara.salse.extension.visible
import com.lorsara.salse.model.RO
import com.lorsara.salse.model.mart.EC_CouponQueryMartId
import com.lorsara.salse.model.mart.EC_MartDetail
import com.lorsara.salse.model.mart.MartDetail
import com.lorsara.salse.utilities.CouponParam
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.member.activity.MemberLoginActivity
import timber.log.Timber
import java.io.IOException

class CouponDialog : BottomDialog<DialogCouponBinding>() {
    private val tag = "CouponDialog"
    private var ecMartDetail: EC_MartDetail? = null
    private var ecCouponQueryMartId: EC_CouponQueryMartId? = null
    private var martDetail: MartDetail? = null

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DialogCouponBinding {
        return DialogCouponBinding.inflate(inflater, container, false)
    }

    fun show(
        manager: FragmentManager,
        ecMartDetail: EC_MartDetail?,
        ecCouponQueryMartId: EC_CouponQueryMartId?
    ) {
        // Returns before super.show, so the dialog never appears without mart data.
        val data = ecMartDetail?.data ?: return
        super.show(manager)
        this.ecMartDetail = ecMartDetail
        this.ecCouponQueryMartId = ecCouponQueryMartId
        martDetail = data
    }

    /**
     * Unlike the other overload, this leaves ecCouponQueryMartId untouched. In both cases the list
     * itself comes from the query in onResume.
     */
    fun show(manager: FragmentManager, ecMartDetail: EC_MartDetail?) {
        val data = ecMartDetail?.data ?: return
        super.show(manager)
        this.ecMartDetail = ecMartDetail
        martDetail = data
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The price is shown with thousands separators from Utility.setThousandths, or as "---"
        // when there is no price.
        binding.tvPrice.text = martDetail?.price?.let { Utility.setThousandths(it) } ?: "---"
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.vCancel.setOnClickListener { dismiss() }

        binding.tvTips1.setTextCouponNoticeLink()
    }

    /**
     * Querying here refetches the list every time the dialog resumes, for example after returning
     * from the login screen opened below.
     */
    override fun onResume() {
        super.onResume()
        Timber.tag(tag).d("onResume")
        getCouponDetail()
    }

    private fun setCouponList(couponQueryMartId: EC_CouponQueryMartId?) {
        safeBinding {
            val context = context ?: return@safeBinding
            // Nothing is shown when there is no context or the response has no couponList.
            couponQueryMartId?.couponList?.let {
                this.rvCoupon.layoutManager = LinearLayoutManager(context)
                this.rvCoupon.adapter =
                    CouponAdapter(martDetail?.price ?: 0, it).apply {
                        onButtonClick = { couponList ->
                            Timber.d("onButtonClick -> " + couponList.buttonState)
                            if (CouponParam.ENOUGH.param == couponList.buttonState) {
                                if (SharedPreferencesUtil(context).isLogin()) {
                                    // A coupon without an ecpHashId is ignored.
                                    couponList.ecpHashId?.let { getCouponRegister(id = it) }
                                } else {
                                    MemberLoginActivity.start(context)
                                }
                            }
                        }
                    }
            }
        }
    }

    private fun getCouponDetail() {
        binding.progressBar.visible()
        // MartId falls back to an empty string, and Price is sent as the string form of the value.
        val params = HashMap<String, String>().apply {
            put("MartId", martDetail?.id ?: "")
            put("Price", "${martDetail?.price}")
        }

        ApiHandler.callApi(
            tag, requireContext(), InitialKey.EC_CouponQueryMartId, params,
            object : OkHttpUtils.CallBack {
                override fun onResponse(body: String) {
                    Timber.tag(tag)
                        .d(context?.getString(R.string.on_response, InitialKey.EC_CouponQueryMartId, body))
                    // The progress bar is hidden before parsing, so it also goes away when the
                    // body cannot be parsed or has no responseObject.
                    safeBinding { progressBar.gone() }

                    OkHttpUtils.covertObj(body, EC_CouponQueryMartId::class.java)?.let { data ->
                        data.responseObject?.let { responseObject ->
                            if (ApiCode.SUCCESS == responseObject.code) {
                                setCouponList(couponQueryMartId = data)
                            } else {
                                // On an error code, the server's desc is shown and the dialog
                                // closes. dismissAllowingStateLoss avoids an exception if state
                                // was already saved, and it only runs while a dialog exists.
                                context?.apply { Toast.makeText(this, responseObject.desc, Toast.LENGTH_LONG).show() }
                                dialog?.let { dismissAllowingStateLoss() }
                            }
                        }
                    }
                }

                override fun onFailure(e: IOException) {
                    Timber.tag(tag)
                        .d(context?.getString(R.string.on_failure, InitialKey.EC_CouponQueryMartId, e))
                    safeBinding { progressBar.gone() }
                    // A network failure leaves the dialog open and only shows a toast.
                    context?.apply { Toast.makeText(this, getString(R.string.abnormal_connect), Toast.LENGTH_LONG).show() }
                }
            }
        )
    }

    private fun getCouponRegister(id: String) {
        // Uses the same progress bar as getCouponDetail, so whichever request finishes first hides
        // it.
        binding.progressBar.visible()
        val params = HashMap<String, String>().apply {
            put("ActivityId", id)
        }

        ApiHandler.callApi(
            tag, requireContext(), InitialKey.EC_CouponRegister, params,
            object : OkHttpUtils.CallBack {
                override fun onResponse(body: String) {
                    Timber.tag(tag)
                        .d(context?.getString(R.string.on_response, InitialKey.EC_CouponRegister, body))
                    safeBinding { progressBar.gone() }
                    OkHttpUtils.covertObj(body, RO::class.java)?.let {
                        // Returns from the let block when the fragment has no context, which skips
                        // the toast and the refresh.
                        val context = context ?: return@let
                        // The server message is shown whether the registration succeeded or not.
                        it.responseObject?.message?.apply { Toast.makeText(context, this, Toast.LENGTH_LONG).show() }
                        if (ApiCode.SUCCESS == it.responseObject?.code) {
                            // A successful registration runs the coupon query again so the button
                            // states update, then confirms with a one-button dialog if the
                            // activity is still there.
                            getCouponDetail()
                            activity?.let { act ->
                                Utility.showDialogOneButton(act, context.getString(R.string.coupon_use_dlg_content))
                            }
                        }
                    }
                }

                override fun onFailure(e: IOException) {
                    Timber.tag(tag)
                        .d(context?.getString(R.string.on_failure, InitialKey.EC_CouponRegister, e))
                    safeBinding { progressBar.gone() }
                    context?.apply { Toast.makeText(this, getString(R.string.abnormal_connect), Toast.LENGTH_LONG).show() }
                }
            }
        )
    }
}
