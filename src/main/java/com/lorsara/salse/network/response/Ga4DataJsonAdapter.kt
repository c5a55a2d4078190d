/*
 * Converts Ga4Data to and from JSON by hand. fromJson finds each key's index in a fixed options
 * table and hands the value to one shared nullable String adapter. toJson always writes all seven
 * keys in the same order. The key order in options and the numbered branches in fromJson must stay
 * aligned.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Ga4DataJsonAdapter(moshi: Moshi) : JsonAdapter<Ga4Data>() {
    /**
     * This key order fixes the indices 0 to 6 that selectName returns. Reordering it without
     * renumbering the when branches sends values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("creative_name", "creative_slot", "promotion_name", "promotion_id", "item_name", "item_id", "location_id")
    /**
     * One adapter serves all seven fields because each one is a nullable String, so a JSON null
     * becomes a Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "creativeName")

    override fun fromJson(reader: JsonReader): Ga4Data {
        // Every field starts as null, so a key missing from the JSON leaves that property null. A
        // repeated key keeps its last value: two "item_id" entries, "a" then "b", give itemId "b".
        var creativeName: String? = null
        var creativeSlot: String? = null
        var promotionName: String? = null
        var promotionId: String? = null
        var itemName: String? = null
        var itemId: String? = null
        var locationId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    creativeName = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    creativeSlot = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    promotionName = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    promotionId = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    itemName = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    itemId = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    locationId = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // selectName returns -1 for a key not in options. Its name and whole value are
                    // skipped, so an extra key such as "price", even one holding an object, is
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Builds the object even when the JSON object was empty. In that case all seven properties
        // are null.
        return Ga4Data(creativeName, creativeSlot, promotionName, promotionId, itemName, itemId, locationId)
    }

    override fun toJson(writer: JsonWriter, value_: Ga4Data?) {
        if (value_ == null) {
            // Only a null Ga4Data is rejected here. Null fields inside it are still written as
            // JSON null by the nullable adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null, so the output object always has
        // exactly seven keys.
        writer.beginObject()
        writer.name("creative_name")
        nullableStringAdapter.toJson(writer, value_.creativeName)
        writer.name("creative_slot")
        nullableStringAdapter.toJson(writer, value_.creativeSlot)
        writer.name("promotion_name")
        nullableStringAdapter.toJson(writer, value_.promotionName)
        writer.name("promotion_id")
        nullableStringAdapter.toJson(writer, value_.promotionId)
        writer.name("item_name")
        nullableStringAdapter.toJson(writer, value_.itemName)
        writer.name("item_id")
        nullableStringAdapter.toJson(writer, value_.itemId)
        writer.name("location_id")
        nullableStringAdapter.toJson(writer, value_.locationId)
        writer.endObject()
    }

    /**
     * 29 is the exact length of the built text, so the builder never grows.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Ga4Data").append(')')
    }
}
