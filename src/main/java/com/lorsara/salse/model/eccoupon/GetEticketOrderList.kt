package com.lorsara.salse.model.eccoupon

import com.google.gson.annotations.SerializedName
import com.lorsara.salse.model.ResponseObject

/**
 * The EC_EticketList reply: one page of e-ticket orders and the number of pages.
 */
data class GetEticketOrderList(
    @SerializedName("RO")
    val responseObject: ResponseObject?,
    @SerializedName("eticketOrderLists")
    val eticketOrderLists: MutableList<EticketOrderList>?,
    @SerializedName("totalPage")
    val totalPage: Int?
)
