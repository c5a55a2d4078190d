/*
 * Carries a token and a refresh token taken from the Token and RefreshToken JSON keys. It parcels
 * them as two nullable strings, and createFromParcel must read them in the same order
 * writeToParcel writes them.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

class ResponseTokenRefresh(
    @Json(name = "Token")
    val token: String? = null,
    @Json(name = "RefreshToken")
    val refreshToken: String? = null
) : ResponseBody(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(refreshToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponseTokenRefresh> {
        override fun createFromParcel(parcel: Parcel): ResponseTokenRefresh {
            // Arguments are evaluated left to right, so the first string read becomes token and
            // the second becomes refreshToken.
            return ResponseTokenRefresh(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ResponseTokenRefresh?> {
            return arrayOfNulls(size)
        }
    }
}
