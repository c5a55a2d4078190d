/*
 * Reads and writes ResponseTop100Data as a JSON object for Moshi, matching the keys in options to
 * the model's fields. fromJson reads each known key through the field adapters built from the
 * Moshi instance and skips unknown keys. Two bit masks record which keys were present. The object
 * is then built through the plain constructor, or, when an integer key is missing, through the
 * Kotlin defaults constructor found by reflection and cached in constructorRef. RO is not a
 * constructor argument, so it is assigned after construction, and toJson writes all seven keys in
 * a fixed order.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseTop100DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResponseTop100Data>() {
  /**
   * The index of each name here is the case number that selectName returns in fromJson, so
   * reordering this list means renumbering those cases.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Top100MartList", "Version",
      "Title", "totalRows", "totalPage", "currentPage", "RO")

  private val nullableMutableListOfMartDetailDataAdapter:
      JsonAdapter<MutableList<MartDetailData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MartDetailData::class.java),
      emptySet(), "top100MartList")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "version")

  /**
   * Shared by totalRows, totalPage and currentPage.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalRows")

  private val nullableRODataAdapter: JsonAdapter<ResponseBody.ROData?> =
      moshi.adapter(ResponseBody.ROData::class.java, emptySet(), "RO")

  /**
   * Looked up with getDeclaredConstructor the first time the reflective branch runs and reused
   * after that; Volatile makes a stored reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<ResponseTop100Data>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ResponseTop100Data").append(')') }

  override fun fromJson(reader: JsonReader): ResponseTop100Data {
    var top100MartList: MutableList<MartDetailData>? = null
    var version: String? = null
    var title: String? = null
    // These 0s only fill the slots: when a counter key is absent, its mask bit stays set and the
    // defaults constructor uses the declared default instead.
    var totalRows: Int? = 0
    var totalPage: Int? = 0
    var currentPage: Int? = 0
    var RO: ResponseBody.ROData? = null
    // Bits cleared in mask0 mark defaulted constructor parameters that were read
    var mask0 = -1
    // Bit 0 records that the RO key was present, even with a null value, because RO is set after
    // construction rather than passed in.
    var mask1 = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          top100MartList = nullableMutableListOfMartDetailDataAdapter.fromJson(reader)
        }
        1 -> {
          version = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          title = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          // A null result throws the exception built by Util.unexpectedNull, which names the field
          // and the reader's path.
          totalRows = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalRows", "totalRows", reader)
          // Clears bit 3, the position of totalRows among the constructor parameters; totalPage
          // and currentPage below clear bits 4 and 5.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          totalPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPage", "totalPage", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          currentPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPage", "currentPage", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          RO = nullableRODataAdapter.fromJson(reader)
          mask1 = mask1 or (1 shl 0)
        }
      }
    }
    reader.endObject()
    // 0xffffffc7 is -1 with bits 3, 4 and 5 cleared, meaning all three counters were read.
    // Example: JSON with only totalRows leaves mask0 at 0xfffffff7, which differs, so the
    // reflective branch fills totalPage and currentPage from their declared defaults.
    val result: ResponseTop100Data = if (mask0 == 0xffffffc7.toInt()) {
      // All defaulted parameters were read, so the constructor is called directly
      ResponseTop100Data(
          top100MartList,
          version,
          title,
          totalRows as Int,
          totalPage as Int,
          currentPage as Int
      )
    } else {
      // Otherwise the synthetic defaults constructor is called reflectively
      val localConstructor: Constructor<ResponseTop100Data> = this.constructorRef
          ?: ResponseTop100Data::class.java.getDeclaredConstructor(List::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The mask argument tells the synthetic constructor which parameters to replace with
      // defaults (the set bits), and the trailing null fills its marker parameter.
      localConstructor.newInstance(
      top100MartList,
      version,
      title,
      totalRows,
      totalPage,
      currentPage,
      mask0,
          null)
    }
    // When the key is absent, RO is left as construction set it.
    if (mask1 and (1 shl 0) != 0) {
      result.RO = RO
    }

    return result
  }

  override fun toJson(writer: JsonWriter, value_: ResponseTop100Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written in this fixed order, and nullable fields are handed to their adapters
    // as null rather than skipped.
    writer.beginObject()
    writer.name("Top100MartList")
    nullableMutableListOfMartDetailDataAdapter.toJson(writer, value_.top100MartList)
    writer.name("Version")
    nullableStringAdapter.toJson(writer, value_.version)
    writer.name("Title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("totalRows")
    intAdapter.toJson(writer, value_.totalRows)
    writer.name("totalPage")
    intAdapter.toJson(writer, value_.totalPage)
    writer.name("currentPage")
    intAdapter.toJson(writer, value_.currentPage)
    writer.name("RO")
    nullableRODataAdapter.toJson(writer, value_.RO)
    writer.endObject()
  }
}
