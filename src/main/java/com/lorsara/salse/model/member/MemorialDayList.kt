package com.lorsara.salse.model.member

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One memorial-day type of MemberMemorialDayList.
 */
data class MemorialDayList(
    @SerializedName("key")
    var key: String?,
    @SerializedName("name")
    var name: String?
) : Serializable
