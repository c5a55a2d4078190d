package com.lorsara.salse.model.order

import com.google.gson.annotations.SerializedName
import com.lorsara.salse.model.ResponseObject

import java.io.Serializable

/**
 * The EC_ProductRepairInfo reply for one order item: how it is repaired, and the supplier to
 * contact when the supplier repairs it. It goes to the repair screens as the "repairInfo" extra.
 */
data class EC_ProductRepairInfo(
    @SerializedName("RO")
    val responseObject: ResponseObject?,
    @SerializedName("repairDesc")
    val repairDesc: String?,
    @SerializedName("repairUrl")
    val repairUrl: String?,
    @SerializedName("supInfo")
    val supInfo: SupInfo?
) : Serializable {

    /**
     * The supplier's contact details.
     */
    data class SupInfo(
        @SerializedName("name")
        val name: String?,
        @SerializedName("telephone")
        val telephone: String?,
        @SerializedName("fax")
        val fax: String?,
        @SerializedName("address")
        val address: String?
    ) : Serializable
}
