/*
 * Holds the "result" string of an order-cancel response. It extends ResponseBody, and its Parcel
 * form writes and reads orderResult only.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderCancel(
        @Json(name = "result") val orderResult: String?
): ResponseBody() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderResult)
    }

    companion object CREATOR : Parcelable.Creator<OrderCancel> {
        override fun createFromParcel(parcel: Parcel): OrderCancel {
            // Reads the single string written by writeToParcel.
            return OrderCancel(parcel.readString())
        }

        override fun newArray(size: Int): Array<OrderCancel?> {
            return arrayOfNulls(size)
        }
    }
}
