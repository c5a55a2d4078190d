/*
 * Converts between dp and px, and estimates whether the soft keyboard is showing by comparing the
 * content root's height with the window's visible frame. The Int dp and px properties use
 * system-wide display metrics rather than a given context's.
 */
package com.lorsara.salse.extension

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.window.layout.WindowMetricsCalculator
import timber.log.Timber

/**
 * root view
 */
fun Activity.getRootView(): View {
    return findViewById(android.R.id.content)
}

/**
 * dp轉px
 */
fun Context.convertDpToPx(dp: Float) = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    dp,
    resources.displayMetrics
)

/**
 * 鍵盤誤差數值
 */
fun keyboardMarginError(context: Context): Int = Math.round(context.convertDpToPx(12f))

/**
 * 判斷鍵盤是否開啟
 * **/
fun Activity.isKeyboardOpen(): Boolean {
    /**判斷鍵盤打開狀態**/
    val r = Rect()
    getRootView().getWindowVisibleDisplayFrame(r)

    // keypadHeight is the part of the root view hidden below the visible frame. Anything above 50
    // dp counts as open; at density 3 that threshold is 150 px.
    val keypadHeight: Int = getRootView().height - r.height()

    Timber.tag("KBP").d("isKeyboardOpen: $keypadHeight / ${getRootView().height} / ${r.height()}")

    return keypadHeight > Math.round(convertDpToPx(50f))
}

fun Activity.isKeyboardClosed() = !isKeyboardOpen()


fun Activity.fullScreenHeight(): Int {
    val metrics = WindowMetricsCalculator.getOrCreate()
        .computeMaximumWindowMetrics(this)

    return metrics.bounds.height()
}


fun Int.toPx(context: Context): Float {
    return this * context.resources.displayMetrics.density
}

val Int.dp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()

val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()
