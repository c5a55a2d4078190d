/*
 * Models the search response body: a nullable ECSearchData payload plus three paging counters that
 * default to 0, extending ResponseBody. Moshi annotations map the JSON keys for its adapter, and
 * @Parcelize makes both classes Parcelable so results can be passed between Android components.
 */
package com.lorsara.salse.network.response

import android.os.Parcelable
import com.lorsara.salse.network.response.ResponseCategory2Data.CategoryMenuData
import com.lorsara.salse.network.response.ResponseCategory2Data.MenuData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

//搜尋品牌/全館查詢
@Parcelize
@JsonClass(generateAdapter = true)
data class ResponseECSearch(
    @Json(name = "data")
    var data: ECSearchData?,
    @Json(name = "totalRows")
    var totalRows: Int = 0,
    @Json(name = "totalPage")
    var totalPage: Int = 0,
    @Json(name = "currentPage")
    var currentPage: Int = 0,
): ResponseBody(), Parcelable {

    /**
     * Payload of a search: matched marts, the search type, and the category, brand, payment and
     * shipment menus for filtering, each nullable when absent.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class ECSearchData(
        @Json(name = "marts")
        val marts: List<MartDetailData>?,
        @Json(name = "searchType")
        val searchType: Int?,
        @Json(name = "categoryMenu")
        val categoryMenu: List<CategoryMenuData>?,
        @Json(name = "brandMenu")
        val brandMenu: List<String>?,
        @Json(name = "paymentMenu")
        val paymentMenu: List<MenuData>?,
        @Json(name = "shipmentMenu")
        val shipmentMenu: List<MenuData>?,
    ): Parcelable
}
