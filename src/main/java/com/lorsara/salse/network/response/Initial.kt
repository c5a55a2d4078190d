/*
 * Carries an initial response: two lists of MetaData, three string lists and optional brand links,
 * filled by Moshi from capitalised JSON keys. It can also be passed between Android components as
 * a Parcelable. createFromParcel has to read the six fields in the exact order writeToParcel
 * writes them. Each nested MetaData or BrandLink writes and reads its own part of the parcel.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Initial(
    @Json(name = "Settings") var settings: List<MetaData>?,
    @Json(name = "ApiList") var apiList: List<MetaData>?,
    @Json(name = "Cookie") var cookie: List<String>?,
    @Json(name = "Session") var session: List<String>?,
    @Json(name = "MobileWebUrl2App") var mobileWebUrl2APP: List<String>?,
    @Json(name = "BrandLinks") var brandLinks: List<BrandLink>? = null,
) : ResponseBody(), Parcelable {
    // Each object list is written as a presence flag (0/1), then its size, then the elements.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The property is a var, so it is copied to a local val to allow the null check to
        // smart-cast.
        val settings = settings
        // For example, null writes a single 0. A list of two writes 1, then 2, then both entries.
        if (settings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(settings.size)
            for (data in settings) {
                // Each entry writes its own layout, which must match what MetaData.CREATOR reads
                // back in createFromParcel.
                data.writeToParcel(parcel, flags)
            }
        }
        val apiList = apiList
        if (apiList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(apiList.size)
            for (data in apiList) {
                data.writeToParcel(parcel, flags)
            }
        }
        // The string lists use the parcel's built-in null-aware list format instead of a manual
        // flag, and createStringArrayList reads that format back.
        parcel.writeStringList(cookie)
        parcel.writeStringList(session)
        parcel.writeStringList(mobileWebUrl2APP)
        // brandLinks has a default of null, but its flag is always written, so the reader can
        // count on finding it.
        val brandLinks = brandLinks
        if (brandLinks == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(brandLinks.size)
            for (link in brandLinks) {
                link.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Initial> {
        override fun createFromParcel(parcel: Parcel): Initial {
            // A flag of 0 gives null, while a flag of 1 with size 0 gives an empty list. This
            // keeps null and empty apart after a round trip.
            val settings = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The capacity is set to the written size, so the list does not grow while it is
                // filled.
                val list = ArrayList<MetaData>(size)
                repeat(size) { list.add(MetaData.CREATOR.createFromParcel(parcel)) }
                list
            }
            val apiList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<MetaData>(size)
                repeat(size) { list.add(MetaData.CREATOR.createFromParcel(parcel)) }
                list
            }
            // The three string lists must be read as cookie, session, then mobileWebUrl2APP,
            // matching the order they were written.
            val cookie = parcel.createStringArrayList()
            val session = parcel.createStringArrayList()
            val mobileWebUrl2APP = parcel.createStringArrayList()
            val brandLinks = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<BrandLink>(size)
                repeat(size) { list.add(BrandLink.CREATOR.createFromParcel(parcel)) }
                list
            }
            // The arguments are passed by position, so their order must match the constructor.
            return Initial(
                settings,
                apiList,
                cookie,
                session,
                mobileWebUrl2APP,
                brandLinks
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<Initial?> {
            return arrayOfNulls(size)
        }
    }
}
