package com.lorsara.salse.model.area

import com.google.gson.annotations.SerializedName
import com.lorsara.salse.model.ResponseObject
import java.io.Serializable
import java.util.ArrayList

/**
 * The EC_TaiwanArea response: the cities with their districts.
 */
data class EC_TaiwanArea(
    @SerializedName("RO")
    var responseObject: ResponseObject?,
    @SerializedName("data")
    var data: ArrayList<AreaData>?
) : Serializable
