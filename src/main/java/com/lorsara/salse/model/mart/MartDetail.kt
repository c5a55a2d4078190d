/*
 * Models the full detail of one mart as parsed from JSON by Gson. Each property's @SerializedName
 * string is the JSON key it binds to. Kotlin names such as id, name and martInsurances can be
 * renamed freely, but editing an annotation string changes which key is read. The class implements
 * Serializable, so Java serialization of an instance only succeeds if every nested type it holds,
 * such as ProductDetail, MartImages, MartPromotions and HamiCash, is serializable too.
 */
package com.lorsara.salse.model.mart

import com.google.gson.annotations.SerializedName
import com.lorsara.salse.model.product.ProductDetail
import java.io.Serializable

/**
 * Prices come as separate nullable Ints: suggestedPrice, price, discountPrice, finalPrice,
 * employeePrice, staffPrice and staffFinalPrice. Callers wanting a single staff figure should use
 * actualStaffPrice rather than pick one of them. The class is not a data class, so equals and
 * hashCode compare identity, not field values.
 */
class MartDetail(
    @SerializedName("martId")
    var id: String?,
    @SerializedName("martName")
    var name: String?,
    @SerializedName("salesType")
    var salesType: Int?,
    @SerializedName("startAt")
    var startAt: String?,
    @SerializedName("endAt")
    var endAt: String?,
    @SerializedName("products")
    var products: ArrayList<ProductDetail>,
    @SerializedName("martImages")
    var martImages: ArrayList<MartImages>,
    @SerializedName("promotionText")
    var promotionText: String?,
    @SerializedName("features")
    var features: String?,
    @SerializedName("shippingType")
    var shippingType: ArrayList<MartFunctionType>?,
    @SerializedName("paymentType")
    var paymentType: ArrayList<MartFunctionType>?,
    @SerializedName("isBonusUsed")
    var isBonusUsed: Int?,
    @SerializedName("ncc")
    var ncc: String? = null,
    @SerializedName("bsmi")
    var bsmi: String? = null,
    @SerializedName("isCouponForEC")
    var isCouponForEC: Boolean?,
    @SerializedName("categoryLevel1")
    var categoryLevel1: String?,
    @SerializedName("categoryName1")
    var categoryName1: String?,
    @SerializedName("categoryName2")
    var categoryName2: String?,
    @SerializedName("categoryLevel3")
    var categoryLevel3: String?,
    @SerializedName("categoryName3")
    var categoryName3: String?,
    @SerializedName("preOrderStartAt")
    var preOrderStartAt: String?,
    @SerializedName("preOrderEndAt")
    var preOrderEndAt: String?,
    @SerializedName("expectedShipTime")
    var expectedShipTime: String?,
    @SerializedName("suggestedPrice")
    var suggestedPrice: Int?,
    @SerializedName("price")
    var price: Int?,
    @SerializedName("discountPrice")
    var discountPrice: Int?,
    @SerializedName("finalPrice")
    var finalPrice: Int?,
    @SerializedName("tags")
    var tags: ArrayList<MartTags>?,
    @SerializedName("buyType")
    var buyType: String?,
    @SerializedName("hasSpec")
    var hasSpec: String?,
    @SerializedName("promotions")
    var promotions: MartPromotions?,
    @SerializedName("b2cMartActivity")
    var b2cMartActivity: String?,
    @SerializedName("isShowFavorButton")
    var isShowFavorButton: String?,
    @SerializedName("employeePrice")
    var employeePrice: Int?,
    @SerializedName("staffPrice")
    var staffPrice: Int? = null,
    @SerializedName("staffFinalPrice")
    var staffFinalPrice: Int? = null,
    @SerializedName("cycleTimesType")
    var cycleTimesType: ArrayList<CycleTypeItem>?,
    @SerializedName("cycleIntervalType")
    var cycleIntervalType: ArrayList<CycleTypeItem>?,
    @SerializedName("insurances")
    var martInsurances: ArrayList<MartInsurance>?,
    @SerializedName("isShippingFee")
    var isShippingFee: Boolean?,
    @SerializedName("isDiscountPrice")
    var isDiscountPrice: Boolean?,
    @SerializedName("isGifts")
    var isGifts: Boolean?,
    @SerializedName("isShowDisableReturnDescribe")
    var isShowDisableReturnDescribe: String?,
    @SerializedName("isReservation")
    var isReservation: Boolean?,
    @SerializedName("associatedCategories")
    var associatedCategories: List<AssociatedCategoryData>?,
    @SerializedName("multiQuantity")
    var multiQuantity: Int?,
    @SerializedName("hamiCash")
    var hamiCash: HamiCash? = null
) : Serializable {
    /**
     * 取得員工優惠價：
     * 以大於 0 的 staffPrice 為主，staffFinalPrice 為備援，皆無則為 null。
     */
    val actualStaffPrice: Int? get() {
        // The getter is computed on every access and has no backing field, so Gson neither fills
        // nor emits it. For example, staffPrice 280 gives 280 whatever staffFinalPrice is.
        // staffPrice 0 with staffFinalPrice 350 gives 350. staffPrice null with staffFinalPrice -1
        // gives null, because non-positive values are treated like absent ones.
        return staffPrice?.takeIf { it > 0 } ?: staffFinalPrice?.takeIf { it > 0 }
    }
}
