/*
 * Reads and writes a ResponseEcChatLogs.PayLoadData as a JSON object with eight capitalized keys:
 * a sender, an attributes object and six strings. fromJson walks the object once. It matches each
 * key against the options table, hands the value to the adapter for its type, and clears one mask
 * bit per key seen. The finished mask chooses between the plain constructor and a reflective
 * defaults constructor, which is looked up once and cached. toJson writes the same keys back in a
 * fixed order through the same delegate adapters.
 */
package com.lorsara.salse.network.response

import com.lorsara.salse.network.response.ResponseEcChatLogs.MessageAttributes
import com.lorsara.salse.network.response.ResponseEcChatLogs.PayLoadData
import com.lorsara.salse.network.response.ResponseEcChatLogs.Sender
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseEcChatLogs_PayLoadDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResponseEcChatLogs.PayLoadData>() {
    /**
     * Key order here fixes the index that selectName returns, so it must stay in step with the
     * when branches and the mask bits in fromJson; matching is case-sensitive.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Sender", "Attributes",
            "SendTime", "Type", "RequestId", "Content", "Id", "EventName")

    private val nullableSenderAdapter: JsonAdapter<Sender?> =
            moshi.adapter(Sender::class.java, emptySet(), "sender")

    private val nullableMessageAttributesAdapter: JsonAdapter<MessageAttributes?> =
            moshi.adapter(MessageAttributes::class.java, emptySet(), "attributes")

    /**
     * This one String adapter serves all six string fields, not only sendTime.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "sendTime")

    @Volatile
    private var constructorRef: Constructor<PayLoadData>? = null

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("ResponseEcChatLogs.PayLoadData").append(')')
    }

    override fun fromJson(reader: JsonReader): ResponseEcChatLogs.PayLoadData {
        var sender: ResponseEcChatLogs.Sender? = null
        var attr: ResponseEcChatLogs.MessageAttributes? = null
        var sendTime: String? = null
        var type: String? = null
        var requestId: String? = null
        var content: String? = null
        var id: String? = null
        var eventName: String? = null
        // All 32 bits start set and branch n clears bit n, so after the loop a clear bit means its
        // key was present, even if its value was JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sender = nullableSenderAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    attr = nullableMessageAttributesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    sendTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    requestId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    eventName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xffffff00 only when all eight low bits were cleared, meaning every key
        // appeared, so every parameter can be passed directly.
        return if (mask0 == 0xffffff00.toInt()) {
            PayLoadData(
                sender = sender,
                attributes = attr,
                sendTime = sendTime,
                type = type,
                requestId = requestId,
                content = content,
                id = id,
                eventName = eventName
            )
        } else {
            // Some key was missing, so Kotlin's defaults constructor takes the mask and gives each
            // parameter whose bit is still set its declared default; JSON with only Sender and Id
            // clears bits 0 and 6, leaving 0xffffffbe, so the other six take defaults.
            val localConstructor = this.constructorRef ?:
                PayLoadData::class.java.getDeclaredConstructor(Sender::class.java,
                        MessageAttributes::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                    this@ResponseEcChatLogs_PayLoadDataJsonAdapter.constructorRef = this
                }

            // The trailing null fills the DefaultConstructorMarker slot.
            localConstructor.newInstance(sender, attr, sendTime, type, requestId, content, id,
                    eventName, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ResponseEcChatLogs.PayLoadData?) {
        // A null value is rejected instead of written as JSON null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Keys mirror the names in options, so output from toJson reads back through fromJson.
        writer.name("Sender")
        nullableSenderAdapter.toJson(writer, value_.sender)
        writer.name("Attributes")
        nullableMessageAttributesAdapter.toJson(writer, value_.attributes)
        writer.name("SendTime")
        nullableStringAdapter.toJson(writer, value_.sendTime)
        writer.name("Type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("RequestId")
        nullableStringAdapter.toJson(writer, value_.requestId)
        writer.name("Content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.name("Id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("EventName")
        nullableStringAdapter.toJson(writer, value_.eventName)
        writer.endObject()
    }
}
