/*
 * Reads and writes ResponseECLiveData.ComponentInfo as a JSON object with three string keys and an
 * "ads_lists" array of ADData, each handled by a delegate adapter from the Moshi instance.
 * fromJson gathers the values and records in a bitmask which string keys appeared. It then builds
 * the object with either the plain constructor or a reflectively found defaults constructor cached
 * in constructorRef. toJson writes all four keys in a fixed order.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseECLiveData_ComponentInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResponseECLiveData.ComponentInfo>() {
  /**
   * The order of these names must match the when branches in fromJson. selectName returns 0 for
   * component_type through 3 for ads_lists, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("component_type",
      "component_code", "component_name", "ads_lists")

  /**
   * One nullable String adapter serves all three string keys.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "componentType")

  private val nullableMutableListOfADDataAdapter: JsonAdapter<MutableList<ADData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ADData::class.java), emptySet(),
      "adsLists")

  @Volatile
  private var constructorRef: Constructor<ResponseECLiveData.ComponentInfo>? = null

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("ResponseECLiveData.ComponentInfo").append(')') }

  override fun fromJson(reader: JsonReader): ResponseECLiveData.ComponentInfo {
    var componentType0: String? = null
    var componentCode0: String? = null
    var componentName0: String? = null
    var adsLists0: MutableList<ADData>? = null
    // Bits 0 to 2 are each cleared when their string key is read, including JSON null. Bits left
    // set tell the defaults constructor to use Kotlin default values for those parameters.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          componentType0 = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 0).inv()
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          componentCode0 = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 1).inv()
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          componentName0 = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 2).inv()
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          // No mask bit is cleared here, so bit 3 stays set on every path.
          adsLists0 = nullableMutableListOfADDataAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key has both its name and its value consumed, so the next hasNext and
          // selectName start at the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return when (mask0) {
      // 0xfffffff8 is -1 with bits 0, 1 and 2 cleared, so all three string keys were present.
      // adsLists0 is passed as read, and is null when the key was absent.
      0xfffffff8.toInt() -> ResponseECLiveData.ComponentInfo(
          componentType = componentType0,
          componentCode = componentCode0,
          componentName = componentName0,
          adsLists = adsLists0
      )
      else -> {
        // Example: with only component_code present, mask0 is -1 with bit 1 cleared (0xfffffffd).
        // The reflective path runs and defaults fill componentType and componentName.
        val localConstructor = this.constructorRef
            ?: ResponseECLiveData.ComponentInfo::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, MutableList::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
        localConstructor.newInstance(
            componentType0,
            componentCode0,
            componentName0,
            adsLists0,
            mask0,
            null
        )
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: ResponseECLiveData.ComponentInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Values come straight from the properties, so a round trip emits keys in this order whatever
    // order the input had.
    writer.beginObject()
    writer.name("component_type")
    nullableStringAdapter.toJson(writer, value_.componentType)

    writer.name("component_code")
    nullableStringAdapter.toJson(writer, value_.componentCode)

    writer.name("component_name")
    nullableStringAdapter.toJson(writer, value_.componentName)

    writer.name("ads_lists")
    nullableMutableListOfADDataAdapter.toJson(writer, value_.adsLists)

    writer.endObject()
  }
}
