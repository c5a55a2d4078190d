package com.lorsara.salse.model.notification

import com.google.gson.annotations.SerializedName
import com.lorsara.salse.model.ResponseObject
import java.io.Serializable

/**
 * Reply of EC_MemberComplainList.
 */
data class EC_MemberComplainList(
    @SerializedName("RO")
    val responseObject: ResponseObject?,
    @SerializedName("complainList")
    var complainList: ComplainList?
) : Serializable
