/*
 * Reads and writes MetaData as a JSON object with "key" and "value" members. fromJson matches
 * names by their position in the options table, where 0 is key and 1 is value, and discards
 * unknown members. Both members share a single nullable String adapter taken from the supplied
 * Moshi.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MetaDataJsonAdapter(moshi: Moshi): JsonAdapter<MetaData>() {
	private val options = JsonReader.Options.of("key", "value")
	private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "key")

	override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(").append("MetaData").append(')') }

	override fun fromJson(reader: JsonReader): MetaData {
		var key: String? = null
		var value: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> key = nullableStringAdapter.fromJson(reader)
				1 -> value = nullableStringAdapter.fromJson(reader)
				-1 -> { reader.skipName(); reader.skipValue() }
			}
		}
		reader.endObject()
		// Duplicate keys overwrite earlier values, so the last occurrence of "key" or "value"
		// wins.
		return MetaData(key, value)
	}

	override fun toJson(writer: JsonWriter, value_: MetaData?) {
		if (value_ == null) {
			// A nullable value is accepted only when this adapter is wrapped with nullSafe().
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("key")
		this.nullableStringAdapter.toJson(writer, value_.key)
		writer.name("value")
		this.nullableStringAdapter.toJson(writer, value_.value)
		writer.endObject()
	}
}
