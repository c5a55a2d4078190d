/*
 * Holds the member profile that Moshi's generated adapter builds from PascalCase keys, and carries
 * it across Android components as a hand-written Parcelable. writeToParcel and
 * CREATOR.createFromParcel must visit the 26 constructor fields in one order. Point and RType each
 * travel behind a presence flag, and MemberMemorialDay is written as a Java-serialized object. Any
 * new field needs a write and a read at the same position in both methods, or every later field is
 * misread.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.lorsara.salse.model.member.MemberMemorialDay
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The member ("Member") of MemberLogin and MemberQuery. JSON keys are PascalCase and some differ
 * from the property names, e.g. "MemberNo" is no and "Mobile" is phoneNumber. Only isEmployee and
 * employeeCompanyUniform have defaults.
 */
@JsonClass(generateAdapter = true)
data class ResponseMemberProfile(
    @Json(name = "MemberNo") val no: String?,
    @Json(name = "Name") val name: String?,
    @Json(name = "Email") val email: String?,
    @Json(name = "Mobile") val phoneNumber: String?,
    @Json(name = "County") val county: String?,
    @Json(name = "District") val district: String?,
    @Json(name = "Address") val address: String?,
    @Json(name = "Zip") val zip: String?,
    @Json(name = "Birthday") val birthday: String?,
    @Json(name = "Sex") val sex: String?,
    @Json(name = "Point") val point: Int?,
    @Json(name = "IsAcceptEmail") val isAcceptEmail: String?,
    @Json(name = "Cid") val cid: String?,
    @Json(name = "CardNo") val cardNo: String?,
    @Json(name = "IsVerifiedEmail") val isVerifiedEmail: String?,
    @Json(name = "EmailVerificationDate") val emailVerificationDate: String?,
    @Json(name = "Is2RMember") val is2RMember: String?,
    @Json(name = "Joined2RMemberDate") val joined2RMemberDate: String?,
    @Json(name = "MemberMemorialDay") val memberMemorialDay: MemberMemorialDay?,
    @Json(name = "RType") val rType: Int?,
    @Json(name = "CompanyUniform") val companyUniform: String?,
    @Json(name = "PartnerUniform") val partnerUniform: String?,
    @Json(name = "PartnerEmployeeId") val partnerEmployeeId: String?,
    @Json(name = "StoreId") val storeId: String?,
    @Json(name = "IsEmployee") val isEmployee: String? = null,
    @Json(name = "EmployeeCompanyUniform") val employeeCompanyUniform: String? = null
) : Parcelable {

    // Returns 0 because nothing in the parcel is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order; Point and RType as a 0/1 presence flag followed by
     * the value only when present. createFromParcel reads the same sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(no)
        dest.writeString(name)
        dest.writeString(email)
        dest.writeString(phoneNumber)
        dest.writeString(county)
        dest.writeString(district)
        dest.writeString(address)
        dest.writeString(zip)
        dest.writeString(birthday)
        dest.writeString(sex)
        // point is a val, so it is smart-cast after the null check and needs no !!. A Point of 150
        // writes 1, 150; a null Point writes a single 0.
        if (point == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(point)
        }
        dest.writeString(isAcceptEmail)
        dest.writeString(cid)
        dest.writeString(cardNo)
        dest.writeString(isVerifiedEmail)
        dest.writeString(emailVerificationDate)
        dest.writeString(is2RMember)
        dest.writeString(joined2RMemberDate)
        // writeSerializable requires MemberMemorialDay to be Serializable. A null value is written
        // as null and read back as null.
        dest.writeSerializable(memberMemorialDay)
        if (rType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rType)
        }
        dest.writeString(companyUniform)
        dest.writeString(partnerUniform)
        dest.writeString(partnerEmployeeId)
        dest.writeString(storeId)
        // The two fields that have defaults are still written. A parcel therefore restores the
        // value the instance held, not the default.
        dest.writeString(isEmployee)
        dest.writeString(employeeCompanyUniform)
    }

    companion object CREATOR : Parcelable.Creator<ResponseMemberProfile> {
        override fun createFromParcel(parcel: Parcel): ResponseMemberProfile {
            // Arguments are evaluated left to right, so the reads follow the write order. A flag
            // of 0 yields null without a second read, which keeps the later fields aligned. The
            // readSerializable result is cast back to MemberMemorialDay?.
            return ResponseMemberProfile(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as MemberMemorialDay?,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Gives the framework an array of the requested size to fill; every slot starts null.
         */
        override fun newArray(size: Int): Array<ResponseMemberProfile?> {
            return arrayOfNulls(size)
        }
    }
}
