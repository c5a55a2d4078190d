/*
 * Gson model for a return-notice response that pairs a response object with reminder and notice
 * texts.
 */
package com.lorsara.salse.model.order

import com.google.gson.annotations.SerializedName
import com.lorsara.salse.model.ResponseObject

data class EC_OrderReturnNotice (
    @SerializedName("RO")
    val responseObject: ResponseObject?,
    @SerializedName("ReturnReminder")
    val reminder:String?,
    @SerializedName("ReturnNotice")
    val notice:String?
)
