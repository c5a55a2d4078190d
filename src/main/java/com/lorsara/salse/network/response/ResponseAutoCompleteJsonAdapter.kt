/*
 * Reads and writes ResponseAutoComplete through Moshi and tracks which keys were present, so that
 * class defaults apply only to missing ones. fromJson clears one mask bit for each key it reads.
 * If both keys were read, it calls the constructor directly. Otherwise it calls the synthetic
 * defaults constructor, found by reflection and cached in constructorRef.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ResponseAutoCompleteJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseAutoComplete>() {
    private val options: JsonReader.Options = JsonReader.Options.of("keyword", "count")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "keyword")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "count")

    /**
     * Holds the constructor once found; Volatile makes a value set by one thread visible to the
     * others, and a race at worst looks it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<ResponseAutoComplete>? = null

    public override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(ResponseAutoComplete)")
        }

    public override fun fromJson(reader: JsonReader): ResponseAutoComplete {
        var keyword: String? = null
        var count: Int? = null
        // All bits start set; bit 0 is cleared when keyword is read and bit 1 when count is read,
        // so a bit still set means that parameter takes its default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    keyword = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    count = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With both keys read, the mask is -1 with its low two bits cleared, which is 0xfffffffc.
        // If only keyword was read, it is 0xfffffffe, so the reflective path runs.
        return if (mask0 == 0xfffffffc.toInt()) {
            // Both properties were read, so no defaults are needed.
            ResponseAutoComplete(
                keyword = keyword,
                count = count
            )
        } else {
            // Reflective variant of the typical constructor
            val localConstructor: Constructor<ResponseAutoComplete> = this.constructorRef ?:
                ResponseAutoComplete::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the defaults constructor which arguments to replace with defaults,
            // and the trailing null fills the marker parameter.
            localConstructor.newInstance(
                keyword,
                count,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: ResponseAutoComplete?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("keyword")
        nullableStringAdapter.toJson(writer, value_.keyword)

        writer.name("count")
        nullableIntAdapter.toJson(writer, value_.count)

        writer.endObject()
    }
}
