/*
 * Maps OrderAtmBank to and from a JSON object keyed "code" and "name". fromJson fills two locals
 * while scanning keys, then builds the object once the object ends. toJson emits both names even
 * when their values are null. One nullable String adapter from the supplied Moshi handles both
 * values.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderAtmBankJsonAdapter(moshi: Moshi): JsonAdapter<OrderAtmBank>() {
	private val options = JsonReader.Options.of("code", "name")
	private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "code")

	override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(").append("OrderAtmBank").append(')') }

	override fun fromJson(reader: JsonReader): OrderAtmBank {
		var code: String? = null
		var name: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// selectName returns the options index, or -1 for a name not in the table, which is
			// then skipped along with its value.
			when (reader.selectName(options)) {
				0 -> code = nullableStringAdapter.fromJson(reader)
				1 -> name = nullableStringAdapter.fromJson(reader)
				-1 -> { reader.skipName(); reader.skipValue() }
			}
		}
		reader.endObject()
		return OrderAtmBank(code, name)
	}

	override fun toJson(writer: JsonWriter, value_: OrderAtmBank?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("code")
		this.nullableStringAdapter.toJson(writer, value_.code)
		writer.name("name")
		this.nullableStringAdapter.toJson(writer, value_.name)
		writer.endObject()
	}
}
