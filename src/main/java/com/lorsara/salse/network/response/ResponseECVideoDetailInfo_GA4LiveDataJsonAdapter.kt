/*
 * Reads and writes the live_data JSON object as a GA4LiveData with nullable live_id and marts.
 * While parsing, fromJson records in a bit mask which keys appeared. When both keys appear it
 * calls the primary constructor. Otherwise it passes the mask to Kotlin's synthetic defaults
 * constructor, which is looked up by reflection once and cached in constructorRef. toJson writes
 * both keys in a fixed order and rejects a null value.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * 解析 live_data 直播分析資料（live_id、marts）
 */
class ResponseECVideoDetailInfo_GA4LiveDataJsonAdapter(moshi: Moshi) :
  JsonAdapter<ResponseECVideoDetailInfo.GA4LiveData>() {

  /**
   * Position in this list is the index selectName returns: 0 for live_id and 1 for marts.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("live_id", "marts")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "liveId")

  private val nullableMutableListOfStringAdapter: JsonAdapter<MutableList<String>?> =
    moshi.adapter(
      Types.newParameterizedType(
        MutableList::class.java,
        String::class.java
      ), emptySet(), "marts"
    )

  /**
   * Volatile so a constructor cached by one thread is seen by others; a race between threads only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ResponseECVideoDetailInfo.GA4LiveData>? =
    null

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("ResponseECVideoDetailInfo.GA4LiveData").append(')')
    }

  override fun fromJson(reader: JsonReader): ResponseECVideoDetailInfo.GA4LiveData {
    var liveId: String? = null
    var marts: MutableList<String>? = null
    // Starts with every bit set, and each key read clears its own bit, so a bit still set marks a
    // parameter that takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          liveId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          marts = nullableMutableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: reading both keys gives -1 with bits 0 and 1 cleared, which is 0xfffffffc, so no
    // defaults are needed; with only live_id the mask stays 0xfffffffe and marts takes its
    // default.
    return if (mask0 == 0xfffffffc.toInt()) {
      ResponseECVideoDetailInfo.GA4LiveData(
        liveId = liveId,
        marts = marts
      )
    } else {
      val localConstructor: Constructor<ResponseECVideoDetailInfo.GA4LiveData> =
        this.constructorRef ?: ResponseECVideoDetailInfo.GA4LiveData::class.java.getDeclaredConstructor(
          String::class.java, MutableList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The trailing null fills the DefaultConstructorMarker slot of the synthetic constructor.
      localConstructor.newInstance(
        liveId,
        marts,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ResponseECVideoDetailInfo.GA4LiveData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("live_id")
    nullableStringAdapter.toJson(writer, value_.liveId)
    writer.name("marts")
    nullableMutableListOfStringAdapter.toJson(writer, value_.marts)
    writer.endObject()
  }
}
