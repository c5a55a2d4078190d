package com.lorsara.salse.model.order

import com.google.gson.annotations.SerializedName

/**
 * The proof of purchase of one order item. invoiceStatus "2" means a paper proof can be applied
 * for; amount is integer text.
 */
data class ProveInfo(
    @SerializedName("date")
    val date: String?,
    @SerializedName("invoiceDate")
    val invoiceDate: String?,
    @SerializedName("invoiceNo")
    val invoiceNo: String?,
    @SerializedName("invoiceStatus")
    val invoiceStatus: String?,
    @SerializedName("productName")
    val productName: String?,
    @SerializedName("count")
    val count: String?,
    @SerializedName("amount")
    val amount: String?
)
