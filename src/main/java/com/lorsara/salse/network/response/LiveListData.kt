/*
 * Holds one live-stream list entry that Moshi fills from JSON and that Android passes between
 * components as a Parcelable. Snake-case JSON names are mapped with @Json, while the chat,
 * orientation and GA4 fields take their property names as keys. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order. Each nullable number,
 * flag or nested object is preceded by a 0/1 presence int. liveStreamStatus is not parcelled and
 * is recomputed from startTime and endTime whenever an instance is built, including on
 * unparcelling.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.lorsara.salse.extension.checkLiveStreamStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 影音列表資訊 data
 */
@JsonClass(generateAdapter = true)
data class LiveListData (
    @Json(name = "tracking_id") val trackingId: String? = "",

    /**
     * 預覽影音文字
     */
    @Json(name = "title") val title: String? = "",

    /**
     * 預覽影音縮圖
     */
    @Json(name = "video_img") val videoImg: String? = "",

    /**
     * 直撥開始時間
     */
    @Json(name = "start_time") val startTime: String = "1970-01-01 00:00:00",

    /**
     * 直撥結束時間
     */
    @Json(name = "end_time") val endTime: String = "1970-01-01 00:00:00",

    /**
     * 編輯推薦商品資訊
     */
    @Json(name = "editors") var editors: List<VideoInfoData.EditorsInfo> = emptyList(),

    /**
     * 門市物件資訊
     */
    @Json(name = "martsList") var martsList: List<MartDetailData>? = emptyList(),

    /**
     * 門市編號資訊
     */
    @Json(name = "marts") var marts: List<String>? = emptyList(),

    /**
     * 影片 URL
     */
    @Json(name = "video_url") val videoUrl: String? = "",

    /**
     * 聊天室 rest endpoint
     */
    var chatroomEP: String? = null,

    /**
     * 聊天室 arn
     */
    var chatroomARN: String? = null,

    /**
     * 預設按讚數
     */
    var defaultGoodCount: Int? = null,

    /**
     * 聊天室 token
     */
    var chatToken: String? = null,

    /**
     * 聊天室權限
     */
    var capabilities: String? = null,

    /**
     * 聊天功能開關(影片直播用)
     */
    var chatEnabled: Boolean? = true,

    /**
     * 主播頻道進入
     */
    var channelEnabled: Boolean? = true,

    /**
     * 直播 播放物件方向資訊
     */
    var orientation: String? = OP,

    /**
     * 方向的相反的路徑
     */
    var otherPlaybackUrl: String? = null,

    /**
     * ga4 進入參數
     */
    var ga4LiveEnter: ResponseECLiveData.GA4LiveEnterData? = null,

    /**
     * ga4 直播資訊
     */
    var ga4Live: ResponseECLiveData.GA4LiveData? = null,
    ): Parcelable {
        // 判斷直播時間狀態
        val liveStreamStatus: String = checkLiveStreamStatus(startTime, endTime)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveListData> = object : Parcelable.Creator<LiveListData> {
            // Reads the fields in the same order that writeToParcel writes them, so adding,
            // removing or reordering a field on one side alone shifts every value after it.
            override fun createFromParcel(p: Parcel): LiveListData {
                // startTime and endTime are non-null Strings when written, so readString returns
                // non-null for them and the !! holds.
                return LiveListData(
                    p.readString(), p.readString(), p.readString(), p.readString()!!,
                    p.readString()!!,
                    ArrayList<VideoInfoData.EditorsInfo>()
                        .apply { repeat(p.readInt()) {
                            // The count comes first, so a list of 2 editors is read as the int 2
                            // followed by two EditorsInfo records.
                            this.add(VideoInfoData.EditorsInfo.CREATOR.createFromParcel(p)) } },
                    if (p.readInt() != 0) {
                        // A presence int of 1 is followed by a size and that many MartDetailData
                        // records. A null list was written as 0 alone and reads back as null,
                        // while an empty list reads back as an empty list.
                        ArrayList<MartDetailData>().apply {
                            repeat(p.readInt()) {
                                this.add(MartDetailData.CREATOR.createFromParcel(p))
                        }
                    } } else {
                        null
                    },
                    p.createStringArrayList(),
                    p.readString(),
                    p.readString(),
                    p.readString(),
                    if (p.readInt() != 0) {
                        // Reading 1 then 5 restores defaultGoodCount = 5, and reading a lone 0
                        // restores null.
                        p.readInt()
                    } else {
                        null
                    },
                    p.readString(),
                    p.readString(),
                    if (p.readInt() != 0) {
                        // A pair of 1 then 0 restores false, and a lone 0 restores null, so the
                        // three states of the Boolean? survive.
                        p.readInt() != 0
                    } else {
                        null
                    },
                    if (p.readInt() != 0) {
                        p.readInt() != 0
                    } else {
                        null
                    },
                    p.readString(),
                    p.readString(),
                    if (p.readInt() != 0) {
                        // The nested object is read only when the presence int is non-zero,
                        // matching the branch in writeToParcel.
                        ResponseECLiveData.GA4LiveEnterData.CREATOR.createFromParcel(p)
                    } else {
                        null
                    },
                    if (p.readInt() != 0) {
                        ResponseECLiveData.GA4LiveData.CREATOR.createFromParcel(p)
                    } else {
                        null
                    }
                )
                }

            // Supplies the typed array that the Parcelable framework needs for arrays of this
            // class.
            override fun newArray(size: Int): Array<LiveListData?> {
                return arrayOfNulls(size)
            }
        }
        val ROLE_ANYMOUS = "anymous"
        val ROLE_MEMBER = "member"
        val ROLE_EDITOR = "editor"

        // OP is the default for orientation when the JSON omits it or a caller does not pass a
        // value.
        val OP = "portrait"
        val OL = "landscape"
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes here is the contract that CREATOR reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(trackingId)
        dest.writeString(title)
        dest.writeString(videoImg)
        dest.writeString(startTime)
        dest.writeString(endTime)
        // Writes the size before the elements so the reader knows how many EditorsInfo records to
        // rebuild.
        dest.writeInt(editors.size)
        // The flags are passed through to each nested writer.
        editors.forEach { info -> info.writeToParcel(dest, flags) }
        // Writing 0 alone for null and 1 plus a size otherwise lets the reader tell a null list
        // from an empty one.
        if (martsList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(martsList!!.size)
            martsList!!.forEach { mart -> mart.writeToParcel(dest, flags) }
        }
        // writeStringList handles a null list itself, and createStringArrayList reads it back as
        // null.
        dest.writeStringList(marts)
        dest.writeString(videoUrl)
        dest.writeString(chatroomEP)
        dest.writeString(chatroomARN)
        // A presence flag is needed because a Parcel int has no null value.
        if (defaultGoodCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(defaultGoodCount!!)
        }
        dest.writeString(chatToken)
        dest.writeString(capabilities)
        // A true value is written as 1, 1 and a false value as 1, 0, so the reader's second int
        // decides the Boolean.
        if (chatEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (chatEnabled!!) 1 else 0)
        }
        if (channelEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (channelEnabled!!) 1 else 0)
        }
        dest.writeString(orientation)
        dest.writeString(otherPlaybackUrl)
        // Nested GA4 objects get the same 0/1 guard so that a null value writes no bytes beyond
        // the flag.
        if (ga4LiveEnter == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            ga4LiveEnter!!.writeToParcel(dest, flags)
        }
        if (ga4Live == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            ga4Live!!.writeToParcel(dest, flags)
        }
    }
}
