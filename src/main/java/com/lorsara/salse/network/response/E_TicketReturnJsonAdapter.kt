/*
 * Maps E_TicketReturn to and from a JSON object with the keys "result" and "RO". "result" goes
 * through the constructor. "RO" is a mutable property inherited from ResponseBody, so fromJson
 * assigns it after construction, and only when the key appeared. toJson writes both keys back.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class E_TicketReturnJsonAdapter(
    moshi: Moshi
) : JsonAdapter<E_TicketReturn>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result", "RO")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "result")

    private val nullableRODataAdapter: JsonAdapter<ResponseBody.ROData?> =
            moshi.adapter(ResponseBody.ROData::class.java, emptySet(), "RO")

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("E_TicketReturn").append(')') }

    override fun fromJson(reader: JsonReader): E_TicketReturn {
        // Zero means the RO key has not been seen; it becomes nonzero once the key is read, even
        // if its value is JSON null.
        var _mask0 = 0
        reader.beginObject()
        var result_SenaoApiResponse: String? = null
        var ro_SenaoApiResponse: ResponseBody.ROData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result_SenaoApiResponse = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    ro_SenaoApiResponse = nullableRODataAdapter.fromJson(reader)
                    _mask0 = 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return E_TicketReturn(
            result = result_SenaoApiResponse
        ).also {
            // When RO is absent, the property keeps whatever value ResponseBody gave it; when RO
            // is present with null, the property is set to null.
            if (_mask0 != 0) {
                it.RO = ro_SenaoApiResponse
            }
        }
    }

    /**
     * Throws on a null value; to write nulls, wrap the adapter in nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: E_TicketReturn?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        nullableStringAdapter.toJson(writer, value_.result)
        writer.name("RO")
        nullableRODataAdapter.toJson(writer, value_.RO)
        writer.endObject()
    }
}
