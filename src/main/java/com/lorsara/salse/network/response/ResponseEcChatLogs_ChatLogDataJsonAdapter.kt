/*
 * Converts ResponseEcChatLogs.ChatLogData to and from a JSON object with the keys payload,
 * event_timestamp, type and version. The payload object goes through the PayLoadData adapter, and
 * the three string fields share one nullable string adapter. Reading sets aside one bit per key in
 * mask0. It calls the constructor directly when all four keys were present, and otherwise uses a
 * cached reflective constructor that receives the mask.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseEcChatLogs_ChatLogDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResponseEcChatLogs.ChatLogData>() {
  /**
   * A key's index in this list is its case number in fromJson, from payload at 0 to version at 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payload", "event_timestamp",
      "type", "version")

  private val nullablePayLoadDataAdapter: JsonAdapter<ResponseEcChatLogs.PayLoadData?> =
      moshi.adapter(ResponseEcChatLogs.PayLoadData::class.java, emptySet(), "payload")

  /**
   * One adapter serves all three string fields: event_timestamp, type and version.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "event_timestamp")

  @Volatile
  private var constructorRef: Constructor<ResponseEcChatLogs.ChatLogData>? = null

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ResponseEcChatLogs.ChatLogData")
      append(')')
    }

  override fun fromJson(reader: JsonReader): ResponseEcChatLogs.ChatLogData {
    var payload: ResponseEcChatLogs.PayLoadData? = null
    var event_timestamp: String? = null
    var type: String? = null
    var version: String? = null
    // Bits 0 to 3 map to payload, event_timestamp, type and version, in that order.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          payload = nullablePayLoadDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          event_timestamp = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          version = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means the low four bits are all cleared. For example, a log without version
    // leaves bit 3 set, giving 0xfffffff8, so the reflective path supplies the version default.
    if (mask0 == 0xfffffff0.toInt()) {
      return ResponseEcChatLogs.ChatLogData(
        payload = payload,
        event_timestamp = event_timestamp,
        type = type,
        version = version
      )
    } else {
      val localConstructor: Constructor<ResponseEcChatLogs.ChatLogData> =
          this.constructorRef ?:
          ResponseEcChatLogs.ChatLogData::class.java.getDeclaredConstructor(ResponseEcChatLogs.PayLoadData::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      return localConstructor.newInstance(
        payload,
        event_timestamp,
        type,
        version,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ResponseEcChatLogs.ChatLogData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes every key in a fixed order, regardless of which keys the input had.
    writer.beginObject()
    writer.name("payload")
    nullablePayLoadDataAdapter.toJson(writer, value_.payload)
    writer.name("event_timestamp")
    nullableStringAdapter.toJson(writer, value_.event_timestamp)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("version")
    nullableStringAdapter.toJson(writer, value_.version)
    writer.endObject()
  }
}
