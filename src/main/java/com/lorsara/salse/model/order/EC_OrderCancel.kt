package com.lorsara.salse.model.order

import com.google.gson.annotations.SerializedName
import com.lorsara.salse.model.ResponseObject

/**
 * The EC_OrderCancel reply. orderResult is the new order status text, under the same "result"
 * key as the Moshi OrderCancel.
 */
data class EC_OrderCancel(
    @SerializedName("RO")
    val responseObject: ResponseObject?,
    @SerializedName("result")
    val orderResult: String?
)
