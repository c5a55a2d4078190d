/*
 * Converts between a JSON object and MartInsurance through Moshi. fromJson walks the object's
 * keys, matches "link" and "text" against a prebuilt options table and skips any other key. toJson
 * always writes both keys in that fixed order. One nullable String adapter, resolved once from the
 * given Moshi, serves both fields.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MartInsuranceJsonAdapter(moshi: Moshi): JsonAdapter<MartInsurance>() {
	private val options = JsonReader.Options.of("link", "text")
	private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "link")

	override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("MartInsurance").append(')') }

	override fun fromJson(reader: JsonReader): MartInsurance {
		var link: String? = null
		var text: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> link = nullableStringAdapter.fromJson(reader)
				1 -> text = nullableStringAdapter.fromJson(reader)
				-1 -> { reader.skipName(); reader.skipValue() }
			}
		}
		reader.endObject()
		// A key missing from the input leaves its local at null, so an empty object yields
		// MartInsurance(null, null).
		return MartInsurance(link, text)
	}

	override fun toJson(writer: JsonWriter, value_: MartInsurance?) {
		if (value_ == null) {
			// Only the whole object must be non-null here; null fields are handed to the string
			// adapter unchanged.
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("link")
		this.nullableStringAdapter.toJson(writer, value_.link)
		writer.name("text")
		this.nullableStringAdapter.toJson(writer, value_.text)
		writer.endObject()
	}
}
