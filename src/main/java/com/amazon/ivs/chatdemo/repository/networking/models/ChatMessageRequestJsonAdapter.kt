/*
 * Converts ChatMessageRequest to and from JSON objects with the keys action, content, attributes
 * and RO, using Moshi adapters built once when the adapter is constructed. When reading, a bit
 * mask records which of action and content arrived, and from it the code picks either the plain
 * constructor or a default-arguments constructor found by reflection and cached in constructorRef.
 * RO is applied after construction through its setter. Writing emits all four keys in a fixed
 * order.
 */
package com.amazon.ivs.chatdemo.repository.networking.models

import com.amazon.ivs.chatdemo.repository.networking.models.ChatMessageRequest.MessageAttributes
import com.lorsara.salse.network.response.ResponseBody.ROData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChatMessageRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ChatMessageRequest>() {
    /**
     * The position of each name here is the index that selectName returns below, so reordering
     * these names would send values to the wrong branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "content", "attributes", "RO")

    /**
     * One adapter serves both action and content.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "action")

    private val messageAttributesAdapter: JsonAdapter<MessageAttributes> = moshi.adapter(
        MessageAttributes::class.java,
        emptySet(), "attributes"
    )

    private val nullableRODataAdapter: JsonAdapter<ROData?> = moshi.adapter(ROData::class.java, emptySet(), "RO")

    @Volatile
    private var constructorRef: Constructor<ChatMessageRequest>? = null

    /**
     * Throws if action, content or attributes is an explicit null, or if attributes is absent;
     * unknown keys are skipped along with their values.
     */
    override fun fromJson(reader: JsonReader): ChatMessageRequest {
        var action: String? = null
        var content: String? = null
        var attributes: MessageAttributes? = null
        var RO: ROData? = null
        // RO_Set tells an absent key apart from an explicit null, so the model's own RO value
        // stays in place when the key is missing.
        var RO_Set = false
        reader.beginObject()
        // Each cleared bit marks a defaulted property that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> attributes =
                    messageAttributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "attributes",
                        "attributes",
                        reader
                    )
                3 -> {
                    RO = nullableRODataAdapter.fromJson(reader)
                    RO_Set = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -4 (0xfffffffc) means bits 0 and 1 were both cleared, so action and content
        // were both read and the casts hold. If only action arrived, the mask is -2, bit 1 stays
        // set, and the other branch lets the constructor supply content's default.
        val instance = if (mask0 == 0xfffffffc.toInt()) {
            ChatMessageRequest(
                action as String,
                content as String,
                attributes ?: throw Util.missingProperty("attributes", "attributes", reader)
            )
        } else {
            // Synthetic default-arguments constructor fills in the missing properties
            val localConstructor: Constructor<ChatMessageRequest> = constructorRef ?: ChatMessageRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                MessageAttributes::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // After the first lookup, constructorRef is reused, so later reads skip the reflective
            // search; the trailing null fills the marker parameter.
            localConstructor.newInstance(
                action,
                content,
                attributes ?: throw Util.missingProperty("attributes", "attributes", reader),
                mask0,
                null
            )
        }
        // Runs even when the JSON held an explicit null for RO, which then overwrites the
        // constructed value.
        if (RO_Set) {
            instance.RO=RO
        }
        return instance
    }

    override fun toJson(writer: JsonWriter, value_: ChatMessageRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("attributes")
        messageAttributesAdapter.toJson(writer, value_.attributes)
        // The RO key is written even when RO is null, and the null value is handed to the nullable
        // adapter.
        writer.name("RO")
        nullableRODataAdapter.toJson(writer, value_.RO)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ChatMessageRequest").append(')')
    }
}
