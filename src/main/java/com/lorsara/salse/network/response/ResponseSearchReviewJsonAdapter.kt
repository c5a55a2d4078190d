/*
 * Converts ResponseSearchReview to and from JSON with Moshi, covering the "data" object and the
 * "RO" field from ResponseBody. fromJson accepts the keys in any order, builds the object with
 * data as parsed, and then sets RO only if its key appeared. toJson always writes both keys,
 * passing null values to the field adapters.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ResponseSearchReviewJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseSearchReview>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", 
      "RO")

  private val dataAdapter: JsonAdapter<SearchReviewData?> =
      moshi.adapter(SearchReviewData::class.java, emptySet(), "data")

  private val roAdapter: JsonAdapter<ResponseBody.ROData?> = moshi.adapter(ResponseBody.ROData::class.java,
      emptySet(), "RO")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ResponseSearchReview").append(')') }

  override fun fromJson(reader: JsonReader): ResponseSearchReview? {
    var data: SearchReviewData? = null
    var roData: ResponseBody.ROData? = null
    // Only bit 1 is used: reading "RO" clears it to 0xfffffffd, while a missing "data" key just
    // leaves data null, as the constructor takes it directly.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = dataAdapter.fromJson(reader)
        1 -> {
          roData = roAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ResponseSearchReview(
        data = data
    ).apply {
      // An absent "RO" key leaves RO untouched, whereas an explicit JSON null still assigns null.
      if (mask0 == 0xfffffffd.toInt()) {
        this.RO = roData
      }
    }
  }

  override fun toJson(writer: JsonWriter, value: ResponseSearchReview?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.name("RO")
    roAdapter.toJson(writer, value.RO)
    writer.endObject()
  }
}
