/*
 * Maps JSON objects to ResponseECLiveData.ECLiveInfo and back. The object holds five string
 * fields, a "component" array of ComponentInfo and two nested GA4 objects, each parsed by a
 * delegate adapter obtained once from the Moshi instance. fromJson walks the keys, stores values
 * in locals, and clears one mask bit per recognised key except "component". The final mask chooses
 * between the direct constructor and a defaults constructor found by reflection and cached in
 * constructorRef. toJson emits all eight keys in the same order as the options table.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseECLiveData_ECLiveInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResponseECLiveData.ECLiveInfo>() {
  /**
   * Positions 0 to 7 here are both the branch numbers in fromJson and the mask bit numbers.
   * Inserting or reordering a name shifts both and must be matched in the when branches and mask
   * constants.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tracking_id", "ad_showtype",
      "ad_name", "adShowST", "adShowET", "component", "ga4LiveEnter", "ga4Live")

  /**
   * Shared by all five string keys, since each is a nullable String.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "trackingId")

  private val nullableMutableListOfComponentInfoAdapter:
      JsonAdapter<MutableList<ResponseECLiveData.ComponentInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ResponseECLiveData.ComponentInfo::class.java), emptySet(), "component")

  private val nullableGA4LiveEnterDataAdapter: JsonAdapter<ResponseECLiveData.GA4LiveEnterData?> =
      moshi.adapter(ResponseECLiveData.GA4LiveEnterData::class.java, emptySet(), "ga4LiveEnter")

  private val nullableGA4LiveDataAdapter: JsonAdapter<ResponseECLiveData.GA4LiveData?> =
      moshi.adapter(ResponseECLiveData.GA4LiveData::class.java, emptySet(), "ga4Live")

  @Volatile
  private var constructorRef: Constructor<ResponseECLiveData.ECLiveInfo>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ResponseECLiveData.ECLiveInfo").append(')') }

  override fun fromJson(reader: JsonReader): ResponseECLiveData.ECLiveInfo {
    var trackingId0: String? = null
    var adShowType0: String? = null
    var adName0: String? = null
    var adShowST0: String? = null
    var adShowET0: String? = null
    var component1: MutableList<ResponseECLiveData.ComponentInfo>? = null
    var ga4LiveEnter0: ResponseECLiveData.GA4LiveEnterData? = null
    var ga4Live0: ResponseECLiveData.GA4LiveData? = null
    // Every bit starts set. Reading a key clears bit (1 shl index) even when the value is JSON
    // null, so an explicit null replaces a default while an absent key does not.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          trackingId0 = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 0).inv()
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          adShowType0 = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 1).inv()
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          adName0 = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 2).inv()
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          adShowST0 = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 3).inv()
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          adShowET0 = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 4).inv()
          mask0 = mask0 and 16.inv()
        }
        // This branch clears no bit, so bit 5 (0x20) remains set whatever the input.
        5 -> component1 = nullableMutableListOfComponentInfoAdapter.fromJson(reader)
        6 -> {
          ga4LiveEnter0 = nullableGA4LiveEnterDataAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 6).inv()
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          ga4Live0 = nullableGA4LiveDataAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 7).inv()
          mask0 = mask0 and 128.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader positioned at the next key, so
          // unrecognised fields do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return when (mask0) {
      // Worked value: clearing bits 0-4, 6 and 7 removes 1+2+4+8+16+64+128 = 223 (0xdf) from -1,
      // leaving 0xffffff20. That happens only when all seven masked keys were present.
      0xffffff20.toInt() -> ResponseECLiveData.ECLiveInfo(
          trackingId = trackingId0,
          adShowType = adShowType0,
          adName = adName0,
          adShowST = adShowST0,
          adShowET = adShowET0,
          component = component1,
          ga4LiveEnter = ga4LiveEnter0,
          ga4Live = ga4Live0
      )
      else -> {
        // Any other mask takes this path. For example, a missing adShowET leaves bit 4 set, giving
        // 0xffffff30. The constructor taking the eight fields, the int mask and the marker is
        // resolved once and then reused through the volatile field.
        val localConstructor = this.constructorRef
            ?: ResponseECLiveData.ECLiveInfo::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            MutableList::class.java, ResponseECLiveData.GA4LiveEnterData::class.java,
            ResponseECLiveData.GA4LiveData::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
        // The marker argument is passed as null, and mask0 tells the constructor which parameters
        // get their default values.
        localConstructor.newInstance(
            trackingId0,
            adShowType0,
            adName0,
            adShowST0,
            adShowET0,
            component1,
            ga4LiveEnter0,
            ga4Live0,
            mask0,
            null
        )
      }
    }
  }

  /**
   * A null value throws instead of being written as JSON null. Each property goes to the same
   * delegate that parses it, so output keys follow the options order.
   */
  override fun toJson(writer: JsonWriter, value_: ResponseECLiveData.ECLiveInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tracking_id")
    nullableStringAdapter.toJson(writer, value_.trackingId)

    writer.name("ad_showtype")
    nullableStringAdapter.toJson(writer, value_.adShowType)

    writer.name("ad_name")
    nullableStringAdapter.toJson(writer, value_.adName)

    writer.name("adShowST")
    nullableStringAdapter.toJson(writer, value_.adShowST)

    writer.name("adShowET")
    nullableStringAdapter.toJson(writer, value_.adShowET)

    writer.name("component")
    nullableMutableListOfComponentInfoAdapter.toJson(writer, value_.component)

    writer.name("ga4LiveEnter")
    nullableGA4LiveEnterDataAdapter.toJson(writer, value_.ga4LiveEnter)

    writer.name("ga4Live")
    nullableGA4LiveDataAdapter.toJson(writer, value_.ga4Live)

    writer.endObject()
  }
}
