/*
 * Moshi adapter for ResponseMemberQuery: the Member object goes to the ResponseMemberProfile
 * adapter Moshi supplies, and RO goes to the ROData adapter. fromJson then assigns both onto a
 * fresh no-arg instance, and toJson writes both keys in the same order.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ResponseMemberQueryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResponseMemberQuery>() {
    /**
     * Indexes 0 and 1 here drive the when branches below, so the two must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Member", "RO")

    private val nullableResponseMemberProfileAdapter: JsonAdapter<ResponseMemberProfile?> =
            moshi.adapter(ResponseMemberProfile::class.java, emptySet(), "memberProfile")

    private val nullableRODataAdapter: JsonAdapter<ResponseBody.ROData?> = moshi.adapter(ResponseBody.ROData::class.java,
            emptySet(), "RO")

    override fun fromJson(reader: JsonReader): ResponseMemberQuery {
        var memberProfile: ResponseMemberProfile? = null
        var ro: ResponseBody.ROData? = null

        // These flags let an absent key keep the new instance's defaults, null for memberProfile,
        // while an explicit JSON null is still assigned.
        var memberProfile_set = false
        var ro_set = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    memberProfile = nullableResponseMemberProfileAdapter.fromJson(reader)
                    memberProfile_set = true
                }
                1 -> {
                    ro = nullableRODataAdapter.fromJson(reader)
                    ro_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val result = ResponseMemberQuery()

        if (memberProfile_set) result.memberProfile = memberProfile

        // RO is not declared in ResponseMemberQuery, so this sets the field inherited from
        // ResponseBody.
        if (ro_set) result.RO = ro

        return result
    }

    override fun toJson(writer: JsonWriter, value_: ResponseMemberQuery?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Member")
        nullableResponseMemberProfileAdapter.toJson(writer, value_.memberProfile)
        writer.name("RO")
        nullableRODataAdapter.toJson(writer, value_.RO)
        writer.endObject()
    }

    /**
     * Capacity 41 is 21 for the prefix, 19 for ResponseMemberQuery and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ResponseMemberQuery").append(')')  }
}
