/*
 * ResponseFavoriteNew carries a mart id, a favorite id and an optional HamiCash, and copies them
 * to and from a Parcel in a fixed order: the two strings, then a 0/1 flag, then the HamiCash data
 * when the flag is 1.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.lorsara.salse.model.mart.HamiCash
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ResponseFavoriteNew(
    @Json(name="martId") var martId: String,
    @Json(name="favoriteId") var favoriteId: String,
    @Json(name="hamiCash") var hamiCash: HamiCash ?= null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(martId)
        parcel.writeString(favoriteId)
        if(hamiCash == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            hamiCash!!.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponseFavoriteNew> {
        override fun createFromParcel(parcel: Parcel): ResponseFavoriteNew {
            // Arguments are evaluated left to right, matching the write order; a null string in
            // either id slot fails at the !! with a NullPointerException.
            return ResponseFavoriteNew(
                parcel.readString()!!,
                parcel.readString()!!,
                if(parcel.readInt() == 0) null else HamiCash.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ResponseFavoriteNew?> {
            return arrayOfNulls(size)
        }
    }


}
