/*
 * A reply whose "data" is a list of strings, read by Moshi and parcelled by generated @Parcelize
 * code.
 */
package com.lorsara.salse.network.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ResponseHitKeyData(
    @Json(name = "data") val data: MutableList<String>?
) : ResponseBody(), Parcelable
