/*
 * Converts ResponseEcChatLogs.Sender to and from a JSON object with the keys UserId and
 * Attributes, passing the values to a nullable String adapter and a nullable SenderAttributes
 * adapter. fromJson records in a bitmask which keys appeared and uses it to choose between the
 * plain constructor and a cached reflective defaults constructor; toJson writes both keys in a
 * fixed order.
 */
package com.lorsara.salse.network.response

import com.lorsara.salse.network.response.ResponseEcChatLogs.Sender
import com.lorsara.salse.views.live.network.models.ChatMessageResponse.SenderAttributes
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseEcChatLogs_SenderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResponseEcChatLogs.Sender>() {
    /**
     * Index 0 is UserId and index 1 is Attributes, matching the when branches and mask bits 0 and
     * 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("UserId", "Attributes")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "userId")

    private val nullableSenderAttributesAdapter: JsonAdapter<SenderAttributes?> =
            moshi.adapter(SenderAttributes::class.java, emptySet(), "attributes")

    @Volatile
    private var constructorRef: Constructor<Sender>? = null

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ResponseEcChatLogs.Sender").append(')')
    }

    override fun fromJson(reader: JsonReader): ResponseEcChatLogs.Sender {
        var userId: String? = null
        var attributes: SenderAttributes? = null
        // Starts with all bits set; reading a key clears its bit whether the value is a string, an
        // object or null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    attributes = nullableSenderAttributesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 are both clear, so both keys were read; if only UserId
        // appeared the mask is 0xfffffffd and the defaults constructor supplies the default for
        // attributes.
        return if (mask0 == 0xfffffffc.toInt()) {
            Sender(
                userId = userId,
                attributes = attributes
            )
        } else {
            // Looked up once and cached in constructorRef; the extra int and marker parameters
            // belong to Kotlin's defaults constructor.
            val localConstructor = this.constructorRef ?:
                Sender::class.java.getDeclaredConstructor(String::class.java,
                        SenderAttributes::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                    this@ResponseEcChatLogs_SenderJsonAdapter.constructorRef = this
                }

            localConstructor.newInstance(userId, attributes, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ResponseEcChatLogs.Sender?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("UserId")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("Attributes")
        nullableSenderAttributesAdapter.toJson(writer, value_.attributes)
        writer.endObject()
    }
}
