/*
 * Reads and writes ChatMessageResponse.Sender, whose four properties id, username, avatar and the
 * nested attributes may all be null. fromJson matches keys against options and reads the three
 * strings through one shared nullable String adapter. The nested object goes through the
 * SenderAttributes adapter obtained from Moshi, and each key seen clears one mask bit. A full mask
 * goes to the plain constructor; otherwise a cached defaults constructor fills in the missing
 * properties. toJson writes the four keys in the same order.
 */
package com.lorsara.salse.views.live.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChatMessageResponse_SenderJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChatMessageResponse.Sender>() {

    /**
     * Each key's position here is the index selectName returns, so it must match the when branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "username", "avatar", "attributes"
    )

    /**
     * One adapter serves id, username and avatar; it passes JSON nulls through, so no null checks
     * follow.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )

    private val nullableSenderAttributesAdapter: JsonAdapter<ChatMessageResponse.SenderAttributes?> =
        moshi.adapter(
            ChatMessageResponse.SenderAttributes::class.java,
            emptySet(),
            "attributes"
        )

    @Volatile
    private var constructorRef: Constructor<ChatMessageResponse.Sender>? = null

    override fun fromJson(reader: JsonReader): ChatMessageResponse.Sender {
        var id: String? = null
        var username: String? = null
        var avatar: String? = null
        var attributes: ChatMessageResponse.SenderAttributes? = null
        // Bits 0 to 3 stand for id, username, avatar and attributes, and each is cleared when its
        // key appears, whatever the value.
        var mask1 = 0xFFFFFFFF.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    username = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    avatar = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    attributes = nullableSenderAttributesAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFF7.toInt()
                }
            }
        }
        reader.endObject()
        // All four keys present leaves 0xFFFFFFF0. Example: JSON with only id and username gives
        // 0xFFFFFFFC, so avatar and attributes take their declared defaults through the else
        // branch.
        return if (mask1 == 0xFFFFFFF0.toInt()) {
            ChatMessageResponse.Sender(
                id = id,
                username = username,
                avatar = avatar,
                attributes = attributes
            )
        } else {
            // The defaults constructor takes the four values, the mask and a marker passed as
            // null. It is looked up once and then kept in the volatile constructorRef.
            val localConstructor = constructorRef
            if (localConstructor == null) {
                @Suppress("UNCHECKED_CAST")
                val newConstructor = ChatMessageResponse.Sender::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    ChatMessageResponse.SenderAttributes::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = newConstructor
                newConstructor
            } else {
                localConstructor
            }.newInstance(
                id, username, avatar, attributes, mask1, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChatMessageResponse.Sender?) {
        // Null is refused here, so wrap the adapter with nullSafe() to write a null Sender.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The keys are written in the same order as options, and nested attributes are delegated
        // to the SenderAttributes adapter.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.name("username")
        nullableStringAdapter.toJson(writer, value_.username)

        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value_.avatar)

        writer.name("attributes")
        nullableSenderAttributesAdapter.toJson(writer, value_.attributes)

        writer.endObject()
    }

    /**
     * The capacity of 48 matches the result length: 21 for the prefix, 26 for the class name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ChatMessageResponse.Sender").append(')')
    }
}
