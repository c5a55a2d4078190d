/*
 * Reads and writes ClickEventData as a JSON object with the keys "Param", "Type", "Layer" and
 * "recommendationID". Only recommendationID has a declared default, so fromJson tracks only that
 * key in a mask. When the key appears, the primary constructor is used; otherwise the cached
 * default-argument constructor supplies the default. Missing Param, Type or Layer keys yield null,
 * because their locals start as null. toJson writes all four properties under the same keys and
 * rejects a null value.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ClickEventDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClickEventData>() {
    /**
     * Positions 0 to 3 are the selectName results, and recommendationID at position 3 maps to mask
     * bit 0x8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Param", "Type", "Layer",
            "recommendationID")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "param")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<ClickEventData>? = null

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("ClickEventData").append(')') }

    override fun fromJson(reader: JsonReader): ClickEventData {
        reader.beginObject()
        var _mask = -1
        var param: String? = null
        var type: Int? = null
        var layer: String? = null
        var recommendationID: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    param = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    type = nullableIntAdapter.fromJson(reader)
                }
                2 -> {
                    layer = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    recommendationID = nullableStringAdapter.fromJson(reader)
                    // The mask is assigned here rather than having one bit cleared, because bit 3
                    // is the only bit this mask tracks; inverting 0x8 gives 0xfffffff7.
                    _mask = 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (_mask == 0xfffffff7.toInt()) {
            return ClickEventData(
                param = param,
                type = type,
                layer = layer,
                recommendationID = recommendationID
            )
        }
        // Reached only when recommendationID was absent, so _mask is still -1 and the default for
        // that parameter applies. For example, {"Param":"a","Type":2} yields a null
        // recommendationID and a null layer.
        val _constructorRef = constructorRef
            ?: ClickEventData::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaObjectType, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
        return _constructorRef.newInstance(
            param,
            type,
            layer,
            recommendationID,
            _mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ClickEventData?) {
        // Only non-null values are accepted here; to write null, wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Param")
        nullableStringAdapter.toJson(writer, value_.param)
        writer.name("Type")
        nullableIntAdapter.toJson(writer, value_.type)
        writer.name("Layer")
        nullableStringAdapter.toJson(writer, value_.layer)
        writer.name("recommendationID")
        nullableStringAdapter.toJson(writer, value_.recommendationID)
        writer.endObject()
    }
}
