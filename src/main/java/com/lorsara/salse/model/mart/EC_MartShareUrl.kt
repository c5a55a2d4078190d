package com.lorsara.salse.model.mart

import com.google.gson.annotations.SerializedName
import com.lorsara.salse.model.ResponseObject
import java.io.Serializable

/**
 * The EC_MartShareUrl response: the link that shares a product.
 */
data class EC_MartShareUrl(
    @SerializedName("RO")
    var responseObject: ResponseObject?,
    @SerializedName("shareUrl")
    var shareUrl: String?
) : Serializable
