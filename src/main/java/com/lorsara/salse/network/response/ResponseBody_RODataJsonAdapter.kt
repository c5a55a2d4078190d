/*
 * Moshi-generated adapter for ROData that reads and writes its seven fields under the JSON names
 * Desc, Message, Time, Code, Timestamp, Result and TokenRefresh. While scanning keys in any order,
 * fromJson fills nullable locals and rejects an explicit JSON null for any field. Afterwards it
 * rejects any missing field through Util.missingProperty, except TokenRefresh, the only field with
 * a default. Whether TokenRefresh appeared decides, through a bit mask, between a direct
 * constructor call and the synthetic defaults constructor found by reflection. toJson writes all
 * seven fields in declaration order.
 */
package com.lorsara.salse.network.response

import com.lorsara.salse.network.response.ResponseBody.ROData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GENERATED CODE - DO NOT MODIFY BY HAND
 */
internal class ResponseBody_RODataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ROData>() {
  /**
   * selectName returns a key's position in this list, which is the index the when branches below
   * match on, or -1 for any name not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Desc", "Message", "Time", "Code",
      "Timestamp", "Result", "TokenRefresh")

  /**
   * One String adapter is shared by all five string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "desc")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "timeStamp")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "tokenRefresh")

  @Volatile
  private var constructorRef: Constructor<ROData>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ResponseBody.ROData").append(')') }

  override fun fromJson(reader: JsonReader): ROData {
    var desc: String? = null
    var message: String? = null
    var time: String? = null
    var code: String? = null
    var timeStamp: Long? = null
    var result: String? = null
    // Pre-set to false. When TokenRefresh is absent, the mask still tells the synthetic
    // constructor to apply the declared default instead of this value.
    var tokenRefresh: Boolean? = false
    // -1 has every bit set, and each set bit marks a parameter whose default should be used.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Desc
          desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "Desc", reader)
        }
        1 -> {
          // Message
          message = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("message", "Message", reader)
        }
        2 -> {
          // Time
          time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "Time", reader)
        }
        3 -> {
          // Code
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "Code", reader)
        }
        4 -> {
          // Timestamp
          timeStamp = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("timeStamp", "Timestamp", reader)
        }
        5 -> {
          // Result
          result = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("result", "Result", reader)
        }
        6 -> {
          // TokenRefresh
          tokenRefresh = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("tokenRefresh", "TokenRefresh", reader)
          // tokenRefresh is parameter index 6, so its bit is 64. Computing -1 and -65 clears that
          // bit and leaves -65 (0xffffffbf) once the key has been read.
          _mask0 = _mask0 and -65
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals -65 only if TokenRefresh appeared. The other six fields have no defaults, so a
    // missing one throws in either branch rather than being defaulted.
    return if (_mask0 == -65) {
      // All parameters with defaults are set, invoke the constructor directly
      ROData(
          desc = desc ?: throw Util.missingProperty("desc", "Desc", reader),
          message = message ?: throw Util.missingProperty("message", "Message", reader),
          time = time ?: throw Util.missingProperty("time", "Time", reader),
          code = code ?: throw Util.missingProperty("code", "Code", reader),
          timeStamp = timeStamp ?: throw Util.missingProperty("timeStamp", "Timestamp", reader),
          result = result ?: throw Util.missingProperty("result", "Result", reader),
          tokenRefresh = tokenRefresh as Boolean
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ROData> = this.constructorRef ?:
          ROData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Long::class.javaPrimitiveType,
          String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the synthetic constructor's shape: the seven fields, then the mask, then
      // a null marker that tells this constructor apart from the regular one.
      localConstructor.newInstance(
          desc ?: throw Util.missingProperty("desc", "Desc", reader),
          message ?: throw Util.missingProperty("message", "Message", reader),
          time ?: throw Util.missingProperty("time", "Time", reader),
          code ?: throw Util.missingProperty("code", "Code", reader),
          timeStamp ?: throw Util.missingProperty("timeStamp", "Timestamp", reader),
          result ?: throw Util.missingProperty("result", "Result", reader),
          tokenRefresh,
          _mask0,
          null
      )
    }
  }

  /**
   * Writes every field, including TokenRefresh when it is false, so the output always has all
   * seven keys.
   */
  override fun toJson(writer: JsonWriter, value_: ROData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Desc")
    stringAdapter.toJson(writer, value_.desc)
    writer.name("Message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("Time")
    stringAdapter.toJson(writer, value_.time)
    writer.name("Code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("Timestamp")
    longAdapter.toJson(writer, value_.timeStamp)
    writer.name("Result")
    stringAdapter.toJson(writer, value_.result)
    writer.name("TokenRefresh")
    booleanAdapter.toJson(writer, value_.tokenRefresh)
    writer.endObject()
  }
}
