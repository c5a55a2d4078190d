package com.lorsara.salse.model.member

import com.google.gson.annotations.SerializedName
import com.lorsara.salse.model.ResponseObject
import java.io.Serializable

/**
 * Response of MemberMemorialDayList: the memorial-day types a member can pick (key "99" is
 * "other", with a name of the member's own).
 */
data class MemberMemorialDayList(
    @SerializedName("RO")
    var responseObject: ResponseObject?,
    @SerializedName("memorialDayList")
    var memorialDayList: ArrayList<MemorialDayList>
) : Serializable
