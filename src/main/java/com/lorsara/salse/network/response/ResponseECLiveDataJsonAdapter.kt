/*
 * Converts between JSON objects with the keys "Live" and "RO" and ResponseECLiveData, using two
 * delegate adapters that are taken from the Moshi instance when this adapter is created. fromJson
 * passes the "Live" list to a constructor picked by a presence bitmask, then sets RO as a property
 * afterwards.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseECLiveDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResponseECLiveData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Live", "RO")

  private val nullableListOfECLiveInfoAdapter: JsonAdapter<List<ResponseECLiveData.ECLiveInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ResponseECLiveData.ECLiveInfo::class.java), emptySet(), "liveList")

  private val nullableRODataAdapter: JsonAdapter<ResponseBody.ROData?> =
      moshi.adapter(ResponseBody.ROData::class.java, emptySet(), "RO")

  @Volatile
  private var constructorRef: Constructor<ResponseECLiveData>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ResponseECLiveData").append(')') }

  override fun fromJson(reader: JsonReader): ResponseECLiveData {
    var liveList0: List<ResponseECLiveData.ECLiveInfo>? = null
    var rO: ResponseBody.ROData? = null
    // Bit 0 starts set and is cleared when "Live" is read, even if its value is JSON null. A bit
    // still set makes the defaults constructor use liveList's default value.
    var mask0 = -1
    var RO0 = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          liveList0 = nullableListOfECLiveInfoAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 0).inv()
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          rO = nullableRODataAdapter.fromJson(reader)
          // RO is not a constructor argument, so its presence is tracked on its own. A present
          // key, even with a null value, overwrites the property after construction.
          RO0 = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = when (mask0) {
      // 0xfffffffe is -1 with bit 0 cleared, which means "Live" appeared and the ordinary
      // constructor can take every argument.
      0xfffffffe.toInt() -> ResponseECLiveData(liveList = liveList0)
      else -> {
        // Otherwise the (List, int mask, marker) constructor is looked up once by reflection and
        // reused through constructorRef.
        val localConstructor = this.constructorRef
            ?: ResponseECLiveData::class.java.getDeclaredConstructor(List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
        localConstructor.newInstance(liveList0, mask0, null)
      }
    }
    if (RO0) {
      result.RO = rO
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: ResponseECLiveData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Live")
    nullableListOfECLiveInfoAdapter.toJson(writer, value_.liveList)

    writer.name("RO")
    nullableRODataAdapter.toJson(writer, value_.RO)
    writer.endObject()
  }
}
