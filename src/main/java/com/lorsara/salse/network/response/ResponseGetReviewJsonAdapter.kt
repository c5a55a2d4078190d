/*
 * Parses and writes ResponseGetReview. Its data field is a constructor parameter, while RO is a
 * mutable property inherited from ResponseBody. fromJson gathers both into locals, builds the
 * object from data alone, and assigns RO afterwards only when the input contained that key. toJson
 * writes data, then RO.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ResponseGetReviewJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseGetReview>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data",
            "RO")

    private val nullableReviewDataAdapter: JsonAdapter<ReviewData?> =
            moshi.adapter(ReviewData::class.java, emptySet(), "data")

    /**
     * RO is typed as ResponseBody.ROData and decoded by the adapter Moshi returns for that type.
     */
    private val nullableRODataAdapter: JsonAdapter<ResponseBody.ROData?> = moshi.adapter(ResponseBody.ROData::class.java,
            emptySet(), "RO")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ResponseGetReview").append(')')
    }

    override fun fromJson(reader: JsonReader): ResponseGetReview {
        var data: ReviewData? = null
        var ro: ResponseBody.ROData? = null
        // Presence is tracked separately from the value, because an RO given as JSON null and an
        // RO that is absent both leave ro null.
        var ro__isSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = nullableReviewDataAdapter.fromJson(reader)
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
        val result = ResponseGetReview(
                data = data
        )
        // When RO was absent, the assignment is skipped and RO keeps the value it holds after
        // construction. An explicit "RO": null does overwrite it with null.
        if (ro__isSet) {
            result.RO = ro
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: ResponseGetReview?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableReviewDataAdapter.toJson(writer, value_.data)
        writer.name("RO")
        nullableRODataAdapter.toJson(writer, value_.RO)
        writer.endObject()
    }
}
