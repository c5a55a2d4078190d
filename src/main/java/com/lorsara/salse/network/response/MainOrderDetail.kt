package com.lorsara.salse.network.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The order detail ("result") with the store and ATM notes shown after a cancel or a return.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class MainOrderDetail(
    @Json(name = "result") val orderDetail: OrderDetail?,
    @Json(name = "orderCancelStoreNote") val orderCancelStoreNote: String?,
    @Json(name = "orderReturnStoreNote") val orderReturnStoreNote: String?,
    @Json(name = "orderReturnAtmNote") val orderReturnAtmNote: String?
) : ResponseBody(), Parcelable
