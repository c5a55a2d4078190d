/*
 * Moshi adapter for ResponseMemberProperty whose JSON key data maps to the properties field and RO
 * to the RO field. fromJson records each value and whether its key appeared, then fills a no-arg
 * instance only for keys seen; toJson writes both keys back in the same order.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ResponseMemberPropertyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResponseMemberProperty>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "RO")

    private val nullablePropertiesAdapter: JsonAdapter<Properties?> = moshi.adapter(Properties::class.java,
            emptySet(), "properties")

    private val nullableRODataAdapter: JsonAdapter<ResponseBody.ROData?> = moshi.adapter(ResponseBody.ROData::class.java,
            emptySet(), "RO")

    override fun fromJson(reader: JsonReader): ResponseMemberProperty {
        var properties: Properties? = null
        var ro: ResponseBody.ROData? = null

        // The _set flags separate an absent key from an explicit null: an absent key leaves the
        // instance's own initial value, while a null is assigned.
        var properties_set = false
        var ro_set = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    properties = nullablePropertiesAdapter.fromJson(reader)
                    properties_set = true
                }
                1 -> {
                    ro = nullableRODataAdapter.fromJson(reader)
                    ro_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Filling the result after construction relies on a no-arg constructor and on both fields
        // being mutable.
        val result = ResponseMemberProperty()

        if (properties_set) result.properties = properties

        if (ro_set) result.RO = ro

        return result
    }

    override fun toJson(writer: JsonWriter, value_: ResponseMemberProperty?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullablePropertiesAdapter.toJson(writer, value_.properties)
        writer.name("RO")
        nullableRODataAdapter.toJson(writer, value_.RO)
        writer.endObject()
    }

    /**
     * Capacity 44 equals 21 for the prefix, 22 for ResponseMemberProperty and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ResponseMemberProperty").append(')')  }
}
