/*
 * Reads and writes OrderReturnNotice as a JSON object with the keys ReturnReminder, ReturnNotice
 * and RO. The two strings share one nullable String adapter, and RO uses a nullable ROData
 * adapter, both taken from the same Moshi. fromJson builds the notice from the two strings through
 * its constructor and only afterwards assigns RO, and only if the key was seen. toJson writes all
 * three keys in a fixed order.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderReturnNoticeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderReturnNotice>() {
    /**
     * The position of each name here is the number selectName returns in fromJson, so changing
     * this order means changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ReturnReminder",
        "ReturnNotice",
        "RO")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "reminder")
    private val nullableRODataAdapter: JsonAdapter<ResponseBody.ROData?> =
        moshi.adapter(ResponseBody.ROData::class.java, emptySet(), "RO")


    /**
     * Capacity 39 is the exact result length: 21 for the prefix, 17 for the type name and 1 for
     * the closing bracket.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("OrderReturnNotice").append(')')
    }

    override fun fromJson(reader: JsonReader): OrderReturnNotice {
        var reminder: String? = null
        var notice: String? = null
        var RO: ResponseBody.ROData? = null
        // Records whether RO appeared in the input at all, so an absent key leaves the property's
        // initial value alone while an explicit null overwrites it.
        var `RO$isSet`: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> reminder = nullableStringAdapter.fromJson(reader)
                1 -> notice = nullableStringAdapter.fromJson(reader)
                2 -> {
                    RO = nullableRODataAdapter.fromJson(reader)
                    `RO$isSet` = true
                }
            }
        }
        reader.endObject()
        val result = OrderReturnNotice(
            reminder = reminder,
            notice = notice
        )
        return result.apply {
            if (`RO$isSet`) {
                this.RO = RO
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: OrderReturnNotice?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ReturnReminder")
        nullableStringAdapter.toJson(writer, value_.reminder)
        writer.name("ReturnNotice")
        nullableStringAdapter.toJson(writer, value_.notice)
        writer.name("RO")
        nullableRODataAdapter.toJson(writer, value_.RO)
        writer.endObject()
    }
}
