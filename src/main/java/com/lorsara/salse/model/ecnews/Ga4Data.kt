package com.lorsara.salse.model.ecnews

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * GA4 promotion data carried by banners and ads. toParcelable() in FirebaseHelper turns it into
 * network.response.Ga4Data.
 */
data class Ga4Data(
    @SerializedName("creative_name")
    var creativeName: String?,
    @SerializedName("creative_slot")
    var creativeSlot: String?,
    @SerializedName("promotion_name")
    var promotionName: String?,
    @SerializedName("promotion_id")
    var promotionId: String?,
    @SerializedName("item_name")
    var itemName: String?,
    @SerializedName("item_id")
    var itemId: String?,
    @SerializedName("location_id")
    var locationId: String?
) : Serializable
