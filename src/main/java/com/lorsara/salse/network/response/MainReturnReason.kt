/*
 * Models a return-reason response read from JSON under the names "Version" and "ReturnReason" and
 * passed between Android components as a Parcel. writeToParcel emits the version, then a 0 or 1
 * presence flag, then the list size and each item. createFromParcel must read the same fields in
 * the same order, or every later read is shifted.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MainReturnReason(@Json(name = "Version") val version: String?,
                            @Json(name = "ReturnReason") val returnReasons: List<ReturnReasonData>?) : ResponseBody() {

    companion object CREATOR : Parcelable.Creator<MainReturnReason> {
        override fun createFromParcel(parcel: Parcel): MainReturnReason {
            val version = parcel.readString()
            // A leading 0 marks a null list, otherwise the size and items follow
            val returnReasons = if (parcel.readInt() == 0) {
                null
            } else {
                // Each item is consumed by ReturnReasonData.CREATOR, so its reads must match what
                // ReturnReasonData.writeToParcel wrote, or the next item starts misaligned.
                val size = parcel.readInt()
                val list = ArrayList<ReturnReasonData>(size)
                repeat(size) {
                    list.add(ReturnReasonData.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return MainReturnReason(version, returnReasons)
        }

        override fun newArray(size: Int): Array<MainReturnReason?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.version)
        if (returnReasons == null) {
            dest.writeInt(0)
        } else {
            // For a list of two reasons, the stream after the version is 1, 2, then both items. An
            // empty list writes 1, 0 and reads back as an empty list, not null.
            dest.writeInt(1)
            dest.writeInt(returnReasons.size)
            returnReasons.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

}
