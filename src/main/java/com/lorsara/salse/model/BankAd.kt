/*
 * Gson-mapped entry that pairs a banner string with the ClickEvent to run. It also carries
 * optional ga4 data and seq, and is Serializable.
 */
package com.lorsara.salse.model

import com.google.gson.annotations.SerializedName
import com.lorsara.salse.model.ecnews.Ga4Data
import java.io.Serializable

data class BankAd(
    @SerializedName("ClickEvent") var clickEvent: ClickEvent,
    @SerializedName("banner") val banner: String,
    @SerializedName("ga4") val ga4: Ga4Data?,
    @SerializedName("seq") val seq: Int?
): Serializable
