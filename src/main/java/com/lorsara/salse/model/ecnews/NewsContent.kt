package com.lorsara.salse.model.ecnews

import com.google.gson.annotations.SerializedName
import com.lorsara.salse.model.ResponseObject

import java.io.Serializable
import java.util.ArrayList

/**
 * The EC_NewsContent response: one page of news, plus the banners shown above the first entry.
 * interval (banners) and intervalAd (ads inside the list) are the auto-scroll periods in
 * milliseconds.
 */
data class NewsContent(
    @SerializedName("RO")
    var responseObject: ResponseObject?,

    @SerializedName("newsData")
    var newsData: NewsData?,

    @SerializedName("newsSlider")
    var newsSlider: ArrayList<NewsSlider>?,

    @SerializedName("interval")
    var interval: Int?,

    @SerializedName("intervalAd")
    var intervalAd: Int?
) : Serializable
