/*
 * Holds one district record with five nullable string fields and an island flag, read from JSON by
 * a Moshi-generated adapter and flattened into a Parcel by hand.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseDistricts(
    @Json(name = "zip_code") var zip_code: String?,
    @Json(name = "ship_id") var ship_id: String?,
    @Json(name = "name") var name: String?,
    @Json(name = "lng") var lng: String?,
    @Json(name = "lat") var lat: String?,
    @Json(name = "is_island") var is_island: Boolean) : Parcelable{
    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side would
     * shift values into the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(zip_code)
        dest.writeString(ship_id)
        dest.writeString(name)
        dest.writeString(lng)
        dest.writeString(lat)
        // The Boolean travels as an Int, 1 for true and 0 for false, which the parcel constructor
        // turns back with != 0.
        dest.writeInt(if (is_island) {1} else 0)
    }

    companion object CREATOR : Parcelable.Creator<ResponseDistricts> {
        override fun createFromParcel(parcel: Parcel): ResponseDistricts {
            return ResponseDistricts(parcel)
        }

        override fun newArray(size: Int): Array<ResponseDistricts?> {
            return arrayOfNulls(size)
        }
    }


}
