/*
 * Describes one product entry that Gson builds from JSON through the no-argument constructor, so
 * the declared defaults hold until a key overwrites them. The companion object holds integer codes
 * for actions and list modes, and the unannotated fields carry extra per-row values.
 */
package com.lorsara.salse.model.member

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class SimpleProductList : Serializable{
    companion object{
        /**
         * The codes overlap: DELETE_TYPE and FAVORITE_MODE are both 0, and INSERT_TYPE and
         * HISTORY_MODE are both 1. Compare a value only against codes from the same group.
         */
        val DELETE_TYPE = 0
        val INSERT_TYPE = 1
        val FAVORITE_MODE = 0
        val HISTORY_MODE = 1
        val FAVORITE_MODE_FROM_SHOPPINGCART = 2
    }

    /**
     * This flag has no SerializedName and starts as false for every new entry.
     */
    var isChecked:Boolean = false

    @SerializedName("martId")
    var martId: String? = null

    @SerializedName("productNo")
    var productNo: String? = null

    @SerializedName("specKey")
    var specKey: String? = null

    @SerializedName("specValue")
    var specValue: String? = null

    @SerializedName("martName")
    var name: String? = null

    @SerializedName("formatPrice")
    var formatPrice:String? = null

    /**
     * The JSON key "price" fills history_price, while the property named price is filled from
     * "salePrice". Keep the two apart when reading prices.
     */
    @SerializedName("price")
    var history_price: String? = null

    @SerializedName("salePrice")
    var price: String? = null

    @SerializedName("originalPrice")
    var originalPrice:String? = null

    @SerializedName("imageUrl")
    var image: String? = null

    @SerializedName("imageAlt")
    var imageAlt: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("statusDescription")
    var statusDescription: String? = null

    @SerializedName("beginDate")
    var beginDate: String? = null

    @SerializedName("endDate")
    var endDate: String? = null

    /**
     * This is the only non-null String, and it is empty until a favoriteId key is read.
     */
    @SerializedName("favoriteId")
    var favoriteId: String = ""

    @SerializedName("createDate")
    var createDate: String? = null

    @SerializedName("empFinalPrice")
    var empFinalPrice: Int? = null

    @SerializedName("staffFinalPrice")
    var staffFinalPrice: Int? = null

    @SerializedName("martSalesType")
    var martSalesType: Int? = null

    /**
     * This field has no SerializedName, unlike the other price fields, and starts as null.
     */
    var finalPrice: Int? = null

}
