package com.lorsara.salse.model.member

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One line of the member-centre marquee; url is opened on tap when present.
 */
data class Marquee(
    @SerializedName("Title")
    var title: String?,

    @SerializedName("Url")
    var url: String?
) : Serializable
