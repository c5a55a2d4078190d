package com.lorsara.salse.model.order

import com.google.gson.annotations.SerializedName
import com.lorsara.salse.model.ResponseObject

/**
 * The EC_ProveInfo reply: the proof of purchase of one order item.
 */
data class EC_ProveInfo(
    @SerializedName("RO")
    val responseObject: ResponseObject?,
    @SerializedName("proveInfo")
    val proveInfo: ProveInfo?
)
