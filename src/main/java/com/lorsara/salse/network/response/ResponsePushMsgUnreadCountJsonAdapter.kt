/*
 * Maps a JSON object with the keys "UnreadCount" and "RO" to a ResponsePushMsgUnreadCount and
 * back. fromJson records in mask0 whether UnreadCount was read. If it was, fromJson calls the
 * constructor directly. Otherwise it calls, through reflection, the constructor that also takes a
 * bit mask, so the Kotlin default for unreadCount applies. The reflected constructor is looked up
 * once and kept in constructorRef for later calls.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponsePushMsgUnreadCountJsonAdapter(moshi: Moshi) : JsonAdapter<ResponsePushMsgUnreadCount>() {
    private val options: JsonReader.Options = JsonReader.Options.of("UnreadCount", "RO")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
            Int::class.java, emptySet(), "unreadCount")

    private val rOAdapter: JsonAdapter<ResponseBody.ROData?> = moshi.adapter(
            ResponseBody.ROData::class.java, emptySet(), "RO")

    /**
     * Volatile so a constructor found on one thread is visible to others. Until it is set, any
     * call that finds it null does the lookup itself.
     */
    @Volatile
    private var constructorRef: Constructor<ResponsePushMsgUnreadCount>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ResponsePushMsgUnreadCount").append(')')
    }

    override fun fromJson(reader: JsonReader): ResponsePushMsgUnreadCount {
        // The 0 is only a placeholder handed to the reflective constructor when the key is
        // missing. The mask makes that constructor ignore it.
        var unreadCount: Int? = 0
        // Bit 0 stands for the one defaulted parameter. -1 has every bit set, meaning "use the
        // default". -2 is -1 with bit 0 cleared, meaning a value was read.
        var mask0 = -1
        var rO: ResponseBody.ROData? = null
        var rOSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    unreadCount = intAdapter.fromJson(reader)
                    if (unreadCount == null) {
                        // A null result is rejected with an error naming both the property and the
                        // JSON key.
                        throw Util.unexpectedNull("unreadCount", "UnreadCount", reader)
                    }
                    // Clear the bit of the defaulted parameter.
                    mask0 = -2
                }
                1 -> {
                    rO = rOAdapter.fromJson(reader)
                    rOSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result: ResponsePushMsgUnreadCount
        if (mask0 == -2) {
            result = ResponsePushMsgUnreadCount(unreadCount!!)
        } else {
            // Missing value: use the synthetic constructor so the default applies.
            val localConstructor: Constructor<ResponsePushMsgUnreadCount> = this.constructorRef
                    ?: ResponsePushMsgUnreadCount::class.java.getDeclaredConstructor(
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // For {"RO":{}} mask0 stays -1, so this runs newInstance(0, -1, null). The set bit
            // makes the constructor ignore the placeholder 0 and use the default instead, while
            // {"UnreadCount":5} takes the direct branch above.
            result = localConstructor.newInstance(unreadCount, mask0, null)
        }
        return result.apply {
            if (rOSet) {
                this.RO = rO
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: ResponsePushMsgUnreadCount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("UnreadCount")
        intAdapter.toJson(writer, value_.unreadCount)
        writer.name("RO")
        rOAdapter.toJson(writer, value_.RO)
        writer.endObject()
    }
}
