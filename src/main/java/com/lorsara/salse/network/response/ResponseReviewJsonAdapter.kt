/*
 * Maps a JSON object with the keys "data" and "RO" to a ResponseReview and back. The data value
 * goes to the constructor, and RO is assigned afterwards only when its key was read. toJson writes
 * both names every time.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ResponseReviewJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseReview>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "RO")

    private val dataAdapter: JsonAdapter<Review?> = moshi.adapter(
            Review::class.java, emptySet(), "data")

    private val rOAdapter: JsonAdapter<ResponseBody.ROData?> = moshi.adapter(
            ResponseBody.ROData::class.java, emptySet(), "RO")

    /**
     * 36 is the exact length of the text: 21 for "GeneratedJsonAdapter(", 14 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ResponseReview").append(')')
    }

    override fun fromJson(reader: JsonReader): ResponseReview {
        var data: Review? = null
        var rO: ResponseBody.ROData? = null
        var rOSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = dataAdapter.fromJson(reader)
                }
                1 -> {
                    rO = rOAdapter.fromJson(reader)
                    rOSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown name and its whole value, including any nested object or
                    // array, are consumed so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ResponseReview(
                data
        ).apply {
            // An explicit "RO": null still sets RO to null, because rOSet records that the key
            // appeared.
            if (rOSet) {
                this.RO = rO
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: ResponseReview?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.name("RO")
        rOAdapter.toJson(writer, value_.RO)
        writer.endObject()
    }
}
