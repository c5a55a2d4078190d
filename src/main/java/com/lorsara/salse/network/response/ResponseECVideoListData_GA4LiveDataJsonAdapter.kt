/*
 * Converts between ResponseECVideoListData.GA4LiveData and a JSON object with the keys live_id and
 * marts. fromJson records in a bit mask which keys appeared. When both keys appeared, it calls the
 * two-argument constructor. Otherwise it calls a reflectively looked-up constructor that takes the
 * mask, so the missing parameters get their defaults. That constructor is cached in constructorRef
 * after its first lookup.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseECVideoListData_GA4LiveDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResponseECVideoListData.GA4LiveData>() {
  /**
   * selectName returns the key's index in this list, so live_id is case 0 and marts is case 1; any
   * other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("live_id", "marts")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "liveId")

  private val nullableMutableListOfStringAdapter: JsonAdapter<MutableList<String>?> =
      moshi.adapter<MutableList<String>?>(Types.newParameterizedType(MutableList::class.java,
      String::class.java), emptySet(), "marts")

  @Volatile
  private var constructorRef: Constructor<ResponseECVideoListData.GA4LiveData>? = null

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("ResponseECVideoListData.GA4LiveData")
      append(')')
    }

  override fun fromJson(reader: JsonReader): ResponseECVideoListData.GA4LiveData {
    var liveId: String? = null
    var marts: MutableList<String>? = null
    // Starts with every bit set; each key that is read clears its own bit, bit 0 for live_id and
    // bit 1 for marts.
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
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means bits 0 and 1 are both cleared. If only live_id came, mask0 stays
    // 0xfffffffe, the else branch runs, and the set bit 1 tells the constructor to use the marts
    // default.
    if (mask0 == 0xfffffffc.toInt()) {
      return ResponseECVideoListData.GA4LiveData(
        liveId = liveId,
        marts = marts
      )
    } else {
      val localConstructor: Constructor<ResponseECVideoListData.GA4LiveData> = this.constructorRef 
          ?: ResponseECVideoListData.GA4LiveData::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // The trailing null fills the marker parameter that the defaults constructor requires.
      return localConstructor.newInstance(
        liveId,
        marts,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ResponseECVideoListData.GA4LiveData?) {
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
