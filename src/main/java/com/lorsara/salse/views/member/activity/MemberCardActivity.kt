/*
 * Shows the member card screen from two API requests made in onCreate, one for the card info (card
 * image, term, ad banner) and one for the QR code; each response updates only its own views. A
 * fetched code is drawn as a square bitmap and starts a countdown whose length comes from
 * InitialKey.MemberQRCodeTimeoutSeconds. When the countdown ends the refresh text appears, and
 * tapping it fetches a new code, which hides the text and restarts the countdown. The single
 * countDownTimer is cancelled before each restart and when the activity is destroyed.
 */
package com.lorsara.salse.views.member.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.api.ApiHandler
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.api.OkHttpUtils
import com.lorsara.salse.databinding.ActivityMemberCardBinding
import com.lorsara.salse.extension.setGlideImageUrl
import com.lorsara.salse.model.member.MemberCardInfo
import com.lorsara.salse.model.member.MemberCardQRCode
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.utilities.logEventSelectPromotion
import com.lorsara.salse.utilities.logEventViewPromotion
import com.lorsara.salse.utilities.toParcelable
import com.lorsara.salse.views.component.BaseActivity
import java.io.IOException

/**
 * The digital member card: the card image of the member's level, the membership term, an ad
 * banner and a member QR code (MemberQRCode) that is valid for MemberQRCodeTimeoutSeconds; once
 * the time is up, refresh fetches a new one.
 */
class MemberCardActivity : BaseActivity() {
    private val TAG = "MemberCardActivity"
    private val binding by ViewBindingPropertyDelegate(this, ActivityMemberCardBinding::inflate)
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(R.string.title_member_card, toolbar = binding.toolbar)
        // Refresh fetches only the QR code; the card info is not loaded again.
        binding.tvRefresh.setOnClickListener { getMemberQRCode() }
        getMemberCardInfo()
        getMemberQRCode()
    }

    private fun getMemberCardInfo() {
        ApiHandler.callApi(TAG, this, InitialKey.MemberCardInfo, object : OkHttpUtils.CallBack {
            override fun onResponse(response: String) {
                Utility.toLog(TAG, getString(R.string.on_response, InitialKey.MemberCardInfo, response), true)
                val data = OkHttpUtils.covertObj(response, MemberCardInfo::class.java)
                // A response without responseObject is dropped with no toast and no view change.
                val responseObject = data.responseObject ?: return
                if (ApiCode.SUCCESS == responseObject.code) {
                    setCardInfo(data)
                } else {
                    Toast.makeText(this@MemberCardActivity, responseObject.desc, Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(e: IOException) {
                Utility.toLog(TAG, getString(R.string.on_failure, InitialKey.MemberCardInfo, e), false)
                Toast.makeText(this@MemberCardActivity, getString(R.string.abnormal_connect), Toast.LENGTH_LONG).show()
            }
        })
    }

    private fun setCardInfo(data: MemberCardInfo) {
        // Without MemberLevel, the card image and the term keep what the layout shows.
        data.MemberLevel?.let { level ->
            setGlideImageUrl(binding.ivMemberCard, level.cardImg)
            // A level without an end day does not expire.
            binding.tvMemberTerm.text = if (level.endDay.isNullOrEmpty()) {
                getString(R.string.member_term_forever)
            } else {
                "${level.startDay.orEmpty()} - ${level.endDay}"
            }
        }
        val ad = data.AdContent
        // The banner goes to setGlideImageUrl even when ad is null; the view event and the click
        // listener are only set up when bannerImg is non-empty.
        setGlideImageUrl(binding.ivAdBanner, ad?.bannerImg, View.GONE)
        if (ad != null && !ad.bannerImg.isNullOrEmpty()) {
            // Logged once for each successful card-info response.
            logEventViewPromotion(ad.ga4.toParcelable())
            binding.ivAdBanner.setOnClickListener {
                logEventSelectPromotion(ad.ga4.toParcelable())
                // Without a url, a tap logs the select event but opens nothing.
                ad.url?.let {
                    startActivity(Intent(this, MemberCardStatementActivity::class.java).putExtra("url", it))
                }
            }
        }
    }

    private fun getMemberQRCode() {
        ApiHandler.callApi(TAG, this, InitialKey.MemberQRCode, object : OkHttpUtils.CallBack {
            override fun onResponse(response: String) {
                Utility.toLog(TAG, getString(R.string.on_response, InitialKey.MemberQRCode, response), true)
                val data = OkHttpUtils.covertObj(response, MemberCardQRCode::class.java)
                val responseObject = data.responseObject ?: return
                if (ApiCode.SUCCESS == responseObject.code) {
                    showQRCode(data.memberQRCode.orEmpty())
                } else {
                    Toast.makeText(this@MemberCardActivity, responseObject.desc, Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(e: IOException) {
                Utility.toLog(TAG, getString(R.string.on_failure, InitialKey.MemberQRCode, e), false)
                Toast.makeText(this@MemberCardActivity, getString(R.string.abnormal_connect), Toast.LENGTH_LONG).show()
            }
        })
    }

    private fun showQRCode(code: String) {
        // The QR code is three fifths of the screen width, e.g. 1080 px wide gives a 648 × 648
        // bitmap.
        val size = Utility.getDeviceWidthInPX(this) * 3 / 5
        try {
            binding.ivQrCode.setImageBitmap(Utility.encodeAsBitmap(code, BarcodeFormat.QR_CODE, size, size))
        } catch (e: WriterException) {
            // On a WriterException the previous image stays, and the countdown below still starts.
            e.printStackTrace()
        }
        binding.tvRefresh.visibility = View.GONE
        startCountDown()
    }

    private fun startCountDown() {
        countDownTimer?.cancel()
        // If the setting is not a whole number, no new timer runs (the old one is already
        // cancelled) and tvCountDownTimer keeps its last text.
        val seconds = InitialKey.MemberQRCodeTimeoutSeconds.getUrl(this).toLongOrNull() ?: return
        // E.g. 60 seconds gives 60000 ms with a tick every 1000 ms.
        countDownTimer = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 59400 ms left shows 59.
                binding.tvCountDownTimer.text = getString(R.string.count_down_time, (millisUntilFinished / 1000).toInt())
            }

            override fun onFinish() {
                binding.tvCountDownTimer.text = getString(R.string.count_down_times_up)
                binding.tvRefresh.visibility = View.VISIBLE
            }
        }.start()
    }

    override fun onDestroy() {
        // Cancelled so that no tick or finish callback touches the views after destroy.
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
