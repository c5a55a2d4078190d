/*
 * Converts ResponseECHomeData.ComponentData to and from Kotlin with Moshi for the keys
 * component_type, ads_list, component_code, interval and tracking_id. Every field except ads_list
 * is required and non-null, so a JSON null throws unexpectedNull while reading, and an absent key
 * throws missingProperty at construction. No defaults are involved, so the plain constructor is
 * always used and no mask is kept.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * @ClassName : ResponseECHomeData_ComponentDataJsonAdapter
 */
class ResponseECHomeData_ComponentDataJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseECHomeData.ComponentData>(){

    private val options: JsonReader.Options = JsonReader.Options.of("component_type", "ads_list",
            "component_code", "interval", "tracking_id")
    /**
     * One non-null string adapter serves all three string keys: component_type, component_code and
     * tracking_id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, setOf(),
            "componentType")
    private val nullableListOfADDataAdapter: JsonAdapter<List<ADData>?> = moshi.adapter<List<ADData>>(Types.newParameterizedType(List::class.java, ADData::class.java),
            setOf(), "adsList")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, setOf(),
            "interval")

    override fun fromJson(reader: JsonReader): ResponseECHomeData.ComponentData {
        var componentType: String? = null
        var adsList: List<ADData>? = null
        var componentCode: String? = null
        var interval: Int? = null
        reader.beginObject()
        var tracking_id: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    componentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("componentType", "component_type", reader)
                }
                // ads_list is the only optional key, and it stays null when it is absent or
                // explicitly null.
                1 -> adsList = nullableListOfADDataAdapter.fromJson(reader)
                2 -> {
                    componentCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("componentCode", "component_code", reader)
                }
                3 -> {
                    interval = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interval", "interval", reader)
                }
                4 -> {
                    tracking_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tracking_id", "tracking_id", reader)
                }
            }
        }
        reader.endObject()
        // The required values are checked in argument order, so when several are missing, the
        // error names the first of component_type, component_code, interval and tracking_id.
        return ResponseECHomeData.ComponentData(
                componentType ?: throw Util.missingProperty("componentType", "component_type", reader),
                adsList,
                componentCode ?: throw Util.missingProperty("componentCode", "component_code", reader),
                interval ?: throw Util.missingProperty("interval", "interval", reader),
                tracking_id ?: throw Util.missingProperty("tracking_id", "tracking_id", reader))
    }

    /**
     * All five keys are always written, with ads_list going through the nullable list adapter, so
     * a null list is emitted as JSON null only when the writer serializes nulls.
     */
    override fun toJson(writer: JsonWriter, value_: ResponseECHomeData.ComponentData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("component_type")
        stringAdapter.toJson(writer, value_.componentType)
        writer.name("ads_list")
        nullableListOfADDataAdapter.toJson(writer, value_.adsList)
        writer.name("component_code")
        stringAdapter.toJson(writer, value_.componentCode)
        writer.name("interval")
        intAdapter.toJson(writer, value_.interval)
        writer.name("tracking_id")
        stringAdapter.toJson(writer, value_.tracking_id)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ResponseECHomeData.ComponentData)"
    }

}
