package com.lorsara.salse.model.home

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One entry of an activity-area group. urlSchema is the link opened on tap.
 */
class ActivityGroupDetail : Serializable {
    @SerializedName("Name")
    var name: String? = null

    @SerializedName("Image")
    var image: String? = null

    @SerializedName("Period")
    var period: String? = null

    @SerializedName("UrlSchema")
    var urlSchema: String? = null
}
