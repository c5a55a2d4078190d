package com.lorsara.salse.model.ecnews

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * One row of a news list. An article has its title, summary, tag, date and photo and opens by
 * seqId (or url). A row whose note is IS_AD_NOTE is a block of ads (adContent) sliding every
 * interval milliseconds; the app puts an IS_HEADER_NOTE row of banners first.
 */
class NewsList : Serializable {
    @SerializedName("note")
    var note: String? = null

    @SerializedName("seqId")
    var seqId: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("summary")
    var summary: String? = null

    @SerializedName("tagName")
    var tagName: String? = null

    @SerializedName("date")
    var date: String? = null

    @SerializedName("image")
    var image: String? = null

    @SerializedName("url")
    var url: String? = null

    @SerializedName("interval")
    var interval: Int = 0

    @SerializedName("adContent")
    var adContent: ArrayList<NewsSlider>? = null

    companion object {
        const val IS_HEADER_NOTE = "header"
        const val IS_AD_NOTE = "ad"
    }
}
