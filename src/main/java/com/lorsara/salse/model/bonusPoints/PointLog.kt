/*
 * Holds one bonus-point change record that Gson fills from the JSON keys named in each
 * @SerializedName. Every field is a nullable String, so points and dates stay as text, and
 * Serializable lets the record travel through Java serialization.
 */
package com.lorsara.salse.model.bonusPoints

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PointLog(
    @SerializedName("Status") var status: String?,
    @SerializedName("PointLogId") var pointLogId: String?,
    @SerializedName("ExpiredDate") var expiredDate: String?,
    @SerializedName("PointDetailId") var pointDetailId: String?,
    @SerializedName("SellKey") var sellKey: String?,
    @SerializedName("ChangeFrom") var changeFrom: String?,
    @SerializedName("ActiveDate") var activeDate: String?,
    @SerializedName("ChangeDate") var changeDate: String?,
    @SerializedName("ChangeType") var changeType: String?,
    @SerializedName("Title") var title: String?,
    @SerializedName("ChangePoint") var changePoint: String?
) : Serializable
