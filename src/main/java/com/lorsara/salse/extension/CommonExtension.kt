package com.lorsara.salse.extension

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.lorsara.salse.utilities.DataResource
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

/**
 * A short toast. An Int is read as a string resource id; anything else is shown as its toString().
 */
fun <T> Context.showToast(text: T) {
    val message = if (text is Int) getString(text) else text.toString()
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * Height of the system status bar in px, or 0 when the system has no such dimension.
 */
fun Context.getStatusBarHeight(): Int {
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
}

/**
 * null reads as 0.
 */
fun Int?.nullTo0(): Int = this ?: 0

@JvmName("nullTo0Of")
fun nullTo0(value: Int?): Int = value ?: 0

/**
 * null reads as "".
 */
fun Int?.toStringOrEmpty(): String = this?.toString() ?: ""

fun Int?.toStringOrNull(): String? = this?.toString()

/**
 * Loading, then the answer of [source] (or an Error with its message, else [errorMessage]), then LoadEnd;
 * the call is kept in [disposables].
 */
fun <T> MutableLiveData<DataResource<T>>.load(
    source: Single<DataResource<T>>,
    errorMessage: String,
    disposables: CompositeDisposable
) {
    value = DataResource.Loading()
    disposables.add(
        source.subscribeBy(
            onError = {
                value = DataResource.Error(it.message ?: errorMessage)
                value = DataResource.LoadEnd()
            },
            onSuccess = {
                value = it
                value = DataResource.LoadEnd()
            }
        )
    )
}
