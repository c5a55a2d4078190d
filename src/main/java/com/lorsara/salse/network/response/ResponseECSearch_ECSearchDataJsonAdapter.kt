/*
 * Converts a JSON object to and from ResponseECSearch.ECSearchData with Moshi. Each key is matched
 * by its index in a fixed name list, and its value is handed to a typed list or Int adapter that
 * the Moshi instance supplies at construction. Keys not in the list are skipped. Every field is
 * nullable, so a missing key leaves that field null. Writing emits all six names in one fixed
 * order.
 */
package com.lorsara.salse.network.response

import com.lorsara.salse.network.response.ResponseECSearch.ECSearchData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ResponseECSearch_ECSearchDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<ECSearchData>() {
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ResponseECSearch.ECSearchData").append(')') }

  /**
   * selectName returns the position of a name in this list, and the when branches in fromJson
   * depend on that order, so a new name must be added at the end together with a matching branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("marts", "searchType",
      "categoryMenu", "brandMenu", "paymentMenu", "shipmentMenu")

  private val martsAdapter: JsonAdapter<List<MartDetailData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MartDetailData::class.java),
      emptySet(), "marts")

  private val searchTypeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "searchType")

  private val categoryMenuAdapter:
      JsonAdapter<List<ResponseCategory2Data.CategoryMenuData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ResponseCategory2Data.CategoryMenuData::class.java), emptySet(), "categoryMenu")

  private val brandMenuAdapter: JsonAdapter<List<String>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "brandMenu")

  /**
   * Both paymentMenu and shipmentMenu use this one adapter because they share an element type; the
   * "paymentMenu" string only labels the lookup.
   */
  private val menuDataAdapter: JsonAdapter<List<ResponseCategory2Data.MenuData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ResponseCategory2Data.MenuData::class.java), emptySet(), "paymentMenu")

  public override fun fromJson(reader: JsonReader): ECSearchData {
    var marts: List<MartDetailData>? = null
    var searchType: Int? = null
    var categoryMenu: List<ResponseCategory2Data.CategoryMenuData>? = null
    var brandMenu: List<String>? = null
    var paymentMenu: List<ResponseCategory2Data.MenuData>? = null
    var shipmentMenu: List<ResponseCategory2Data.MenuData>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options.
      when (reader.selectName(options)) {
        0 -> marts = martsAdapter.fromJson(reader)
        1 -> searchType = searchTypeAdapter.fromJson(reader)
        2 -> categoryMenu = categoryMenuAdapter.fromJson(reader)
        3 -> brandMenu = brandMenuAdapter.fromJson(reader)
        4 -> paymentMenu = menuDataAdapter.fromJson(reader)
        5 -> shipmentMenu = menuDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input stays null here; a repeated key keeps its last value, so
    // {"searchType":2,"searchType":3} yields 3.
    return ECSearchData(marts, searchType, categoryMenu, brandMenu, paymentMenu, shipmentMenu)
  }

  public override fun toJson(writer: JsonWriter, value_: ECSearchData?) {
    // The adapter rejects a null object itself; only the fields inside it may be null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Each property is written even when null, and null values go through the field adapters, so
    // whether the name appears depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("marts")
    martsAdapter.toJson(writer, value_.marts)
    writer.name("searchType")
    searchTypeAdapter.toJson(writer, value_.searchType)
    writer.name("categoryMenu")
    categoryMenuAdapter.toJson(writer, value_.categoryMenu)
    writer.name("brandMenu")
    brandMenuAdapter.toJson(writer, value_.brandMenu)
    writer.name("paymentMenu")
    menuDataAdapter.toJson(writer, value_.paymentMenu)
    writer.name("shipmentMenu")
    menuDataAdapter.toJson(writer, value_.shipmentMenu)
    writer.endObject()
  }
}
