/*
 * Holds a brand, a category id and a URL, each nullable and defaulting to null. Each field carries
 * matching names for both Gson (SerializedName on the backing field) and Moshi (Json), so either
 * library maps the same JSON keys. Its Parcel form is the three strings in declaration order
 * (brand, categoryId, url), and the parcel constructor must read them back in that order.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandLink(
        @field:SerializedName("brand")
        @Json(name = "brand")
        var brand : String? = null,
        @field:SerializedName("categoryId")
        @Json(name = "categoryId")
        var categoryId : String? = null,
        @field:SerializedName("url")
        @Json(name = "url")
        var url : String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brand)
        parcel.writeString(categoryId)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BrandLink> {
        override fun createFromParcel(parcel: Parcel): BrandLink {
            return BrandLink(parcel)
        }

        override fun newArray(size: Int): Array<BrandLink?> {
            return arrayOfNulls(size)
        }
    }

}
