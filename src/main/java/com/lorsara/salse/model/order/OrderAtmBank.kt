package com.lorsara.salse.model.order

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The bank an ATM payment goes to: its code and name.
 */
data class OrderAtmBank(
    @SerializedName("code")
    var code: String?,
    @SerializedName("name")
    var name: String?
) : Serializable
