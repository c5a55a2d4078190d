/*
 * Wraps nullable review data found under the data key. It inherits from ResponseBody and is
 * decoded by Moshi and Parcelable.
 */
package com.lorsara.salse.network.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ResponseGetReview(
        @Json(name = "data") val data: ReviewData?
): ResponseBody(), Parcelable
