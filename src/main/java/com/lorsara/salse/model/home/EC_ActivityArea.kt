package com.lorsara.salse.model.home

import com.google.gson.annotations.SerializedName
import com.lorsara.salse.model.ResponseObject

import java.io.Serializable
import java.util.ArrayList

/**
 * The EC_ActivityArea response: the activity-area groups.
 */
data class EC_ActivityArea(
    @SerializedName("RO")
    var responseObject: ResponseObject?,

    @SerializedName("Data")
    var data: ArrayList<ActivityArea>?
) : Serializable
