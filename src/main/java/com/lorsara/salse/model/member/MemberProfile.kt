package com.lorsara.salse.model.member

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The member's profile, with the same PascalCase keys as network.response.ResponseMemberProfile
 * ("MemberNo" is no, "Mobile" is phoneNumber). Every field is nullable because Gson leaves a
 * property null when its key is absent.
 */
data class MemberProfile(
    @SerializedName("MemberNo")
    var no: String?,
    @SerializedName("Name")
    var name: String?,
    @SerializedName("Email")
    var email: String?,
    @SerializedName("Mobile")
    var phoneNumber: String?,
    @SerializedName("County")
    var county: String?,
    @SerializedName("District")
    var district: String?,
    @SerializedName("Address")
    var address: String?,
    @SerializedName("Zip")
    var zip: String?,
    @SerializedName("Birthday")
    var birthday: String?,
    @SerializedName("Sex")
    var sex: String?,
    @SerializedName("Point")
    var point: Int?,
    @SerializedName("IsAcceptEmail")
    var isAcceptEmail: String?,
    @SerializedName("Cid")
    var cid: String?,
    @SerializedName("CardNo")
    var cardNo: String?,
    @SerializedName("IsVerifiedEmail")
    var isVerifiedEmail: String?,
    @SerializedName("EmailVerificationDate")
    var emailVerificationDate: String?,
    @SerializedName("Is2RMember")
    var is2RMember: String?,
    @SerializedName("Joined2RMemberDate")
    var joined2RMemberDate: String?,
    @SerializedName("MemberMemorialDay")
    var memberMemorialDay: MemberMemorialDay?,
    @SerializedName("RType")
    var rType: Int?,
    @SerializedName("CompanyUniform")
    var companyUniform: String?,
    @SerializedName("PartnerUniform")
    var partnerUniform: String?,
    @SerializedName("PartnerEmployeeId")
    var partnerEmployeeId: String?,
    @SerializedName("StoreId")
    var storeId: String?,
    @SerializedName("IsEmployee")
    var isEmployee: String?,
    @SerializedName("EmployeeCompanyUniform")
    var employeeCompanyUniform: String?
) : Serializable
