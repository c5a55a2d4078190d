/*
 * Carries one branch's code and name, read from the JSON keys BankBranchCode and BankBranchName,
 * and parcels them as two strings. Bank writes each Branch through writeToParcel and reads it back
 * with CREATOR, so both sides must keep the same code-then-name order.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Branch(
        @Json(name = "BankBranchCode")
        val code : String?,
        @Json(name = "BankBranchName")
        val name : String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Branch> {
        override fun createFromParcel(parcel: Parcel): Branch {
            return Branch(parcel)
        }

        override fun newArray(size: Int): Array<Branch?> {
            return arrayOfNulls(size)
        }
    }
}
