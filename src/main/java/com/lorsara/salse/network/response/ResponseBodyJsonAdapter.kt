/*
 * Moshi-generated adapter that turns a JSON object into a ResponseBody and back; it handles only
 * the "RO" key and skips every other name. fromJson records in a bit mask whether RO was seen. It
 * then either calls the constructor directly or reflectively invokes Kotlin's synthetic defaults
 * constructor so that RO's declared default applies. toJson always writes RO, even when it is
 * null.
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
internal class ResponseBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResponseBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("RO")

  private val nullableRODataAdapter: JsonAdapter<ROData?> = moshi.adapter(ROData::class.java,
      emptySet(), "RO")

  @Volatile
  private var constructorRef: Constructor<ResponseBody>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ResponseBody").append(')') }

  override fun fromJson(reader: JsonReader): ResponseBody {
    var RO: ROData? = null
    // Starts with every bit set. Clearing bit 0 records that RO, the first defaulted parameter,
    // was present, which leaves 0xfffffffe (-2).
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // RO
          RO = nullableRODataAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (_mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ResponseBody(
          RO = RO
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ResponseBody> =
          this.constructorRef ?:
          ResponseBody::class.java.getDeclaredConstructor(ROData::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the synthetic constructor to use RO's default null in place of the null
      // passed here.
      localConstructor.newInstance(
          RO,
          _mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ResponseBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("RO")
    nullableRODataAdapter.toJson(writer, value_.RO)
    writer.endObject()
  }
}
