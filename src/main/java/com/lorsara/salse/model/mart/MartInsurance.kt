package com.lorsara.salse.model.mart

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An insurance note of a product or an order: the text shown and the page it links to.
 */
data class MartInsurance(
    @SerializedName("link")
    var link: String?,
    @SerializedName("text")
    var text: String?
) : Serializable {

    /**
     * The network-layer class has the same simple name, so the full package path is needed to
     * tell them apart.
     */
    fun transform(): com.lorsara.salse.network.response.MartInsurance {
        return com.lorsara.salse.network.response.MartInsurance(
            link,
            text)
    }
}
