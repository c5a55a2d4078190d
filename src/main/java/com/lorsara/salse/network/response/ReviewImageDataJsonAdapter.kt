/*
 * Reads and writes ReviewImageData as a JSON object with two string properties, imageId and
 * imageUrl, through one shared nullable String adapter. fromJson matches names by their index in
 * options and skips unknown ones; toJson writes both names in that order.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReviewImageDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReviewImageData>() {
  /**
   * selectName returns 0 for imageId and 1 for imageUrl, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("imageId", "imageUrl")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "imageId")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ReviewImageData").append(')') }

  override fun fromJson(reader: JsonReader): ReviewImageData {
    var imageId: String? = null
    var imageUrl: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> imageId = nullableStringAdapter.fromJson(reader)
        1 -> imageUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key or JSON null leaves a property null, and a repeated key keeps its last value.
    return ReviewImageData(
        imageId = imageId,
        imageUrl = imageUrl
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReviewImageData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("imageId")
    nullableStringAdapter.toJson(writer, value_.imageId)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.endObject()
  }
}
