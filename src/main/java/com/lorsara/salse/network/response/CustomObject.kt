/*
 * Parcelable holder for a "product_no" string list, which defaults to an empty list.
 */
package com.lorsara.salse.network.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CustomObject(
    @Json(name ="product_no") val product_no:  List<String>? = emptyList(),
): Parcelable {
}
