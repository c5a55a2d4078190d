package com.lorsara.salse.model.home

import com.google.gson.annotations.SerializedName
import com.lorsara.salse.model.ClickEvent
import com.lorsara.salse.model.ecnews.Ga4Data
import java.io.Serializable

/**
 * A banner item: its images, GA4 promotion data and the click event ClickEventUtil.event follows.
 */
data class LayoutItem(
    @SerializedName("imageUrl")
    var imageUrl: ArrayList<String>?,
    @SerializedName("ga4")
    var ga4: Ga4Data?,
    @SerializedName("ClickEvent")
    var clickEvent: ClickEvent?
) : Serializable
