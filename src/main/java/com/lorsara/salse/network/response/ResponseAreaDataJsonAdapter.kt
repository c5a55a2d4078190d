/*
 * Converts ResponseAreaData to and from a JSON object with Moshi. fromJson walks the object's keys
 * and matches each one by its index in the options list. It hands each value to a nullable
 * delegate adapter, and these delegates are built once from the Moshi instance. toJson writes both
 * keys in a fixed order through the same delegates.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ResponseAreaDataJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseAreaData>() {
    /**
     * The positions here are the indexes selectName returns, so 0 is name and 1 is districs; any
     * reordering must be matched in the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "districs")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val nullableListOfResponseDistrictsAdapter: JsonAdapter<List<ResponseDistricts>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ResponseDistricts::class.java),
        emptySet(), "districs")

    public override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(ResponseAreaData)")
        }

    public override fun fromJson(reader: JsonReader): ResponseAreaData {
        var name: String? = null
        var districs: List<ResponseDistricts>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice and the later value wins, while a key absent
            // from the input leaves its local variable null.
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> districs = nullableListOfResponseDistrictsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor is called directly because both parameters are nullable and have no
        // defaults, so missing keys simply pass null.
        return ResponseAreaData(
            name = name,
            districs = districs
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ResponseAreaData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("districs")
        nullableListOfResponseDistrictsAdapter.toJson(writer, value_.districs)

        writer.endObject()
    }
}
