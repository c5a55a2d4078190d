/*
 * Converts ResponseTopTabsData to and from a JSON object with Moshi, using one child adapter per
 * field type. fromJson reads keys in any order and matches each name by its index in options. It
 * records in the bitmask mask0 whether totalPage was present. If it was, fromJson calls the
 * primary constructor directly; if not, it calls the Kotlin defaults constructor, found by
 * reflection and cached in constructorRef. RO is not a constructor argument, so it is assigned
 * afterwards and only when its key appeared. toJson always writes all ten names in one fixed
 * order.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

@Suppress("unused")
class ResponseTopTabsDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ResponseTopTabsData>() {
  /**
   * The position of each name is the index selectName returns, so it must stay in step with the
   * cases 0 to 9 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "totalPage", "typeName",
      "totalRows", "currentPage", "categoryMenu", "brandMenu", "paymentMenu", "shipmentMenu", "RO")

  private val nullableListOfMartDetailDataAdapter: JsonAdapter<List<MartDetailData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MartDetailData::class.java),
      emptySet(), "data")

  /**
   * This adapter is non-null, so a JSON null for totalPage makes fromJson throw through
   * Util.unexpectedNull instead of storing null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "totalPage")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "typeName")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "totalRows")

  private val nullableMutableListOfCategoryMenuDataAdapter:
      JsonAdapter<MutableList<ResponseCategory2Data.CategoryMenuData>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      ResponseCategory2Data.CategoryMenuData::class.java), emptySet(), "categoryMenu")

  private val nullableMutableListOfStringAdapter: JsonAdapter<MutableList<String>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
      emptySet(), "brandMenu")

  /**
   * One adapter serves both paymentMenu and shipmentMenu, because both fields have the same
   * element type.
   */
  private val nullableMutableListOfMenuDataAdapter:
      JsonAdapter<MutableList<ResponseCategory2Data.MenuData>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      ResponseCategory2Data.MenuData::class.java), emptySet(), "paymentMenu")

  /**
   * RO comes from ResponseBody and is set as a property after construction, not passed to the
   * constructor.
   */
  private val nullableRODataAdapter: JsonAdapter<ResponseBody.ROData?> =
      moshi.adapter(ResponseBody.ROData::class.java, emptySet(), "RO")

  /**
   * Caches the reflective constructor lookup. Volatile makes a constructor stored by one thread
   * visible to the others. Two threads may both do the lookup, which only repeats work.
   */
  @Volatile
  private var constructorRef: Constructor<ResponseTopTabsData>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ResponseTopTabsData").append(')') }

  override fun fromJson(reader: JsonReader): ResponseTopTabsData {
    var data: List<MartDetailData>? = null
    // Zero is only a placeholder. It is used only when the key is read; otherwise the defaults
    // constructor replaces it.
    var totalPage: Int? = 0
    var typeName: String? = null
    var totalRows: Int? = null
    var currentPage: Int? = null
    var categoryMenu: MutableList<ResponseCategory2Data.CategoryMenuData>? = null
    var brandMenu: MutableList<String>? = null
    var paymentMenu: MutableList<ResponseCategory2Data.MenuData>? = null
    var shipmentMenu: MutableList<ResponseCategory2Data.MenuData>? = null
    var RO: ResponseBody.ROData? = null
    // Separates an absent RO key from an explicit JSON null, so an absent key leaves the
    // property's initial value untouched.
    var RO_set: Boolean = false
    // Starts with every bit set; a set bit tells the defaults constructor to use the parameter's
    // default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = nullableListOfMartDetailDataAdapter.fromJson(reader)
        1 -> {
          totalPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPage",
              "totalPage", reader)
          // Clears bit 1 (totalPage is parameter index 1). For example, -1 and 0xfffffffd gives
          // 0xfffffffd.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> typeName = nullableStringAdapter.fromJson(reader)
        3 -> totalRows = nullableIntAdapter.fromJson(reader)
        4 -> currentPage = nullableIntAdapter.fromJson(reader)
        5 -> categoryMenu = nullableMutableListOfCategoryMenuDataAdapter.fromJson(reader)
        6 -> brandMenu = nullableMutableListOfStringAdapter.fromJson(reader)
        7 -> paymentMenu = nullableMutableListOfMenuDataAdapter.fromJson(reader)
        8 -> shipmentMenu = nullableMutableListOfMenuDataAdapter.fromJson(reader)
        9 -> {
          RO = nullableRODataAdapter.fromJson(reader)
          RO_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bit 1 is ever cleared, so this holds exactly when totalPage was present in the JSON.
    val _result: ResponseTopTabsData = if (mask0 == 0xfffffffd.toInt()) {
      ResponseTopTabsData(
        data = data,
        totalPage = totalPage as Int,
        typeName = typeName,
        totalRows = totalRows,
        currentPage = currentPage,
        categoryMenu = categoryMenu,
        brandMenu = brandMenu,
        paymentMenu = paymentMenu,
        shipmentMenu = shipmentMenu
      )
    } else {
      val localConstructorRef: Constructor<ResponseTopTabsData>? = this.constructorRef
      val constructor: Constructor<ResponseTopTabsData> = if (localConstructorRef == null) {
        // The signature is the nine field types, then an Int mask and the marker type, which
        // matches Kotlin's synthetic defaults constructor.
        val constructor = ResponseTopTabsData::class.java.getDeclaredConstructor(
            MutableList::class.java, Int::class.javaPrimitiveType!!, String::class.java, Int::class.javaObjectType,
            Int::class.javaObjectType, MutableList::class.java, MutableList::class.java,
            MutableList::class.java, MutableList::class.java, Int::class.javaPrimitiveType!!,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructor
        constructor
      } else {
        localConstructorRef
      }
      // The final null fills the marker parameter, and mask0 tells the constructor which
      // parameters take their defaults.
      constructor.newInstance(
        data,
        totalPage,
        typeName,
        totalRows,
        currentPage,
        categoryMenu,
        brandMenu,
        paymentMenu,
        shipmentMenu,
        mask0,
        null)
    }
    if (RO_set) {
        _result.RO = RO
    }
    return _result
  }

  /**
   * Moshi's writer decides whether null fields are written or their names dropped, depending on
   * its serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ResponseTopTabsData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfMartDetailDataAdapter.toJson(writer, value_.data)
    writer.name("totalPage")
    intAdapter.toJson(writer, value_.totalPage)
    writer.name("typeName")
    nullableStringAdapter.toJson(writer, value_.typeName)
    writer.name("totalRows")
    nullableIntAdapter.toJson(writer, value_.totalRows)
    writer.name("currentPage")
    nullableIntAdapter.toJson(writer, value_.currentPage)
    writer.name("categoryMenu")
    nullableMutableListOfCategoryMenuDataAdapter.toJson(writer, value_.categoryMenu)
    writer.name("brandMenu")
    nullableMutableListOfStringAdapter.toJson(writer, value_.brandMenu)
    writer.name("paymentMenu")
    nullableMutableListOfMenuDataAdapter.toJson(writer, value_.paymentMenu)
    writer.name("shipmentMenu")
    nullableMutableListOfMenuDataAdapter.toJson(writer, value_.shipmentMenu)
    writer.name("RO")
    nullableRODataAdapter.toJson(writer, value_.RO)
    writer.endObject()
  }
}
