package com.lorsara.salse.model.notification

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One page of messages and the number of pages there are.
 */
data class MessageList(
    @SerializedName("messages")
    var messages: List<Messages>? = null,
    @SerializedName("totalPage")
    var totalPage: Int? = null
) : Serializable
