package com.lorsara.salse.model.mart

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Credit-card terms of a product: the installment plans, the banks whose cards get the
 * bonus-point discount, and the pages describing installments (ins_url) and the discount
 * (bonus_url).
 */
data class MartCreditInstallmentData(
    @SerializedName("installmentInfo")
    var installmentInfo: InstallmentInfo?,
    @SerializedName("bonusDiscountBankList")
    var bonusDiscountBankList: List<BankData>?,
    @SerializedName("ins_url")
    var ins_url: String?,
    @SerializedName("bonus_url")
    var bonus_url: String?
) : Serializable {

    data class InstallmentInfo(
        @SerializedName("installmentList")
        var installmentList: List<Installment>?
    ) : Serializable

    /**
     * One plan: the number of periods, the amount paid per month, the interest rate as shown, and
     * the banks offering it as one comma-separated text.
     */
    data class Installment(
        @SerializedName("period")
        var period: Int?,
        @SerializedName("payPerMonth")
        var payPerMonth: Int?,
        @SerializedName("rate")
        var rate: String?,
        @SerializedName("bankList")
        var bankList: String?
    ) : Serializable
}
