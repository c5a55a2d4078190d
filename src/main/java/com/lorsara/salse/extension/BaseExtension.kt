package com.lorsara.salse.extension

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lorsara.salse.R
import com.lorsara.salse.SenaoApplication
import com.lorsara.salse.utilities.Constants
import com.lorsara.salse.utilities.Utility

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import timber.log.Timber

//region price
/**
 * Shows the price this member pays (getPrice: staff, employee or final price) in martPrice, and
 * the suggested price struck through in martSuggestedPrice when it is above that price; otherwise
 * martSuggestedPrice is hidden.
 */
fun Context.setPrice(
    finalPrice: Int?,
    empFinalPrice: Int?,
    suggestedPrice: Int?,
    martPrice: TextView,
    martSuggestedPrice: TextView? = null,
    staffFinalPrice: Int? = null
) {
    val price = getPrice(this, finalPrice, empFinalPrice, staffFinalPrice)
    martPrice.text = Utility.getRealThousandthsPrice(this, finalPrice, empFinalPrice, staffFinalPrice)

    martSuggestedPrice ?: return
    if (suggestedPrice != null && price != null && suggestedPrice > price) {
        martSuggestedPrice.text = Utility.setThousandthsPrice(suggestedPrice)
        martSuggestedPrice.paintFlags = martSuggestedPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        martSuggestedPrice.visibility = View.VISIBLE
    } else {
        martSuggestedPrice.visibility = View.GONE
    }
}

@JvmName("setPriceOf")
fun setPrice(
    context: Context,
    finalPrice: Int?,
    empFinalPrice: Int?,
    suggestedPrice: Int?,
    martPrice: TextView,
    martSuggestedPrice: TextView? = null,
    staffFinalPrice: Int? = null
) = context.setPrice(finalPrice, empFinalPrice, suggestedPrice, martPrice, martSuggestedPrice, staffFinalPrice)

/**
 * The cycle-purchase mark, shown for cycle products (SalesType.T8_CYCLE) only.
 */
fun ImageView.setCycleIcon(martSalesType: Int?) {
    if (martSalesType == Constants.SalesType.T8_CYCLE) {
        setImageResource(R.drawable.icon_cyclebuy_g)
        visibility = View.VISIBLE
    } else {
        visibility = View.GONE
    }
}

@JvmName("setCycleIconOf")
fun setCycleIcon(imageView: ImageView, martSalesType: Int?) = imageView.setCycleIcon(martSalesType)
//endregion

//region toolbar and tabs
/**
 * A toolbar button of a screen without BaseToolbarActivity (the main tabs' fragments): shown,
 * with the icon res (null keeps the layout's) and onClick.
 */
fun ImageView.setToolBtn(res: Int?, onClick: () -> Unit = {}) {
    visibility = View.VISIBLE
    res?.let { setImageResource(it) }
    setOnClickListener { onClick.invoke() }
}

/**
 * Records the bottom tab now shown (SenaoApplication.currentMenuSelected).
 */
fun setCurrentMenuSelected(position: Int) {
    SenaoApplication.currentMenuSelected = position
}
//endregion

//region dates
private const val SERVER_DATE_TIME = "yyyy-MM-dd HH:mm:ss"

private fun String.reformat(pattern: String): String = try {
    SimpleDateFormat(SERVER_DATE_TIME, Locale.getDefault()).parse(this)
        ?.let { SimpleDateFormat(pattern, Locale.getDefault()).format(it) } ?: ""
} catch (e: ParseException) {
    ""
}

/**
 * The date of a server time ("yyyy-MM-dd HH:mm:ss"), as yyyy-MM-dd; "" when it doesn't parse.
 */
fun String.dateFormatYMD(): String = reformat("yyyy-MM-dd")

/**
 * The time of day of a server time, as HH:mm:ss; "" when it doesn't parse.
 */
fun String.dateFormatHMS(): String = reformat("HH:mm:ss")
//endregion

/**
 * Logs a JSON response under the name of what answered it, indented when it parses.
 */
fun logJsonObj(source: Any?, json: String?) {
    val text = try {
        when {
            json == null -> "null"
            json.trimStart().startsWith("[") -> JSONArray(json).toString(2)
            else -> JSONObject(json).toString(2)
        }
    } catch (e: JSONException) {
        json
    }
    Timber.tag("JSON").d("$source -> $text")
}
