/*
 * Holds a Gson-mapped reply that pairs the "RO" response object with a "PointList" summary, either
 * possibly null.
 */
package com.lorsara.salse.model.bonusPoints

import com.google.gson.annotations.SerializedName
import com.lorsara.salse.model.ResponseObject

import java.io.Serializable

data class MemberPointList (

    @SerializedName("RO")
    var responseObject: ResponseObject?,
    @SerializedName("PointList")
    var pointList: PointList?

) : Serializable
