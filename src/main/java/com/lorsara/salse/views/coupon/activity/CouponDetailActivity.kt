/*
 * Shows one coupon taken from a CouponDetail serialized into the intent under "couponDetail". It
 * fills the texts, colour and QR image from that object, and raises the screen to full brightness
 * while the page is open. The brightness is changed only when the app may write system settings.
 * The saved brightness and mode are put back in onDestroy. initSet reads couponDetail with !!, so
 * getIntentData must run first and must have found the extra.
 */
package com.lorsara.salse.views.coupon.activity

import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.google.zxing.BarcodeFormat
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.databinding.CouponDetailActivityBinding
import com.lorsara.salse.model.coupon.CouponDetail
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.component.BaseActivity

class CouponDetailActivity : BaseActivity() {

    companion object {

        private const val TAG = "CouponDetailActivity"

        /**
         * These fields live in the companion, so all instances of this activity share them rather
         * than each keeping its own copy.
         */
        private var brightness = 0 //原始背光值

        private var isAutoBright = false //是否本来就是自动背光

        private var isBrightPermission = false //是否有修改背光権限

    }

    private val binding by ViewBindingPropertyDelegate(this, CouponDetailActivityBinding::inflate)

    private var couponDetail: CouponDetail? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        initView()
        initSet()
    }

    private fun getIntentData() {
        val bundle = this.intent.extras
        if (bundle != null) {
            // If the extras exist but hold no "couponDetail", the cast of null to a non-null type
            // throws.
            couponDetail = bundle.getSerializable("couponDetail") as CouponDetail
        }
    }

    private fun initView() {
        setupToolbar(title = intent.extras?.getString("title"), toolbar = binding.toolbar)

        // Settings.System.canWrite exists from API 23. Below that nothing is changed,
        // isBrightPermission stays false, and onDestroy restores nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

//            不限制權限直接修改亮度 去系統裡面修改設定
//設置>應用和通知>特殊應用權限>修改系統設定
            if (Settings.System.canWrite(this)) {
                isBrightPermission = true
                // Auto mode is switched off before the value is read. The saved brightness is
                // therefore the manual setting that setMaxBrightness then overrides.
                isAutoBright = Utility.isAutoBrightness(this)
                if (isAutoBright) {
                    Utility.switchBrightnessModeAuto(this, false) //取消自動背光
                }

                brightness = Utility.getScreenBrightness(this)
                //设置亮度
                Utility.setMaxBrightness(this)
            }
        }
    }

    private fun initSet() {
        // useChannel picks the statement text and background colour. Any other value keeps the
        // layout defaults.
        if (CouponDetail.DEF_MAIN_TITLE_STORE == couponDetail!!.useChannel) {
            binding.couponStatement.setText(R.string.coupon_use_statement_store)
            binding.llBg.setBackgroundColor(ContextCompat.getColor(this, R.color.c_0090d4_100))
        } else if (CouponDetail.DEF_MENU_TITLE_ONLINE == couponDetail!!.useChannel) {
            binding.couponStatement.setText(R.string.coupon_use_statement_ec)
            binding.llBg.setBackgroundColor(ContextCompat.getColor(this, R.color.c_ef337b_100))
        }

        // The tag shows only when isActived is exactly "N"; null or any other value hides it.
        if ("N" == couponDetail!!.isActived) {
            binding.tag.visibility = View.VISIBLE
        } else {
            binding.tag.visibility = View.GONE
        }
        binding.couponTitle.setText(couponDetail!!.title)
        // Builds text of the form "<expiration label> <start> - <end>" from the two formatted
        // dates.
        binding.time.setText(
            (resources.getString(R.string.expiration_date)
                    + " " + CouponDetail.getTimeFormat(Utility.isNull(couponDetail!!.startDate)) + " - "
                    + CouponDetail.getTimeFormat(Utility.isNull(couponDetail!!.endDate)))
        )
        binding.discount.setText(Utility.isNull(couponDetail!!.messaging))
        if (!TextUtils.isEmpty(couponDetail!!.couponToStoreQRCode)) {

            // Encodes the code as a 900 by 900 pixel QR bitmap.
            binding.qrcodeImage.setImageBitmap(
                Utility.encodeAsBitmap(
                    couponDetail!!.couponToStoreQRCode!!, BarcodeFormat.QR_CODE, 900, 900
                )
            )
        } else {
            //优惠券Code为空时，显示loading图片
            binding.qrcodeImage.setImageResource(R.drawable.image_loading)
        }

        binding.couponNo.setText(Utility.isNull(couponDetail!!.couponId))
        binding.itemNo.setText(Utility.isNull(couponDetail!!.ecpId))
        binding.exchangeNo.setText(Utility.isNull(couponDetail!!.couponToStoreProduct))
        binding.couponDescription.setText(Utility.isNull(couponDetail!!.couponToStoreDesc))
    }

    /**
     * Restores in reverse order: first auto mode is switched back on if it was on before, then the
     * brightness saved in initView is written back.
     */
    override fun onDestroy() {
        if (isBrightPermission) {
            if (isAutoBright) {
                Utility.switchBrightnessModeAuto(this, true)
            }
            Utility.setBrightness(this, brightness)
        }
        super.onDestroy()
    }
}
