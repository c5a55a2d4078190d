/*
 * Holds one page of the brand video list, parsed from JSON and passed between Android components
 * through a Parcel. writeToParcel and the Creator must handle fields in the same order: the list
 * length, each VideoInfoData, then currentPage, totalPages and totalRows. Two nested data classes
 * carry live analytics fields and parcel their own nullable strings and string list in the same
 * matched way.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.ArrayList

/**
 * 品牌影音清單回應資料
 *
 * @param videoList 品牌影音清單
 * @param currentPage 目前頁數
 * @param totalPages 總頁數
 * @param totalRows 總品牌影音數
 */
@JsonClass(generateAdapter = true)
class ResponseECVideoListData(
  @param:Json(name = "videoList")
  val videoList: List<VideoInfoData>,
  @param:Json(name = "currentPage")
  val currentPage: Int,
  @param:Json(name = "totalPages")
  val totalPages: Int,
  @param:Json(name = "totalRows")
  val totalRows: Int,
) : ResponseBody() {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // videoList
    dest.writeInt(videoList.size)
    // Each item writes itself inline with no marker between items, so the reader relies on the
    // count written above to know where the list ends; an empty list writes only 0.
    videoList.forEach { videoInfoData -> videoInfoData.writeToParcel(dest, flags) }

    dest.writeInt(currentPage)
    dest.writeInt(totalPages)
    dest.writeInt(totalRows)
  }

  class Creator : Parcelable.Creator<ResponseECVideoListData> {
    override fun createFromParcel(parcel: Parcel): ResponseECVideoListData {
      // videoList
      val videoListSize: Int = parcel.readInt()
      // The stored count sets the capacity, and the loop reads exactly that many VideoInfoData
      // records before the three ints.
      val videoList: MutableList<VideoInfoData> = ArrayList<VideoInfoData>(videoListSize).also {
        for (idx in 0 until videoListSize) {
          val videoInfo: VideoInfoData = VideoInfoData.CREATOR.createFromParcel(parcel)
          it.add(videoInfo)
        }
      }

      // Named arguments are evaluated left to right, so the three ints are read back in the order
      // they were written.
      return ResponseECVideoListData(
        videoList = videoList,
        currentPage = parcel.readInt(),
        totalPages = parcel.readInt(),
        totalRows = parcel.readInt(),
      )
    }

    override fun newArray(size: Int): Array<ResponseECVideoListData?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    const val TYPE_VIDEO: String = "video"

    // 相關關鍵字
    const val TYPE_MART: String = "mart_word"
    const val TYPE_IMAGE: String = "image"

    /**
     * JvmField exposes CREATOR as a static field, which is where Android looks for a Parcelable's
     * creator.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ResponseECVideoListData> = Creator()
  }

  /**
   * 直播分析資料 live_data
   */
  @JsonClass(generateAdapter = true)
  data class GA4LiveData(
    @param:Json(name = "live_id") var liveId: String? = null, // 直播 ID
    @param:Json(name = "marts") var marts: MutableList<String>? = null, // 直播 Marts
  ) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(liveId)
      // Parcel writes a null list as length -1, and createStringArrayList turns that back into
      // null.
      dest.writeStringList(marts)
    }

    class Creator : Parcelable.Creator<GA4LiveData> {
      override fun createFromParcel(parcel: Parcel): GA4LiveData {
        return GA4LiveData(
          liveId = parcel.readString(),
          marts = parcel.createStringArrayList()
        )
      }

      override fun newArray(size: Int): Array<GA4LiveData?> {
        return arrayOfNulls(size)
      }
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<GA4LiveData> = Creator()
    }
  }

  /**
   * 直播分析資料 live_enter_data
   *
   * @param contentGroup 內容群組
   * @param pageName 頁面名稱
   */
  @JsonClass(generateAdapter = true)
  data class GA4LiveEnterData(
    @param:Json(name = "content_group") var contentGroup: String? = null,
    @param:Json(name = "page_name") var pageName: String? = null,
  ) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(contentGroup)
      // Null strings survive the round trip because readString returns null for a null that
      // writeString wrote.
      dest.writeString(pageName)
    }

    class Creator : Parcelable.Creator<GA4LiveEnterData> {
      override fun createFromParcel(parcel: Parcel): GA4LiveEnterData {
        return GA4LiveEnterData(
          contentGroup = parcel.readString(),
          pageName = parcel.readString()
        )
      }

      override fun newArray(size: Int): Array<GA4LiveEnterData?> {
        return arrayOfNulls(size)
      }
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<GA4LiveEnterData> = Creator()
    }
  }
}
