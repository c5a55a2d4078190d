/*
 * Holds one typed metadata item whose type and value are both optional strings. A generated Moshi
 * adapter reads it from JSON, and Android can pass it between components as a Parcelable.
 * writeToParcel and createFromParcel must keep the same field order, type then value.
 */
package com.lorsara.salse.views.live.network.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoMetadata(
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "value")
    val value: String? = null
): Parcelable {
    companion object {
        /**
         * These are known values for the type field.
         */
        const val TYPE_MART_CHANGED = "martChanged"
        const val TYPE_VIEWER_COUNT = "viewerCount"

        @JvmField
        val CREATOR : Parcelable.Creator<VideoMetadata> = Creator()
    }

    class Creator : Parcelable.Creator<VideoMetadata> {
        override fun createFromParcel(source: Parcel): VideoMetadata {
            // readString may return null, which matches the nullable fields, and the read order
            // mirrors writeToParcel.
            return VideoMetadata(source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<VideoMetadata?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(value)
    }
}
