package com.lorsara.salse.model.member

import com.google.gson.annotations.SerializedName
import com.lorsara.salse.model.ecnews.Ga4Data

import java.io.Serializable

/**
 * AdContent : 廣告資訊(含 GA4 追蹤資料)
 */
data class AdContent(

    @SerializedName("bannerImg")
    var bannerImg: String?,

    @SerializedName("ga4")
    var ga4: Ga4Data?,

    @SerializedName("url")
    var url: String?

) : Serializable
