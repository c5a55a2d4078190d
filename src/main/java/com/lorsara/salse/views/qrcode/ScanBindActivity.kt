package com.lorsara.salse.views.qrcode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.databinding.ActivityScanBindBinding
import com.lorsara.salse.views.component.BaseActivity

/**
 * Scans a store's recommend-code QR code with QRCodeCaptureActivity and hands it back to the
 * profile / registration screen as "recommendCode", echoing the caller's "requestCode". A
 * cancelled scan closes the screen without a result.
 */
class ScanBindActivity : BaseActivity() {
    private val binding by ViewBindingPropertyDelegate(this, ActivityScanBindBinding::inflate)
    private var requestCode = -1

    private val scanLauncher = registerForActivityResult(ScanContract()) { result ->
        result.contents?.let {
            val data = Intent()
            data.putExtra("requestCode", requestCode)
            data.putExtra("recommendCode", it)
            setResult(Activity.RESULT_OK, data)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestCode = intent.getIntExtra("requestCode", -1)
        // Only the first creation starts the scanner; after a recreation the result is still due.
        if (savedInstanceState == null) {
            scanLauncher.launch(
                ScanOptions()
                    .setDesiredBarcodeFormats(ScanOptions.QR_CODE)
                    .setPrompt(getString(R.string.scan_bind))
                    .setBeepEnabled(false)
                    .setCaptureActivity(QRCodeCaptureActivity::class.java)
            )
        }
    }
}
