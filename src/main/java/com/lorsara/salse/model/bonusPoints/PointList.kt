/*
 * Summarizes a member's point totals from JSON and carries the "PointDetails" array of PointDetail
 * entries.
 */
package com.lorsara.salse.model.bonusPoints

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * detailTotalCount arrives as a String, and nothing here ties it to the size of
 * pointDetailArrayList.
 */
data class PointList (

    @SerializedName("ExpiringPoint")
    var expiringPoint: String?,
    @SerializedName("TotalPendingPoint")
    var totalPendingPoint: String?,
    @SerializedName("PointDetails")
    var pointDetailArrayList: ArrayList<PointDetail>?,
    @SerializedName("DetailTotalCount")
    var detailTotalCount: String?,
    @SerializedName("TotalPoint")
    var totalPoint: String?,
    @SerializedName("MemberId")
    var memberId: String?

) : Serializable
