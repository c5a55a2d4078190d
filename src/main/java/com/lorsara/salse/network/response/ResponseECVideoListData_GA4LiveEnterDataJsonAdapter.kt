/*
 * Reads and writes ResponseECVideoListData.GA4LiveEnterData as a JSON object with the nullable
 * string keys content_group and page_name, which share one string adapter. fromJson tracks the
 * keys it has seen in mask0 and builds the object directly only when both were present. Otherwise
 * it passes the mask to a cached constructor that applies defaults for the missing keys.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseECVideoListData_GA4LiveEnterDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResponseECVideoListData.GA4LiveEnterData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content_group", "page_name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "contentGroup")

  @Volatile
  private var constructorRef: Constructor<ResponseECVideoListData.GA4LiveEnterData>? = null

  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("ResponseECVideoListData.GA4LiveEnterData")
      append(')')
    }

  override fun fromJson(reader: JsonReader): ResponseECVideoListData.GA4LiveEnterData {
    var contentGroup: String? = null
    var pageName: String? = null
    // Bit 0 stands for content_group and bit 1 for page_name. A present key clears its bit even
    // when its value is JSON null, so an explicit null and an absent key end differently.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          contentGroup = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          pageName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also consumes nested objects or arrays under an unknown key, so extra fields
          // do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      return ResponseECVideoListData.GA4LiveEnterData(
        contentGroup = contentGroup,
        pageName = pageName
      )
    } else {
      val localConstructor: Constructor<ResponseECVideoListData.GA4LiveEnterData> =
          this.constructorRef ?:
          ResponseECVideoListData.GA4LiveEnterData::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // Example: with only page_name present, mask0 is 0xfffffffd, so bit 0 stays set and
      // content_group takes its constructor default.
      return localConstructor.newInstance(
        contentGroup,
        pageName,
        mask0,
        null
      )
    }
  }

  /**
   * Always writes both keys in the fixed order content_group then page_name; a null value_ is
   * rejected rather than written.
   */
  override fun toJson(writer: JsonWriter, value_: ResponseECVideoListData.GA4LiveEnterData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content_group")
    nullableStringAdapter.toJson(writer, value_.contentGroup)
    writer.name("page_name")
    nullableStringAdapter.toJson(writer, value_.pageName)
    writer.endObject()
  }
}
