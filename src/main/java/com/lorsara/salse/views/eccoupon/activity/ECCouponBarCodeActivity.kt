/*
 * Shows the serial numbers of one e-ticket, split into three lists by serialStatus, and keeps the
 * screen at full brightness while open. The ticket detail and title come from the intent extras,
 * and setViews gives each non-empty status list its own adapter and makes that section visible.
 * Brightness is changed only when the app may write system settings. onCreate saves the auto mode
 * and the current level before raising it, and onResume raises it again. onDestroy turns auto mode
 * back on if needed and then restores the saved level.
 */
package com.lorsara.salse.views.eccoupon.activity

import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.databinding.ActivityEccouponBarcodeBinding
import com.lorsara.salse.network.response.ElectronicTicketsDetail
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.component.BaseActivity
import com.lorsara.salse.views.eccoupon.adapter.ECCouponBarCodeBeSellReturnAdapter
import com.lorsara.salse.views.eccoupon.adapter.ECCouponBarCodeBeUsableAdapter
import com.lorsara.salse.views.eccoupon.adapter.ECCouponBarCodeBeUsedAdapter

//電子票券序號
class ECCouponBarCodeActivity : BaseActivity() {

    private val binding by ViewBindingPropertyDelegate(this, ActivityEccouponBarcodeBinding::inflate)
    /**
     * Set once in onCreate; it stays false below API 23 or without the write-settings permission,
     * and then none of the brightness calls run.
     */
    private var isBrightPermission: Boolean = false
    /**
     * Level saved before brightness is raised and restored in onDestroy; it is read only when
     * isBrightPermission is true.
     */
    private var brightness = 0
    private var electronicTicketDetail: ElectronicTicketsDetail? = null
    /**
     * Records that auto mode was on, so onDestroy turns it back on only when this screen turned it
     * off.
     */
    private var isAutoBright = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setViews()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.System.canWrite(this)) { // 有寫入系統設定權限時才調整亮度
            isBrightPermission = true
            // Auto mode is turned off before the level is saved and raised; onDestroy undoes these
            // steps in reverse order.
            if (Utility.isAutoBrightness(this)) {
                isAutoBright = true
                Utility.switchBrightnessModeAuto(this, false)
            }
            brightness = Utility.getScreenBrightness(this)
            Utility.setMaxBrightness(this)
        }
    }

    override fun onResume() {
        super.onResume()
        if (isBrightPermission) {
            // Raises brightness again each time the screen returns to the foreground; onResume
            // also follows onCreate, so this runs right after the first raise.
            Utility.setMaxBrightness(this)
        }
    }

    override fun onDestroy() {
        if (isBrightPermission) {
            if (isAutoBright) {
                Utility.switchBrightnessModeAuto(this, true)
            }
            // Restores the level saved in onCreate, after auto mode is back on.
            Utility.setBrightness(this, brightness)
        }
        super.onDestroy()
    }

    private fun getIntentData() {
        intent.extras?.let {
            // Without a "model" extra the detail stays null and setViews shows no section.
            it.getParcelable<ElectronicTicketsDetail>("model")?.let {
                electronicTicketDetail = it
            }
            // Sets the activity title, which setViews copies into tvTicketTitle.
            title = it.getString("title")
        }
    }

    private fun setViews() {
        setupToolbar(R.string.my_e_coupon, toolbar = binding.toolbar) // 我的電子票券
        binding.tvTicketTitle.text = title
        electronicTicketDetail?.apply {
            data?.let {
                it.forEach { status ->
                    when (status.serialStatus) {
                        "1" -> {    // 未使用: 未核銷未退貨
                            val statusList = status.statusList
                                // A section is made visible only when its list has entries; a null
                                // or empty list leaves it as laid out.
                                if (!statusList.isNullOrEmpty()) {
                                val adapter = ECCouponBarCodeBeUsableAdapter(this@ECCouponBarCodeActivity, statusList)
                                val manager = LinearLayoutManager(this@ECCouponBarCodeActivity)
                                binding.recyclerAvailable.layoutManager = manager
                                binding.recyclerAvailable.adapter = adapter
                                // The other two sections repeat this setup with their own adapter,
                                // list and container.
                                binding.recyclerAvailable.isNestedScrollingEnabled = false
                                binding.rlAvailable.visibility = View.VISIBLE
                            }
                        }
                        "2" -> {    // 已使用: 已核銷未退貨
                            val statusList = status.statusList
                            if (!statusList.isNullOrEmpty()) {
                                val adapter = ECCouponBarCodeBeUsedAdapter(this@ECCouponBarCodeActivity, statusList)
                                val manager = LinearLayoutManager(this@ECCouponBarCodeActivity)
                                binding.recyclerUsed.layoutManager = manager
                                binding.recyclerUsed.adapter = adapter
                                binding.recyclerUsed.isNestedScrollingEnabled = false
                                binding.rlUsed.visibility = View.VISIBLE
                            }
                        }
                        "3" -> {    // 已退貨: 已核銷已退貨
                            val statusList = status.statusList
                            if (!statusList.isNullOrEmpty()) {
                                val adapter = ECCouponBarCodeBeSellReturnAdapter(this@ECCouponBarCodeActivity, statusList)
                                val manager = LinearLayoutManager(this@ECCouponBarCodeActivity)
                                binding.recyclerSellReturn.layoutManager = manager
                                binding.recyclerSellReturn.adapter = adapter
                                binding.recyclerSellReturn.isNestedScrollingEnabled = false
                                binding.rlSellReturn.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }
}
