package com.lorsara.salse.model.mart

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A bank whose credit cards get the bonus-point discount on a product.
 */
data class BankData(
    @SerializedName("bankCode")
    var bankCode: String?,
    @SerializedName("bankName")
    var bankName: String?
) : Serializable
