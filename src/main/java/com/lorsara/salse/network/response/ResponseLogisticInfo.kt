package com.lorsara.salse.network.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The logistics company's tracking page and its display name.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ResponseLogisticInfo(
    @Json(name = "DISTRIBUTOR_LINK") val distributorLink: String?,
    @Json(name = "DISTRIBUTOR_DISPLAY") val distributorDisplay: String?
) : Parcelable
