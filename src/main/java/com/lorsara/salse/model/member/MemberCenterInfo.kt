package com.lorsara.salse.model.member

import com.google.gson.annotations.SerializedName
import com.lorsara.salse.model.ResponseObject

import java.io.Serializable

/**
 * MemberCenterInfo : 會員中心頁首資訊(紅利、優惠券、姓名、員工身分、數位會員證、中華電信綁定)
 */
data class MemberCenterInfo(
    @SerializedName("RO")
    var responseObject: ResponseObject?,

    /**
     * 消費紅利
     */
    @SerializedName("MemberPoint")
    var memberPoint: Int?,

    /**
     * 優惠券數量
     */
    @SerializedName("MemberCoupon")
    var memberCoupon: Int?,

    @SerializedName("MemberName")
    var memberName: String?,

    /**
     * 員工所屬公司名稱
     */
    @SerializedName("PartnerName")
    var partnerName: String?,

    /**
     * 員工所屬公司統編
     */
    @SerializedName("PartnerUniform")
    var partnerUniform: String?,

    /**
     * "Y" shows the digital member card entry.
     */
    @SerializedName("DisplayMemberCard")
    var displayMemberCard: String?,

    @SerializedName("Cht")
    var cht: Cht?
) : Serializable
