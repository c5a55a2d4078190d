/*
 * Moshi adapter for ResponseBenefitToken with the keys token, balance and RO. token and balance go
 * into the constructor. RO is assigned on the built object afterwards, and only if its key was
 * present. toJson writes all three keys in order through nullable delegate adapters.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ResponseBenefitTokenJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseBenefitToken>() {
    /**
     * Indexes 0, 1 and 2 here match the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "balance", "RO")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "token")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "balance")

    private val nullableRODataAdapter: JsonAdapter<ResponseBody.ROData?> =
        moshi.adapter(ResponseBody.ROData::class.java, emptySet(), "RO")

    public override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(ResponseBenefitToken)")
        }

    public override fun fromJson(reader: JsonReader): ResponseBenefitToken {
        var token: String? = null
        var balance: Int? = null
        // Presence is tracked apart from the value, because an explicit JSON null for RO still
        // counts as present and gets assigned.
        var markRoProperty = false
        var RO: ResponseBody.ROData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> token = nullableStringAdapter.fromJson(reader)
                1 -> balance = nullableIntAdapter.fromJson(reader)
                2 -> {
                    RO = nullableRODataAdapter.fromJson(reader)
                    markRoProperty = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ResponseBenefitToken(
            token = token,
            balance = balance
        ).also {
            // For example, {"token":"t"} leaves markRoProperty false, so RO keeps the value the
            // object was built with, while {"RO":null} overwrites it with null.
            if (markRoProperty) {
                it.RO = RO
            }
        }
    }

    public override fun toJson(writer: JsonWriter, value_: ResponseBenefitToken?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        nullableStringAdapter.toJson(writer, value_.token)

        writer.name("balance")
        nullableIntAdapter.toJson(writer, value_.balance)

        writer.name("RO")
        nullableRODataAdapter.toJson(writer, value_.RO)

        writer.endObject()
    }
}
