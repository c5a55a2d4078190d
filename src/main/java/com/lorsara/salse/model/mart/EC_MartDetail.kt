package com.lorsara.salse.model.mart

import com.google.gson.annotations.SerializedName
import com.lorsara.salse.model.BankAd
import com.lorsara.salse.model.ResponseObject
import java.io.Serializable

/**
 * The EC_MartDetail response: the product, the text put before its link when it is shared, and
 * the bank ads shown on its page.
 */
data class EC_MartDetail(
    @SerializedName("RO")
    var responseObject: ResponseObject?,
    @SerializedName("data")
    var data: MartDetail?,
    @SerializedName("shareMsg")
    var shareMsg: String?,
    @SerializedName("bankAdList")
    var bankAdList: List<BankAd>?
) : Serializable
