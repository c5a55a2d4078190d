package com.lorsara.salse.model.shoppingCart

import com.google.gson.annotations.SerializedName

/**
 * A cart line of a cycle purchase: a ShoppingCartItem plus the chosen delivery interval code and
 * number-of-times code (0 = no limit).
 */
data class ShoppingCartItem2(
    @SerializedName("martId")
    val martId: String,
    @SerializedName("productNo")
    val productNo: String,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("martUtm")
    val martUtm: String?,
    @SerializedName("additional")
    val additional: List<String>,
    @SerializedName("cycleInterval")
    val cycleInterval: Int,
    @SerializedName("cycleTimes")
    val cycleTimes: Int
)
