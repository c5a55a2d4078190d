/*
 * Reads and writes ResponseECHomeData.FloorsData as a JSON object with the keys component,
 * top100Data, floor_order, ad_name, tracking_id and id, passing each value to a member adapter
 * taken from the Moshi instance. fromJson records in a bit mask which keys appeared. It then calls
 * the plain constructor, or, if any key was absent, the constructor that takes a defaults mask,
 * found by reflection, so the absent parameters take their declared defaults. toJson writes all
 * six keys in a fixed order.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseECHomeData_FloorsDataJsonAdapter(
  moshi: Moshi
): JsonAdapter<ResponseECHomeData.FloorsData>() {
  /**
   * The position of each name here is the index selectName returns, so the branches in fromJson
   * must keep this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("component", "top100Data",
      "floor_order", "ad_name", "tracking_id", "id")

  private val componentListAdapter: JsonAdapter<List<ResponseECHomeData.ComponentData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ResponseECHomeData.ComponentData::class.java), emptySet(), "componentList")

  private val top100DataAdapter: JsonAdapter<ResponseTop100Data?> =
      moshi.adapter(ResponseTop100Data::class.java, emptySet(), "top100Data")

  private val floorOrderAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "floorOrder")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "ad_name")

  @Volatile
  private var constructorRef: Constructor<ResponseECHomeData.FloorsData>? = null

  /**
   * The capacity of 51 is the output length: 21 characters of prefix, 29 of the class name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ResponseECHomeData.FloorsData").append(')') }

  @Suppress("Unchecked_Cast")
  override fun fromJson(reader: JsonReader): ResponseECHomeData.FloorsData? {
      var componentList: List<ResponseECHomeData.ComponentData>? = null
      var top100Data: ResponseTop100Data? = null
      var floorOrder: Int? = null
      var ad_name: String? = null
      var tracking_id: String? = null
      var id: String? = null
      // All bits start set, and each key read clears its bit (component is bit 0 through id at bit
      // 5). An explicit JSON null still clears the bit, so it passes null rather than the default.
      var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            componentList = componentListAdapter.fromJson(reader)
            mask0 = mask0 and (0x1.inv())
          }
          1 -> {
            top100Data = top100DataAdapter.fromJson(reader)
            mask0 = mask0 and (0x2.inv())
          }
          2 -> {
            floorOrder = floorOrderAdapter.fromJson(reader)
            mask0 = mask0 and (0x4.inv())
          }
          3 -> {
            ad_name = stringAdapter.fromJson(reader)
            mask0 = mask0 and (0x8.inv())
          }
          4 -> {
            tracking_id = stringAdapter.fromJson(reader)
            mask0 = mask0 and (0x10.inv())
          }
          5 -> {
            id = stringAdapter.fromJson(reader)
            mask0 = mask0 and (0x20.inv())
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
    reader.endObject()
    // The value is -64, which has just the low six bits clear, meaning every key was seen.
    // Example: a body holding only id leaves mask0 at 0xffffffdf, so the else branch runs and bits
    // 0 to 4 select defaults for the other five.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ResponseECHomeData.FloorsData(
          componentList,
          top100Data,
          floorOrder,
          ad_name,
          tracking_id,
          id
          )
    } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ResponseECHomeData.FloorsData> =
                    this.constructorRef ?:
          ResponseECHomeData.FloorsData::class.java.getDeclaredConstructor(
              List::class.java,
                    ResponseTop100Data::class.java,
              Int::class.javaObjectType,
              String::class.java,
              String::class.java,
              String::class.java,
              Int::class.javaPrimitiveType ?: Int::class.java,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask goes in as the extra Int argument and null fills the marker slot; a key
            // repeated in the JSON simply overwrites its earlier value.
            return localConstructor.newInstance(
              componentList,
                    top100Data,
              floorOrder,
              ad_name,
              tracking_id,
              id,
              mask0,
              /*DefaultConstructorMarker*/null)
          }
      }

  override fun toJson(writer: JsonWriter, value: ResponseECHomeData.FloorsData?) {
    // The adapter refuses null rather than writing JSON null; callers who need null must wrap the
    // adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
      writer.name("component")
      componentListAdapter.toJson(writer, value.componentList)

      writer.name("top100Data")
      top100DataAdapter.toJson(writer, value.top100Data)

      writer.name("floor_order")
      floorOrderAdapter.toJson(writer, value.floorOrder)

      writer.name("ad_name")
      stringAdapter.toJson(writer, value.ad_name)

      writer.name("tracking_id")
      stringAdapter.toJson(writer, value.tracking_id)

      writer.name("id")
      stringAdapter.toJson(writer, value.id)

    writer.endObject()
  }
  }
