/*
 * Reads and writes ElectronicTicketsStatus as JSON with Moshi. fromJson fills two locals from the
 * keys eticket_serial_status and eticket_list and passes them to the constructor, and toJson
 * writes both keys back in that order. The list elements are handled by the adapter Moshi supplies
 * for ElectronicTicketsStatusList.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ElectronicTicketsStatusJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ElectronicTicketsStatus>() {
  /**
   * Positions 0 and 1 are the values the when branches in fromJson test.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("eticket_serial_status", "eticket_list")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, kotlin.collections.emptySet(), "serialStatus")

  private val statusListAdapter: JsonAdapter<List<ElectronicTicketsStatusList>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          ElectronicTicketsStatusList::class.java), kotlin.collections.emptySet(), "statusList")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ElectronicTicketsStatus").append(')') }

  override fun fromJson(reader: JsonReader): ElectronicTicketsStatus {
    var serialStatus: String? = null
    var statusList: List<ElectronicTicketsStatusList>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown keys and their values are skipped, so new server fields do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> serialStatus = this.stringAdapter.fromJson(reader)
        1 -> statusList = this.statusListAdapter.fromJson(reader)
      }
    }
    reader.endObject()
      // Either key may be absent, and its argument is then null; for example, {} yields a status
      // with both fields null.
      return ElectronicTicketsStatus(serialStatus,statusList)
  }

  override fun toJson(writer: JsonWriter, value: ElectronicTicketsStatus?) {
    // A null value is refused; wrap this adapter with nullSafe() to write null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("eticket_serial_status")
    this.stringAdapter.toJson(writer, value.serialStatus)
    writer.name("eticket_list")
    this.statusListAdapter.toJson(writer, value.statusList)
    writer.endObject()
  }
}
