/*
 * Converts the JSON object for ResponseECCateData.TopTabsIndexData to and from Kotlin with Moshi,
 * for the keys name, iconUrl and type. All three fields are nullable and read with no defaults or
 * mask tracking, so the plain constructor is always used.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * @ClassName : ResponseECCateData_TopTabsIndexDataJsonAdapter
 */
class ResponseECCateData_TopTabsIndexDataJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseECCateData.TopTabsIndexData>(){
    private val options: JsonReader.Options = JsonReader.Options.of("name", "iconUrl", "type")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
            setOf(), "name")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int>(Int::class.javaObjectType, setOf(),
            "type")
    /**
     * Keys that are absent, or are JSON null, leave their field null. Unknown keys are skipped,
     * and if a key repeats, the last value read wins because each branch simply overwrites the
     * local.
     */
    override fun fromJson(reader: JsonReader): ResponseECCateData.TopTabsIndexData {
        var name: String? = null
        var iconUrl: String? = null
        var type: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> iconUrl = nullableStringAdapter.fromJson(reader)
                // Reading type with the boxed Int adapter lets a JSON null become a null type
                // instead of failing.
                2 -> type = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ResponseECCateData.TopTabsIndexData(
                name = name,
                iconUrl = iconUrl,
                type = type)
    }

    override fun toJson(writer: JsonWriter, value_: ResponseECCateData.TopTabsIndexData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("iconUrl")
        nullableStringAdapter.toJson(writer, value_.iconUrl)
        writer.name("type")
        nullableIntAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ResponseECCateData.TopTabsIndexData)"
    }
}
