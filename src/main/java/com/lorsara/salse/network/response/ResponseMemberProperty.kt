package com.lorsara.salse.network.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The member's counters ("data"). The adapter builds it empty and sets properties only when the
 * key is present.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ResponseMemberProperty(
    @Json(name = "data") var properties: Properties? = null
) : ResponseBody(), Parcelable
