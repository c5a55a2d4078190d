/*
 * Carries an area name and its districts, mapped from the JSON keys "name" and "districs", and is
 * Parcelable.
 */
package com.lorsara.salse.network.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ResponseAreaData(
    @Json(name = "name")
    var name: String?,
    @Json(name = "districs")
    var districs: List<ResponseDistricts>?
) : Parcelable
