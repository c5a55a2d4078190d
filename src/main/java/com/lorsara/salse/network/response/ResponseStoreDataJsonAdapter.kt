/*
 * Converts between JSON objects and ResponseStoreData values with Moshi, reading and writing 52
 * named properties, all nullable strings except typeOrder, which is a nullable Int. The options
 * table fixes the index of each JSON name. fromJson matches incoming names against that table,
 * stores each value in a local chosen by index, and then builds the object in one constructor
 * call. toJson writes the same names back in the same order. The two delegate adapters are built
 * once from the Moshi instance passed in and are shared by every call, and the adapter keeps no
 * other state between reads.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * 與 [JsonClass] 註釋處理器生成的 `ResponseStoreData` JSON 適配器。
 */
public class ResponseStoreDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResponseStoreData>() {
  /**
   * Position in this list is the index that selectName returns, so branch 0 is storeID and branch
   * 51 is memo. Inserting, removing or reordering a name here shifts every later branch in
   * fromJson, and that must be matched there. Names are compared exactly, so "storeId" would not
   * match index 0 and would be skipped as unknown.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("storeID", "storeName", "storeTEL",
      "typeID", "county", "district", "address", "lat", "lon", "hours", "hours_holiday",
      "serviceBySale", "serviceByAgent", "serviceByTelcom", "serviceByRepair", "serviceByRecover",
      "locationID", "locationName", "logisticsArea", "typeShortName", "typeName", "distance",
      "typeOrder", "b_monday", "bh_mon_from", "bh_mon_to", "mon_break_time", "b_tuesday",
      "bh_tue_from", "bh_tue_to", "tue_break_time", "b_wednesday", "bh_wed_from", "bh_wed_to",
      "wed_break_time", "b_thursday", "bh_thu_from", "bh_thu_to", "thu_break_time", "b_friday",
      "bh_fri_from", "bh_fri_to", "fri_break_time", "b_saturday", "bh_sat_from", "bh_sat_to",
      "sat_break_time", "b_sunday", "bh_sun_from", "bh_sun_to", "sun_break_time", "memo")

  /**
   * One adapter serves every String? property, not only storeID. A JSON null yields null, and a
   * JSON number such as 25.03 is accepted and kept as the text "25.03". A boolean, object or array
   * in that place makes the read fail with JsonDataException.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "storeID")

  /**
   * Int::class.javaObjectType asks for the boxed Integer adapter, which passes JSON null through
   * as null; typeOrder is the only property that uses it. Values are read with nextInt, so 3 and
   * "3" both give 3, while 2.5 fails with JsonDataException.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "typeOrder")

  @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS",
      "DEPRECATION_ERROR")
  /**
   * Returns a fixed label naming the target type and contains no field values.
   */
  public override fun toString(): String = "GeneratedJsonAdapter(ResponseStoreData)"

  /**
   * Every property starts as null, and a local is overwritten only when its name appears, so a
   * missing key and an explicit JSON null both end as null; if a name repeats, the last value
   * wins. For example, {"storeID":"A1","typeOrder":2,"x":true} gives storeID "A1" and typeOrder 2,
   * skips the unknown x, and leaves the other 50 properties null.
   */
  @Suppress("DEPRECATION_ERROR")
  public override fun fromJson(reader: JsonReader): ResponseStoreData {
    var storeID: String? = null
    var storeName: String? = null
    var storeTEL: String? = null
    var typeID: String? = null
    var county: String? = null
    var district: String? = null
    var address: String? = null
    var lat: String? = null
    var lon: String? = null
    var hours: String? = null
    var hours_holiday: String? = null
    var serviceBySale: String? = null
    var serviceByAgent: String? = null
    var serviceByTelcom: String? = null
    var serviceByRepair: String? = null
    var serviceByRecover: String? = null
    var locationID: String? = null
    var locationName: String? = null
    var logisticsArea: String? = null
    var typeShortName: String? = null
    var typeName: String? = null
    var distance: String? = null
    var typeOrder: Int? = null
    var b_monday: String? = null
    var bh_mon_from: String? = null
    var bh_mon_to: String? = null
    var mon_break_time: String? = null
    var b_tuesday: String? = null
    var bh_tue_from: String? = null
    var bh_tue_to: String? = null
    var tue_break_time: String? = null
    var b_wednesday: String? = null
    var bh_wed_from: String? = null
    var bh_wed_to: String? = null
    var wed_break_time: String? = null
    var b_thursday: String? = null
    var bh_thu_from: String? = null
    var bh_thu_to: String? = null
    var thu_break_time: String? = null
    var b_friday: String? = null
    var bh_fri_from: String? = null
    var bh_fri_to: String? = null
    var fri_break_time: String? = null
    var b_saturday: String? = null
    var bh_sat_from: String? = null
    var bh_sat_to: String? = null
    var sat_break_time: String? = null
    var b_sunday: String? = null
    var bh_sun_from: String? = null
    var bh_sun_to: String? = null
    var sun_break_time: String? = null
    var memo: String? = null
    // Fails with JsonDataException unless the next token opens an object, so a JSON array or null
    // in this position cannot be read by this method.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName consumes the name and returns its index in options, or returns -1 without
      // consuming anything when the name is not listed, which is why the -1 branch calls skipName
      // itself.
      when (reader.selectName(options)) {
        0 -> storeID = nullableStringAdapter.fromJson(reader)
        1 -> storeName = nullableStringAdapter.fromJson(reader)
        2 -> storeTEL = nullableStringAdapter.fromJson(reader)
        3 -> typeID = nullableStringAdapter.fromJson(reader)
        4 -> county = nullableStringAdapter.fromJson(reader)
        5 -> district = nullableStringAdapter.fromJson(reader)
        6 -> address = nullableStringAdapter.fromJson(reader)
        7 -> lat = nullableStringAdapter.fromJson(reader)
        8 -> lon = nullableStringAdapter.fromJson(reader)
        9 -> hours = nullableStringAdapter.fromJson(reader)
        10 -> hours_holiday = nullableStringAdapter.fromJson(reader)
        11 -> serviceBySale = nullableStringAdapter.fromJson(reader)
        12 -> serviceByAgent = nullableStringAdapter.fromJson(reader)
        13 -> serviceByTelcom = nullableStringAdapter.fromJson(reader)
        14 -> serviceByRepair = nullableStringAdapter.fromJson(reader)
        15 -> serviceByRecover = nullableStringAdapter.fromJson(reader)
        16 -> locationID = nullableStringAdapter.fromJson(reader)
        17 -> locationName = nullableStringAdapter.fromJson(reader)
        18 -> logisticsArea = nullableStringAdapter.fromJson(reader)
        19 -> typeShortName = nullableStringAdapter.fromJson(reader)
        20 -> typeName = nullableStringAdapter.fromJson(reader)
        21 -> distance = nullableStringAdapter.fromJson(reader)
        // This is the only branch that uses the Int adapter; every other index reads a string.
        22 -> typeOrder = nullableIntAdapter.fromJson(reader)
        23 -> b_monday = nullableStringAdapter.fromJson(reader)
        24 -> bh_mon_from = nullableStringAdapter.fromJson(reader)
        25 -> bh_mon_to = nullableStringAdapter.fromJson(reader)
        26 -> mon_break_time = nullableStringAdapter.fromJson(reader)
        27 -> b_tuesday = nullableStringAdapter.fromJson(reader)
        28 -> bh_tue_from = nullableStringAdapter.fromJson(reader)
        29 -> bh_tue_to = nullableStringAdapter.fromJson(reader)
        30 -> tue_break_time = nullableStringAdapter.fromJson(reader)
        31 -> b_wednesday = nullableStringAdapter.fromJson(reader)
        32 -> bh_wed_from = nullableStringAdapter.fromJson(reader)
        33 -> bh_wed_to = nullableStringAdapter.fromJson(reader)
        34 -> wed_break_time = nullableStringAdapter.fromJson(reader)
        35 -> b_thursday = nullableStringAdapter.fromJson(reader)
        36 -> bh_thu_from = nullableStringAdapter.fromJson(reader)
        37 -> bh_thu_to = nullableStringAdapter.fromJson(reader)
        38 -> thu_break_time = nullableStringAdapter.fromJson(reader)
        39 -> b_friday = nullableStringAdapter.fromJson(reader)
        40 -> bh_fri_from = nullableStringAdapter.fromJson(reader)
        41 -> bh_fri_to = nullableStringAdapter.fromJson(reader)
        42 -> fri_break_time = nullableStringAdapter.fromJson(reader)
        43 -> b_saturday = nullableStringAdapter.fromJson(reader)
        44 -> bh_sat_from = nullableStringAdapter.fromJson(reader)
        45 -> bh_sat_to = nullableStringAdapter.fromJson(reader)
        46 -> sat_break_time = nullableStringAdapter.fromJson(reader)
        47 -> b_sunday = nullableStringAdapter.fromJson(reader)
        48 -> bh_sun_from = nullableStringAdapter.fromJson(reader)
        49 -> bh_sun_to = nullableStringAdapter.fromJson(reader)
        50 -> sun_break_time = nullableStringAdapter.fromJson(reader)
        51 -> memo = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value after the skipped name must be consumed as well, otherwise the next
          // selectName would land on a value instead of a name. If the reader was set to fail on
          // unknown names, these calls throw JsonDataException instead of skipping.
          reader.skipValue()
        }
      }
    }
    // Consuming the closing brace leaves the reader at the next element, so a caller reading a
    // list of stores can continue from there.
    reader.endObject()
    // Every constructor parameter is passed by name from its local, so no parameter default is
    // ever applied, and a property absent from the JSON is null here.
    return ResponseStoreData(
        storeID = storeID,
        storeName = storeName,
        storeTEL = storeTEL,
        typeID = typeID,
        county = county,
        district = district,
        address = address,
        lat = lat,
        lon = lon,
        hours = hours,
        hours_holiday = hours_holiday,
        serviceBySale = serviceBySale,
        serviceByAgent = serviceByAgent,
        serviceByTelcom = serviceByTelcom,
        serviceByRepair = serviceByRepair,
        serviceByRecover = serviceByRecover,
        locationID = locationID,
        locationName = locationName,
        logisticsArea = logisticsArea,
        typeShortName = typeShortName,
        typeName = typeName,
        distance = distance,
        typeOrder = typeOrder,
        b_monday = b_monday,
        bh_mon_from = bh_mon_from,
        bh_mon_to = bh_mon_to,
        mon_break_time = mon_break_time,
        b_tuesday = b_tuesday,
        bh_tue_from = bh_tue_from,
        bh_tue_to = bh_tue_to,
        tue_break_time = tue_break_time,
        b_wednesday = b_wednesday,
        bh_wed_from = bh_wed_from,
        bh_wed_to = bh_wed_to,
        wed_break_time = wed_break_time,
        b_thursday = b_thursday,
        bh_thu_from = bh_thu_from,
        bh_thu_to = bh_thu_to,
        thu_break_time = thu_break_time,
        b_friday = b_friday,
        bh_fri_from = bh_fri_from,
        bh_fri_to = bh_fri_to,
        fri_break_time = fri_break_time,
        b_saturday = b_saturday,
        bh_sat_from = bh_sat_from,
        bh_sat_to = bh_sat_to,
        sat_break_time = sat_break_time,
        b_sunday = b_sunday,
        bh_sun_from = bh_sun_from,
        bh_sun_to = bh_sun_to,
        sun_break_time = sun_break_time,
        memo = memo
    )
  }

  /**
   * Writes all 52 properties in the same order as options, each through the same adapter that
   * fromJson uses, so output read back by fromJson yields the same values.
   */
  @Suppress("DEPRECATION_ERROR")
  public override fun toJson(writer: JsonWriter, value_: ResponseStoreData?) {
    // A null top-level value is rejected rather than written as JSON null; wrapping this adapter
    // with nullSafe handles that case before this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are still handed to the writer, and the writer's serializeNulls setting
    // decides whether such a name appears in the output; with that setting off, both the name and
    // the null are dropped.
    writer.beginObject()
    writer.name("storeID")
    nullableStringAdapter.toJson(writer, value_.storeID)
    writer.name("storeName")
    nullableStringAdapter.toJson(writer, value_.storeName)
    writer.name("storeTEL")
    nullableStringAdapter.toJson(writer, value_.storeTEL)
    writer.name("typeID")
    nullableStringAdapter.toJson(writer, value_.typeID)
    writer.name("county")
    nullableStringAdapter.toJson(writer, value_.county)
    writer.name("district")
    nullableStringAdapter.toJson(writer, value_.district)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("lat")
    nullableStringAdapter.toJson(writer, value_.lat)
    writer.name("lon")
    nullableStringAdapter.toJson(writer, value_.lon)
    writer.name("hours")
    nullableStringAdapter.toJson(writer, value_.hours)
    writer.name("hours_holiday")
    nullableStringAdapter.toJson(writer, value_.hours_holiday)
    writer.name("serviceBySale")
    nullableStringAdapter.toJson(writer, value_.serviceBySale)
    writer.name("serviceByAgent")
    nullableStringAdapter.toJson(writer, value_.serviceByAgent)
    writer.name("serviceByTelcom")
    nullableStringAdapter.toJson(writer, value_.serviceByTelcom)
    writer.name("serviceByRepair")
    nullableStringAdapter.toJson(writer, value_.serviceByRepair)
    writer.name("serviceByRecover")
    nullableStringAdapter.toJson(writer, value_.serviceByRecover)
    writer.name("locationID")
    nullableStringAdapter.toJson(writer, value_.locationID)
    writer.name("locationName")
    nullableStringAdapter.toJson(writer, value_.locationName)
    writer.name("logisticsArea")
    nullableStringAdapter.toJson(writer, value_.logisticsArea)
    writer.name("typeShortName")
    nullableStringAdapter.toJson(writer, value_.typeShortName)
    writer.name("typeName")
    nullableStringAdapter.toJson(writer, value_.typeName)
    writer.name("distance")
    nullableStringAdapter.toJson(writer, value_.distance)
    writer.name("typeOrder")
    // typeOrder is written as a JSON number, for example 2 rather than "2", unlike the string
    // properties.
    nullableIntAdapter.toJson(writer, value_.typeOrder)
    writer.name("b_monday")
    nullableStringAdapter.toJson(writer, value_.b_monday)
    writer.name("bh_mon_from")
    nullableStringAdapter.toJson(writer, value_.bh_mon_from)
    writer.name("bh_mon_to")
    nullableStringAdapter.toJson(writer, value_.bh_mon_to)
    writer.name("mon_break_time")
    nullableStringAdapter.toJson(writer, value_.mon_break_time)
    writer.name("b_tuesday")
    nullableStringAdapter.toJson(writer, value_.b_tuesday)
    writer.name("bh_tue_from")
    nullableStringAdapter.toJson(writer, value_.bh_tue_from)
    writer.name("bh_tue_to")
    nullableStringAdapter.toJson(writer, value_.bh_tue_to)
    writer.name("tue_break_time")
    nullableStringAdapter.toJson(writer, value_.tue_break_time)
    writer.name("b_wednesday")
    nullableStringAdapter.toJson(writer, value_.b_wednesday)
    writer.name("bh_wed_from")
    nullableStringAdapter.toJson(writer, value_.bh_wed_from)
    writer.name("bh_wed_to")
    nullableStringAdapter.toJson(writer, value_.bh_wed_to)
    writer.name("wed_break_time")
    nullableStringAdapter.toJson(writer, value_.wed_break_time)
    writer.name("b_thursday")
    nullableStringAdapter.toJson(writer, value_.b_thursday)
    writer.name("bh_thu_from")
    nullableStringAdapter.toJson(writer, value_.bh_thu_from)
    writer.name("bh_thu_to")
    nullableStringAdapter.toJson(writer, value_.bh_thu_to)
    writer.name("thu_break_time")
    nullableStringAdapter.toJson(writer, value_.thu_break_time)
    writer.name("b_friday")
    nullableStringAdapter.toJson(writer, value_.b_friday)
    writer.name("bh_fri_from")
    nullableStringAdapter.toJson(writer, value_.bh_fri_from)
    writer.name("bh_fri_to")
    nullableStringAdapter.toJson(writer, value_.bh_fri_to)
    writer.name("fri_break_time")
    nullableStringAdapter.toJson(writer, value_.fri_break_time)
    writer.name("b_saturday")
    nullableStringAdapter.toJson(writer, value_.b_saturday)
    writer.name("bh_sat_from")
    nullableStringAdapter.toJson(writer, value_.bh_sat_from)
    writer.name("bh_sat_to")
    nullableStringAdapter.toJson(writer, value_.bh_sat_to)
    writer.name("sat_break_time")
    nullableStringAdapter.toJson(writer, value_.sat_break_time)
    writer.name("b_sunday")
    nullableStringAdapter.toJson(writer, value_.b_sunday)
    writer.name("bh_sun_from")
    nullableStringAdapter.toJson(writer, value_.bh_sun_from)
    writer.name("bh_sun_to")
    nullableStringAdapter.toJson(writer, value_.bh_sun_to)
    writer.name("sun_break_time")
    nullableStringAdapter.toJson(writer, value_.sun_break_time)
    writer.name("memo")
    nullableStringAdapter.toJson(writer, value_.memo)
    writer.endObject()
  }
}
