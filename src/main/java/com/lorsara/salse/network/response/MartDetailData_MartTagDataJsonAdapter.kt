/*
 * Converts a tag entry with "badgeName" and "badgeUrl" to and from a JSON object, sharing one
 * nullable String adapter for both properties.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MartDetailData_MartTagDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<MartDetailData.MartTagData>() {

  private val options: JsonReader.Options = JsonReader.Options.of("badgeName", "badgeUrl")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "badgeName")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("MartDetailData.MartTagData").append(')') }

  /**
   * Each property stays null when its name is missing or its value is null, and any other name is
   * skipped. So an empty object {} yields a tag with both values null.
   */
  override fun fromJson(reader: JsonReader): MartDetailData.MartTagData {
    var badgeName: String? = null
    var badgeUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> badgeName = nullableStringAdapter.fromJson(reader)
        1 -> badgeUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MartDetailData.MartTagData(
        badgeName = badgeName,
        badgeUrl = badgeUrl
    )
  }

  /**
   * Always writes both names, so a property missing on input comes back as an explicit null on
   * output, subject to the writer's null setting.
   */
  override fun toJson(writer: JsonWriter, value_: MartDetailData.MartTagData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("badgeName")
    nullableStringAdapter.toJson(writer, value_.badgeName)
    writer.name("badgeUrl")
    nullableStringAdapter.toJson(writer, value_.badgeUrl)
    writer.endObject()
  }
}
