/*
 * Carries the member card response: its result object, member level and ad content. It is made
 * Parcelable by writing each nullable field as a Serializable.
 */
package com.lorsara.salse.model.member

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.lorsara.salse.model.ResponseObject

data class MemberCardInfo (
    @SerializedName("RO")
    var responseObject: ResponseObject?,

    @SerializedName("MemberLevel")
    var MemberLevel: MemberLevel?,

    @SerializedName("AdContent")
    var AdContent: AdContent?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberCardInfo> = Creator()
    }

    class Creator : Parcelable.Creator<MemberCardInfo> {
        override fun createFromParcel(parcel: Parcel): MemberCardInfo {
            // Reads the fields in the same order that writeToParcel writes them; any reordering
            // would break these casts.
            return MemberCardInfo(
                parcel.readSerializable() as ResponseObject?,
                parcel.readSerializable() as MemberLevel?,
                parcel.readSerializable() as AdContent?
            )
        }

        override fun newArray(size: Int): Array<MemberCardInfo?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(responseObject)
        dest.writeSerializable(MemberLevel)
        dest.writeSerializable(AdContent)
    }
}
