package com.lorsara.salse.model.mart

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A shipping or payment way of a product: its numeric code and its display name.
 */
data class MartFunctionType(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("value")
    val value: String?
) : Serializable
