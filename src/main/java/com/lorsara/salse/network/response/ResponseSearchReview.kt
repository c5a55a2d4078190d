/*
 * Makes the review search response, a nullable SearchReviewData parsed by Moshi, passable through
 * a Parcel: an int flag that is zero for null, followed by the data's own parcel form.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class ResponseSearchReview(
    @Json(name = "data")
     val data: SearchReviewData?
): ResponseBody(), Parcelable
{
    companion object CREATOR : Parcelable.Creator<ResponseSearchReview> {
        override fun createFromParcel(parcel: Parcel): ResponseSearchReview {
            return ResponseSearchReview(
                parcel.run {
                    // Any nonzero flag means a SearchReviewData follows, read with its Parcelable
                    // creator; writeToParcel writes 1.
                    when (readInt()) {
                        0 -> null
                        else -> parcelableCreator<SearchReviewData>().createFromParcel(parcel)
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<ResponseSearchReview?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        when {
            // Because data is a val, the null check smart-casts it, so it is written without a
            // null assertion.
            data == null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                data.writeToParcel(dest, flags)
            }
        }
    }

}
