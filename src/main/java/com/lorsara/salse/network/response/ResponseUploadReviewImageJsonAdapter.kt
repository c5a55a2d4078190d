/*
 * Converts ResponseUploadReviewImage to and from JSON with Moshi. fromJson accepts the keys "data"
 * and "RO" in any order and skips any other key together with its value. It passes data to the
 * constructor, so a missing "data" key gives null. It then assigns RO, an inherited property, only
 * when that key was actually seen. toJson always writes both names, data first and then RO. It
 * requires a non-null value and throws otherwise.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

@Suppress("unused")
class ResponseUploadReviewImageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ResponseUploadReviewImage>() {
  /**
   * Index 0 is "data" and index 1 is "RO", which matches the cases in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "RO")

  private val nullableReviewImageDataAdapter: JsonAdapter<ReviewImageData?> =
      moshi.adapter(ReviewImageData::class.java, emptySet(), "data")

  private val nullableRODataAdapter: JsonAdapter<ResponseBody.ROData?> =
      moshi.adapter(ResponseBody.ROData::class.java, emptySet(), "RO")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ResponseUploadReviewImage").append(')') }

  override fun fromJson(reader: JsonReader): ResponseUploadReviewImage {
    var data: ReviewImageData? = null
    var RO: ResponseBody.ROData? = null
    // Keeps an explicit JSON null for RO apart from a missing key, so that only the first one
    // overwrites the property.
    var RO_set: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = nullableReviewImageDataAdapter.fromJson(reader)
        1 -> {
          RO = nullableRODataAdapter.fromJson(reader)
          RO_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Because RO is not a constructor parameter, it is set inside apply after construction.
    return ResponseUploadReviewImage(
      data = data
    ).apply {
      if (RO_set) {
        this.RO = RO
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: ResponseUploadReviewImage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableReviewImageDataAdapter.toJson(writer, value_.data)
    writer.name("RO")
    nullableRODataAdapter.toJson(writer, value_.RO)
    writer.endObject()
  }
}
