package com.lorsara.salse.utilities

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import com.lorsara.salse.R

/**
 * The states of a product coupon's button (EC_CouponQueryMartId couponList[].buttonState, sent
 * as param), each with its label and colours. Only ENOUGH, a coupon the member can still claim,
 * acts on a tap.
 */
enum class CouponParam(
    val param: String,
    @StringRes val textRes: Int,
    @ColorRes val textColorRes: Int,
    @ColorRes val textBgColorRes: Int
) {
    /** Can be claimed. */
    ENOUGH("enough", R.string.coupon_enough, R.color.white, R.color.c_ef337b_100),

    /** Claimed already, to be used at checkout. */
    USE("use", R.string.coupon_use, R.color.c_ef337b_100, R.color.white),

    /** None left to claim. */
    EMPTY("empty", R.string.coupon_empty, R.color.white, R.color.c_a6a6a6_100),

    /** The member cannot claim it. */
    NO("no", R.string.coupon_no, R.color.white, R.color.c_a6a6a6_100)
}
