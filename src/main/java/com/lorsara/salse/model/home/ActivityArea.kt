package com.lorsara.salse.model.home

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * A named group of the activity area, shown as one tab.
 */
class ActivityArea : Serializable {
    @SerializedName("GroupName")
    var groupName: String? = null

    @SerializedName("GroupDetailList")
    var groupDetailList: ArrayList<ActivityGroupDetail>? = null
}
