package com.lorsara.salse.model.shoppingCart

import com.google.gson.annotations.SerializedName
import com.lorsara.salse.model.ResponseObject

/**
 * The EC_ShopCartAddMartAndGetTotal response: the carts the lines went into. cartType tells which
 * cart the cart page opens on.
 */
data class EC_CartInsert(
    @SerializedName("RO")
    var responseObject: ResponseObject?,
    @SerializedName("result")
    var result: Result
) {
    data class Result(
        @SerializedName("cart")
        var cart: List<Cart>?
    )

    data class Cart(
        @SerializedName("cartType")
        var cartType: String?
    )
}
