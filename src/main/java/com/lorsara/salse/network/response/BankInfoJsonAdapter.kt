/*
 * Converts BankInfo to and from JSON with Moshi's streaming reader and writer. The version string,
 * the Bank list and the RO object are each handed to an adapter that is looked up once from the
 * Moshi instance at construction. Reading walks the object's keys by their index in options, and
 * writing always emits all three keys in a fixed order.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BankInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BankInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Version", "Bank", "RO")
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
      emptySet(), "version")
  private val listOfBankAdapter: JsonAdapter<List<Bank>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Bank::class.java), emptySet(),
      "banks")
  private val roDataAdapter: JsonAdapter<ResponseBody.ROData?> =
      moshi.adapter<ResponseBody.ROData>(ResponseBody.ROData::class.java, emptySet(), "RO")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("BankInfo").append(')') }

  override fun fromJson(reader: JsonReader): BankInfo? {
    reader.beginObject()
    // Records whether the RO key appeared at all, so a missing key does not overwrite whatever RO
    // the new BankInfo already holds, while an explicit JSON null still assigns null.
    var reader_RO_assigned = false
    var version: String? = null
    var banks: List<Bank>? = null
    var RO: ResponseBody.ROData? = null
    while (reader.hasNext()) {
      // selectName returns Version 0, Bank 1, RO 2, or -1 for any other key, whose name and value
      // are then skipped.
      when (reader.selectName(this.options)) {
        0 -> version = this.stringAdapter.fromJson(reader)
        1 -> banks = this.listOfBankAdapter.fromJson(reader)
        2 -> {
          RO = this.roDataAdapter.fromJson(reader)
          reader_RO_assigned = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = BankInfo(
        version = version,
        banks = banks
    )
    if (reader_RO_assigned) {
      result.RO = RO
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: BankInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Version")
    this.stringAdapter.toJson(writer, value_.version)
    writer.name("Bank")
    this.listOfBankAdapter.toJson(writer, value_.banks)
    writer.name("RO")
    this.roDataAdapter.toJson(writer, value_.RO)
    writer.endObject()
  }
}
