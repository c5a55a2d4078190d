package com.lorsara.salse.model.mart

import com.google.gson.annotations.SerializedName
import com.lorsara.salse.model.ResponseObject
import com.lorsara.salse.model.coupon.CouponList
import java.io.Serializable

/**
 * The EC_CouponQueryMartId response: the coupons usable on one product. couponList feeds the
 * coupon dialog; couponMemberList (member coupons) and couponNMemberList (coupons still to claim)
 * feed the product's coupon page.
 */
data class EC_CouponQueryMartId(
    @SerializedName("RO")
    var responseObject: ResponseObject?,
    @SerializedName("couponList")
    var couponList: ArrayList<CouponList>?,
    @SerializedName("couponMemberList")
    var couponMemberList: ArrayList<CouponList>?,
    @SerializedName("couponNMemberList")
    var couponNMemberList: ArrayList<CouponList>?
) : Serializable
