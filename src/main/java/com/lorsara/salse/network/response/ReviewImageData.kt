/*
 * Holds a review image's id and URL, both nullable; Moshi generates its JSON adapter and Parcelize
 * makes it Parcelable.
 */
package com.lorsara.salse.network.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ReviewImageData(
    @Json(name = "imageId") val imageId:String?,
    @Json(name = "imageUrl") val imageUrl:String?
):Parcelable
