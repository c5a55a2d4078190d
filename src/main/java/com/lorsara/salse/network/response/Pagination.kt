/*
 * Holds paging numbers from a response and carries them between Android components as a
 * Parcelable. Each nullable Int is written as a 0/1 presence flag followed by the value only when
 * present, and Creator reads them back in the same field order.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Pagination(
    @Json(name = "pageIndex") val pageIndex: Int?,
    @Json(name = "pageSize") val pageSize: Int?,
    @Json(name = "totalCount") val totalCount: Int?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * For pageIndex 2, pageSize null and totalCount 50, the ints written are 1, 2, 0, 1, 50, and
     * createFromParcel must consume them in exactly that sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (pageIndex == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(pageIndex)
        }
        if (pageSize == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(pageSize)
        }
        if (totalCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalCount)
        }
    }

    class Creator : Parcelable.Creator<Pagination> {
        override fun createFromParcel(parcel: Parcel): Pagination {
            return Pagination(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<Pagination?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Pagination> = Creator()
    }
}
