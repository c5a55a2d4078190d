/*
 * Models a chat log response that Moshi decodes from JSON and that can also be sent through an
 * Android Parcel. ResponseEcChatLogs holds a list of ChatLogData, each of which wraps a
 * PayLoadData that in turn holds a Sender and MessageAttributes. Each level writes and reads its
 * own fields by hand, and each nested object's fields go inline into the same Parcel. Each
 * nullable nested object is written as an int flag, 0 for null or 1 followed by its fields. Each
 * Creator must read in exactly the order its writeToParcel wrote, so the two must always change
 * together.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.lorsara.salse.views.live.network.models.ChatMessageResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter fills chatLogs from the "chatLogs" key, and the list stays null when
 * that key is absent.
 */
@JsonClass(generateAdapter = true)
data class ResponseEcChatLogs(
    @Json(name = "chatLogs")
    var chatLogs:List<ChatLogData>? = null
) : ResponseBody(),  Parcelable  {

    /**
     * Items are written by calling their own writeToParcel, with no class name, so the reader must
     * rebuild them with ChatLogData.CREATOR. For example, a list of two logs writes 1, 2, then
     * each log's fields in turn.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 0 marks a null list; otherwise 1, the size and then each item
        val chatLogs = chatLogs
        if (chatLogs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(chatLogs.size)
            for (data in chatLogs) {
                data.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A flag of 0 yields a null list rather than an empty one, so null and empty survive a round
     * trip as different values: an empty list is written as 1, 0 and read back as an empty
     * ArrayList.
     */
    class Creator : Parcelable.Creator<ResponseEcChatLogs> {
        override fun createFromParcel(parcel: Parcel): ResponseEcChatLogs {
            val list: ArrayList<ChatLogData>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                // The size read from the Parcel is used as the initial capacity, so a negative
                // value would make ArrayList throw IllegalArgumentException.
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(ChatLogData.CREATOR.createFromParcel(parcel))
                }
            }
            return ResponseEcChatLogs(list)
        }

        override fun newArray(size: Int): Array<ResponseEcChatLogs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val TYPE_MSG = "MESSAGE"
        const val TYPE_EVENT = "EVENT"

        @JvmField
        val CREATOR: Parcelable.Creator<ResponseEcChatLogs> = Creator()
    }

    /**
     * One log entry: the timestamp, type and version stay raw strings as sent, and the message
     * body sits in payload.
     */
    @JsonClass(generateAdapter = true)
    data class ChatLogData(
        @Json(name = "payload")
        var payload: PayLoadData? = null,
        @Json(name = "event_timestamp")
        var event_timestamp: String? = null,
        @Json(name = "type")
        var type: String? = null,
        @Json(name = "version")
        var version: String? = null,
    ): Parcelable {

        /**
         * The payload flag and fields come first, then three strings, and ChatLogData.Creator
         * reads them back in this same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val payload = payload
            if (payload == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                payload.writeToParcel(parcel, flags)
            }
            parcel.writeString(event_timestamp)
            parcel.writeString(type)
            parcel.writeString(version)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<ChatLogData> {
            /**
             * Kotlin evaluates the arguments left to right, so the flag is read before any payload
             * fields, and the strings follow in the order they were written.
             */
            override fun createFromParcel(parcel: Parcel): ChatLogData {
                return ChatLogData(
                    if (parcel.readInt() == 0) null else PayLoadData.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ChatLogData?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ChatLogData> = Creator()
        }
    }

    /**
     * The JSON keys here are capitalized. When "Content" is absent, content defaults to an empty
     * string rather than null, but an explicit JSON null still sets it to null.
     */
    @JsonClass(generateAdapter = true)
    data class PayLoadData(
        @Json(name = "Sender")
        var sender: Sender? = null,
        @Json(name = "Attributes")
        var attributes: MessageAttributes? = null,
        @Json(name = "SendTime")
        var sendTime: String? = null,
        @Json(name = "Type")
        var type: String? = null,
        @Json(name = "RequestId")
        var requestId: String? = null,
        @Json(name = "Content")
        var content: String? = "",
        @Json(name = "Id")
        var id: String? = null,
        @Json(name = "EventName")
        var eventName: String? = null
    ): Parcelable {

        /**
         * Two flagged objects, sender and then attributes, come before six strings. Swapping any
         * two of these writes would shift every later read in PayLoadData.Creator.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val sender = sender
            if (sender == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                sender.writeToParcel(parcel, flags)
            }
            val attributes = attributes
            if (attributes == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                attributes.writeToParcel(parcel, flags)
            }
            parcel.writeString(sendTime)
            parcel.writeString(type)
            parcel.writeString(requestId)
            parcel.writeString(content)
            parcel.writeString(id)
            parcel.writeString(eventName)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<PayLoadData> {
            override fun createFromParcel(parcel: Parcel): PayLoadData {
                // The second flag is tested with != 0 instead of == 0, but both tests treat 0 as
                // null and 1 as present.
                return PayLoadData(
                    if (parcel.readInt() == 0) null else Sender.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) MessageAttributes.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PayLoadData?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PayLoadData> = Creator()
        }
    }

    /**
     * The sender's attributes use ChatMessageResponse.SenderAttributes, which is parcelled through
     * that type's own CREATOR.
     */
    @JsonClass(generateAdapter = true)
    data class Sender(
        @Json(name = "UserId")
        var userId: String? = null,
        @Json(name = "Attributes")
        var attributes: ChatMessageResponse.SenderAttributes? = null
    ):Parcelable{

        /**
         * Unlike PayLoadData, the userId string is written before the attributes flag, and
         * Sender.Creator reads them in this same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(userId)
            val attributes = attributes
            if (attributes == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                attributes.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Sender> {
            override fun createFromParcel(parcel: Parcel): Sender {
                return Sender(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null
                    else ChatMessageResponse.SenderAttributes.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Sender?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Sender> = Creator()
        }

    }

    /**
     * "MessageId" and "MessageID" are separate JSON keys, each kept in its own field. The first
     * three fields are non-null and default to empty strings.
     */
    @JsonClass(generateAdapter = true)
    data class MessageAttributes(
        @Json(name = "messageType")
        var messageType: String = "",
        @Json(name = "stickerSource")
        var stickerSource:String = "",
        @Json(name = "vid")
        var vid:String = "",
        @Json(name = "MessageId")
        var messageId:String? = "",
        @Json(name = "MessageID")
        var messageID:String? = "",
    ):Parcelable{

        /**
         * No flags are written here, because writeString accepts null for the two nullable ids.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(messageType)
            parcel.writeString(stickerSource)
            parcel.writeString(vid)
            parcel.writeString(messageId)
            parcel.writeString(messageID)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<MessageAttributes> {
            override fun createFromParcel(parcel: Parcel): MessageAttributes {
                // The !! on the first three reads relies on writeToParcel having written those
                // non-null fields. A Parcel holding null in those positions would throw
                // NullPointerException.
                return MessageAttributes(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<MessageAttributes?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * PayLoadData.Creator reads nested attributes through this CREATOR.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MessageAttributes> = Creator()
        }

    }

}
