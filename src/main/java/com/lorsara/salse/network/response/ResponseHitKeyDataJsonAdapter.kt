/*
 * Converts ResponseHitKeyData to and from a JSON object whose data is a list of strings and whose
 * RO belongs to ResponseBody. Reading fills locals in one pass, constructs the object from data,
 * then sets RO only if that name was seen. Writing emits data, then RO. Both inner adapters are
 * looked up from Moshi once, at construction.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ResponseHitKeyDataJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseHitKeyData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data",
            "RO")

    /**
     * Types builds the parameterized type MutableList<String>, so Moshi supplies a list adapter
     * whose elements pass through its String adapter.
     */
    private val nullableMutableListOfStringAdapter: JsonAdapter<MutableList<String>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
            emptySet(), "data")

    private val nullableRODataAdapter: JsonAdapter<ResponseBody.ROData?> = moshi.adapter(ResponseBody.ROData::class.java,
            emptySet(), "RO")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ResponseHitKeyData").append(')')
    }

    override fun fromJson(reader: JsonReader): ResponseHitKeyData {
        var data: MutableList<String>? = null
        var ro: ResponseBody.ROData? = null
        var ro__isSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON array such as ["a","b"] becomes a two-element list, while null or a
                // missing data key leaves data null.
                0 -> data = nullableMutableListOfStringAdapter.fromJson(reader)
                1 -> {
                    ro = nullableRODataAdapter.fromJson(reader)
                    ro__isSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = ResponseHitKeyData(
                data = data
        )
        // An absent RO leaves the post-construction value in place, while a present RO, null
        // included, replaces it.
        if (ro__isSet) {
            result.RO = ro
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: ResponseHitKeyData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // The list is written as a JSON array in its stored order.
        nullableMutableListOfStringAdapter.toJson(writer, value_.data)
        writer.name("RO")
        nullableRODataAdapter.toJson(writer, value_.RO)
        writer.endObject()
    }
}
