package com.lorsara.salse.model.notification

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One page of complaint cases and the number of pages there are.
 */
data class ComplainList(
    @SerializedName("complainListInfo")
    var complainListInfo: List<ComplainListInfo>? = null,
    @SerializedName("totalPage")
    var totalPage: Int? = null
) : Serializable
