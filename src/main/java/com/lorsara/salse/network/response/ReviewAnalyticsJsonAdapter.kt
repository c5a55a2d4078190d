/*
 * Converts ReviewAnalytics to and from JSON for Moshi. fromJson walks the object's keys, keeps
 * only averageStarRating and skips any others; toJson always writes that one key, even when its
 * value is null.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReviewAnalyticsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReviewAnalytics>() {
  private val options: JsonReader.Options = JsonReader.Options.of("averageStarRating")

  /**
   * The boxed Float class is requested so the rating can be read and written as null.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "averageStarRating")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ReviewAnalytics)") }

  public override fun fromJson(reader: JsonReader): ReviewAnalytics {
    // A missing key leaves this null, so an empty object decodes to a null rating.
    var averageStarRating: Float? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options: 0 for averageStarRating, or -1 for any other
      // key.
      when (reader.selectName(options)) {
        0 -> averageStarRating = nullableFloatAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReviewAnalytics(
        averageStarRating = averageStarRating
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReviewAnalytics?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("averageStarRating")
    nullableFloatAdapter.toJson(writer, value_.averageStarRating)
    writer.endObject()
  }
}
