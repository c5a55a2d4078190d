/*
 * Moshi-generated adapter for ResponseCartNumberQuery that maps the JSON keys "total" and "RO".
 * Only total is a constructor parameter, so fromJson builds the object first and assigns RO
 * afterwards. It builds the object directly or through the synthetic defaults constructor,
 * depending on whether total appeared. Two masks keep these cases apart: _mask0 records defaulted
 * constructor parameters, and _mask1 records which non-constructor properties were present.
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
internal class ResponseCartNumberQueryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResponseCartNumberQuery>() {
  private val options: JsonReader.Options = JsonReader.Options.of("total", "RO")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")

  private val nullableRODataAdapter: JsonAdapter<ROData?> = moshi.adapter(ROData::class.java,
      emptySet(), "RO")

  @Volatile
  private var constructorRef: Constructor<ResponseCartNumberQuery>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ResponseCartNumberQuery").append(')') }

  override fun fromJson(reader: JsonReader): ResponseCartNumberQuery {
    // Starts at 0, but when total is absent the mask makes the constructor use its own default
    // instead of this value.
    var total: Int? = 0
    var RO: ROData? = null
    var _mask0 = -1
    var _mask1 = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // total
          total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // RO
          RO = nullableRODataAdapter.fromJson(reader)
          // Set even when RO is JSON null, so an explicit null still overwrites RO below. A
          // missing key leaves RO as the constructor left it.
          _mask1 = _mask1 or 0x1
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 (0xfffffffe) means reading total cleared bit 0, so no default is needed.
    val result = if (_mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ResponseCartNumberQuery(
          total = total as Int
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ResponseCartNumberQuery> =
          this.constructorRef ?:
          ResponseCartNumberQuery::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
          total,
          _mask0,
          null
      )
    }
    result.apply {
      if (_mask1 and 0x1 == 0x1) {
        this.RO = RO
      }
    }
    return result
  }

  /**
   * Always writes both keys, and writes RO as null when it is unset.
   */
  override fun toJson(writer: JsonWriter, value_: ResponseCartNumberQuery?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.name("RO")
    nullableRODataAdapter.toJson(writer, value_.RO)
    writer.endObject()
  }
}
