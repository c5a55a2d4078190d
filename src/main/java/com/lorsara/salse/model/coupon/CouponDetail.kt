/*
 * Maps one coupon's JSON fields onto mutable properties through Gson, and Serializable lets the
 * coupon be passed through Java serialization. The companion object holds shared constants, one
 * shared Context reference, and getTimeFormat, which turns compact digit timestamps into
 * slash-separated display text. Companion members are static, so they belong to no single coupon
 * and are not written when a coupon is serialized.
 */
package com.lorsara.salse.model.coupon

import android.content.Context

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import timber.log.Timber

class CouponDetail : Serializable {
    @SerializedName("CouponId")
    var couponId: String? = null
    @SerializedName("Content")
    var Content: String? = null
    @SerializedName("Title")
    var title: String? = null
    /**
     * Unlike most fields, these two default to an empty String rather than null; an empty value
     * passed to getTimeFormat logs an error and returns an empty String.
     */
    @SerializedName("EndDate")
    var endDate: String = ""
    @SerializedName("StartDate")
    var startDate: String = ""
    @SerializedName("IsUsed")
    var isUsed: String? = null
    @SerializedName("IsActived")
    var isActived: String? = null
    @SerializedName("ActPicture")
    var actPicture: String? = null
    @SerializedName("EcpId")
    var ecpId: String? = null
    @SerializedName("EcpDesc")
    var EcpDesc: String? = null
    @SerializedName("DiscountType")
    var DiscountType: String? = null
    @SerializedName("CouponToStoreProduct")
    var couponToStoreProduct: String? = null
    @SerializedName("UseChannel")
    var useChannel: String? = null
    @SerializedName("CouponToStoreDesc")
    var couponToStoreDesc: String? = null
    @SerializedName("CouponToStoreQRCode")
    var couponToStoreQRCode: String? = null
    @SerializedName("ItemNo")
    var ItemNo: String? = null
    @SerializedName("Threashold")
    var Threashold: String? = null
    @SerializedName("CouponRefUrl")
    var couponRefUrl: String? = null
    @SerializedName("IsExpired")
    var isExpired: String? = null
    @SerializedName("Messaging")
    var messaging: String? = null

    var index: Int = 0
    var showType: Int = 0

    companion object {
        val DEF_COUPON_BANNER = 0
        val DEF_COUPON_STORE = 1
        val DEF_MENU_TITLE_ONLINE = "EC"
        val DEF_MAIN_TITLE_STORE = "STORE"
        val DEF_COUPON_EC = 0

        /**
         * One Context slot shared by every CouponDetail, which stays null until something assigns
         * it.
         */
        var context: Context? = null

        /**
         * Reads fixed character positions and never checks that they are digits. A length of
         * exactly 8 gives a date, e.g. 20191007 becomes 2019/10/07. A length of 12 or more adds
         * the time, e.g. 20191007104950 becomes 2019/10/07 10:49, and characters from index 12 on,
         * such as seconds, are dropped.
         */
        fun getTimeFormat(timeString: String): String { // 傳入20191007104950
            var FORMAT_TIME = ""
            var temp = ""
            /**
             * time string length is 8
             */
            if (timeString.length == 8) {
                temp = timeString.substring(0, 4)
                FORMAT_TIME += temp + "/" //yyyy

                temp = timeString.substring(4, 6)
                FORMAT_TIME += temp + "/" //MM

                temp = timeString.substring(6, 8)
                FORMAT_TIME += temp //dd
                /**
                 * time string length is at least 12, which means we have time
                 */
            } else if (timeString.length >= 12) {
                temp = timeString.substring(0, 4)
                FORMAT_TIME += temp + "/" //yyyy

                temp = timeString.substring(4, 6)
                FORMAT_TIME += temp + "/" //MM

                temp = timeString.substring(6, 8)
                FORMAT_TIME += "$temp " //dd

                temp = timeString.substring(8, 10)
                FORMAT_TIME += temp + ":" //HH

                temp = timeString.substring(10, 12)
                FORMAT_TIME += temp //mm
            } else {
                // Lengths under 8 and from 9 to 11 land here, so the caller gets the empty string
                // back.
                Timber.tag("getTimeFormat").e("time string length is not enough!")
            }

            return FORMAT_TIME
        }
    }
}
