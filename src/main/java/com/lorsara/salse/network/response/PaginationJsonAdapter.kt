/*
 * Converts Pagination to and from a JSON object whose keys pageIndex, pageSize and totalCount map
 * one to one onto the properties, all going through one boxed nullable Int adapter. On read,
 * unknown keys are skipped, missing keys stay null, and a repeated key keeps its last value.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaginationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Pagination>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pageIndex",
        "pageSize",
        "totalCount")
    /**
     * javaObjectType requests the boxed Integer adapter, so a JSON null becomes a Kotlin null
     * instead of failing the way a primitive int read would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "pageIndex")
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Pagination").append(')')
    }

    override fun fromJson(reader: JsonReader): Pagination {
        var pageIndex: Int? = null
        var pageSize: Int? = null
        var totalCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> pageIndex = nullableIntAdapter.fromJson(reader)
                1 -> pageSize = nullableIntAdapter.fromJson(reader)
                2 -> totalCount = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Pagination(
            pageIndex = pageIndex,
            pageSize = pageSize,
            totalCount = totalCount
        )
    }

    override fun toJson(writer: JsonWriter, value_: Pagination?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is named even when its property is null; whether a null pair actually appears
        // in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("pageIndex")
        nullableIntAdapter.toJson(writer, value_.pageIndex)
        writer.name("pageSize")
        nullableIntAdapter.toJson(writer, value_.pageSize)
        writer.name("totalCount")
        nullableIntAdapter.toJson(writer, value_.totalCount)
        writer.endObject()
    }
}
