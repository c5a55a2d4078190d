/*
 * Carries one product's number, name, color key and value, and purchase limit; each field is
 * nullable and null by default.
 */
package com.lorsara.salse.model.product

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson reads the JSON keys named in SerializedName, not these property names.
 */
data class ProductDetail(
    @SerializedName("productNo") var no: String? = null,
    @SerializedName("productName") var name: String? = null,
    @SerializedName("colorKey") var colorKey: String? = null,
    @SerializedName("colorValue") var colorValue: String? = null,
    @SerializedName("maxPurchaseQty") var maxPurchaseQty: Int? = null
) : Serializable
