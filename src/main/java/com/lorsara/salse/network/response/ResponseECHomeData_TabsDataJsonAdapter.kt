/*
 * Reads and writes ResponseECHomeData.TabsData as a JSON object with eight keys, mapping JSON
 * names such as tab_order to properties such as tabOrder. fromJson requires six keys, while floors
 * and level may be absent or null, and it calls the constructor directly without any defaults
 * mask. toJson writes every key in the order of options.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ResponseECHomeData_TabsDataJsonAdapter(
  moshi: Moshi
): JsonAdapter<ResponseECHomeData.TabsData>() {
  /**
   * selectName returns the position in this list, which chooses the branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tab_order", "floors", "tab_type",
      "level", "tab_name", "categoryId", "ForeColor", "BackColor")

  /**
   * This adapter is shared by tab_order and tab_type; a null result for either is turned into
   * unexpectedNull in fromJson.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "tabOrder")

  private val floorsAdapter: JsonAdapter<MutableList<ResponseECHomeData.FloorsData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ResponseECHomeData.FloorsData::class.java), emptySet(), "floors")

  private val levelAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "level")

  /**
   * This adapter is shared by tab_name, categoryId, ForeColor and BackColor, and each of those
   * keys throws if its JSON value is null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tabName")

  /**
   * The capacity of 49 is 21 characters of prefix, 27 of the class name and one closing
   * parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ResponseECHomeData.TabsData").append(')') }

  override fun fromJson(reader: JsonReader): ResponseECHomeData.TabsData? {
      var tabOrder: Int? = null
      var floors: MutableList<ResponseECHomeData.FloorsData>? = null
      var tabType: Int? = null
      var level: Int? = null
      var tabName: String? = null
      var categoryId: String? = null
      var foreColor: String? = null
      var backColor: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            tabOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tabOrder",
                "tab_order", reader)
          }
          1 -> {
            // floors and level accept both null and absence, and either way leaves them null.
            floors = floorsAdapter.fromJson(reader)
          }
          2 -> {
            tabType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tabType",
                "tab_type", reader)
          }
          3 -> {
            level = levelAdapter.fromJson(reader)
          }
          4 -> {
            tabName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tabName",
                "tab_name", reader)
          }
          5 -> {
            categoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId",
                "categoryId", reader)
          }
          6 -> {
            foreColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ForeColor",
                "ForeColor", reader)
          }
          7 -> {
            backColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("BackColor",
                "BackColor", reader)
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
    reader.endObject()
    // A key present with a null value throws as soon as it is read, while a required key that
    // never appears throws missingProperty only here. Example: a body with every key except
    // BackColor reads through to endObject, then fails on the last argument.
    return ResponseECHomeData.TabsData(
            tabOrder  ?: throw Util.missingProperty("tabOrder", "tab_order", reader),
        floors,
            tabType  ?: throw Util.missingProperty("tabType", "tab_type", reader),
        level,
            tabName  ?: throw Util.missingProperty("tabName", "tab_name", reader),
            categoryId  ?: throw Util.missingProperty("categoryId", "categoryId", reader),
            foreColor  ?: throw Util.missingProperty("ForeColor", "ForeColor", reader),
            backColor  ?: throw Util.missingProperty("BackColor", "BackColor", reader)
          )
  }

  override fun toJson(writer: JsonWriter, value: ResponseECHomeData.TabsData?) {
    // The adapter refuses null instead of writing JSON null, so nullable callers must use
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
      writer.name("tab_order")
      intAdapter.toJson(writer, value.tabOrder)

      writer.name("floors")
      floorsAdapter.toJson(writer, value.floors)

      writer.name("tab_type")
      intAdapter.toJson(writer, value.tabType)

      writer.name("level")
      levelAdapter.toJson(writer, value.level)

      writer.name("tab_name")
      stringAdapter.toJson(writer, value.tabName)

      writer.name("categoryId")
      stringAdapter.toJson(writer, value.categoryId)

      writer.name("ForeColor")
      stringAdapter.toJson(writer, value.foreColor)

      writer.name("BackColor")
      stringAdapter.toJson(writer, value.backColor)

    writer.endObject()
  }
  }
