/*
 * Wraps one optional Review, mapped from the JSON key "data". It is copied through a Parcel as an
 * int flag, 0 for null and 1 for present, followed by the Review's own fields when present.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseReview(
        @Json(name = "data") val data: Review?
) : ResponseBody(), Parcelable {
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) Review.CREATOR.createFromParcel(parcel) else null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponseReview> {
        override fun createFromParcel(parcel: Parcel): ResponseReview {
            return ResponseReview(parcel)
        }

        override fun newArray(size: Int): Array<ResponseReview?> {
            return arrayOfNulls(size)
        }
    }
}
