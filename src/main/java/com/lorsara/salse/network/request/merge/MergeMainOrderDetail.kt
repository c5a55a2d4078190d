package com.lorsara.salse.network.request.merge

import com.lorsara.salse.network.response.OrderDetail

/**
 * The order detail read after a return, with the three store and ATM notes, and [orderReturn],
 * the text the return call answered with.
 */
data class MergeMainOrderDetail(
    val orderDetail: OrderDetail,
    val orderCancelStoreNote: String,
    val orderReturnStoreNote: String,
    val orderReturnAtmNote: String,
    val orderReturn: String
)
