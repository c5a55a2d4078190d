/*
 * Decodes and encodes OrderCancel. "result" becomes the constructor argument orderResult, while
 * "RO" fills the mutable RO property inherited from ResponseBody, which can only be set after
 * construction. RO has its own nullable adapter for ResponseBody.ROData, and orderResult uses a
 * nullable String adapter.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderCancelJsonAdapter(moshi: Moshi): JsonAdapter<OrderCancel>() {
	private val options = JsonReader.Options.of("result", "RO")
	private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "orderResult")
	private val nullableRODataAdapter = moshi.adapter<ResponseBody.ROData?>(ResponseBody.ROData::class.java, emptySet(), "RO")

	override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(").append("OrderCancel").append(')') }

	override fun fromJson(reader: JsonReader): OrderCancel {
		var orderResult: String? = null
		var RO: ResponseBody.ROData? = null
		// RO_set distinguishes an absent "RO" key from an explicit null, so a missing key leaves
		// RO at whatever value ResponseBody starts it with.
		var RO_set = false
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> orderResult = nullableStringAdapter.fromJson(reader)
				1 -> {
					RO = nullableRODataAdapter.fromJson(reader)
					RO_set = true
				}
				-1 -> { reader.skipName(); reader.skipValue() }
			}
		}
		reader.endObject()
		val result = OrderCancel(orderResult)
		// An input of {"RO": null} sets RO to null, while {} does not touch it.
		if (RO_set) result.RO = RO
		return result
	}

	override fun toJson(writer: JsonWriter, value_: OrderCancel?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("result")
		this.nullableStringAdapter.toJson(writer, value_.orderResult)
		writer.name("RO")
		// RO is always written, even when it is null.
		this.nullableRODataAdapter.toJson(writer, value_.RO)
		writer.endObject()
	}
}
