package com.lorsara.salse.extension

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.network.response.MartDetailData
import com.lorsara.salse.views.product.activity.ProductDetail2Activity
import java.util.Locale
import java.util.concurrent.TimeUnit

private const val ANIM_DURATION = 300L

/**
 * A view model of this activity made by create the first time it is asked for; it lives as long
 * as the activity's ViewModelStore, so it survives rotation.
 */
inline fun <reified VM : ViewModel> ComponentActivity.lazyViewModel(crossinline create: () -> VM): Lazy<VM> =
    lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
        })[VM::class.java]
    }

/**
 * Fades the view in from transparent, unless it is already shown.
 */
fun View.showAnim() {
    if (visibility == View.VISIBLE && alpha == 1f) return
    animate().cancel()
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(ANIM_DURATION).setListener(null)
}

/**
 * Fades the view out and then hides it (GONE); its alpha stays 0.
 */
fun View.goneAnim() {
    if (visibility == View.GONE) return
    animate().cancel()
    animate().alpha(0f).setDuration(ANIM_DURATION).withEndAction { visibility = View.GONE }
}

/**
 * Shows the view and fades it in, also when it is shown already.
 */
fun View.fadeIn() {
    animate().cancel()
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(ANIM_DURATION)
}

/**
 * Moves the view to translationY y, animated.
 */
fun View.tranAnimY(y: Float) {
    animate().translationY(y).setDuration(ANIM_DURATION)
}

fun CharSequence?.isNotNullOrBlank(): Boolean = !isNullOrBlank()

/**
 * A duration in milliseconds as a clock: 83000 gives "01:23", 3723000 gives "1:02:03".
 */
fun Long.timeString(): String {
    val hours = TimeUnit.MILLISECONDS.toHours(this)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(this) % 60
    val seconds = TimeUnit.MILLISECONDS.toSeconds(this) % 60
    return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
    else String.format(Locale.US, "%02d:%02d", minutes, seconds)
}

/**
 * Shares the link of one live stream, <MobileWebHomeUrl>/live/<trackingId>.
 */
fun shareLiveStream(context: Context, trackingId: String) {
    shareLiveLink(context, "${InitialKey.MobileWebHomeUrl.getUrl(context)}/live/$trackingId")
}

/**
 * Shares the link of the live stream list, <MobileWebHomeUrl>/live.
 */
fun Context.shareLiveStream() {
    shareLiveLink(this, "${InitialKey.MobileWebHomeUrl.getUrl(this)}/live")
}

private fun shareLiveLink(context: Context, link: String) {
    val sendIntent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, link)
    }
    context.startActivity(Intent.createChooser(sendIntent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * Opens this product's page on top of the task, clearing the product pages above it, and passes
 * the live stream's UTM link on.
 */
fun MartDetailData.startProductDetailClearTop(context: Context, liveUtmUrl: String?) {
    val intent = Intent(context, ProductDetail2Activity::class.java).apply {
        putExtra("martId", martId?.toString())
        putExtra("productNo", productNo)
        liveUtmUrl?.let { putExtra("liveUtmUrl", it) }
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(intent)
}
