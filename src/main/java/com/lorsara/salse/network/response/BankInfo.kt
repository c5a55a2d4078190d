/*
 * Wraps a version string and a list of Bank records, read from the JSON keys Version and Bank, and
 * flattens them into a Parcel. The Parcel holds the version, a 0/1 flag for the list, then the
 * list's size and each Bank written by Bank.writeToParcel, and the parcel constructor reads them
 * back in that same order.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankInfo(
        @Json(name = "Version")
        val version : String?,
        @Json(name = "Bank")
        val banks : List<Bank>?
) : ResponseBody() {

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                val length = parcel.readInt()
                ArrayList<Bank>(length).apply {
                    for (i in 0 until length) {
                        add(Bank.CREATOR.createFromParcel(parcel))
                    }
                }
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(version)
        if (banks == null) {
            parcel.writeInt(0)
        } else {
            // The 1 flag keeps an empty list (1 then size 0) apart from a null one (0 alone).
            parcel.writeInt(1)
            parcel.writeInt(banks.size)
            banks.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BankInfo> {
        override fun createFromParcel(parcel: Parcel): BankInfo {
            return BankInfo(parcel)
        }

        override fun newArray(size: Int): Array<BankInfo?> {
            return arrayOfNulls(size)
        }
    }
}
