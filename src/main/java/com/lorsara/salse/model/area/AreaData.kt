package com.lorsara.salse.model.area

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * A city and its districts, as EC_TaiwanArea lists them. The key "districs" is spelled as it
 * arrives in the JSON.
 */
data class AreaData(
    @SerializedName("name")
    var name: String?,
    @SerializedName("districs")
    var districs: ArrayList<Districts>?
) : Serializable
