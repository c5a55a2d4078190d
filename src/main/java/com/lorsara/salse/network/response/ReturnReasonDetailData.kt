/*
 * Holds one return reason detail, made of a description and a code, read from JSON under the keys
 * in its @Json annotations and passed through Android Parcels. writeToParcel writes desc and then
 * code, and createFromParcel reads them back in that order, so the two methods must change
 * together.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReturnReasonDetailData (@Json(name = "ReturnReasonDetailDesc")
                                   var desc: String?,
                                   @Json(name = "ReturnReasonDetailCode")
                                   var code: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(desc)
        dest.writeString(code)
    }

    companion object CREATOR : Parcelable.Creator<ReturnReasonDetailData> {
        override fun createFromParcel(source: Parcel): ReturnReasonDetailData {
            return ReturnReasonDetailData(source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<ReturnReasonDetailData?> {
            return arrayOfNulls(size)
        }
    }
}
