/*
 * Common response status block mapped from capitalized JSON fields such as Result, Code and
 * Message. Only tokenRefresh also carries a Moshi name, and it has a Kotlin default of false.
 */
package com.lorsara.salse.model

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import java.io.Serializable

data class ResponseObject(
    @SerializedName("Result") var result: String?,
    @SerializedName("Code") var code: String?,
    @SerializedName("Desc") var desc: String?,
    @SerializedName("Message") var message: String?,
    @SerializedName("Timestamp") var timestamp: Long?,
    @SerializedName("Time") var time: String?,
    @SerializedName("TokenRefresh") @Json(name = "TokenRefresh") var tokenRefresh: Boolean = false
) : Serializable
