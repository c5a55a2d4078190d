package com.lorsara.salse.model.bank

import com.google.gson.annotations.SerializedName
import com.lorsara.salse.model.ResponseObject

/**
 * The EC_BankInfo reply read with Gson, under the keys the Moshi network.response.BankInfo reads.
 */
data class EC_BankInfo(
    @SerializedName("RO")
    val responseObject: ResponseObject?,
    @SerializedName("Version")
    val version: String?,
    @SerializedName("Bank")
    val banks: List<Bank>?
) {

    /**
     * A bank and its branches.
     */
    data class Bank(
        @SerializedName("BankCode")
        val code: String?,
        @SerializedName("BankName")
        val name: String?,
        @SerializedName("BankBranchData")
        val branchs: List<Branch>?
    )
}
