package com.lorsara.salse.extension

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.lorsara.salse.R
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.utilities.SharedPreferencesUtil

/**
 * Marks a web page url as opened from the app (query isApp=1).
 */
fun String.addQueryIsApp(): String =
    Uri.parse(this).buildUpon().appendQueryParameter("isApp", "1").build().toString()

/**
 * Shows the app's version name, e.g. in the member centre footer and on the login screen.
 */
fun TextView.setVersion(context: Context) {
    val versionName = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }
    text = context.getString(R.string.version, versionName)
}

/**
 * Hides the soft keyboard opened for view.
 */
fun hideKeyboard(context: Context, view: View) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * True for a member of R type (rType 1), whose account cannot be deleted in the app.
 */
fun isMemberR(rType: Int?): Boolean = rType == 1

/**
 * Logs the member out on this device and returns to the home tab.
 */
fun goHomeLogout(context: Context) {
    SharedPreferencesUtil(context).memberLogout()
    context.goHomeTab(reason = "goHomeLogout")
}

/**
 * Opens the coupon notice page (MobileWebCouponNoticeUrl).
 */
fun openWebCouponNotice(context: Context) =
    context.startCommonWebActivity(InitialKey.MobileWebCouponNoticeUrl.getUrl(context))

/**
 * Opens the page that explains the email verification (MobileWebMemberEmailVerificationUrl).
 */
fun Context.startEmailVerificationDescWeb() =
    startCommonWebActivity(InitialKey.MobileWebMemberEmailVerificationUrl.getUrl(this))

@JvmName("startEmailVerificationDescWebOf")
fun startEmailVerificationDescWeb(context: Context) = context.startEmailVerificationDescWeb()
