/*
 * Maps between ResponseLogisticInfo and a JSON object keyed DISTRIBUTOR_LINK and
 * DISTRIBUTOR_DISPLAY. The Kotlin property names differ from these keys. fromJson translates each
 * upper-case key to distributorLink or distributorDisplay, and toJson writes them back under the
 * same upper-case keys.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ResponseLogisticInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseLogisticInfo>() {
    /**
     * Matching is exact, so keys in other casing, such as distributor_link, fall into the skip
     * branch and leave the field null.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("DISTRIBUTOR_LINK",
            "DISTRIBUTOR_DISPLAY")

    /**
     * One string adapter serves both fields. The distributorLink argument is not a JSON key; the
     * keys come from options.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "distributorLink")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ResponseLogisticInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): ResponseLogisticInfo {
        var distributorLink: String? = null
        var distributorDisplay: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> distributorLink = nullableStringAdapter.fromJson(reader)
                1 -> distributorDisplay = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ResponseLogisticInfo(
                distributorLink = distributorLink,
                distributorDisplay = distributorDisplay
        )
    }

    override fun toJson(writer: JsonWriter, value_: ResponseLogisticInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // These output keys must stay in step with options above, or a written object will not
        // read back into the same fields.
        writer.name("DISTRIBUTOR_LINK")
        nullableStringAdapter.toJson(writer, value_.distributorLink)
        writer.name("DISTRIBUTOR_DISPLAY")
        nullableStringAdapter.toJson(writer, value_.distributorDisplay)
        writer.endObject()
    }
}
