/*
 * Supplies shared activity behavior: a cancelable progress dialog, a one-shot location fetch,
 * click throttling, buy-button styling helpers and error dialogs. The loading dialog is built in
 * onCreate and dismissed in both onPause and onDestroy. The activity subscribes to
 * HomeTabObservable in onResume and unsubscribes in onPause, so update copies the tab position
 * only while the activity is resumed. getLastLocation either asks for permission or starts
 * high-accuracy updates that stop at the first non-null fix. onRequestPermissionsResult calls it
 * again once request 3001 is granted.
 */
package com.lorsara.salse.views.component

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.jakewharton.rxbinding2.internal.VoidToUnit
import com.jakewharton.rxbinding2.view.RxView
import com.lorsara.salse.R
import com.lorsara.salse.SenaoApplication
import com.lorsara.salse.extension.showToast
import com.lorsara.salse.observable.HomeTabObservable
import com.lorsara.salse.utilities.LocationHelper
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.utilities.Utility
import com.lorsara.salse.utilities.logEventPageViewBase
import com.lorsara.salse.views.base.BaseToolbarActivity
import io.reactivex.Observable
import kotlin.Unit
import timber.log.Timber
import java.util.Observer
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult")
open class BaseActivity : BaseToolbarActivity(), Observer {


    private val TAG = "BaseActivity"

    /**
     * Assigned in onCreate by initLoadingDialog; calling startLoading or stopLoading before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var loadingDialog: ProgressDialog

    /**
     * Holds the tab index copied in update and stays -1 until a notification arrives while
     * resumed; subclasses can read it but only this class writes it.
     */
    var lastTabPosition: Int = -1
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initLoadingDialog()

        // Uses the runtime class name, so each subclass logs a page view under its own simple
        // name.
        logEventPageViewBase(this@BaseActivity.javaClass.simpleName)
    }

    // 取得 LOCATION
    fun getLastLocation() {
        // Returning here leaves fusedLocationClient unassigned, which is why onDestroy checks
        // isInitialized.
        if (!LocationHelper.checkLocationPermission(this)) {
            Timber.e("LOCATION-> checkLocationPermission: false")
            val util = SharedPreferencesUtil(this)

            // The system prompt appears only when the stored preference allows it, and the request
            // is then recorded through hadRequestedLocation.
            if (util.isRequestLocation()) {
                LocationHelper.requestLocationPermissions(this)
                util.hadRequestedLocation()
            }


            return
        }

        Timber.e("LOCATION-> getLastLocation")
        // 如果有開啟 Location Permission, 建立 FusedLocationClient
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // 初始化 LocationCallback
        locationCallback = object : LocationCallback() {


            override fun onLocationResult(locationResult: LocationResult) {
                for (location in locationResult.locations) {
                    // 取得 app 最近一次的 Location
                    if (location != null) {
                        Timber.e("LOCATION-> lat: ${location.latitude}, lng: ${location.longitude}")
                        // Removes the updates on the first non-null fix, so one call yields one
                        // saved location; any further non-null entry in the same batch repeats the
                        // removal and the save.
                        fusedLocationClient.removeLocationUpdates(locationCallback)
                        LocationHelper.setSharePreferenceLocation(
                            this@BaseActivity,
                            location
                        )
                    }
                }
            }
        }

        // Create the location request to start receiving updates
        val locationRequest = LocationRequest.create().apply {
            interval = 10000                                     // 平均每 10 秒, 接受一次定位資料
            fastestInterval = 5000                               // 接收定位資料最快的速度 （毫秒）
            priority =
                LocationRequest.PRIORITY_HIGH_ACCURACY    // 最高優先權， 精準定位
        }

        // 有需要接收 Location， 呼叫 requestLocationUpdates 去實作 Activity 中的 onCallback
        fusedLocationClient.requestLocationUpdates(
            locationRequest, locationCallback,
            Looper.getMainLooper()
        )
    }

    override fun onResume() {
        super.onResume()
        // Pairs with deleteObserver in onPause, so tab changes reach update only between onResume
        // and onPause.
        HomeTabObservable.instances.addObserver(this)

        // 追蹤當前選中的 menu
        Timber.e("Current Menu: ${SenaoApplication.currentMenuSelected}, HomeTabObservable:${HomeTabObservable.instances.lastHomeTabPosition}")
    }

    override fun onPause() {
        HomeTabObservable.instances.deleteObserver(this)
        // Closes a showing dialog before the activity pauses so it does not stay on screen.
        stopLoading()
        super.onPause()
    }

    override fun onDestroy() {
        // The client exists only if the permission check in getLastLocation passed, and
        // locationCallback is assigned in the same step, so it is set whenever the client is.
        if (::fusedLocationClient.isInitialized)
            fusedLocationClient.removeLocationUpdates(locationCallback)
        stopLoading()

        super.onDestroy()
    }

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationCallback: LocationCallback

    private fun initLoadingDialog() {
        loadingDialog = ProgressDialog(this)
        loadingDialog.setCanceledOnTouchOutside(false)
        loadingDialog.setCancelable(true)
        loadingDialog.setMessage(getString(R.string.please_wait))
    }

    fun startLoading() {

        // Showing a dialog on a finishing activity can fail with a window-token error, so the call
        // is skipped then.
        if (!isFinishing)
            loadingDialog.show()
    }

    /**
     * This overload and stopLoading(View?) toggle a caller-supplied inline indicator instead of
     * the dialog; a null view is ignored.
     */
    fun startLoading(view: View?) {
        view?.visibility = View.VISIBLE
    }

    fun stopLoading() {
        if (loadingDialog.isShowing)
            loadingDialog.dismiss()
    }

    fun stopLoading(view: View?) {
        view?.visibility = View.GONE
    }


    /**
     * Emits at most one click per second: taps at 0 ms, 400 ms and 1200 ms yield events at 0 and
     * 1200.
     */
    fun View.clickThrottleFirst(): Observable<Unit> {
        return RxView.clicks(this).map(VoidToUnit)
            .throttleFirst(1, TimeUnit.SECONDS)
    }

    /**
     * 輸入框密碼是否顯示點擊過濾
     */
    fun View.clickPasswordTransformation(): Observable<Unit> {
        // Uses a 500 ms window, so taps at 0, 300 and 600 ms emit at 0 and 600.
        return RxView.clicks(this).map(VoidToUnit)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
    }

    /**
     * Hides the collection layout and widens the buy layout to full width by editing its existing
     * layoutParams, which must be non-null or this throws.
     */
    fun setDirectBuy(
        layoutCollection: View,
        layout: View,
        tvTitle: TextView
    ) {
        layoutCollection.visibility = View.GONE
        layout.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layout.setBackgroundResource(R.color.colorPreOrderButton)
        tvTitle.text = "立即購買"
    }

    /**
     * Makes the button clickable and styles it, returning false; setBuyBtnDisable returns true, so
     * the result is true exactly when the button was made unclickable.
     */
    fun setBtnVisible(
        layout: View,
        tvTitle: TextView,
        title: String,
        backgroundColorRes: Int = R.color.c_ed9e02_100
    ): Boolean {
        layout.isClickable = true
        layout.setBackgroundResource(backgroundColorRes)
        tvTitle.text = title
        return false
    }

    fun setBuyBtnDisable(layout: View, tvTitle: TextView, title: String): Boolean {
        layout.isClickable = false
        layout.setBackgroundResource(R.color.bg_edit)
        tvTitle.text = title
        return true
    }

    /**
     * 讓 activity 可以即時 Observe HomeTabObservable
     */
    override fun update(o: java.util.Observable?, arg: Any?) {

        // Only HomeTabObservable notifications change lastTabPosition; arg is logged but otherwise
        // unused.
        if (o is HomeTabObservable) {
            Timber.e("Obserable update: ${o.lastHomeTabPosition}, Arg: $arg")
            lastTabPosition = o.lastHomeTabPosition
        }

    }

    fun loadingErrorDlg() {

        // The dialog's only button finishes the activity.
        Utility.showDialogOneButton(
            this, getString(R.string.abnormal_connect),
            { dialog, which ->
                finish()
            }
        )
    }

    fun productErrorDlg() {

        // The button callback is empty, so unlike loadingErrorDlg this dialog keeps the activity
        // open.
        Utility.showDialogOneButton(
            this, getString(R.string.dialog_product_error),
            { dialog, which ->
            }
        )

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 3001 is handled, and only the first grant result is read; an empty
        // array, as from a cancelled request, leaves location off, while a grant re-runs
        // getLastLocation, which now passes its permission check.
        if (requestCode == 3001) {
            // If request is cancelled, the result arrays are empty.
            if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // Permission is granted. Continue the action or workflow
                // in your app.
                getLastLocation()
            }
        }
    }

    /**
     * A generic wrapper, so callers can pass a value of any type T to the showToast extension.
     */
    fun <T> toast(text: T) {
        this.showToast(text)
    }

}
