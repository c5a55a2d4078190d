/*
 * Converts MainReturnReason to and from a JSON object with the names "Version", "ReturnReason" and
 * "RO", using nullable delegate adapters obtained once from the Moshi instance. fromJson gathers
 * each value by name and builds the object from the first two. It assigns RO only afterwards,
 * because RO is set on the object rather than passed to its constructor.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MainReturnReasonJsonAdapter(moshi: Moshi) : JsonAdapter<MainReturnReason>() {

  /**
   * The position of each name here is the number matched in fromJson: 0 is "Version", 1 is
   * "ReturnReason" and 2 is "RO". Reordering this list would route values to the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Version", "ReturnReason", "RO")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "version")

  private val nullableListOfReturnReasonDataAdapter: JsonAdapter<List<ReturnReasonData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ReturnReasonData::class.java),
      emptySet(), "returnReasons")

  private val nullableRODataAdapter: JsonAdapter<ResponseBody.ROData?> =
      moshi.adapter(ResponseBody.ROData::class.java, emptySet(), "RO")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MainReturnReason").append(')') }

  override fun fromJson(reader: JsonReader): MainReturnReason {
    var version: String? = null
    var returnReasons: List<ReturnReasonData>? = null
    var RO: ResponseBody.ROData? = null
    // Tells an absent "RO" apart from an explicit null. If the name never appears, RO is left as
    // the new object sets it, while "RO": null assigns null.
    var rOSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> version = nullableStringAdapter.fromJson(reader)
        1 -> returnReasons = nullableListOfReturnReasonDataAdapter.fromJson(reader)
        2 -> {
          RO = nullableRODataAdapter.fromJson(reader)
          rOSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MainReturnReason(
        version = version,
        returnReasons = returnReasons
    ).apply {
      if (rOSet) {
        this.RO = RO
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: MainReturnReason?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Version")
    nullableStringAdapter.toJson(writer, value_.version)
    writer.name("ReturnReason")
    nullableListOfReturnReasonDataAdapter.toJson(writer, value_.returnReasons)
    writer.name("RO")
    nullableRODataAdapter.toJson(writer, value_.RO)
    writer.endObject()
  }
}
