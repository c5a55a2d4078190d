/*
 * Converts between JSON and ResponseStoreInfo with Moshi. fromJson passes "Version" and "stores"
 * to the constructor and handles "RO" separately, because RO is a ResponseBody property that is
 * set after construction. toJson writes all three keys back. The list adapter is built from the
 * parameterized type List<ResponseStoreData>, so each element goes through whatever adapter Moshi
 * resolves for ResponseStoreData.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * 與 [JsonClass] 註釋處理器生成的 `ResponseStoreInfo` JSON 適配器。
 */
public class ResponseStoreInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResponseStoreInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Version", "stores", "RO")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "version")

  private val nullableListOfResponseStoresAdapter: JsonAdapter<List<ResponseStoreData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ResponseStoreData::class.java),
      emptySet(), "stores")

  private val nullableRODataAdapter: JsonAdapter<ResponseBody.ROData?> =
      moshi.adapter(ResponseBody.ROData::class.java, emptySet(), "RO")

  @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS",
      "DEPRECATION_ERROR")
  public override fun toString(): String = "GeneratedJsonAdapter(ResponseStoreInfo)"

  @Suppress("DEPRECATION_ERROR")
  public override fun fromJson(reader: JsonReader): ResponseStoreInfo {
    var version: String? = null
    var stores: List<ResponseStoreData>? = null
    var isRO: ResponseBody.ROData? = null
    // isROSet tells a missing "RO" key apart from an explicit "RO": null. RO is assigned only when
    // the key is present, so a missing key leaves whatever value the new object already holds.
    var isROSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> version = nullableStringAdapter.fromJson(reader)
        1 -> stores = nullableListOfResponseStoresAdapter.fromJson(reader)
        2 -> {
          isROSet = true
          isRO = nullableRODataAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ResponseStoreInfo(
        version = version,
        stores = stores
    ).apply {
      // For example, {"Version":"1","RO":null} sets RO to null, while {"Version":"1"} leaves RO
      // untouched.
      if (isROSet) {
        this.RO = isRO
      }
    }
  }

  @Suppress("DEPRECATION_ERROR")
  public override fun toJson(writer: JsonWriter, value_: ResponseStoreInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Version")
    nullableStringAdapter.toJson(writer, value_.version)
    writer.name("stores")
    nullableListOfResponseStoresAdapter.toJson(writer, value_.stores)
    writer.name("RO")
    // RO goes through its nullable adapter, so a null RO is written as JSON null or omitted,
    // according to the writer's serializeNulls setting.
    nullableRODataAdapter.toJson(writer, value_.RO)
    writer.endObject()
  }
}
