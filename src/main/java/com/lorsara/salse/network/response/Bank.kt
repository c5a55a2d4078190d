/*
 * Holds one bank's code, name and branch list, read from the JSON keys BankCode, BankName and
 * BankBranchData, and lets it travel between Android components as a Parcel. The parcel
 * constructor and writeToParcel must stay in step: they handle code, then name, then a 0/1
 * presence flag, then a count and each Branch in order.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Bank(
        @Json(name = "BankCode")
        val code : String?,
        @Json(name = "BankName")
        val name : String?,
        @Json(name = "BankBranchData")
        val branch : List<Branch>?
) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                val length = parcel.readInt()
                ArrayList<Branch>(length).apply {
                    for (i in 0 until length) {
                        add(Branch.CREATOR.createFromParcel(parcel))
                    }
                }
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)

        if (branch == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(branch.size)
            branch.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Bank> {
        override fun createFromParcel(parcel: Parcel): Bank {
            return Bank(parcel)
        }

        override fun newArray(size: Int): Array<Bank?> {
            return arrayOfNulls(size)
        }
    }
}
