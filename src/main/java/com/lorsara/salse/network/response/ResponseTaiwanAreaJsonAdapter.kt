/*
 * Converts ResponseTaiwanArea to and from a JSON object with Moshi. fromJson walks the keys and
 * matches each one to a position in the options table. It hands each value to a nested adapter for
 * the list, string or ROData type, and builds the object once the closing brace is read. The RO
 * key bypasses the constructor: it is assigned afterwards, and only if it appeared. toJson writes
 * the six keys in a fixed order.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ResponseTaiwanAreaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResponseTaiwanArea>() {

    /**
     * Each name's position here is the number matched in fromJson's when branches, so reordering
     * or inserting names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("taiwan_data",
        "island_data",
        "data",
        "delivery_address",
        "return_address",
        "RO")

    /**
     * The three list keys share this one adapter; "taiwan_data" is just the field name passed to
     * Moshi's lookup.
     */
    private val nullableListOfResponseAreaDataAdapter:
            JsonAdapter<List<ResponseAreaData>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ResponseAreaData::class.java),
            emptySet(), "taiwan_data")


    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "delivery_address")

    private val nullableRODataAdapter: JsonAdapter<ResponseBody.ROData?> =
        moshi.adapter(ResponseBody.ROData::class.java, emptySet(), "RO")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ResponseTaiwanArea)"
    }

    override fun fromJson(reader: JsonReader): ResponseTaiwanArea {

        var taiwan_data: List<ResponseAreaData>? = null
        var island_data: List<ResponseAreaData>? = null
        var data: List<ResponseAreaData>? = null
        var delivery_address: String? = null
        var return_address: String? = null
        var ro: ResponseBody.ROData? = null
        // roSet tells an absent key apart from an explicit null: {"RO": null} sets RO to null,
        // while a missing key leaves RO as ResponseBody set it.
        var roSet: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options. If a key repeats, the later value
            // overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> taiwan_data = this.nullableListOfResponseAreaDataAdapter.fromJson(reader)
                1 -> island_data = this.nullableListOfResponseAreaDataAdapter.fromJson(reader)
                2 -> data = this.nullableListOfResponseAreaDataAdapter.fromJson(reader)
                3 -> delivery_address = this.nullableStringAdapter.fromJson(reader)
                4 -> return_address = this.nullableStringAdapter.fromJson(reader)
                5 -> {
                    ro = this.nullableRODataAdapter.fromJson(reader)
                    roSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value, nested arrays and objects included, so
                    // unknown keys of any shape do not derail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No key is required; any key that is missing simply leaves that field null.
        val result = ResponseTaiwanArea(
            taiwan_data = taiwan_data,
            island_data = island_data,
            data = data,
            delivery_address = delivery_address,
            return_address = return_address
        )
        if (roSet) {
            result.RO = ro
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: ResponseTaiwanArea?) {
        // Only non-null values are accepted here; a nullSafe wrapper is what lets null through.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether null fields show up in the output depends on the writer's serializeNulls
        // setting, because a null value with that setting off drops its name.
        writer.beginObject()
        writer.name("taiwan_data")
        this.nullableListOfResponseAreaDataAdapter.toJson(writer, value_.taiwan_data)
        writer.name("island_data")
        this.nullableListOfResponseAreaDataAdapter.toJson(writer, value_.island_data)
        writer.name("data")
        this.nullableListOfResponseAreaDataAdapter.toJson(writer, value_.data)
        writer.name("delivery_address")
        this.nullableStringAdapter.toJson(writer, value_.delivery_address)
        writer.name("return_address")
        this.nullableStringAdapter.toJson(writer, value_.return_address)
        writer.name("RO")
        this.nullableRODataAdapter.toJson(writer, value_.RO)
        writer.endObject()
    }
}
