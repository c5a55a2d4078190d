package com.lorsara.salse.model.mart

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An option of a cycle purchase (number of times or interval): its code and the text to show.
 */
data class CycleTypeItem(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("display")
    val display: String?
) : Serializable
