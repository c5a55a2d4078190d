/*
 * Data class for an order-return response carrying one nullable result string, parsed by Moshi
 * from the key result and parcelled by writing and reading that single string.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseOrderReturn(
    @Json(name = "result") val result: String?
) : ResponseBody(), Parcelable {
    /**
     * readString may return null, which the nullable result accepts.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(result)
    }

    companion object CREATOR : Parcelable.Creator<ResponseOrderReturn> {
        override fun createFromParcel(parcel: Parcel) = ResponseOrderReturn(parcel)

        override fun newArray(size: Int) = arrayOfNulls<ResponseOrderReturn?>(size)
    }
}
