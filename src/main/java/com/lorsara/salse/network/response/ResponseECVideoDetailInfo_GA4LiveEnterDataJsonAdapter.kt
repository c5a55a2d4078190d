/*
 * Maps the live_enter_data JSON object, with content_group and page_name, to GA4LiveEnterData and
 * back. Parsing records present keys in a mask. It builds the object directly when both keys
 * appear, and otherwise goes through the reflected defaults constructor cached in constructorRef.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * 解析 live_enter_data 直播分析資料（content_group、page_name）
 */
class ResponseECVideoDetailInfo_GA4LiveEnterDataJsonAdapter(moshi: Moshi) :
  JsonAdapter<ResponseECVideoDetailInfo.GA4LiveEnterData>() {

  private val options: JsonReader.Options = JsonReader.Options.of("content_group", "page_name")

  /**
   * One nullable string adapter serves both content_group and page_name.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "contentGroup")

  @Volatile
  private var constructorRef: Constructor<ResponseECVideoDetailInfo.GA4LiveEnterData>? = null

  override fun toString(): String = buildString(64) {
    append("GeneratedJsonAdapter(").append("ResponseECVideoDetailInfo.GA4LiveEnterData")
      .append(')')
  }

  override fun fromJson(reader: JsonReader): ResponseECVideoDetailInfo.GA4LiveEnterData {
    var contentGroup: String? = null
    var pageName: String? = null
    // Bit 0 stands for contentGroup and bit 1 for pageName; a key present with a JSON null still
    // clears its bit and stores null.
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
          // Any key outside options has both its name and its value skipped, leaving the reader at
          // the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: page_name alone leaves the mask at 0xfffffffe, which is not 0xfffffffc, so the
    // reflected path runs and contentGroup takes its default.
    return if (mask0 == 0xfffffffc.toInt()) {
      ResponseECVideoDetailInfo.GA4LiveEnterData(
        contentGroup = contentGroup,
        pageName = pageName
      )
    } else {
      val localConstructor: Constructor<ResponseECVideoDetailInfo.GA4LiveEnterData> =
        this.constructorRef ?: ResponseECVideoDetailInfo.GA4LiveEnterData::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      localConstructor.newInstance(
        contentGroup,
        pageName,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ResponseECVideoDetailInfo.GA4LiveEnterData?) {
    // A null value throws here instead of being written as JSON null; callers need a nullSafe()
    // wrapper to allow null.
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
