/*
 * A product badge read by Gson: badgeName and badgeUrl, null when absent.
 */
package com.lorsara.salse.model.mart

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MartTags(
    @SerializedName("badgeName")
    var badgeName: String?,
    @SerializedName("badgeUrl")
    var badgeUrl: String?
) : Serializable
