/*
 * Converts ChatMessageResponse to and from JSON with Moshi. The constructor asks the given Moshi
 * for one adapter per property type and keeps them for every call. fromJson walks the object key
 * by key and matches each key against options. It hands each value to the matching adapter and
 * clears one mask bit per constructor parameter seen. The mask then picks either a direct
 * constructor call or a cached reflective call to Kotlin's defaults constructor. RO is assigned
 * afterwards because it is not a constructor parameter, and toJson writes the same nine keys in a
 * fixed order.
 */
package com.lorsara.salse.views.live.network.models

import com.amazon.ivs.chatdemo.repository.networking.models.ChatMessageRequest
import com.lorsara.salse.network.response.ResponseBody
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChatMessageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChatMessageResponse>() {

    /**
     * selectName returns a key's position in this list, so positions 0 to 8 must stay aligned with
     * the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type", "id", "requestId", "attributes", "content", "sender",
        "timeStamp", "viewType", "RO"
    )

    /**
     * This one String adapter serves type, id, requestId and content alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "type"
    )

    private val nullableMessageAttributesAdapter: JsonAdapter<ChatMessageRequest.MessageAttributes?> =
        moshi.adapter(ChatMessageRequest.MessageAttributes::class.java, emptySet(), "attributes")

    private val nullableSenderAdapter: JsonAdapter<ChatMessageResponse.Sender?> =
        moshi.adapter(ChatMessageResponse.Sender::class.java, emptySet(), "sender")

    /**
     * This adapter is looked up by the primitive long type; the ?: guard in fromJson turns a null
     * result into a JsonDataException.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(), "timeStamp"
    )

    private val messageViewTypeAdapter: JsonAdapter<ChatMessageRequest.MessageViewType> =
        moshi.adapter(
            ChatMessageRequest.MessageViewType::class.java,
            emptySet(),
            "viewType"
        )

    private val nullableRODataAdapter: JsonAdapter<ResponseBody.ROData?> =
        moshi.adapter(ResponseBody.ROData::class.java, emptySet(), "RO")

    @Volatile
    private var constructorRef: Constructor<ChatMessageResponse>? = null

    override fun fromJson(reader: JsonReader): ChatMessageResponse {
        var type: String? = null
        var id: String? = null
        var requestId: String? = null
        var attributes: ChatMessageRequest.MessageAttributes? = null
        var content: String? = null
        var sender: ChatMessageResponse.Sender? = null
        // timeStamp is a primitive, so it starts at 0 rather than null, and only its mask bit
        // records whether it was read.
        var timeStamp = 0L
        var viewType: ChatMessageRequest.MessageViewType? = null
        var RO: ResponseBody.ROData? = null
        // Every bit starts set, and reading a constructor parameter clears its own bit (type is
        // bit 0, viewType is bit 7), so a bit still set afterwards means the JSON lacked that key.
        var mask1 = 0xFFFFFFFF.toInt()
        // RO needs its own flag because it is not a constructor parameter and has no mask bit.
        var readROData = false

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a non-null property fails with a JsonDataException
                    // that names the property and the reader path.
                    if (type == null) {
                        throw Util.unexpectedNull(
                            "type", "type",
                            reader
                        )
                    }
                    mask1 = mask1 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id",
                            "id", reader
                        )
                    }
                    mask1 = mask1 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    requestId = stringAdapter.fromJson(reader)
                    if (requestId == null) {
                        throw Util.unexpectedNull(
                            "requestId",
                            "requestId", reader
                        )
                    }
                    mask1 = mask1 and 0xFFFFFFFB.toInt()
                }
                // attributes and sender accept null, so there is no check, and an explicit null
                // still clears the bit and overrides any default.
                3 -> {
                    attributes = nullableMessageAttributesAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    content = stringAdapter.fromJson(reader)
                    if (content == null) {
                        throw Util.unexpectedNull(
                            "content",
                            "content", reader
                        )
                    }
                    mask1 = mask1 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    sender = nullableSenderAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    timeStamp = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "timeStamp",
                            "timeStamp", reader
                        )
                    mask1 = mask1 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    viewType = messageViewTypeAdapter.fromJson(reader)
                    if (viewType == null) {
                        throw Util.unexpectedNull(
                            "viewType", "viewType",
                            reader
                        )
                    }
                    mask1 = mask1 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    // An explicit null is kept too: the flag is set, so result.RO is later
                    // overwritten with null.
                    RO = nullableRODataAdapter.fromJson(reader)
                    readROData = true
                }
            }
        }
        reader.endObject()

        // Clearing all eight bits leaves exactly 0xFFFFFF00, meaning every parameter came from
        // JSON and the plain constructor runs. Example: JSON without sender gives 0xFFFFFF20,
        // which takes the else branch, so sender gets its declared default.
        val result = if (mask1 == 0xFFFFFF00.toInt()) {
            ChatMessageResponse(
                type = type as String,
                id = id as String,
                requestId = requestId as String,
                attributes = attributes,
                content = content as String,
                sender = sender,
                timeStamp = timeStamp,
                viewType = viewType as ChatMessageRequest.MessageViewType
            )
        } else {
            // The defaults constructor takes the eight values plus the mask and a marker passed as
            // null, and it fills each parameter whose bit is still set with its Kotlin default.
            // The lookup runs only while constructorRef is null.
            val localConstructor = constructorRef
            if (localConstructor == null) {
                @Suppress("UNCHECKED_CAST")
                val newConstructor = ChatMessageResponse::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    ChatMessageRequest.MessageAttributes::class.java, String::class.java,
                    ChatMessageResponse.Sender::class.java, Long::class.javaPrimitiveType,
                    ChatMessageRequest.MessageViewType::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = newConstructor
                newConstructor
            } else {
                localConstructor
            }.newInstance(
                type, id, requestId, attributes, content, sender, timeStamp, viewType,
                mask1, null
            )
        }

        // Assigning only when the key appeared keeps whatever RO value the constructor produced
        // when the key is absent.
        if (readROData) {
            result.RO = RO
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: ChatMessageResponse?) {
        // Nulls are refused here, so callers must wrap this adapter with nullSafe() to write them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All nine keys are written in this order, including RO, which fromJson handles apart from
        // the constructor. Null values are emitted or dropped according to the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("requestId")
        stringAdapter.toJson(writer, value_.requestId)

        writer.name("attributes")
        nullableMessageAttributesAdapter.toJson(writer, value_.attributes)

        writer.name("content")
        stringAdapter.toJson(writer, value_.content)

        writer.name("sender")
        nullableSenderAdapter.toJson(writer, value_.sender)

        writer.name("timeStamp")
        longAdapter.toJson(writer, value_.timeStamp)

        writer.name("viewType")
        messageViewTypeAdapter.toJson(writer, value_.viewType)

        writer.name("RO")
        nullableRODataAdapter.toJson(writer, value_.RO)

        writer.endObject()
    }

    /**
     * The capacity of 41 is the exact result length: 21 for the prefix, 19 for the class name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ChatMessageResponse").append(')')
    }
}
