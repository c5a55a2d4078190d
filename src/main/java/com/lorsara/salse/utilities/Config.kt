/*
 * Builds device and user identity strings for API requests. getDeviceId derives a UUID from
 * ANDROID_ID, and both getUserProfile overloads call it, read the app version from package info
 * and fill a UserProfile with resource strings and Build fields. The package lookup also caches
 * the version code for getAppVersion.
 */
package com.lorsara.salse.utilities

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings

import com.google.gson.Gson
import com.lorsara.salse.R
import com.lorsara.salse.SenaoApplication
import com.lorsara.salse.model.UserProfile

import java.io.UnsupportedEncodingException
import java.util.UUID

import timber.log.Timber

class Config {
    companion object {

        @JvmStatic
        @JvmOverloads
        fun getDeviceId(context: Context? = null): String {

            // A passed context wins; otherwise the application's static context is used, and any
            // throwable while reading it gives null.
            val appContext: Context? = try {
                context ?: SenaoApplication.mContext
            } catch (e: Throwable) { // 捕獲所有異常
                null
            }

            // 如果無法獲取 Context，使用隨機 UUID 替代
            if (appContext == null) {
                // A random UUID differs on every call, so this path gives no stable id.
                return UUID.randomUUID().toString()
            }

            // 使用 appContext 進行後續操作
            val deviceIdSystem = Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID)
            // nameUUIDFromBytes builds a name-based version 3 UUID, so the same ANDROID_ID yields
            // the same id on every call.
            val deviceUUID: UUID = try {
                UUID.nameUUIDFromBytes(deviceIdSystem!!.toByteArray(charset("utf8")))
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException(e)
            }

            Timber.d("UUID = $deviceUUID | AndroidId = $deviceIdSystem | isDebug = false | isRandom = ${SenaoApplication.isRandomDeviceIdTesting}")

            return  deviceUUID.toString()
        }

        /**
         * Returns UserProfile.toString(), which is its Gson JSON as in the overload below, built
         * from the token and memberNo passed in.
         */
        fun getUserProfile(context: Context, token:String, memberProfile:String): String {

            // Both overloads share this id and version lookup; only the second reads the token and
            // memberNo from SharedPreferencesUtil instead of taking them as arguments.
            val deviceId = getDeviceId(context)
            var versionName: String

            try {
                // 獲取PackageInfo物件
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                // 提取版本名稱
                versionName = packageInfo.versionName ?: "unknown"
                // 或者提取版本代碼
                versionCode = packageInfo.versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                // On lookup failure appVersion is empty and versionCode keeps whatever value it
                // held before.
                versionName = ""
            }

            val userProfile = UserProfile(
                userFor = context.getString(R.string.user_for),
                token = token,
                deviceId = deviceId,
                memberNo = memberProfile,
                brand = Build.BRAND,
                model = Build.MODEL,
                systemVersion = Build.VERSION.RELEASE,
                appVersion = versionName,
                os = context.getString(R.string.os)
            )

            return userProfile.toString()
        }


        // API 組裝用，加入登入token
        fun getUserProfile(context: Context, tmpMemberNo:String? = null): String {

            val deviceId = getDeviceId(context)
            var versionName: String


            try {
                // 獲取PackageInfo物件
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                // 提取版本名稱
                versionName = packageInfo.versionName ?: "unknown"
                // 或者提取版本代碼
                versionCode = packageInfo.versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                versionName = ""
            }

            // The stored token is logged below only as empty or masked as three asterisks.
            val token = SharedPreferencesUtil(context).token

            // memberNo uses tmpMemberNo when it is non-empty; null or "" both fall back to the
            // stored memberNo from the member profile.
            val userProfile = UserProfile(
                userFor = context.getString(R.string.user_for),
                token = token,
                deviceId = deviceId,
                memberNo = if(tmpMemberNo.isNullOrEmpty()) SharedPreferencesUtil(context).getMemberProfile("memberNo") else tmpMemberNo,
                brand = Build.BRAND,
                model = Build.MODEL,
                systemVersion = Build.VERSION.RELEASE,
                appVersion = versionName,
                os = context.getString(R.string.os)
            )

            Timber.tag("AuthToken").d("API 組裝 UserProfile -> 當前帶入 Token: ${if (token.isNullOrEmpty()) "" else "***"}, memberNo: ${userProfile.memberNo}")

            return Gson().toJson(userProfile)
        }

        /**
         * Written only inside the getUserProfile overloads, so getAppVersion returns 0 until one
         * of them has read package info.
         */
        private var versionCode = 0

        fun getAppVersion(): Int = Config.versionCode

        const val INIT_URL = "https://apis.shop.example/apis2/online/EC_AppInit.jsp"

    }
}
