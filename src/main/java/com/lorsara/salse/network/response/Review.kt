/*
 * Holds a review id and its order detail id, decoded from JSON by a Moshi-generated adapter and
 * passed between Android components as a Parcelable.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Review(
    @Json(name = "reviewId") val reviewId: String?,
    @Json(name = "orderDetailId") val orderDetailId: String?
) : Parcelable {

    /**
     * Reads the two strings in the same order writeToParcel writes them; swapping either side
     * would swap the ids.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reviewId)
        parcel.writeString(orderDetailId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Review> {
        override fun createFromParcel(parcel: Parcel): Review {
            return Review(parcel)
        }

        override fun newArray(size: Int): Array<Review?> {
            return arrayOfNulls(size)
        }
    }
}
