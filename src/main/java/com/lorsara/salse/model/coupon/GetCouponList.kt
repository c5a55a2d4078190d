package com.lorsara.salse.model.coupon

import com.google.gson.annotations.SerializedName
import com.lorsara.salse.model.ResponseObject
import com.lorsara.salse.model.home.LayoutItem
import java.io.Serializable

/**
 * Response of EC_CouponQuery: the banner shown above the list and one page of online (EC) and
 * in-store coupons with the page count of each channel.
 */
data class GetCouponList(
    @SerializedName("RO")
    var responseObject: ResponseObject?,
    @SerializedName("banner")
    var banner: LayoutItem?,
    @SerializedName("coupon")
    var coupon: Coupon?
) : Serializable {

    data class Coupon(
        @SerializedName("EC")
        var EC: ArrayList<CouponDetail>?,
        @SerializedName("store")
        var store: ArrayList<CouponDetail>?,
        @SerializedName("ecTotalPage")
        var ecTotalPage: Int,
        @SerializedName("storeTotalPage")
        var storeTotalPage: Int
    ) : Serializable
}
