/*
 * Turns an ElectronicTicketsDetail JSON object into the Kotlin object and back with Moshi,
 * matching each JSON key to a field by its position in options. fromJson collects values into
 * locals, builds the object from seven constructor arguments, then sets RO afterwards only if that
 * key appeared. toJson writes all eight keys in a fixed order. The list, count, string and RO
 * adapters are fetched once from the Moshi instance when the adapter is built.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ElectronicTicketsDetailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ElectronicTicketsDetail>() {
  /**
   * The position of each key here is the number the when branches in fromJson match on, so
   * reordering or inserting a key means renumbering those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Data",
      "AvailableNum", "UsedNum", "CanceledNum", "ExpiredNum", "order_payment_type",
      "order_status", "RO")

  private val dataAdapter: JsonAdapter<List<ElectronicTicketsStatus>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ElectronicTicketsStatus::class.java),
      emptySet(), "data")

  /**
   * One nullable Int adapter serves all four count fields, so a JSON null count becomes null
   * rather than an error.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "availableNum")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderPaymentType")

  private val roAdapter: JsonAdapter<ResponseBody.ROData?> = moshi.adapter(ResponseBody.ROData::class.java,
      emptySet(), "RO")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ElectronicTicketsDetail").append(')') }

  override fun fromJson(reader: JsonReader): ElectronicTicketsDetail {
    var data: List<ElectronicTicketsStatus>? = null
    var availableNum: Int? = null
    var usedNum: Int? = null
    var canceledNum: Int? = null
    var expiredNum: Int? = null
    var orderPaymentType: String? = null
    var orderStatus: String? = null
    var RO: ResponseBody.ROData? = null
    // Records whether the RO key was present at all: a JSON null RO and a missing RO both leave
    // the local null, but only the first should overwrite the object's property.
    var rO_Set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Keys not in options are read past together with their whole value, so extra fields
          // from the server are ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> data = this.dataAdapter.fromJson(reader)
        1 -> availableNum = this.intAdapter.fromJson(reader)
        2 -> usedNum = this.intAdapter.fromJson(reader)
        3 -> canceledNum = this.intAdapter.fromJson(reader)
        4 -> expiredNum = this.intAdapter.fromJson(reader)
        5 -> orderPaymentType = this.stringAdapter.fromJson(reader)
        6 -> orderStatus = this.stringAdapter.fromJson(reader)
        7 -> {
          RO = this.roAdapter.fromJson(reader)
          rO_Set = true
        }
      }
    }
    reader.endObject()
    // Keys missing from the JSON reach the constructor as null. RO is not a constructor argument
    // and is assigned after construction, so when the key was absent the object keeps whatever RO
    // value the constructor gave it.
    return ElectronicTicketsDetail(data,availableNum,usedNum,canceledNum,expiredNum,
      orderPaymentType,orderStatus).apply {
      if (rO_Set) {
        this.RO = RO
      }
    }
  }

  override fun toJson(writer: JsonWriter, value: ElectronicTicketsDetail?) {
    if (value == null) {
      // Null is rejected here; callers who need null support must wrap this adapter with
      // nullSafe(), as the message says.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Data")
    this.dataAdapter.toJson(writer, value.data)
    writer.name("AvailableNum")
    this.intAdapter.toJson(writer, value.availableNum)
    writer.name("UsedNum")
    this.intAdapter.toJson(writer, value.usedNum)
    writer.name("CanceledNum")
    this.intAdapter.toJson(writer, value.canceledNum)
    writer.name("ExpiredNum")
    this.intAdapter.toJson(writer, value.expiredNum)
    writer.name("order_payment_type")
    this.stringAdapter.toJson(writer, value.orderPaymentType)
    writer.name("order_status")
    this.stringAdapter.toJson(writer, value.orderStatus)
    writer.name("RO")
    this.roAdapter.toJson(writer, value.RO)
    writer.endObject()
  }
}
