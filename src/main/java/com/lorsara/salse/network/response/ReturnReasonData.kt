/*
 * Carries one return reason, with its code, description and nested detail entries, as read from
 * JSON and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle fields in exactly the same order: desc, a null flag for the
 * list, the detail count and items, then code.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class ReturnReasonData(
    @Json(name = "RETURN_REASON_DESC")
    val desc: String?,
    @Json(name = "ReturnReasonDetail")
    val details: List<ReturnReasonDetailData>?,
    @Json(name = "RETURN_REASON_CODE")
    val code: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(desc)
        // 0 marks a null list, 1 a list followed by its size and items
        if (details == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(details.size)
            // Items are written with no per-item null flag, so createFromParcel reads back exactly
            // size entries.
            for (data in details) {
                data.writeToParcel(dest, flags)
            }
        }
        dest.writeString(code)
    }

    companion object CREATOR : Parcelable.Creator<ReturnReasonData> {
        override fun createFromParcel(source: Parcel): ReturnReasonData {
            // Kotlin evaluates arguments left to right, which keeps these reads in the written
            // order; a flag of 0 yields a null list, not an empty one.
            return ReturnReasonData(source.readString(), (if (source.readInt() == 0) null else source.readInt().let { size ->
                ArrayList<ReturnReasonDetailData>(size).apply {
                    for (i in 0 until size) {
                        add(ReturnReasonDetailData.CREATOR.createFromParcel(source))
                    }
                }
            }), source.readString())
        }

        override fun newArray(size: Int): Array<ReturnReasonData?> {
            return arrayOfNulls(size)
        }
    }
}
