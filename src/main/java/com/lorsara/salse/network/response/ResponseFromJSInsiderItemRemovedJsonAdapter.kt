/*
 * Converts between a JSON object and ResponseFromJSInsiderItemRemoved by streaming. fromJson walks
 * the object's names once and matches each against a fixed option list. toJson writes both fields
 * back in a fixed order. One nullable string adapter, obtained from the Moshi instance at
 * construction, serves both fields.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ResponseFromJSInsiderItemRemovedJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseFromJSInsiderItemRemoved>() {
    /**
     * The index order matters: selectName returns 0 for productID and 1 for product_no, and the
     * when branches in fromJson depend on these positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productID",
            "product_no")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "productID")

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("ResponseFromJSInsiderItemRemoved").append(')')
    }

    override fun fromJson(reader: JsonReader): ResponseFromJSInsiderItemRemoved {
        var productID: String? = null
        var product_no: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name that appears twice overwrites the earlier value. A missing name leaves its
            // field null, so an empty object yields both fields null.
            when (reader.selectName(options)) {
                0 -> productID = nullableStringAdapter.fromJson(reader)
                1 -> product_no = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ResponseFromJSInsiderItemRemoved(
                productID = productID,
                product_no = product_no
        )
    }

    /**
     * Both names are always written, even when their values are null. Whether those null entries
     * appear in the output then depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ResponseFromJSInsiderItemRemoved?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productID")
        nullableStringAdapter.toJson(writer, value_.productID)
        writer.name("product_no")
        nullableStringAdapter.toJson(writer, value_.product_no)
        writer.endObject()
    }
}
