package com.lorsara.salse.model.mart

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An add-on purchase item. canPurchase "N" means it cannot be chosen. isClick is the selection
 * state in the add-to-cart dialog, not part of the reply.
 */
data class MartAdditional(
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
    @SerializedName("price")
    var price: Int?,
    @SerializedName("canPurchase")
    var canPurchase: String?
) : Serializable {
    var isClick: Boolean = false
}
