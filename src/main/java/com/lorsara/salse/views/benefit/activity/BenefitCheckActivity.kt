/*
 * Fetches a token with RxJava and shows it as a QR code, a CODE_128 barcode and text. It then runs
 * a countdown that brings back the refresh link when it ends. onCreate binds the views before the
 * first request, because showToken writes to them. The refresh link repeats the request, and each
 * success cancels the old countdown and starts a new one. Subscriptions gather in disposable and
 * the timer sits in countDownTimer, and onDestroy stops both.
 */
package com.lorsara.salse.views.benefit.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.lorsara.salse.R
import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.databinding.ToolbarBaseBinding
import com.lorsara.salse.network.ApiClient
import com.lorsara.salse.network.response.ResponseBenefitToken
import com.lorsara.salse.utilities.Config
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.views.component.BaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Pays with vCash in a store: shows the balance and a one-time token (EC_BenefitToken) as QR code,
 * barcode and text. The token is valid for BenefitTokenTimeoutSeconds; once the time is up,
 * refresh fetches a new one.
 */
class BenefitCheckActivity : BaseActivity() {
    private val TAG = "BenefitCheckActivity"
    private val disposable = CompositeDisposable()
    private var countDownTimer: CountDownTimer? = null

    private lateinit var tvBalance: TextView
    private lateinit var ivQrCode: ImageView
    private lateinit var ivBarcode: ImageView
    private lateinit var tvBarcode: TextView
    private lateinit var tvCountDownTimer: TextView
    private lateinit var tvRefresh: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_benefit_check)
        setViews()
        getBenefitToken()
    }

    private fun setViews() {
        setupToolbar(R.string.title_benefit_check, toolbar = ToolbarBaseBinding.bind(findViewById(R.id.toolbar)))
        tvBalance = findViewById(R.id.tv_benefit_point)
        ivQrCode = findViewById(R.id.iv_qr_code)
        ivBarcode = findViewById(R.id.iv_barcode)
        tvBarcode = findViewById(R.id.tv_barcode)
        tvCountDownTimer = findViewById(R.id.tv_countDownTimer)
        tvRefresh = findViewById(R.id.tv_refresh)
        tvRefresh.setOnClickListener { getBenefitToken() }
    }

    private fun getBenefitToken() {
        startLoading()
        disposable.add(
            ApiClient.instance.service.getBenefitToken(
                InitialKey.EC_BenefitToken.getUrl(this),
                Config.getUserProfile(this)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    stopLoading()
                    val body = response.body()
                    // Only a non-null body whose RO code equals ApiCode.SUCCESS is shown. Anything
                    // else toasts the server's description, or the generic connection message when
                    // there is none.
                    if (body != null && ApiCode.SUCCESS == body.RO?.code) {
                        showToken(body)
                    } else {
                        Toast.makeText(this, body?.RO?.desc ?: getString(R.string.abnormal_connect), Toast.LENGTH_LONG).show()
                    }
                }, {
                    // Network or parsing failures land here: they are logged under TAG and get the
                    // same generic toast, and the old token and countdown stay as they were.
                    stopLoading()
                    Timber.tag(TAG).e(it)
                    Toast.makeText(this, getString(R.string.abnormal_connect), Toast.LENGTH_LONG).show()
                })
        )
    }

    private fun showToken(data: ResponseBenefitToken) {
        // A null balance leaves the previous text in place.
        data.balance?.let { tvBalance.text = Utility.setThousandths(it) }
        val token = data.token.orEmpty()
        tvBarcode.text = token
        val width = Utility.getDeviceWidthInPX(this)
        try {
            // Sizes follow the screen width: at 1080 px the QR code is 648×648 and the barcode
            // 864×216.
            ivQrCode.setImageBitmap(Utility.encodeAsBitmap(token, BarcodeFormat.QR_CODE, width * 3 / 5, width * 3 / 5))
            ivBarcode.setImageBitmap(Utility.encodeAsBitmap(token, BarcodeFormat.CODE_128, width * 4 / 5, width / 5))
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        tvRefresh.visibility = View.GONE
        startCountDown()
    }

    private fun startCountDown() {
        countDownTimer?.cancel()
        // A timeout that is not a whole number starts no timer, so the refresh link, hidden just
        // before, stays hidden.
        val seconds = InitialKey.BenefitTokenTimeoutSeconds.getUrl(this).toLongOrNull() ?: return
        countDownTimer = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Shows whole seconds left, rounded down: 59,400 ms shows 59.
                tvCountDownTimer.text = getString(R.string.count_down_time, (millisUntilFinished / 1000).toInt())
            }

            override fun onFinish() {
                tvCountDownTimer.text = getString(R.string.count_down_times_up)
                tvRefresh.visibility = View.VISIBLE
            }
        }.start()
    }

    override fun onDestroy() {
        // Cancelling first keeps onTick and onFinish from touching views after destroy, and clear
        // disposes pending requests so their results are not delivered.
        countDownTimer?.cancel()
        disposable.clear()
        super.onDestroy()
    }
}
