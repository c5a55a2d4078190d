/*
 * Shows a payment QR code for one order built from Intent extras, and holds the screen at full
 * brightness while it is open. onCreate must read the extras before setViews, which uses orderId
 * and dataHeader. The brightness state saved in onCreate is what onDestroy writes back. Back goes
 * to the order detail screen when an order id is known.
 */
package com.lorsara.salse.views.order.activity

import android.os.Build
import android.os.Bundle
import android.provider.Settings
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.databinding.ActivityPaymentQrCodeBinding
import com.lorsara.salse.extension.startOrderDetail
import com.lorsara.salse.network.response.OrderDetailHeader
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.component.BaseActivity

class PaymentQRCodeActivity : BaseActivity() {
    private val binding by ViewBindingPropertyDelegate(this, ActivityPaymentQrCodeBinding::inflate)

    /*螢幕亮度*/
    private var isBrightPermission = false  //是否已寫入亮度設定
    private var isAutoBright = false  //是否為自動調亮度
    private var brightness = 0  //目前亮度

    private lateinit var orderId: String
    private lateinit var createDay: String
    private lateinit var dataHeader: OrderDetailHeader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setViews()

        //Android 6.0以上用戶需允許write_settings權限後才能正常更改亮度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Brightness is changed, and later restored, only with write-settings access.
            if (Settings.System.canWrite(this)) {
                isBrightPermission = true

                if (Utility.isAutoBrightness(this)) {
                    isAutoBright = true
                    Utility.switchBrightnessModeAuto(this, false)
                }

                // Read before setMaxBrightness so the user's own level is what onDestroy restores.
                brightness = Utility.getScreenBrightness(this)
                Utility.setMaxBrightness(this)
            }
        }
    }

    override fun onBackPressed() {
        // Uninitialized only when the Intent had no extras.
        if (::orderId.isInitialized) {
            startOrderDetail(this, orderId)
        } else
            super.onBackPressed()
    }

    override fun onDestroy() {
        if (isBrightPermission) {
            // Automatic mode is turned back on only if it was on when the screen opened.
            if (isAutoBright) {
                Utility.switchBrightnessModeAuto(this, true)
            }
            Utility.setBrightness(this, brightness)
        }

        super.onDestroy()
    }

    private fun getIntentData() {
        intent.extras?.let {
            // A missing key becomes the text "null" through toString(), so orderId is set whenever
            // extras exist.
            this.createDay = it.getString("createDay").toString()
            this.orderId = it.getString("orderId").toString()
            it.getParcelable<OrderDetailHeader>("header")?.let { header -> dataHeader = header }
        }
    }

    private fun setViews() {
        setupToolbar(R.string.store_pay_code, isShowBack = true, toolbar = binding.toolbar)

        binding.tvOrderId.apply {
            text = orderId
        }
        binding.tvPaymentAmount.apply {
            text = Utility.setThousandths(dataHeader.realPay.toString().toInt())
        }
        // Drops slashes and keeps 8 characters, so YYYY/MM/DD hh:mm becomes YYYYMMDD; a null end
        // date stays null.
        val paymentDate = dataHeader.paymentCcrEndDate?.replace("/", "")?.substring(0, 8)
        binding.tvPaymentDate.text = paymentDate
        //設定 QRCode
        val qrData = "SORDER:ORDER_ID=$orderId*ORDER_AMOUNT=${dataHeader.realPay}*ORDER_PAY_ENDDATE=$paymentDate"
        try {
            // The square's side is four fifths of the device width: 1080 px gives 864 x 864.
            val bitmap = Utility.encodeAsBitmap(
                    qrData,
                    BarcodeFormat.QR_CODE,
                    Utility.getDeviceWidthInPX(this) * 4 / 5,
                    Utility.getDeviceWidthInPX(this) * 4 / 5)
            binding.ivQrCode.setImageBitmap(bitmap)
        } catch (e: WriterException) {
            e.printStackTrace()
        }
    }
}
