package com.lorsara.salse.model.notification

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One complaint case of the member: its id, type name, text and filing time.
 */
data class ComplainListInfo(
    @SerializedName("complainId")
    var complainId: String? = null,
    @SerializedName("complainTypeName")
    var complainTypeName: String? = null,
    @SerializedName("complainComplain")
    var complainComplain: String? = null,
    @SerializedName("complainInsDate")
    var complainInsDate: String? = null
) : Serializable
