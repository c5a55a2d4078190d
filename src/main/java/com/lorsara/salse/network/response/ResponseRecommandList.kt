/*
 * Carries a list of MartDetailData, two strings and an optional ClickEventData, mapped from JSON
 * by the @Json names and copied through an Android Parcel. writeToParcel and the Parcel
 * constructor must keep the same order: list flag, list size and elements, Version,
 * RecomendKeyword, ClickEvent flag, then ClickEvent itself. Only these four constructor properties
 * go into the Parcel.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class ResponseRecommandList(
        @Json(name = "RecomendList") var RecomendList: List<MartDetailData>?,
        @Json(name = "Version") var version: String?,
        @Json(name = "RecomendKeyword") var RecomendKeyword: String?,
        @Json(name = "ClickEvent") var ClickEvent: ClickEventData?
) : ResponseBody(), Parcelable {
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) {
                arrayListOf<MartDetailData>().apply {
                    // The range is built before the loop starts, so the size is read once, and
                    // exactly that many MartDetailData records are then read.
                    for(index in 0 until parcel.readInt())
                        add(MartDetailData.CREATOR.createFromParcel(parcel))
                }
            } else null, parcel.readString(), parcel.readString(),
            if (parcel.readInt() != 0) parcelableCreator<ClickEventData>().createFromParcel(parcel) else null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list is written as a single 0, which the constructor turns back into null. An
        // empty list is written as 1 followed by size 0, so it comes back as an empty list.
        if(RecomendList == null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(RecomendList!!.size)
            RecomendList!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(version)
        parcel.writeString(RecomendKeyword)

        if (ClickEvent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ClickEvent?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ResponseRecommandList> {
        override fun createFromParcel(parcel: Parcel): ResponseRecommandList {
            return ResponseRecommandList(parcel)
        }

        override fun newArray(size: Int): Array<ResponseRecommandList?> {
            return arrayOfNulls(size)
        }
    }
}
