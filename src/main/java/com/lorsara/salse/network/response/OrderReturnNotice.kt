/*
 * Carries two nullable return-notice strings, read from the JSON keys "ReturnReminder" and
 * "ReturnNotice", and can travel through a Parcel.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderReturnNotice(
        @Json(name = "ReturnReminder") val reminder: String?,
        @Json(name = "ReturnNotice") val notice: String?
) : ResponseBody(), Parcelable {

    override fun describeContents() = 0

    /**
     * reminder is written before notice, and createFromParcel reads them back in that same order,
     * so the two must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(reminder)
        writeString(notice)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderReturnNotice> = object : Parcelable.Creator<OrderReturnNotice> {
            override fun createFromParcel(source: Parcel): OrderReturnNotice = OrderReturnNotice(source.readString(), source.readString())
            override fun newArray(size: Int): Array<OrderReturnNotice?> = arrayOfNulls(size)
        }
    }
}
