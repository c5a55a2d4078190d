package com.lorsara.salse.model.notification

import com.google.gson.annotations.SerializedName
import com.lorsara.salse.model.ResponseObject
import java.io.Serializable

/**
 * Reply of EC_MemberComplainDetail.
 */
data class EC_MemberComplainDetail(
    @SerializedName("RO")
    val responseObject: ResponseObject?,
    @SerializedName("ComplainDetail")
    var ComplainDetail: ComplainDetail
) : Serializable
