/*
 * Maps a JSON object with the keys "result" and "RO" to a ResponseOrderReturn and writes one back
 * out. fromJson passes result to the constructor and assigns RO afterwards. toJson always emits
 * both names in a fixed order.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ResponseOrderReturnJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseOrderReturn>() {
    /**
     * The order of these names fixes the indices the when branches test: "result" is 0 and "RO" is
     * 1. selectName gives -1 for any other key, which is then skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "RO")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java, emptySet(), "result")

    private val rOAdapter: JsonAdapter<ResponseBody.ROData?> = moshi.adapter(
            ResponseBody.ROData::class.java, emptySet(), "RO")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ResponseOrderReturn").append(')')
    }

    override fun fromJson(reader: JsonReader): ResponseOrderReturn {
        var result: String? = null
        var rO: ResponseBody.ROData? = null
        var rOSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result = stringAdapter.fromJson(reader)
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
        return ResponseOrderReturn(
                result
        ).apply {
            // RO is assigned only when rOSet shows the key was read, even if its value was null. A
            // missing key keeps whatever RO the new object already holds.
            if (rOSet) {
                this.RO = rO
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: ResponseOrderReturn?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both names are written even when their values are null. Whether a null then appears as
        // JSON null or is dropped depends on the writer's serializeNulls setting.
        writer.name("result")
        stringAdapter.toJson(writer, value_.result)
        writer.name("RO")
        rOAdapter.toJson(writer, value_.RO)
        writer.endObject()
    }
}
