/*
 * Holds a sale identifier and its product details, both optional. Moshi decodes it from JSON, and
 * as a Parcelable it can move between Android components.
 */
package com.lorsara.salse.network.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ResponseFromJSInsiderPurchase(
    @Json(name = "saleID") val saleID: String?,
    @Json(name = "product") val product: ProductData?
): Parcelable
