/*
 * Maps ReturnReasonDetailData to and from the JSON object with keys ReturnReasonDetailDesc and
 * ReturnReasonDetailCode. fromJson reads both values through one shared nullable string adapter
 * and builds the object with its constructor, so an absent key becomes null. toJson writes desc
 * and then code under the same names that fromJson accepts.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReturnReasonDetailDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReturnReasonDetailData>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("ReturnReasonDetailDesc", "ReturnReasonDetailCode")

    /**
     * One nullable string adapter serves both keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "desc")

    override fun toString(): String {
        return StringBuilder(44).append("GeneratedJsonAdapter(")
            .append("ReturnReasonDetailData").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): ReturnReasonDetailData {
        var desc: String? = null
        var code: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is ReturnReasonDetailDesc and 1 is ReturnReasonDetailCode, following the
            // order in options; -1 marks an unknown key, whose name and value are both skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    desc = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return ReturnReasonDetailData(
            desc = desc,
            code = code,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReturnReasonDetailData?) {
        // A null value is rejected; callers that need null output wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ReturnReasonDetailDesc")
        nullableStringAdapter.toJson(writer, value_.desc)
        writer.name("ReturnReasonDetailCode")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
