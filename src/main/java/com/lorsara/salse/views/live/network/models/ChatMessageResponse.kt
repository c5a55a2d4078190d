/*
 * Moshi models for one chat message and its sender, with generated JSON adapters; a message nests
 * a Sender, which nests SenderAttributes. Every field has a default, so JSON that lacks a key
 * still parses. Only SenderAttributes can be written to a Parcel, as its one nullable displayName.
 */
package com.lorsara.salse.views.live.network.models

import android.os.Parcel
import android.os.Parcelable
import com.amazon.ivs.chatdemo.repository.networking.models.ChatMessageRequest
import com.lorsara.salse.network.response.ResponseBody
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A chat message received from the room, or rebuilt from the chat log. Every field has a default,
 * so a message built from the log may leave timeStamp and viewType out. RO comes from
 * ResponseBody.
 */
@JsonClass(generateAdapter = true)
data class ChatMessageResponse(
    @Json(name = "type") val type: String = "",
    @Json(name = "id") val id: String = "",
    @Json(name = "requestId") val requestId: String = "",
    @Json(name = "attributes") val attributes: ChatMessageRequest.MessageAttributes? = null,
    @Json(name = "content") val content: String = "",
    @Json(name = "sender") val sender: Sender? = null,
    @Json(name = "timeStamp") val timeStamp: Long = System.currentTimeMillis(),
    @Json(name = "viewType") val viewType: ChatMessageRequest.MessageViewType = ChatMessageRequest.MessageViewType.MESSAGE
) : ResponseBody() {

    /**
     * All four fields are nullable with null defaults, so a sender object missing any key still
     * parses; ChatRepository reads sender?.id to learn localUserId.
     */
    @JsonClass(generateAdapter = true)
    data class Sender(
        @Json(name = "id") val id: String? = null,
        @Json(name = "username") val username: String? = null,
        @Json(name = "avatar") val avatar: String? = null,
        @Json(name = "attributes") val attributes: SenderAttributes? = null
    )

    @JsonClass(generateAdapter = true)
    data class SenderAttributes(
        @Json(name = "displayName") val displayName: String? = null
    ) : Parcelable {

        /**
         * Only displayName is written, so createFromParcel must read exactly one string back; a
         * new field has to be added to both, in the same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(displayName)
        }

        /**
         * 0 means the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion is named CREATOR so that it becomes the static CREATOR field that Android
         * looks up on every Parcelable class.
         */
        companion object CREATOR : Parcelable.Creator<SenderAttributes> {
            override fun createFromParcel(parcel: Parcel): SenderAttributes {
                // readString may return null, which the nullable displayName accepts.
                return SenderAttributes(parcel.readString())
            }

            override fun newArray(size: Int): Array<SenderAttributes?> {
                // The framework fills the returned array of nulls.
                return arrayOfNulls(size)
            }
        }
    }
}
