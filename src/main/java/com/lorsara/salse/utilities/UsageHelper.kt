/*
 * Reports app usage events to the EC_Usage API. send decides for each event Type whether to
 * report, updating SharedPreferencesUtil flags first where needed. sendUsage then builds a
 * parameter map from the user profile, device token, Wi-Fi data, stored coordinates and a local
 * timestamp. A successful response can mark the member as registered, or can send a REGISTRY event
 * when a token exists but registration has not yet been recorded.
 */
package com.lorsara.salse.utilities

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.text.TextUtils
import com.lorsara.salse.R
import com.lorsara.salse.SenaoApplication
import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.api.ApiHandler
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.api.OkHttpUtils
import com.lorsara.salse.model.RO
import timber.log.Timber
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

class UsageHelper {

    /**
     * The constant's name is sent as the "Type" parameter through toString.
     */
    enum class Type {
        INIT, REGISTRY, START, EXIT, TK_CHANGEID, VERSION, LOGOUT, DEEP_LINK
    }

    companion object {
        private const val TAG = "UsageHelper"

        /**
         * Read from the application context's WifiManager each time it is accessed, then passed
         * through Utility.isNull.
         */
        private val macAddress: String
            get() {
                val wifiManager =
                    SenaoApplication.mContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                val wifiInfo = wifiManager.connectionInfo
                return Utility.isNull(wifiInfo.macAddress)
            }

        /**
         * 檢查當前手機SSID
         */
        private val currentSSID: String
            get() {
                // getNetworkSSID returns text only for TYPE_WIFI, so the mobile lookup yields ""
                // and the result is the connected Wi-Fi SSID or "".
                var SSID = getNetworkSSID(ConnectivityManager.TYPE_MOBILE)
                if (SSID.isEmpty()) {
                    SSID = ""
                }
                val wifi = getNetworkSSID(ConnectivityManager.TYPE_WIFI)
                if (wifi.isNotEmpty()) {
                    SSID = wifi
                }
                return SSID
            }

        /**
         * Returns the SSID only when the requested type is Wi-Fi and that network is connected;
         * otherwise, or when no SSID is available, it returns "".
         */
        private fun getNetworkSSID(type: Int): String {
            val mContext = SenaoApplication.mContext
            val manager =
                mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val mNetwork = manager.getNetworkInfo(type)
            if (mNetwork != null && mNetwork.isConnected && type == ConnectivityManager.TYPE_WIFI) {
                val wifiManager =
                    mContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                val wifiInfo = wifiManager.connectionInfo
                return if (wifiInfo == null || TextUtils.isEmpty(wifiInfo.ssid)) "" else wifiInfo.ssid
            }
            return ""
        }

        /**
         * A 14-digit local timestamp, year through seconds, built fresh on every read.
         */
        private val currentTime: String
            get() {
                val c = Calendar.getInstance()
                val sdf = SimpleDateFormat("yyyyMMddHHmmss", Locale.TAIWAN)
                return sdf.format(c.time)
            }

        fun send(context: Context, type: Type) {
            Timber.tag(TAG).i("Type=$type")
            when (type) {
                Type.VERSION -> {
                    // The usage version is stored before sending, so each new version is reported
                    // at most once, even if the request then fails.
                    val sameVersion = SharedPreferencesUtil(context).isSameVersion(context)
                    if (!sameVersion) {
                        SharedPreferencesUtil(context).setUsageVersion(context)
                        sendUsage(context, Type.VERSION)
                    }
                }

                Type.INIT -> {
                    SharedPreferencesUtil(context).setUsageInit()
                    sendUsage(context, Type.INIT)
                }

                Type.TK_CHANGEID -> {
                    val deviceTokenChange = SharedPreferencesUtil(context).getDeviceTokenChange()
                    if (deviceTokenChange) {
                        // The change flag is cleared before sending, so one token change gives one
                        // report.
                        SharedPreferencesUtil(context).setDeviceTokenChange(false)
                        sendUsage(context, Type.TK_CHANGEID)
                    }
                }

                // These types are reported every time, with no stored-flag check.
                Type.REGISTRY, Type.START, Type.EXIT, Type.LOGOUT, Type.DEEP_LINK -> sendUsage(
                    context,
                    type
                )
            }
        }

        /**
         * Each call collects current device data; the API outcome only updates the registry flag
         * or triggers a follow-up REGISTRY send.
         */
        private fun sendUsage(context: Context, type: Type?) {
            val params: MutableMap<String, Any> = HashMap()
            params["userProfile"] = Config.getUserProfile(context)
            params["Type"] = type.toString()
            params["MacAddr"] = macAddress
            params["DeviceToken"] = SharedPreferencesUtil(context).getDeviceToken()
            params["NetworkInfo"] = currentSSID
            params["StoreId"] = ""
            params["Lon"] = SharedPreferencesUtil(context).getLongitudeNoDefault()
            params["Lat"] = SharedPreferencesUtil(context).getLatitudeNoDefault()
            params["DeviceDatetime"] = currentTime
            params["IMEI"] = ""

            ApiHandler.callApi(
                TAG,
                context,
                InitialKey.EC_Usage,
                params,
                object : OkHttpUtils.CallBack {
                    override fun onResponse(response: String) {
                        val message =
                            context.getString(R.string.on_response, InitialKey.EC_Usage, response)
                        Utility.toLog(TAG, message, true)
                        val obj =
                            OkHttpUtils.covertObj(response, RO::class.java)
                        if (obj != null) {
                            // A reply that parses but has no responseObject is ignored.
                            val responseObject = obj.responseObject ?: return
                            if (ApiCode.SUCCESS == responseObject.code) {
                                // Marking registration here ends the chain below: REGISTRY
                                // succeeds, the flag becomes true, and the condition no longer
                                // holds.
                                if (type == Type.REGISTRY) {
                                    SharedPreferencesUtil(context).setMemberRegistry()
                                }
                                // Example: START succeeds with token "abc" and registry false, so
                                // REGISTRY is sent; if REGISTRY fails, the next successful event
                                // tries again.
                                if ("" != SharedPreferencesUtil(context).token && !SharedPreferencesUtil(
                                        context
                                    ).getMemberRegistry()
                                ) {
                                    send(context, Type.REGISTRY)
                                }
                            }
                        }
                    }

                    // Network failures are only logged; no flag set in send is rolled back.
                    override fun onFailure(e: IOException) {
                        val message =
                            context.getString(R.string.on_failure, InitialKey.EC_Usage, e)
                        Utility.toLog(TAG, message, false)
                    }
                })
        }
    }
}
