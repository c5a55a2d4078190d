package com.lorsara.salse.network.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * E-ticket detail of one order: the tickets grouped by serial status, and how many are available,
 * used, cancelled and expired. RO comes from ResponseBody and is not parcelled.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ElectronicTicketsDetail(
    @Json(name = "Data") val data: List<ElectronicTicketsStatus>?,
    @Json(name = "AvailableNum") val availableNum: Int?,
    @Json(name = "UsedNum") val usedNum: Int?,
    @Json(name = "CanceledNum") val canceledNum: Int?,
    @Json(name = "ExpiredNum") val expiredNum: Int?,
    @Json(name = "order_payment_type") val orderPaymentType: String?,
    @Json(name = "order_status") val orderStatus: String?
) : ResponseBody(), Parcelable
