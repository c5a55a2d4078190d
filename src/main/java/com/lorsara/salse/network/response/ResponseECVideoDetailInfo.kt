/*
 * Holds video info, a chat token and capabilities. Moshi builds it from JSON through a generated
 * adapter, and it can be passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order: a presence flag with the
 * optional video info, then chatToken, then capabilities. Only these three constructor properties
 * are parcelled. The two nested data classes carry string fields, and each has its own matching
 * write and read pair.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The null defaults let the generated adapter build an instance through its defaults constructor
 * when keys are missing from the JSON.
 */
@JsonClass(generateAdapter = true)
class ResponseECVideoDetailInfo (
    @Json(name = "videoInfo")
    val videoInfo: VideoInfoData? = null,

    @Json(name = "chatToken")
    val chatToken: String? = null,

    @Json(name = "capabilities")
    val capabilities: String? = null,
) : ResponseBody() {

    /**
     * Returns 0 because none of the parcelled fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading flag marks whether the video info follows.
        if (videoInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The video info is written inline right after the flag, so createFromParcel must call
            // VideoInfoData.CREATOR at that same position.
            videoInfo.writeToParcel(dest, flags)
        }
        // writeString accepts null and readString gives it back, so the strings need no presence
        // flag.
        dest.writeString(chatToken)
        dest.writeString(capabilities)
    }


    companion object CREATOR : Parcelable.Creator<ResponseECVideoDetailInfo> {
        override fun createFromParcel(parcel: Parcel): ResponseECVideoDetailInfo {
            // Kotlin evaluates the arguments in the order they are written, so the flag and
            // optional video info are read before the two strings, matching writeToParcel.
            return ResponseECVideoDetailInfo(
                videoInfo = if (parcel.readInt() == 0) null else VideoInfoData.CREATOR.createFromParcel(parcel),
                chatToken = parcel.readString(),
                capabilities = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ResponseECVideoDetailInfo?> {
            return arrayOfNulls(size)
        }
    }


    /**
     * Its JSON keys are snake_case, and it is parcelled as contentGroup then pageName.
     */
    @JsonClass(generateAdapter = true)
    data class GA4LiveEnterData(
        @Json(name = "content_group")
        var contentGroup: String? = null,

        @Json(name = "page_name")
        var pageName: String? = null
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(contentGroup)
            dest.writeString(pageName)
        }

        companion object CREATOR : Parcelable.Creator<GA4LiveEnterData> {
            override fun createFromParcel(parcel: Parcel): GA4LiveEnterData {
                return GA4LiveEnterData(
                    contentGroup = parcel.readString(),
                    pageName = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<GA4LiveEnterData?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * It is parcelled as liveId followed by the marts list, and createFromParcel reads them back
     * in that order.
     */
    @JsonClass(generateAdapter = true)
    data class GA4LiveData(
        @Json(name = "live_id")
        var liveId: String? = null,

        @Json(name = "marts")
        var marts: MutableList<String>? = null
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(liveId)
            // writeStringList records the list length first, with -1 for a null list, and
            // createStringArrayList then returns null or a new ArrayList.
            dest.writeStringList(marts)
        }

        companion object CREATOR : Parcelable.Creator<GA4LiveData> {
            override fun createFromParcel(parcel: Parcel): GA4LiveData {
                return GA4LiveData(
                    liveId = parcel.readString(),
                    marts = parcel.createStringArrayList(),
                )
            }

            override fun newArray(size: Int): Array<GA4LiveData?> {
                return arrayOfNulls(size)
            }
        }

    }

}
