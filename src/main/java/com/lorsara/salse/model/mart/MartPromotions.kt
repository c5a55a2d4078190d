package com.lorsara.salse.model.mart

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The promotions of a product: add-on purchases, gifts, combination items and the discount name.
 */
data class MartPromotions(
    @SerializedName("additionalPurchase")
    var additionalPurchase: ArrayList<MartAdditional>?,
    @SerializedName("gifts")
    var gifts: ArrayList<MartGifts>?,
    @SerializedName("combinations")
    var combinations: ArrayList<MartGifts>?,
    @SerializedName("discountName")
    var discountName: String?
) : Serializable
