/*
 * Serializes ResponseECLiveData.GA4LiveData to and from a JSON object with a "live_id" string and
 * a "marts" array of strings. fromJson records in a bitmask which of the two keys appeared. When
 * both did, it calls the constructor directly; otherwise it uses a reflectively found defaults
 * constructor kept in constructorRef. toJson writes both keys back in the options order.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseECLiveData_GA4LiveDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResponseECLiveData.GA4LiveData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("live_id", "marts")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "liveId")

  /**
   * The list type is built as List<String> for the lookup, and the parsed value is used as
   * MutableList<String>.
   */
  private val nullableMutableListOfStringAdapter: JsonAdapter<MutableList<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "marts")

  @Volatile
  private var constructorRef: Constructor<ResponseECLiveData.GA4LiveData>? = null

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ResponseECLiveData.GA4LiveData").append(')') }

  override fun fromJson(reader: JsonReader): ResponseECLiveData.GA4LiveData {
    var liveId0: String? = null
    var marts0: MutableList<String>? = null
    // Bit 0 tracks live_id and bit 1 tracks marts. Each is cleared on reading its key, null values
    // included.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          liveId0 = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 0).inv()
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          marts0 = nullableMutableListOfStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 1).inv()
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognised keys have both name and value consumed, so the loop stays aligned on the
          // next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return when (mask0) {
      // 0xfffffffc means both bits were cleared. Example: {"live_id":"a"} leaves mask0 at
      // 0xfffffffd, so the defaults constructor supplies marts' default.
      0xfffffffc.toInt() -> ResponseECLiveData.GA4LiveData(
          liveId = liveId0,
          marts = marts0
      )
      else -> {
        // Looked up with the signature (String, List, int, marker). The cached reference avoids
        // repeating getDeclaredConstructor on later parses.
        val localConstructor = this.constructorRef
            ?: ResponseECLiveData.GA4LiveData::class.java.getDeclaredConstructor(String::class.java,
            MutableList::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
        localConstructor.newInstance(
            liveId0,
            marts0,
            mask0,
            null
        )
      }
    }
  }

  /**
   * A null value is rejected with an exception. Otherwise both current property values are
   * written, each through the delegate that reads it.
   */
  override fun toJson(writer: JsonWriter, value_: ResponseECLiveData.GA4LiveData?) {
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
