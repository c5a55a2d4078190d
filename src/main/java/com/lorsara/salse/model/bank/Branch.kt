package com.lorsara.salse.model.bank

import com.google.gson.annotations.SerializedName

/**
 * A branch of a bank, under the keys the Moshi network.response.Branch reads.
 */
data class Branch(
    @SerializedName("BankBranchCode")
    val code: String?,
    @SerializedName("BankBranchName")
    val name: String?
)
