/*
 * Shows a barcode-scanning screen. onCreate sets up the toolbar, then builds a CaptureManager over
 * the layout's scanner view, configures it from the launching intent and any saved state, and
 * starts decoding. Each later lifecycle callback forwards to that manager through mCapture!!, so
 * initSet must have run in onCreate before any of them. Key presses reach the scanner view before
 * the activity, and the torch callbacks do nothing.
 */
package com.lorsara.salse.views.qrcode

import android.os.Bundle
import android.view.KeyEvent
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.databinding.ActivityQrcodeCaptureBinding
import com.lorsara.salse.views.component.BaseActivity

class QRCodeCaptureActivity: BaseActivity(), DecoratedBarcodeView.TorchListener {

    private val binding by ViewBindingPropertyDelegate(this, ActivityQrcodeCaptureBinding::inflate)
    /**
     * Stays null until initSet runs; every use below unwraps it with !!, so a call before onCreate
     * finishes would throw.
     */
    private var mCapture: CaptureManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initSet(savedInstanceState)
    }

    private fun initView() {
        setupToolbar(
            titleRes = R.string.scan,
            toolbar = binding.toolbar
        )
    }

    private fun initSet(savedInstanceState: Bundle?) {
        mCapture = CaptureManager(this, binding.zxingBarcodeScanner)
        // The manager reads its scan settings from the launching intent and restores state from
        // savedInstanceState when one exists; decode() then starts scanning with those settings.
        mCapture!!.initializeFromIntent(intent, savedInstanceState)
        mCapture!!.decode()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        mCapture!!.onDestroy()
        finish()
    }

    override fun onResume() {
        super.onResume()
        mCapture!!.onResume()
    }

    override fun onPause() {
        super.onPause()
        mCapture!!.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mCapture!!.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mCapture!!.onSaveInstanceState(outState)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //讓掃描元件優先處理按鍵事件
        return binding.zxingBarcodeScanner.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun onTorchOn() {
    }

    override fun onTorchOff() {
    }
}
