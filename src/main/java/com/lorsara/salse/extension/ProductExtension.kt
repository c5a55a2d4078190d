package com.lorsara.salse.extension

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.lorsara.salse.R
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.utilities.SharedPreferencesUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Sales type of a 2R mart. The number is not visible in the app's sources (only pre-order 2/13,
 * contract 6 and cycle 8 are); it has to match the backend's.
 */
private const val SALES_TYPE_2R = 14

/**
 * Whether a mart of this sales type is a 2R mart, whose UTM sessions are kept apart from the
 * others' (UtmHelper.getMartUtm).
 */
fun is2RMart(salesType: Int?): Boolean = salesType == SALES_TYPE_2R

/**
 * The special price this member sees on a product, or null when there is none: a regular
 * employee (IsEmployee "Y") sees the staff price, an employee of a partner company the employee
 * price. A price of 0 or less counts as absent. The tag view gets the matching label. The rules
 * are those of getPrice.
 */
fun getEmployeePrice(ctx: Context, employeePrice: Int?, staffPrice: Int?, tagView: TextView): Int? {
    val spUtils = SharedPreferencesUtil(ctx)
    val staff = staffPrice?.takeIf { it > 0 }
    val employee = employeePrice?.takeIf { it > 0 }
    return when {
        spUtils.isRegularEmployee() && staff != null -> {
            tagView.setText(R.string.price_tag_staff)
            staff
        }
        spUtils.isEmployee() && employee != null -> {
            tagView.setText(R.string.price_tag_employee)
            employee
        }
        else -> null
    }
}

/**
 * Today as MM/dd, the first delivery date of a cycle purchase.
 */
fun getMMdd(): String = SimpleDateFormat("MM/dd", Locale.getDefault()).format(Date())

/**
 * The object as JSON, for logs.
 */
fun objToJson(obj: Any?): String = Gson().toJson(obj)

/**
 * Underlines the coupon notice line and makes it open the coupon notice page.
 */
fun TextView.setTextCouponNoticeLink() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    setOnClickListener { openWebCouponNotice(context) }
}

/**
 * Shows the logo of a payment way: the image named after its code under the paymentIconUrl
 * setting. Hidden when the code or the setting is missing.
 */
fun Context.setupPaymentIcon(imageView: ImageView, code: Int?) {
    val baseUrl = InitialKey.paymentIconUrl.getUrl(this)
    if (code == null || baseUrl.isEmpty()) {
        imageView.visibility = View.GONE
        return
    }
    imageView.visibility = View.VISIBLE
    Glide.with(this).load("$baseUrl$code.png").into(imageView)
}

/**
 * A UTC time from the backend (yyyy-MM-dd'T'HH:mm:ss[.SSS]'Z') as a Taiwan date, yyyy/MM/dd. Text
 * in another form is returned unchanged.
 */
fun String.utcToTaiwanTimeLegacy(): String {
    val patterns = listOf("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'")
    for (pattern in patterns) {
        val parser = SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val date = try {
            parser.parse(this)
        } catch (e: ParseException) {
            null
        } ?: continue
        return SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
            .apply { timeZone = TimeZone.getTimeZone("Asia/Taipei") }
            .format(date)
    }
    return this
}
