/*
 * Converts between a JSON object with the keys "result" and "RO" and a ResponseLogistic. fromJson
 * reads the keys in any order and skips keys it does not know. It builds the object from "result"
 * and only then assigns RO, and only if that key was present. toJson always writes both names in a
 * fixed order, passing each value to its own delegate adapter.
 */
package com.lorsara.salse.network.response

import com.lorsara.salse.network.response.ResponseBody.ROData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ResponseLogisticJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseLogistic>(){

    /**
     * selectName returns each name's position in this list, so "result" is 0 and "RO" is 1, and
     * the when branches below depend on that order.
     */
    private val options = JsonReader.Options.of("result", "RO")
    private val responseLogisticInfoAdapter = moshi.adapter<ResponseLogisticInfo?>(ResponseLogisticInfo::class.java, emptySet(), "responseLogisticInfo")
    private val roDataAdapter = moshi.adapter<ROData?>(ROData::class.java, emptySet(), "RO")

    override fun fromJson(reader: JsonReader): ResponseLogistic {
        var responseLogisticInfo:ResponseLogisticInfo? = null
        var RO: ROData? = null
        // This records whether the key was present, so a missing "RO" leaves RO as the constructor
        // set it, while an explicit JSON null overwrites it with null.
        var _RO = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For a key not in options, both the name and its value must be consumed, or
                    // the next hasNext/selectName would land mid-pair.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> responseLogisticInfo = responseLogisticInfoAdapter.fromJson(reader)
                1 -> {
                    RO = roDataAdapter.fromJson(reader)
                    _RO = true
                }
            }
        }
        reader.endObject()
        val result = ResponseLogistic(responseLogisticInfo)
        if (_RO) {
            result.RO = RO
        }
        return result
    }

    /**
     * A null value throws rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ResponseLogistic?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        responseLogisticInfoAdapter.toJson(writer, value_.responseLogisticInfo)
        writer.name("RO")
        roDataAdapter.toJson(writer, value_.RO)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResponseLogistic)"
}
