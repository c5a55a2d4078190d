/*
 * Converts Review, a reviewId and orderDetailId pair, to and from a JSON object with Moshi, and
 * sends both values through one nullable String adapter. Reading skips any other names, and a
 * missing name leaves its property null.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReviewJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Review>() {
  /**
   * selectName returns 0 for reviewId and 1 for orderDetailId, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reviewId", "orderDetailId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "reviewId")

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Review").append(')') }

  override fun fromJson(reader: JsonReader): Review {
    var reviewId: String? = null
    var orderDetailId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> reviewId = nullableStringAdapter.fromJson(reader)
        1 -> orderDetailId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent or null keys give null properties; when a key repeats, the later value overwrites the
    // earlier one.
    return Review(
        reviewId = reviewId,
        orderDetailId = orderDetailId
    )
  }

  override fun toJson(writer: JsonWriter, value_: Review?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reviewId")
    nullableStringAdapter.toJson(writer, value_.reviewId)
    writer.name("orderDetailId")
    nullableStringAdapter.toJson(writer, value_.orderDetailId)
    writer.endObject()
  }
}
