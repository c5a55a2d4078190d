/*
 * Reads and writes ChatMessageResponse.SenderAttributes, a JSON object with one optional
 * displayName string. fromJson records in a mask whether displayName was present. The mask chooses
 * between the plain constructor and a cached reflective call to the defaults constructor, and
 * toJson writes the single key back.
 */
package com.lorsara.salse.views.live.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChatMessageResponse_SenderAttributesJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChatMessageResponse.SenderAttributes>() {

    private val options: JsonReader.Options = JsonReader.Options.of("displayName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "displayName"
    )

    @Volatile
    private var constructorRef: Constructor<ChatMessageResponse.SenderAttributes>? = null

    override fun fromJson(reader: JsonReader): ChatMessageResponse.SenderAttributes {
        var displayName: String? = null
        // Bit 0 tracks displayName and is cleared when the key is read, even if its value is an
        // explicit null.
        var mask1 = 0xFFFFFFFF.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys other than displayName are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    displayName = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFFE.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFE means the key was present, so the read value, possibly null, goes straight to
        // the constructor. An absent key leaves 0xFFFFFFFF, and the else branch lets displayName
        // take its declared default.
        return if (mask1 == 0xFFFFFFFE.toInt()) {
            ChatMessageResponse.SenderAttributes(
                displayName = displayName
            )
        } else {
            // The constructor found here is cached in constructorRef and reused on later calls
            // that lack the key.
            val localConstructor = constructorRef
            if (localConstructor == null) {
                @Suppress("UNCHECKED_CAST")
                val newConstructor = ChatMessageResponse.SenderAttributes::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = newConstructor
                newConstructor
            } else {
                localConstructor
            }.newInstance(
                displayName, mask1, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChatMessageResponse.SenderAttributes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value_.displayName)

        writer.endObject()
    }

    /**
     * The capacity of 58 is the exact length: 21 for the prefix, 36 for the class name and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(")
            .append("ChatMessageResponse.SenderAttributes").append(')')
    }
}
