/*
 * Carries the identifiers of a removed product, both nullable. Moshi decodes it from JSON, and as
 * a Parcelable it can be passed between Android components.
 */
package com.lorsara.salse.network.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ResponseFromJSInsiderItemRemoved(
    @Json(name = "productID") val productID: String?,
    @Json(name = "product_no") val product_no: String?
): Parcelable
