/*
 * Maps a JSON reply holding an "RO" response object and a "PointLogs" array of PointLog entries.
 */
package com.lorsara.salse.model.bonusPoints

import com.google.gson.annotations.SerializedName
import com.lorsara.salse.model.ResponseObject

import java.io.Serializable
import java.util.ArrayList

/**
 * A key absent from the JSON leaves its property null, not empty.
 */
data class MemberPointLog (

    @SerializedName("RO")
    var responseObject: ResponseObject?,
    @SerializedName("PointLogs")
    var pointLogs: ArrayList<PointLog>?

) : Serializable
