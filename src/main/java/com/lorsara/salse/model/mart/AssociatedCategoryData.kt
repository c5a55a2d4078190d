package com.lorsara.salse.model.mart

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A category path a product also belongs to, as ids and names of up to three levels. A level with
 * no name is not shown.
 */
data class AssociatedCategoryData(
    @SerializedName("lv1Id")
    var lv1Id: String?,
    @SerializedName("lv1Name")
    var lv1Name: String?,
    @SerializedName("lv2Id")
    var lv2Id: String?,
    @SerializedName("lv2Name")
    var lv2Name: String?,
    @SerializedName("lv3Id")
    var lv3Id: String?,
    @SerializedName("lv3Name")
    var lv3Name: String?
) : Serializable
