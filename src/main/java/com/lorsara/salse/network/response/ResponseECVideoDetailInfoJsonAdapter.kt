/*
 * Moshi adapter for ResponseECVideoDetailInfo. It reads the three constructor properties plus RO,
 * a property assigned after construction. A bitmask records which constructor properties were
 * present. If all three were present, the plain constructor is used; otherwise a reflective
 * defaults constructor is looked up once and cached. RO is set only when its key appeared. toJson
 * writes all four names.
 */
package com.lorsara.salse.network.response

import com.lorsara.salse.network.response.ResponseBody.ROData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ResponseECVideoDetailInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResponseECVideoDetailInfo>() {
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ResponseECVideoDetailInfo").append(')') }

  /**
   * Volatile makes a constructor cached by one thread visible to others; if two threads race, both
   * look up and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ResponseECVideoDetailInfo>? = null

  /**
   * The index of each name here is what selectName returns, and the branches below rely on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("videoInfo", "chatToken",
      "capabilities", "RO")

  private val videoInfoAdapter: JsonAdapter<VideoInfoData> = moshi.adapter(VideoInfoData::class.java,
      emptySet(), "videoInfo")

  /**
   * chatToken and capabilities share this String adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "chatToken")

  private val roAdapter: JsonAdapter<ROData> = moshi.adapter(ROData::class.java, emptySet(), "RO")

  public override fun fromJson(reader: JsonReader): ResponseECVideoDetailInfo {
    var videoInfo: VideoInfoData? = null
    var chatToken: String? = null
    var capabilities: String? = null
    var RO: ROData? = null
    // This flag separates an absent RO key from an explicit JSON null, so an absent key leaves RO
    // untouched on the result.
    var roSet: Boolean = false
    // Every bit starts set, and each property found clears its own bit: bit 0 for videoInfo, bit 1
    // for chatToken, bit 2 for capabilities. A bit still set tells the defaults constructor to use
    // that parameter's default.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          videoInfo = videoInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          chatToken = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          capabilities = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          RO = roAdapter.fromJson(reader)
          roSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result: ResponseECVideoDetailInfo
    // With all three keys present, -1 and the inverse of 7 give 0xfffffff8. With only chatToken
    // present the mask is 0xfffffffd, and the reflective path is taken.
    if (mask0 == 0xfffffff8.toInt()) {
      result = ResponseECVideoDetailInfo(
          videoInfo = videoInfo,
          chatToken = chatToken,
          capabilities = capabilities
      )
    } else {
      // Some fields were absent: use the synthetic defaults constructor with the mask.
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<ResponseECVideoDetailInfo>? = this.constructorRef
      if (localConstructor == null) {
        // The signature is the three property types, then the int mask, then the marker type that
        // Kotlin adds to defaults constructors.
        localConstructor = ResponseECVideoDetailInfo::class.java.getDeclaredConstructor(VideoInfoData::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Values for absent keys are passed as null but ignored, because their mask bits are still
      // set. The trailing null fills the marker parameter.
      result = localConstructor.newInstance(videoInfo,
          chatToken,
          capabilities,
          mask0,
          null)
    }
    // RO is not a constructor parameter, so it is assigned afterwards and only when the key was
    // seen.
    if (roSet) {
      result.RO = RO
    }
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: ResponseECVideoDetailInfo?) {
    // A null object is refused here; nullable fields are still written through their adapters.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("videoInfo")
    videoInfoAdapter.toJson(writer, value_.videoInfo)
    writer.name("chatToken")
    stringAdapter.toJson(writer, value_.chatToken)
    writer.name("capabilities")
    stringAdapter.toJson(writer, value_.capabilities)
    // RO is written even though fromJson does not pass it through the constructor.
    writer.name("RO")
    roAdapter.toJson(writer, value_.RO)
    writer.endObject()
  }
}
