/*
 * Holds one log entry that Gson fills from JSON, with each @SerializedName key equal to its
 * property name. It carries change amounts, types and dates beside display-ready strings, and
 * shares the vcashDetailId field with VCashDetail.
 */
package com.lorsara.salse.model.benefit

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy cover all sixteen properties. Every property is
 * nullable, so a missing key yields null.
 */
data class VCashLog(
    @SerializedName("displayAmountColor")
    var displayAmountColor: String?,
    @SerializedName("changeInactiveAmount")
    var changeInactiveAmount: Int?,
    @SerializedName("changeType")
    var changeType: Int?,
    @SerializedName("sellKey")
    var sellKey: String?,
    @SerializedName("remark")
    var remark: String?,
    @SerializedName("changeAmount")
    var changeAmount: Int?,
    @SerializedName("displayAmount")
    var displayAmount: Int?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("displaySubTitle")
    var displaySubTitle: String?,
    @SerializedName("displayDate")
    var displayDate: String?,
    @SerializedName("activeDate")
    var activeDate: String?,
    @SerializedName("changeDate")
    var changeDate: String?,
    @SerializedName("vcashLogId")
    var vcashLogId: Int?,
    @SerializedName("changeFrom")
    var changeFrom: String?,
    @SerializedName("changeTypeName")
    var changeTypeName: String?,
    @SerializedName("vcashDetailId")
    var vcashDetailId: Int?
) : Serializable
