package com.lorsara.salse.model.eccoupon

import com.google.gson.annotations.SerializedName

/**
 * One order of the e-ticket list with the e-ticket products bought in it.
 */
data class EticketOrderList(
    @SerializedName("orderId")
    val orderId: String?,
    @SerializedName("orderDate")
    val orderDate: String?,
    @SerializedName("eticketLists")
    val eticketLists: List<EticketList>?
)
