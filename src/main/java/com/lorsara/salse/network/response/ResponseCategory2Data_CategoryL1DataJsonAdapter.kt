/*
 * Converts ResponseCategory2Data.CategoryL1Data, an object of two optional strings, to and from
 * JSON with Moshi. categoryName and categoryId are both read through one shared String adapter. A
 * missing or explicitly null key leaves its property null, and unknown keys are skipped.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ResponseCategory2Data_CategoryL1DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResponseCategory2Data.CategoryL1Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of("categoryName", "categoryId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "categoryName")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ResponseCategory2Data.CategoryL1Data)"
    }

    override fun fromJson(reader: JsonReader): ResponseCategory2Data.CategoryL1Data {
        var categoryName: String? = null
        var categoryId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> categoryName = this.nullableStringAdapter.fromJson(reader)
                1 -> categoryId = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Both arguments are passed explicitly, so any default values declared on CategoryL1Data
        // are never used. A duplicated key keeps its last value.
        return ResponseCategory2Data.CategoryL1Data(
            categoryName = categoryName,
            categoryId = categoryId
        )
    }

    override fun toJson(writer: JsonWriter,
                        value: ResponseCategory2Data.CategoryL1Data?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The two keys are written in the same order as they appear in options.
        writer.beginObject()
        writer.name("categoryName")
        this.nullableStringAdapter.toJson(writer, value.categoryName)
        writer.name("categoryId")
        this.nullableStringAdapter.toJson(writer, value.categoryId)
        writer.endObject()
    }
}
