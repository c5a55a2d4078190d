package com.lorsara.salse.model.ecnews

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One news tab: message is the tab's title and function the value sent as "function" to
 * EC_NewsContent to list that tab's news.
 */
data class NewsCategories(
    @SerializedName("message")
    var message: String?,

    @SerializedName("function")
    var function: String?
) : Serializable
