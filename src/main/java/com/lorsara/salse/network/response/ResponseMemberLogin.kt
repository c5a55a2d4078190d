/*
 * Login response carrying a member profile and three token strings, read from the JSON keys
 * Member, Token, RefreshToken and MemberToken. It is written to a Parcel as a presence int for the
 * profile, then the profile's own record, then token, refreshToken and memberToken.
 * createFromParcel reads these back in that same order.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ResponseMemberLogin(
    @Json(name = "Member") val memberProfile: ResponseMemberProfile?,
    @Json(name = "Token") val token:String?,
    @Json(name = "RefreshToken") val refreshToken: String? = null,
    @Json(name = "MemberToken") val memberToken:String?
):ResponseBody() {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null profile writes only a 0. A present profile writes 1 followed by its record, so the
     * reader checks the int before calling the profile CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(memberProfile== null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            memberProfile.writeToParcel(dest, flags)
        }
        dest.writeString(token)
        dest.writeString(refreshToken)
        dest.writeString(memberToken)
    }

    companion object CREATOR : Parcelable.Creator<ResponseMemberLogin> {
        /**
         * The three readString calls map positionally to token, refreshToken and memberToken,
         * matching the write order.
         */
        override fun createFromParcel(parcel: Parcel): ResponseMemberLogin = run {
            ResponseMemberLogin(
                if (parcel.readInt() == 0) null else ResponseMemberProfile.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ResponseMemberLogin?> = arrayOfNulls(size)
    }
}
