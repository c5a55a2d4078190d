package com.lorsara.salse.model.order

import com.google.gson.annotations.SerializedName
import com.lorsara.salse.model.ResponseObject

/**
 * The EC_OrderList reply: one page of orders and the total number of orders, from which the
 * page count is worked out.
 */
data class EC_OrderList(
    @SerializedName("RO")
    val responseObject: ResponseObject?,
    @SerializedName("list")
    val list: ArrayList<OrderList>?,
    @SerializedName("orderNumbers")
    val orderNumbers: String?
)
