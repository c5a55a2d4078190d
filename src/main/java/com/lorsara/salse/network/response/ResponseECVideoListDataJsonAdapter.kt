/*
 * Converts the video list JSON to ResponseECVideoListData and back, together with the RO field
 * inherited from ResponseBody. Parsing treats videoList and the three counts as required and fails
 * when any of them is missing or null. RO is optional and is assigned after construction only when
 * its key appeared. Writing emits all five keys in a fixed order.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ResponseECVideoListDataJsonAdapter(moshi: Moshi) :
  JsonAdapter<ResponseECVideoListData>() {

  /**
   * Position in this list is the index selectName returns, so the when branches below depend on
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("videoList", "currentPage",
      "totalPages", "totalRows", "RO")

  private val listOfVideoInfoDataAdapter: JsonAdapter<List<VideoInfoData>> =
    moshi.adapter(
      Types.newParameterizedType(
        List::class.java,
        VideoInfoData::class.java
      ), emptySet(), "videoList"
    )

  /**
   * One primitive int adapter is shared by currentPage, totalPages and totalRows.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "currentPage")

  private val nullableRODataAdapter: JsonAdapter<ResponseBody.ROData?> =
    moshi.adapter(ResponseBody.ROData::class.java, emptySet(), "RO")

  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("ResponseECVideoListData").append(')')
  }

  override fun fromJson(reader: JsonReader): ResponseECVideoListData {
    var videoList: List<VideoInfoData>? = null
    var currentPage: Int? = null
    var totalPages: Int? = null
    var totalRows: Int? = null
    var RO: ResponseBody.ROData? = null
    // Tracks whether the RO key appeared at all, because a null RO cannot tell an absent key from
    // an explicit JSON null.
    var _flag_RO: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails here with unexpectedNull, before the
        // missing-key check below.
        0 -> videoList = listOfVideoInfoDataAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("videoList", "videoList", reader)
        1 -> currentPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPage",
            "currentPage", reader)
        2 -> totalPages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPages",
            "totalPages", reader)
        3 -> totalRows = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalRows",
            "totalRows", reader)
        // RO accepts null, and reading the key sets the flag whatever value was read.
        4 -> {
          RO = nullableRODataAdapter.fromJson(reader)
          _flag_RO = true
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required key that was never seen still holds null and raises missingProperty naming that
    // key.
    return ResponseECVideoListData(videoList = videoList ?: throw
        Util.missingProperty("videoList", "videoList", reader), currentPage =
        currentPage ?: throw Util.missingProperty("currentPage", "currentPage", reader),
        totalPages = totalPages ?: throw Util.missingProperty("totalPages", "totalPages", reader),
        totalRows = totalRows ?: throw Util.missingProperty("totalRows", "totalRows",
        reader)).apply {
      // When RO was absent, the object keeps the RO value it got during construction instead of
      // having it overwritten with null.
      if (_flag_RO) {
        this.RO = RO
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: ResponseECVideoListData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("videoList")
    listOfVideoInfoDataAdapter.toJson(writer, value_.videoList)
    writer.name("currentPage")
    intAdapter.toJson(writer, value_.currentPage)
    writer.name("totalPages")
    intAdapter.toJson(writer, value_.totalPages)
    writer.name("totalRows")
    intAdapter.toJson(writer, value_.totalRows)
    writer.name("RO")
    nullableRODataAdapter.toJson(writer, value_.RO)
    writer.endObject()
  }
}
