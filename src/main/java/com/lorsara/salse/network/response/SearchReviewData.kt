/*
 * Holds one page of review search results: the reviews, their analytics and pagination, each
 * nullable; Moshi generates its adapter and Parcelize makes it Parcelable.
 */
package com.lorsara.salse.network.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SearchReviewData(
    @Json(name = "data") val data:List<ReviewData>?,
    @Json(name = "analytics")val analytics:ReviewAnalytics?,
    @Json(name = "pagination")val pagination:Pagination?
):Parcelable
