package com.lorsara.salse.model.order

import com.google.gson.annotations.SerializedName

/**
 * How and when an order item was refunded. amount is integer text; bank and branch are empty
 * when the refund did not go to a bank account.
 */
data class OrderRefundInfo(
    @SerializedName("method")
    val method: String?,
    @SerializedName("date")
    val date: String?,
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("bank")
    val bank: String?,
    @SerializedName("branch")
    val branch: String?
)
