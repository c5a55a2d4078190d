/*
 * Moshi JSON adapter that reads and writes HamiCash as an object with the keys point, price and
 * cash, each through one shared nullable Int adapter. fromJson records in a bitmask which keys
 * appeared. If any key is absent, it builds the object through the constructor that applies Kotlin
 * default values, and it caches that constructor after the first reflective lookup. toJson always
 * writes all three keys.
 */
package com.lorsara.salse.model.mart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class HamiCashJsonAdapter(moshi: Moshi) : JsonAdapter<HamiCash>() {
  /**
   * The index order here fixes the selectName results 0, 1 and 2 that fromJson switches on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("point", "price", "cash")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "point")

  /**
   * Volatile so that a constructor found on one thread is seen by other threads; a race only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<HamiCash>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("HamiCash").append(')') }

  override fun fromJson(reader: JsonReader): HamiCash? {
    var point: Int? = null
    var price: Int? = null
    var cash: Int? = null
    // Starts with every bit set, and bits 0, 1 and 2 are cleared as point, price and cash are
    // read, so a cleared bit means the key was present, even with a null value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          point = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x0001.inv()
        }
        1 -> {
          price = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x0002.inv()
        }
        2 -> {
          cash = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x0004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with the low three bits cleared, meaning all three keys were present, so
    // the plain constructor can take the values as read.
    if (mask0 == 0xfffffff8.toInt()) {
      return HamiCash(
          point = point,
          price = price,
          cash = cash
      )
    } else {
      // Otherwise the mask goes to the constructor variant that takes an int mask and a marker
      // argument, where a set bit selects that parameter's default, here null; for example
      // {"price":5} gives mask 0xfffffffd, so point and cash default.
      val localConstructor: Constructor<HamiCash> = this.constructorRef ?:
          HamiCash::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          point,
          price,
          cash,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: HamiCash?) {
    // Rejects a null HamiCash instead of writing JSON null; callers who want null output must wrap
    // this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("point")
    nullableIntAdapter.toJson(writer, value_.point)
    writer.name("price")
    nullableIntAdapter.toJson(writer, value_.price)
    writer.name("cash")
    nullableIntAdapter.toJson(writer, value_.cash)
    writer.endObject()
  }
}
