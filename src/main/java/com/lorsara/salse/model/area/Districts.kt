package com.lorsara.salse.model.area

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A district of a city, with the zip code a return or a proof of purchase is sent with.
 */
data class Districts(
    @SerializedName("name")
    var name: String?,
    @SerializedName("zip_code")
    var zip_code: String?
) : Serializable
