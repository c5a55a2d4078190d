/*
 * Describes one point entry read from JSON, with every field, including dates and point amounts,
 * kept as a nullable String.
 */
package com.lorsara.salse.model.bonusPoints

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson fills each property by its SerializedName key, so a property can be renamed without
 * changing the mapping, while editing a key string changes which JSON field fills it; amounts and
 * dates arrive as text for callers to parse.
 */
data class PointDetail (

    @SerializedName("Status")
    var status: String?,
    @SerializedName("ExpiredDate")
    var expiredDate: String?,
    @SerializedName("PointDetailId")
    var pointDetailId: String?,
    @SerializedName("PointType")
    var pointType: String?,
    @SerializedName("SellKey")
    var sellKey: String?,
    @SerializedName("OriginalPoint")
    var originalPoint: String?,
    @SerializedName("UsedPoint")
    var usedPoint: String?,
    @SerializedName("ChangeFrom")
    var changeFrom: String?,
    @SerializedName("ActiveDate")
    var activeDate: String?,
    @SerializedName("CreateDate")
    var createDate: String?,
    @SerializedName("Title")
    var title: String?,
    @SerializedName("Point")
    var point: String?

) : Serializable
