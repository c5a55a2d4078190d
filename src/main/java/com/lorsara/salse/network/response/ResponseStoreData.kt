package com.lorsara.salse.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * One store of the store list ("stores" of ResponseStoreInfo): contact, location, services and
 * the opening hours of each weekday. Every field may be null. Serializable because
 * ResponseStoreInfo parcels its stores with writeSerializable.
 */
@JsonClass(generateAdapter = true)
data class ResponseStoreData(
    @Json(name = "storeID") val storeID: String?,
    @Json(name = "storeName") val storeName: String?,
    @Json(name = "storeTEL") val storeTEL: String?,
    @Json(name = "typeID") val typeID: String?,
    @Json(name = "county") val county: String?,
    @Json(name = "district") val district: String?,
    @Json(name = "address") val address: String?,
    @Json(name = "lat") val lat: String?,
    @Json(name = "lon") val lon: String?,
    @Json(name = "hours") val hours: String?,
    @Json(name = "hours_holiday") val hours_holiday: String?,
    @Json(name = "serviceBySale") val serviceBySale: String?,
    @Json(name = "serviceByAgent") val serviceByAgent: String?,
    @Json(name = "serviceByTelcom") val serviceByTelcom: String?,
    @Json(name = "serviceByRepair") val serviceByRepair: String?,
    @Json(name = "serviceByRecover") val serviceByRecover: String?,
    @Json(name = "locationID") val locationID: String?,
    @Json(name = "locationName") val locationName: String?,
    @Json(name = "logisticsArea") val logisticsArea: String?,
    @Json(name = "typeShortName") val typeShortName: String?,
    @Json(name = "typeName") val typeName: String?,
    @Json(name = "distance") val distance: String?,
    @Json(name = "typeOrder") val typeOrder: Int?,
    @Json(name = "b_monday") val b_monday: String?,
    @Json(name = "bh_mon_from") val bh_mon_from: String?,
    @Json(name = "bh_mon_to") val bh_mon_to: String?,
    @Json(name = "mon_break_time") val mon_break_time: String?,
    @Json(name = "b_tuesday") val b_tuesday: String?,
    @Json(name = "bh_tue_from") val bh_tue_from: String?,
    @Json(name = "bh_tue_to") val bh_tue_to: String?,
    @Json(name = "tue_break_time") val tue_break_time: String?,
    @Json(name = "b_wednesday") val b_wednesday: String?,
    @Json(name = "bh_wed_from") val bh_wed_from: String?,
    @Json(name = "bh_wed_to") val bh_wed_to: String?,
    @Json(name = "wed_break_time") val wed_break_time: String?,
    @Json(name = "b_thursday") val b_thursday: String?,
    @Json(name = "bh_thu_from") val bh_thu_from: String?,
    @Json(name = "bh_thu_to") val bh_thu_to: String?,
    @Json(name = "thu_break_time") val thu_break_time: String?,
    @Json(name = "b_friday") val b_friday: String?,
    @Json(name = "bh_fri_from") val bh_fri_from: String?,
    @Json(name = "bh_fri_to") val bh_fri_to: String?,
    @Json(name = "fri_break_time") val fri_break_time: String?,
    @Json(name = "b_saturday") val b_saturday: String?,
    @Json(name = "bh_sat_from") val bh_sat_from: String?,
    @Json(name = "bh_sat_to") val bh_sat_to: String?,
    @Json(name = "sat_break_time") val sat_break_time: String?,
    @Json(name = "b_sunday") val b_sunday: String?,
    @Json(name = "bh_sun_from") val bh_sun_from: String?,
    @Json(name = "bh_sun_to") val bh_sun_to: String?,
    @Json(name = "sun_break_time") val sun_break_time: String?,
    @Json(name = "memo") val memo: String?
) : Serializable
