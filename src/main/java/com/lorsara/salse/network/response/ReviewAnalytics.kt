/*
 * Wraps an optional average star rating that Moshi decodes from JSON and Android passes through a
 * Parcel.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewAnalytics(
    @Json(name = "averageStarRating") val averageStarRating: Float?
) : Parcelable {

    /**
     * A leading int marks presence: 0 means null, so a null rating is read back without consuming
     * a float.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readFloat()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A rating of 4.5 writes 1 then 4.5; null writes only 0, matching the constructor's read
        // order.
        averageStarRating?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReviewAnalytics> {
        override fun createFromParcel(parcel: Parcel): ReviewAnalytics {
            return ReviewAnalytics(parcel)
        }

        override fun newArray(size: Int): Array<ReviewAnalytics?> {
            return arrayOfNulls(size)
        }
    }
}
