/*
 * Models one summary entry in a list of marts, with Gson mapping each JSON key given by
 * @SerializedName onto a property, and Serializable allowing Java serialization.
 */
package com.lorsara.salse.model.mart

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * martId is an Int here, while MartDetail reads the same key as a String. The last four
 * properties, type, channel, id and sequence, have no annotation, so Gson binds them by their
 * Kotlin names, and renaming any of them changes the JSON key they read.
 */
class MartsList(
    @SerializedName("martId")
    var martId: Int?,
    @SerializedName("martName")
    var martName: String?,
    @SerializedName("imageUrl")
    var imageUrl: String?,
    @SerializedName("seo")
    var seo: String?,
    @SerializedName("tags")
    var tags: ArrayList<MartTags>?,
    @SerializedName("suggestedPrice")
    var suggestedPrice: Int?,
    @SerializedName("price")
    var price: Int?,
    @SerializedName("categoryLevel1")
    var categoryLevel1: String?,
    @SerializedName("categoryLevel2")
    var categoryLevel2: String?,
    @SerializedName("categoryLevel3")
    var categoryLevel3: String?,
    @SerializedName("stockAvailable")
    var stockAvailable: Int?,
    @SerializedName("finalPrice")
    var finalPrice: Int?,
    @SerializedName("empFinalPrice")
    var empFinalPrice: Int?,
    @SerializedName("staffFinalPrice")
    var staffFinalPrice: Int? = null,
    @SerializedName("martSalesType")
    var martSalesType: Int?,
    var type: Int?,
    var channel: String?,
    var id: String?,
    var sequence: Int?
) : Serializable
