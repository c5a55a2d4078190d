package com.lorsara.salse.model.mart

import com.google.gson.annotations.SerializedName
import com.lorsara.salse.model.ResponseObject
import java.io.Serializable

/**
 * The EC_MartCreditInstallmentInfo response: a product's credit-card installment plans and
 * bonus-point banks.
 */
data class EC_MartCreditInstallmentInfo(
    @SerializedName("RO")
    var responseObject: ResponseObject?,
    @SerializedName("data")
    var data: MartCreditInstallmentData?
) : Serializable
