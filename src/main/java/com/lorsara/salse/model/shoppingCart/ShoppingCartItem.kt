package com.lorsara.salse.model.shoppingCart

import com.google.gson.annotations.SerializedName

/**
 * One cart line sent to EC_ShopCartAddMartAndGetTotal (in the JSON array "main"): the product, its
 * quantity, the UTM it was reached with and the part numbers of the chosen add-ons.
 */
data class ShoppingCartItem(
    @SerializedName("martId")
    val martId: String,
    @SerializedName("productNo")
    val productNo: String,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("martUtm")
    val martUtm: String?,
    @SerializedName("additional")
    val additional: List<String>
)
