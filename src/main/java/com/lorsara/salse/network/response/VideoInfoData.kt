/*
 * Holds one video's details, filled from JSON by a generated Moshi adapter and passed between
 * Android components through a hand-written Parcelable. writeToParcel and the private Parcel
 * constructor must handle the fields in exactly the same order, because a Parcel is read back as a
 * plain stream. Nullable lists, numbers and booleans are written with a leading presence int (0
 * for null, 1 followed by the value). The nested EditorsInfo and each MartDetailData entry are
 * written inline through their own writeToParcel and read back through their CREATORs.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * When a key is missing from the JSON, the generated adapter falls back to these constructor
 * defaults, so chatEnabled and channelEnabled start as true and orientation starts as
 * LiveListData.OP.
 */
@JsonClass(generateAdapter = true)
data class VideoInfoData(
    @Json(name = "vid")
    var vid: String? = null,
    @Json(name = "martsList")
    var martsList: List<MartDetailData>? = emptyList(),
    @Json(name = "marts")
    var marts: List<String>? = emptyList(),
    @Json(name = "subject")
    var subject: String? = null,
    @Json(name = "chatroomARN")
    var chatroomARN: String? = null,
    @Json(name = "playbackUrl")
    var playbackUrl: String? = null,
    @Json(name = "startTime")
    var startTime: String? = null,
    @Json(name = "iconUrl")
    var iconUrl: String? = null,
    @Json(name = "endTime")
    var endTime: String? = null,
    @Json(name = "defaultGoodCount")
    var defaultGoodCount: Int? = null,
    @Json(name = "editors")
    var editors: List<EditorsInfo> = emptyList(),
    @Json(name = "chatroomEP")
    var chatroomEP: String? = null,
    @Json(name = "chatEnabled")
    var chatEnabled: Boolean? = true,
    @Json(name = "channelEnabled")
    var channelEnabled: Boolean? = true,
    @Json(name = "orientation")
    var orientation: String? = LiveListData.OP,
    @Json(name = "cid")
    var cid: String? = null,
    @Json(name = "categoryName")
    var categoryName: String? = null,
    @Json(name = "otherPlaybackUrl")
    var otherPlaybackUrl: String? = null
) : Parcelable {
    @JsonClass(generateAdapter = true)
    data class EditorsInfo(
        @Json(name = "editorId")
        var editorId: String? = null,
        @Json(name = "editorPhone")
        var editorPhone: String? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.editorId)
            dest.writeString(this.editorPhone)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EditorsInfo> =
                object : Parcelable.Creator<EditorsInfo> {
                    override fun createFromParcel(source: Parcel): EditorsInfo =  EditorsInfo(source)
                    override fun newArray(size: Int): Array<EditorsInfo?> = arrayOfNulls(size)
                }
        }

        /**
         * Reads the two strings in the order writeToParcel wrote them, so a new field has to be
         * added at the same position in both.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.vid)
        // A null list writes only [0]. A non-null list writes [1, size, items...], so an empty
        // list is rebuilt as an empty list and not as null.
        if (this.martsList==null){
            dest.writeInt(0)

        }else{
            dest.writeInt(1)
            dest.writeInt(martsList?.size?:0)
            this.martsList?.forEach {
               it.writeToParcel(dest,flags)
            }
        }

        // writeStringList also accepts null, and createStringArrayList in the constructor reads
        // the same layout back.
        dest.writeStringList(this.marts)
        dest.writeString(this.subject)
        dest.writeString(this.chatroomARN)
        dest.writeString(this.playbackUrl)
        dest.writeString(this.startTime)
        dest.writeString(this.iconUrl)
        dest.writeString(this.endTime)
        // The flag keeps null apart from zero: null writes [0] and 5 writes [1, 5].
        if (this.defaultGoodCount==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(defaultGoodCount?:0)
        }

        // editors cannot be null, so only the count is written before the items, with no presence
        // flag.
        dest.writeInt(this.editors.size)
        this.editors.forEach {
            it.writeToParcel(dest,flags)
        }

        dest.writeString(this.chatroomEP)
        // Encodes three states: null writes [0], true writes [1, 1] and false writes [1, 0].
        if (this.chatEnabled==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(if (chatEnabled==true) 1 else 0)
        }
        if (channelEnabled==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(if (channelEnabled==true) 1 else 0)
        }

        dest.writeString(this.orientation)
        dest.writeString(this.cid)
        dest.writeString(this.categoryName)
        dest.writeString(this.otherPlaybackUrl)
    }
    /**
     * Each argument reads the next value from the stream, in the same order as the primary
     * constructor's parameters and the writes in writeToParcel.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        // presence flag, then the size is read once and used for both capacity and loop
        if (parcel.readInt() != 0) parcel.readInt().let { size ->
            ArrayList<MartDetailData>(size).also { martListDetail->
                for (i in 0 until size) {
                    // This relies on MartDetailData's CREATOR consuming exactly the bytes that its
                    // writeToParcel produced. Otherwise every later field would be read from the
                    // wrong position.
                    val data = MartDetailData.CREATOR.createFromParcel(parcel)
                    martListDetail.add(data)
                }
            }
        }
        else null,
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt()!=0) parcel.readInt() else null,
        mutableListOf<EditorsInfo>().also { editor->
            for (i in 0 until parcel.readInt()) {
                // The range end `parcel.readInt()` is evaluated once before the loop starts, so
                // the count is consumed before the first editor is read.
                val data = EditorsInfo.CREATOR.createFromParcel(parcel)
                editor.add(data)
            }
        }.toList(),
        parcel.readString(),
        if (parcel.readInt() ==0) null else parcel.readInt() !=0,
        if (parcel.readInt() ==0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
        ) {

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoInfoData> = object : Parcelable.Creator<VideoInfoData> {
            override fun createFromParcel(source: Parcel): VideoInfoData = VideoInfoData(source)
            override fun newArray(size: Int): Array<VideoInfoData?> = arrayOfNulls(size)
        }
    }
}
