/*
 * Response body carrying one nullable "result" string on top of what ResponseBody provides, and it
 * is Parcelable.
 */
package com.lorsara.salse.network.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class E_TicketReturn(
    @Json(name ="result") val result: String?,
) : ResponseBody(), Parcelable {
}
