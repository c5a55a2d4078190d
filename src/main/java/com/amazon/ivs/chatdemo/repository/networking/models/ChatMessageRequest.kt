package com.amazon.ivs.chatdemo.repository.networking.models

import com.lorsara.salse.network.response.ResponseBody
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A chat message to send. RO comes from ResponseBody.
 */
@JsonClass(generateAdapter = true)
data class ChatMessageRequest(
    @Json(name = "action") val action: String = "",
    @Json(name = "content") val content: String = "",
    @Json(name = "attributes") val attributes: MessageAttributes
) : ResponseBody() {

    /**
     * message_type is "MESSAGE" for text; sticker_src is the sticker shown instead; vid is the
     * video the message belongs to.
     */
    @JsonClass(generateAdapter = true)
    data class MessageAttributes(
        @Json(name = "message_type") val messageType: String = "",
        @Json(name = "sticker_src") val stickerSource: String = "",
        @Json(name = "vid") val vid: String = ""
    )

    /**
     * How a message is shown in the chat list.
     */
    enum class MessageViewType {
        MESSAGE,
        STICKER
    }
}
