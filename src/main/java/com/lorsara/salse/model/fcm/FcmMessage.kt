/*
 * Carries nine optional text fields of one message, filled from JSON through Moshi's generated
 * adapter and passable between Android components as a Parcelable. Coordinates and radius stay
 * strings, so readers must parse them.
 */
package com.lorsara.salse.model.fcm

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class FcmMessage(
    @Json(name = "img") var img : String? = null,
    @Json(name = "title") var title : String? = null,
    @Json(name = "subject") var subject : String? = null,
    @Json(name = "us") var us : String? = null,
    @Json(name = "type") var type : String? = null,
    @Json(name = "lat") var lat : String? = null,
    @Json(name = "lon") var lon : String? = null,
    @Json(name = "radius") var radius : String? = null,
    @Json(name = "id") var id : String? = null
) : Parcelable
