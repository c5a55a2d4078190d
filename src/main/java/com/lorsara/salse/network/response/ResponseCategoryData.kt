/*
 * Models one page of category results from the API: a nullable MartDetailData list and category
 * name, plus paging counters that default to 0, parcelable through Parcelize.
 */
package com.lorsara.salse.network.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ResponseCategoryData(
    @Json(name = "data") var data: MutableList<MartDetailData>?,
    @Json(name = "categoryName") var categoryName: String?,
    @Json(name = "totalRows") var totalRows: Int = 0,
    @Json(name = "totalPage") var totalPage: Int = 0,
    @Json(name = "currentPage") var currentPage: Int = 0): ResponseBody(), Parcelable
