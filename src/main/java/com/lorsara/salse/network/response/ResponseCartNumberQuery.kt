package com.lorsara.salse.network.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A missing "total" falls back to 0; an explicit null fails parsing.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ResponseCartNumberQuery(
    @Json(name = "total") val total: Int = 0
) : ResponseBody(), Parcelable
