package com.lorsara.salse.model.mart

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A gift or a combination item of a product. itemLimit is the quantity text shown with it.
 */
data class MartGifts(
    @SerializedName("partNumber")
    var partNumber: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("image")
    var image: String?,
    @SerializedName("propertyName")
    var propertyName: String?,
    @SerializedName("propertyValue")
    var propertyValue: String?,
    @SerializedName("itemLimit")
    var itemLimit: String?
) : Serializable
