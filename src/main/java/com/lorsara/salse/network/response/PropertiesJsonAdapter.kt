/*
 * Converts Properties to and from a JSON object whose keys match the field names, using one shared
 * nullable Int adapter for all six values. fromJson matches keys through the precomputed options
 * table, whose positions 0 to 5 map to the when branches, and toJson writes the keys in that same
 * order.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```
 * class Properties : Parcelable
 * ```
 */
public class PropertiesJsonAdapter(moshi: Moshi) : JsonAdapter<Properties>() {
  /**
   * The order here fixes the indexes that selectName returns, so adding or reordering a name means
   * changing the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("incompleteOrders", "refundOrders",
      "vCash", "eTickets", "bonusPoints", "coupons")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "incompleteOrders")

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Properties").append(')') }

  public override fun fromJson(reader: JsonReader): Properties {
    reader.beginObject()
    // Every field starts null, so a key that is missing or holds JSON null leaves that counter
    // null; a repeated key keeps its last value.
    var incompleteOrders: Int? = null
    var refundOrders: Int? = null
    var vCash: Int? = null
    var eTickets: Int? = null
    var bonusPoints: Int? = null
    var coupons: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> incompleteOrders = nullableIntAdapter.fromJson(reader)
        1 -> refundOrders = nullableIntAdapter.fromJson(reader)
        2 -> vCash = nullableIntAdapter.fromJson(reader)
        3 -> eTickets = nullableIntAdapter.fromJson(reader)
        4 -> bonusPoints = nullableIntAdapter.fromJson(reader)
        5 -> coupons = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Properties(
        incompleteOrders = incompleteOrders,
        refundOrders = refundOrders,
        vCash = vCash,
        eTickets = eTickets,
        bonusPoints = bonusPoints,
        coupons = coupons,
    )
  }

  /**
   * All six names are always written, and a null counter goes to the shared adapter, so whether it
   * appears as JSON null depends on the writer's null handling.
   */
  public override fun toJson(writer: JsonWriter, value_: Properties?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("incompleteOrders")
    nullableIntAdapter.toJson(writer, value_.incompleteOrders)
    writer.name("refundOrders")
    nullableIntAdapter.toJson(writer, value_.refundOrders)
    writer.name("vCash")
    nullableIntAdapter.toJson(writer, value_.vCash)
    writer.name("eTickets")
    nullableIntAdapter.toJson(writer, value_.eTickets)
    writer.name("bonusPoints")
    nullableIntAdapter.toJson(writer, value_.bonusPoints)
    writer.name("coupons")
    nullableIntAdapter.toJson(writer, value_.coupons)
    writer.endObject()
  }
}
