/*
 * Converts ResponseSearchAutoComplete to and from JSON with Moshi, covering the "data" list and
 * the "RO" field from ResponseBody. fromJson matches each key against options, hands values to the
 * per-field adapters and records in bit masks which keys appeared. Those masks decide whether the
 * constructor is called directly or through the reflective defaults constructor, and whether RO is
 * assigned after construction.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseSearchAutoCompleteJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseSearchAutoComplete>() {
  /**
   * The index order here is what selectName returns: 0 for "data", 1 for "RO", -1 for any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", 
      "RO")

  private val dataAdapter: JsonAdapter<List<ResponseAutoComplete>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ResponseAutoComplete::class.java),
      emptySet(), "data")

  private val roAdapter: JsonAdapter<ResponseBody.ROData?> = moshi.adapter(ResponseBody.ROData::class.java,
      emptySet(), "RO")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ResponseSearchAutoComplete").append(')') }

  override fun fromJson(reader: JsonReader): ResponseSearchAutoComplete? {
    var data: List<ResponseAutoComplete>? = null
    var roData: ResponseBody.ROData? = null
    // mask0 starts with every bit set; clearing bit 0 when "data" is read leaves 0xfffffffe,
    // otherwise it stays -1 and the defaults constructor uses the default null.
    var mask0 = -1
    // mask1 gets bit 0 only when "RO" was read, so an explicit JSON null for RO still counts as
    // present.
    var mask1 = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = dataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          roData = roAdapter.fromJson(reader)
          mask1 = mask1 or 0x1
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result: ResponseSearchAutoComplete
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      result = ResponseSearchAutoComplete(
          data = data
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor ResponseSearchAutoComplete(data: List<ResponseAutoComplete>? = ...,
      //     mask: Int, marker: DefaultConstructorMarker)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ResponseSearchAutoComplete> = this.constructorRef ?:
          ResponseSearchAutoComplete::class.java.getDeclaredConstructor(
          List::class.java,
          Int::class.javaPrimitiveType!!,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      result = localConstructor.newInstance(
          data,
          mask0,
          null
      )
    }
    // RO is not a constructor parameter, so it is set afterwards; an absent key leaves the value
    // ResponseBody gives it.
    if (mask1 and 0x1 != 0) {
      result.RO = roData
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: ResponseSearchAutoComplete?): Unit {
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

  @Volatile
  private var constructorRef: Constructor<ResponseSearchAutoComplete>? = null
}
