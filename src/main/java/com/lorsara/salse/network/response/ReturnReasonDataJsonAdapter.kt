/*
 * Converts between ReturnReasonData and the JSON object with keys RETURN_REASON_DESC,
 * ReturnReasonDetail and RETURN_REASON_CODE. fromJson gathers the three values into locals and
 * calls the constructor directly, with no mask or reflection, so a missing key and a JSON null
 * both give a null property. The detail list goes through a list adapter that Moshi builds for
 * ReturnReasonDetailData elements. desc and code share one string adapter.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ReturnReasonDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReturnReasonData>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("RETURN_REASON_DESC", "ReturnReasonDetail", "RETURN_REASON_CODE")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "desc")

    /**
     * MutableList::class.java and List::class.java are both java.util.List, so this type matches
     * the read-only List property.
     */
    private val nullableListOfReturnReasonDetailDataAdapter: JsonAdapter<List<ReturnReasonDetailData>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                ReturnReasonDetailData::class.java
            ), emptySet(), "details"
        )

    override fun toString(): String {
        return StringBuilder(38).append("GeneratedJsonAdapter(")
            .append("ReturnReasonData").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): ReturnReasonData {
        var desc: String? = null
        var details: List<ReturnReasonDetailData>? = null
        var code: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its whole value, so extra fields in
                    // the input do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    desc = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    details = nullableListOfReturnReasonDetailDataAdapter.fromJson(reader)
                }

                2 -> {
                    code = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return ReturnReasonData(
            desc = desc,
            details = details,
            code = code,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReturnReasonData?) {
        // Requires a non-null value; callers that need null output wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("RETURN_REASON_DESC")
        nullableStringAdapter.toJson(writer, value_.desc)
        writer.name("ReturnReasonDetail")
        nullableListOfReturnReasonDetailDataAdapter.toJson(writer, value_.details)
        writer.name("RETURN_REASON_CODE")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
