package com.lorsara.salse.model.ecnews

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A banner in the news lists: the image, the link opened on tap and its GA4 promotion data.
 */
data class NewsSlider(
    @SerializedName("bannerImg")
    var bannerImg: String?,

    @SerializedName("url")
    var url: String?,

    @SerializedName("ga4")
    var ga4Data: Ga4Data?
) : Serializable
