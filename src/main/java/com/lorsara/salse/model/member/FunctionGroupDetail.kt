package com.lorsara.salse.model.member

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One entry of a member-centre function group. functionUrlSchema is the link opened on tap.
 */
class FunctionGroupDetail : Serializable {
    @SerializedName("FunctionName")
    var functionName: String? = null

    @SerializedName("FunctionImage")
    var functionImage: String? = null

    @SerializedName("FunctionUrlSchema")
    var functionUrlSchema: String? = null
}
