/*
 * Models a category page response that Moshi fills from JSON and that can be sent between Android
 * components as a Parcelable. Moshi maps the JSON keys onto the constructor properties.
 * Separately, writeToParcel and the private Parcel constructor must handle the fields in exactly
 * the same order. Each nullable list of Parcelable items is written as a 0/1 presence flag, then
 * an element count, then the items. The nested menu, level-one category and payment/shipment menu
 * types follow the same scheme, and the companion holds the Creator and a lookup table for
 * category layout types.
 */
package com.lorsara.salse.network.response

import android.os.Parcel
import android.os.Parcelable
import com.lorsara.salse.utilities.Constants
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter for this class, so totalRows, totalPage and currentPage fall back to
 * 0 when their keys are missing from the JSON.
 */
@JsonClass(generateAdapter = true)
data class ResponseCategory2Data(
    @Json(name = "categoryName") var categoryName: String?,
    @Json(name = "data") var data: MutableList<MartDetailData>?,
    @Json(name = "totalRows") var totalRows: Int = 0,
    @Json(name = "totalPage") var totalPage: Int = 0,
    @Json(name = "currentPage") var currentPage: Int = 0,
    @Json(name = "floors") val floors: MutableList<ResponseECHomeData.FloorsData>?,
    @Json(name = "categoryDescription") val categoryDescription: String?,
    @Json(name = "categoryChannels") val categoryChannels: MutableList<ResponseECCateData.ChannelData>?,
    @Json(name = "categoryMenu") val categoryMenu: MutableList<CategoryMenuData>?,
    @Json(name = "categoryL1") val categoryL1: CategoryL1Data?,
    @Json(name = "brandMenu") val brandMenu: MutableList<String>?,
    @Json(name = "paymentMenu") val paymentMenu: MutableList<MenuData>?,
    @Json(name = "shipmentMenu") val shipmentMenu: MutableList<MenuData>?
) : ResponseBody(), Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them, so one mismatched read shifts
     * every later field. For example, a data list of two items is read as 1, then 2, then two
     * MartDetailData records.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { hasItem ->
            if (hasItem == 0) null else {
                // A nonzero flag means the list was present. An empty list comes back as an empty
                // list, not null, because its flag was 1 and its count 0.
                mutableListOf<MartDetailData>()
                    .apply {
                        // The range end is evaluated once before the loop, so the count is read
                        // before the first item; a count of 3 reads exactly three items.
                        for (i in 0 until parcel.readInt()) {
                            add(MartDetailData.CREATOR.createFromParcel(parcel))
                        }
                    }
            }
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt().let { hasItem ->
            if (hasItem == 0) null else {
                // Same flag, count and items scheme as data, using the floor item's own Creator.
                mutableListOf<ResponseECHomeData.FloorsData>()
                    .apply {
                        for (i in 0 until parcel.readInt()) {
                            add(ResponseECHomeData.FloorsData.CREATOR.createFromParcel(parcel))
                        }
                    }
            }
        },
        parcel.readString(),
        parcel.readInt().let { hasItem ->
            if (hasItem == 0) null else {
                // Channels come after categoryDescription, matching the write order.
                mutableListOf<ResponseECCateData.ChannelData>()
                    .apply {
                        for (i in 0 until parcel.readInt()) {
                            add(ResponseECCateData.ChannelData.CREATOR.createFromParcel(parcel))
                        }
                    }
            }
        },
        parcel.readInt().let { hasItem ->
            if (hasItem == 0) null else {
                // The menu items are rebuilt through the nested CategoryMenuData Creator.
                mutableListOf<CategoryMenuData>()
                    .apply {
                        for (i in 0 until parcel.readInt()) {
                            add(CategoryMenuData.CREATOR.createFromParcel(parcel))
                        }
                    }
            }
        },
        parcel.readInt().let { hasItem ->
            if (hasItem == 0) null else {
                // A single object has a flag but no count, so its fields follow the flag directly.
                CategoryL1Data.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.createStringArrayList(),
        parcel.readInt().let { hasItem ->
            if (hasItem == 0) null else {
                // The payment and shipment lists share one item type. Reading them in the wrong
                // order would not fail, but it would silently swap their contents.
                mutableListOf<MenuData>()
                    .apply {
                        for (i in 0 until parcel.readInt()) {
                            add(MenuData.CREATOR.createFromParcel(parcel))
                        }
                    }
            }
        },
        parcel.readInt().let { hasItem ->
            if (hasItem == 0) null else {
                // This is the last value in the parcel, mirroring the final block of
                // writeToParcel.
                mutableListOf<MenuData>()
                    .apply {
                        for (i in 0 until parcel.readInt()) {
                            add(MenuData.CREATOR.createFromParcel(parcel))
                        }
                    }
            }
        }
    )

    /**
     * Writes the layout that the private constructor expects, with no version marker. Any field
     * added to or reordered in one method must be matched in the other.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryName)
        // A null list is written as a single 0. A list is written as 1, its size, and then each
        // item's own fields.
        data.also { item ->
            if (item == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(item.size)
                for (i in item) {
                    i.writeToParcel(parcel, flags)
                }
            }
        }
        // These counters are non-null Ints, so they are written bare, without a presence flag.
        parcel.writeInt(totalRows)
        parcel.writeInt(totalPage)
        parcel.writeInt(currentPage)
        floors.also { item ->
            if (item == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(item.size)
                for (i in item) {
                    i.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(categoryDescription)
        categoryChannels.also { item ->
            if (item == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(item.size)
                for (i in item) {
                    i.writeToParcel(parcel, flags)
                }
            }
        }
        categoryMenu.also { item ->
            if (item == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(item.size)
                for (i in item) {
                    i.writeToParcel(parcel, flags)
                }
            }
        }
        // Only a flag precedes this object, because it is one value rather than a list.
        categoryL1.also { item ->
            if (item == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                item.writeToParcel(parcel, flags)
            }
        }
        // No presence flag here, because writeStringList records null itself and
        // createStringArrayList turns that back into null.
        parcel.writeStringList(brandMenu)
        paymentMenu.also { item ->
            if (item == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(item.size)
                for (i in item) {
                    i.writeToParcel(parcel, flags)
                }
            }
        }
        // This is the final field written; nothing may be written after it unless the reader is
        // extended to match.
        shipmentMenu.also { item ->
            if (item == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(item.size)
                for (i in item) {
                    i.writeToParcel(parcel, flags)
                }
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
        // 目前跟內容物品無關 先不用改
    }

    /**
     * A menu entry with level, name, count and id; num defaults to 0 when absent from the JSON.
     */
    @JsonClass(generateAdapter = true)
    data class CategoryMenuData(
        @Json(name = "level") val level: String?,
        @Json(name = "name") val name: String?,
        @Json(name = "num") val num: Int = 0,
        @Json(name = "id") val id: String?
    ) : Parcelable {
        /**
         * Reads the four fields in the order level, name, num, id, matching writeToParcel below.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(level)
            parcel.writeString(name)
            parcel.writeInt(num)
            parcel.writeString(id)
        }

        override fun describeContents(): Int {
            return 0
            // 目前跟內容物品無關 先不用改
        }

        /**
         * Because the companion object is named CREATOR, Kotlin emits a static CREATOR field,
         * which the outer class calls while reading categoryMenu.
         */
        companion object CREATOR : Parcelable.Creator<CategoryMenuData> {
            override fun createFromParcel(parcel: Parcel): CategoryMenuData {
                return CategoryMenuData(parcel)
            }

            override fun newArray(size: Int): Array<CategoryMenuData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The level-one category, carrying a name and an id, both nullable.
     */
    @JsonClass(generateAdapter = true)
    data class CategoryL1Data(
        @Json(name = "categoryName") val categoryName: String?,
        @Json(name = "categoryId") val categoryId: String?
    ) : Parcelable {
        /**
         * Reads the name before the id, matching the write order.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(categoryName)
            parcel.writeString(categoryId)
        }

        override fun describeContents(): Int {
            return 0
            // 目前跟內容物品無關 先不用改
        }

        companion object CREATOR : Parcelable.Creator<CategoryL1Data> {
            override fun createFromParcel(parcel: Parcel): CategoryL1Data {
                return CategoryL1Data(parcel)
            }

            override fun newArray(size: Int): Array<CategoryL1Data?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A name and type pair, used for both paymentMenu and shipmentMenu.
     */
    @JsonClass(generateAdapter = true)
    data class MenuData(
        @Json(name = "name") val name: String?,
        @Json(name = "type") val type: String?
    ) : Parcelable {
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(type)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Used by the outer class for both the payment list and the shipment list.
         */
        companion object CREATOR : Parcelable.Creator<MenuData> {
            override fun createFromParcel(parcel: Parcel): MenuData {
                return MenuData(parcel)
            }

            override fun newArray(size: Int): Array<MenuData?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseCategory2Data> = object : Parcelable.Creator<ResponseCategory2Data> {
            override fun createFromParcel(parcel: Parcel): ResponseCategory2Data {
                return ResponseCategory2Data(parcel)
            }

            override fun newArray(size: Int): Array<ResponseCategory2Data?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Maps four layout type strings to their layout type constants; a lookup with any other
         * string returns null. The map lives in the companion and is mutable, so one instance is
         * shared by every caller.
         */
        val categoryAdType = mutableMapOf(
            Constants.CategoryLayoutTypeString.PA to Constants.CategoryLayoutType.PA,
            Constants.CategoryLayoutTypeString.M_BRANDLOGOS_CATEGORY to Constants.CategoryLayoutType.M_BRANDLOGOS_CATEGORY,
            Constants.CategoryLayoutTypeString.HA_CATEGORY to Constants.CategoryLayoutType.HA_CATEGORY,
            Constants.CategoryLayoutTypeString.M_FLEXIBLEAD_CATEGORY to Constants.CategoryLayoutType.M_FLEXIBLEAD_CATEGORY
        )
    }
}
