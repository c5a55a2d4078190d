package com.lorsara.salse.model.coupon

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A coupon offered on a product (EC_CouponQueryMartId). content is the face value as text,
 * discountType "REBATE" means it is subtracted from the price, isAmountLimit "Y" means threashold is
 * the minimum spend, buttonState is one of the CouponParam values, and startDate/endDate are
 * yyyyMMddHHmmss. The couponChannel/couponTag fields describe a coupon still to claim and the page
 * that claims it.
 */
data class CouponList(
    @SerializedName("ecpHashId")
    var ecpHashId: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("content")
    var content: String?,
    @SerializedName("discountType")
    var discountType: String?,
    @SerializedName("isAmountLimit")
    var isAmountLimit: String?,
    @SerializedName("threashold")
    var threashold: String?,
    @SerializedName("startDate")
    var startDate: String?,
    @SerializedName("endDate")
    var endDate: String?,
    @SerializedName("buttonState")
    var buttonState: String?,
    @SerializedName("couponChannelTitle")
    var couponChannelTitle: String?,
    @SerializedName("couponTagTitle")
    var couponTagTitle: String?,
    @SerializedName("couponTagUrl")
    var couponTagUrl: String?
) : Serializable
