package com.lorsara.salse.model.member

import com.google.gson.annotations.SerializedName
import com.lorsara.salse.model.ResponseObject

import java.io.Serializable

/**
 * EC_Marquee response.
 */
data class GetMarquee(
    @SerializedName("RO")
    var responseObject: ResponseObject?,

    @SerializedName("Data")
    var data: List<Marquee>?
) : Serializable
