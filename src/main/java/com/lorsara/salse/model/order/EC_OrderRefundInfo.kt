package com.lorsara.salse.model.order

import com.google.gson.annotations.SerializedName
import com.lorsara.salse.model.ResponseObject

/**
 * The EC_OrderRefundInfo reply for one order item.
 */
data class EC_OrderRefundInfo(
    @SerializedName("RO")
    val responseObject: ResponseObject?,
    @SerializedName("refundInfo")
    val refundInfo: OrderRefundInfo?
)
