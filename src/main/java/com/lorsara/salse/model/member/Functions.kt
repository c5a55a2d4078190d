/*
 * Gson fills both properties from PascalCase keys, and each stays null when its key is missing.
 */
package com.lorsara.salse.model.member

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * A titled group of member-centre functions.
 */
class Functions : Serializable {
    @SerializedName("FunctionGroupName")
    var functionGroupName: String? = null

    /**
     * The entries keep the order of the JSON array.
     */
    @SerializedName("FunctionGroupDetailList")
    var functionGroupDetailList: ArrayList<FunctionGroupDetail>? = null
}
