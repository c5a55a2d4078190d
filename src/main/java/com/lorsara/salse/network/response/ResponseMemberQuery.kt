/*
 * Moshi-parsed response wrapping an optional member profile under the JSON key Member, with
 * convertMemberProfile turning it into the MemberProfile model.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.lorsara.salse.model.member.MemberProfile
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ResponseMemberQuery() : ResponseBody(), Parcelable {
    @Json(name = "Member")
    var memberProfile: ResponseMemberProfile? = null

    /**
     * Reads back the single int that writeToParcel writes, keeping parcel reads and writes in
     * step; the value is discarded.
     */
    constructor(parcel: Parcel) : this() {
        parcel.readInt()
    }

    /**
     * Returns null when no profile was parsed. Otherwise it passes all 26 properties positionally,
     * so a reordering here or in MemberProfile silently swaps values of the same type.
     */
    fun convertMemberProfile(): MemberProfile? {
        return memberProfile?.run {
            MemberProfile(
                no,
                name,
                email,
                phoneNumber,
                county,
                district,
                address,
                zip,
                birthday,
                sex,
                point,
                isAcceptEmail,
                cid,
                cardNo,
                isVerifiedEmail,
                emailVerificationDate,
                is2RMember,
                joined2RMemberDate,
                memberMemorialDay,
                rType,
                companyUniform,
                partnerUniform,
                partnerEmployeeId,
                storeId,
                isEmployee,
                employeeCompanyUniform
            )
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android runtime finds it as the static field Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<ResponseMemberQuery> {
        override fun createFromParcel(parcel: Parcel): ResponseMemberQuery {
            return ResponseMemberQuery(parcel)
        }

        override fun newArray(size: Int): Array<ResponseMemberQuery?> {
            return arrayOfNulls(size)
        }
    }

}
