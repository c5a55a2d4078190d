/*
 * Holds one detail record that Gson fills from JSON, with each @SerializedName key equal to its
 * property name. It pairs raw numbers such as amount, usedAmount and originalAmount with
 * preformatted display strings such as displayAmountColor and displayDate.
 */
package com.lorsara.salse.model.benefit

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All fifteen properties are nullable vars, so a key missing from the JSON leaves null and readers
 * must check for it. Serializable allows Java serialization.
 */
data class VCashDetail(
    @SerializedName("vcashDetailId")
    var vcashDetailId: Int?,
    @SerializedName("createDate")
    var createDate: String?,
    @SerializedName("changeFrom")
    var changeFrom: String?,
    @SerializedName("amount")
    var amount: Int?,
    @SerializedName("usedAmount")
    var usedAmount: Int?,
    @SerializedName("originalAmount")
    var originalAmount: Int?,
    @SerializedName("changeTypeName")
    var changeTypeName: String?,
    @SerializedName("changeType")
    var changeType: Int?,
    @SerializedName("activeDate")
    var activeDate: String?,
    @SerializedName("sellKey")
    var sellKey: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("displaySubTitle")
    var displaySubTitle: String?,
    @SerializedName("displayAmountColor")
    var displayAmountColor: String?,
    @SerializedName("displayDate")
    var displayDate: String?,
    @SerializedName("displayActiveDate")
    var displayActiveDate: String?
) : Serializable
