/*
 * Maps a JSON object with the keys RecomendList, Version, RecomendKeyword, ClickEvent and RO to a
 * ResponseRecommandList and back. fromJson collects each known key into a local and passes the
 * first four to the constructor. It then assigns RO only if that key was present. toJson writes
 * all five names in the same order. Every constructor property is nullable, so a missing key
 * yields null.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ResponseRecommandListJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseRecommandList>() {
    /**
     * Indices follow this order, from 0 for RecomendList to 4 for RO. Any other key yields -1 and
     * is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("RecomendList", "Version", "RecomendKeyword", "ClickEvent", "RO")

    /**
     * The parameterized List type lets Moshi supply a list adapter that reads each element with
     * the MartDetailData adapter.
     */
    private val listOfMartDetailDataAdapter: JsonAdapter<List<MartDetailData?>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java,
          MartDetailData::class.java), emptySet(), "RecomendList")

    /**
     * Shared by Version and RecomendKeyword, which are both nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java, emptySet(), "version")

    private val clickEventDataAdapter: JsonAdapter<ClickEventData?> = moshi.adapter(
            ClickEventData::class.java, emptySet(), "ClickEvent")

    private val rOAdapter: JsonAdapter<ResponseBody.ROData?> = moshi.adapter(
            ResponseBody.ROData::class.java, emptySet(), "RO")

    /**
     * 43 is the exact length of the text: 21 for "GeneratedJsonAdapter(", 21 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ResponseRecommandList").append(')')
    }

    override fun fromJson(reader: JsonReader): ResponseRecommandList {
        var RecomendList: List<MartDetailData>? = null
        var version: String? = null
        var RecomendKeyword: String? = null
        var ClickEvent: ClickEventData? = null
        var rO: ResponseBody.ROData? = null
        var rOSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    RecomendList = listOfMartDetailDataAdapter.fromJson(reader) as List<MartDetailData>?
                }
                1 -> {
                    version = stringAdapter.fromJson(reader)
                }
                2 -> {
                    RecomendKeyword = stringAdapter.fromJson(reader)
                }
                3 -> {
                    ClickEvent = clickEventDataAdapter.fromJson(reader)
                }
                4 -> {
                    rO = rOAdapter.fromJson(reader)
                    rOSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"Version":"3","Extra":1}, version is "3" and Extra is skipped. The other three
        // properties are null and RO is left untouched.
        return ResponseRecommandList(
                RecomendList,
          version,
          RecomendKeyword,
          ClickEvent
        ).apply {
            if (rOSet) {
                this.RO = rO
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: ResponseRecommandList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null properties are handed to their adapters as null. Whether they then appear as JSON
        // null or are dropped depends on the writer's serializeNulls setting.
        writer.name("RecomendList")
        listOfMartDetailDataAdapter.toJson(writer, value_.RecomendList)
        writer.name("Version")
        stringAdapter.toJson(writer, value_.version)
        writer.name("RecomendKeyword")
        stringAdapter.toJson(writer, value_.RecomendKeyword)
        writer.name("ClickEvent")
        clickEventDataAdapter.toJson(writer, value_.ClickEvent)
        writer.name("RO")
        rOAdapter.toJson(writer, value_.RO)
        writer.endObject()
    }
}
