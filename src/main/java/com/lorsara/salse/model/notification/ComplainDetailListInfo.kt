package com.lorsara.salse.model.notification

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One answer to a complaint case and when it was given.
 */
data class ComplainDetailListInfo(
    @SerializedName("ComplainDetail_InsDate")
    var ComplainDetail_InsDate: String? = null,
    @SerializedName("ComplainDetail_Answer")
    var ComplainDetail_Answer: String? = null
) : Serializable
