/*
 * Holds one ad entry that Moshi fills from JSON and that Android passes between components as a
 * Parcelable; Kotlin defaults fill any property the JSON omits. The fifteen properties are written
 * by writeToParcel and read back positionally by Creator.createFromParcel, so both must keep
 * exactly the same order. The nested ClickEventData, Ga4Data and MartDetailData objects write
 * themselves inline into the same parcel, each after a presence int.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class ADData(
        @Json(name = "mart") val mart: String = "",
        @Json(name = "adExposureET") val adExposureET: String = "",
        @Json(name = "banner") val banner: String = "",
        @Json(name = "colorcode") val colorCode: String = "",
        @Json(name = "video") val video: String? = "",
        @Json(name = "content") val content: String = "",
        @Json(name = "url") val url: String = "",
        @Json(name = "ClickEvent") val clickEvent: ClickEventData? = null,
        @Json(name = "adExposureST") val adExposureST: String = "",
        @Json(name = "anchor") val anchor: String = "",
        @Json(name = "ga4") val ga4: Ga4Data? = null,
        @Json(name = "martDetail") val martDetail: MartDetailData? = null,
        @Json(name = "category") val category: String = "",
        @Json(name = "seq") val seq: Int? = 0,
        @Json(name = "tracking_id") val trackingId: String? = null
) : Parcelable {

    // Nullable values are written with a leading 0/1 presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mart)
        parcel.writeString(adExposureET)
        parcel.writeString(banner)
        parcel.writeString(colorCode)
        // video is nullable, and writeString encodes null itself, so no presence flag is written
        // here; the Creator reads this slot without a non-null assertion.
        parcel.writeString(video)
        parcel.writeString(content)
        parcel.writeString(url)
        if (clickEvent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            clickEvent.writeToParcel(parcel, flags)
        }
        parcel.writeString(adExposureST)
        parcel.writeString(anchor)
        if (ga4 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ga4.writeToParcel(parcel, flags)
        }
        if (martDetail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            martDetail.writeToParcel(parcel, flags)
        }
        parcel.writeString(category)
        // writeInt has no null form, so the flag is needed here; on read, a 0 flag yields null
        // rather than the constructor default of 0.
        if (seq == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(seq)
        }
        parcel.writeString(trackingId)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ADData> {
        override fun createFromParcel(parcel: Parcel): ADData {
            // Arguments are positional and consume the parcel in the order writeToParcel wrote it.
            // The `!!` reads hold because each non-null String property writes a non-null string.
            // Parcel data laid out any other way would misalign every later read or throw here.
            return ADData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcelableCreator<ClickEventData>().createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else Ga4Data.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MartDetailData.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()
            )
        }

        /**
         * Used by Parcel when unparcelling arrays of ADData; slots start null and are filled by
         * the caller.
         */
        override fun newArray(size: Int): Array<ADData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcel machinery
         * looks for the creator of a Parcelable class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ADData> = Creator()
    }
}
