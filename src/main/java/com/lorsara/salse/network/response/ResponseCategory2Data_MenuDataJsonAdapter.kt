/*
 * Converts ResponseCategory2Data.MenuData, a pair of optional name and type strings, to and from
 * JSON with Moshi. Both values go through one nullable String adapter, so a missing or null key
 * gives a null property, and unknown keys are skipped. Construction always goes through the
 * two-argument constructor, with no defaults involved.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ResponseCategory2Data_MenuDataJsonAdapter (
    moshi: Moshi
) : JsonAdapter<ResponseCategory2Data.MenuData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")


    override fun toString(): String {
        return "GeneratedJsonAdapter(ResponseCategory2Data.MenuData)"
    }

    override fun fromJson(reader: JsonReader): ResponseCategory2Data.MenuData {
        var name: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> name = this.nullableStringAdapter.fromJson(reader)
                1 -> type = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are positional, so name must stay first and type second to match
        // MenuData's constructor.
        return ResponseCategory2Data.MenuData(name, type)
    }

    /**
     * A non-null value is written as an object with both keys, in the order they appear in
     * options.
     */
    override fun toJson(writer: JsonWriter,
                        value: ResponseCategory2Data.MenuData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value.name)
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
