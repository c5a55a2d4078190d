package com.lorsara.salse.model

import com.google.gson.annotations.SerializedName
import com.lorsara.salse.model.member.MemberProfile
import java.io.Serializable

/**
 * Gson form of the MemberQuery response (the Moshi one is network.response.ResponseMemberQuery).
 */
data class MemberQuery(
    @SerializedName("RO")
    var responseObject: ResponseObject?,
    @SerializedName("Member")
    var memberProfile: MemberProfile?
) : Serializable
