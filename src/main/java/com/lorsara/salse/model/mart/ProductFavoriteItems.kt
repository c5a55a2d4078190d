package com.lorsara.salse.model.mart

import com.google.gson.annotations.SerializedName

/**
 * One product sent to EC_MartFavoriteNew (as a JSON array). martUtm is the UTM the product was
 * reached with, empty when there is none.
 */
data class ProductFavoriteItems(
    @SerializedName("productNo")
    val productNo: String?,
    @SerializedName("martId")
    val martId: String?,
    @SerializedName("martUtm")
    val martUtm: String?
)
