/*
 * Carries a suggested keyword and its count from JSON; both default to null, so either key may be
 * missing.
 */
package com.lorsara.salse.network.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ResponseAutoComplete(
    @Json(name = "keyword")
    var keyword: String? = null,
    @Json(name = "count")
    var count: Int? = null
) : Parcelable
