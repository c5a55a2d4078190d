/*
 * Parcelable response item holding Param, Type and Layer from JSON, plus an optional
 * recommendationID that defaults to null.
 */
package com.lorsara.salse.network.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ClickEventData(
    @Json(name ="Param") val param: String?,
    @Json(name ="Type") val type: Int?,
    @Json(name ="Layer") val layer: String?,
    @Json(name ="recommendationID") val recommendationID: String? = null,
): Parcelable {
}
