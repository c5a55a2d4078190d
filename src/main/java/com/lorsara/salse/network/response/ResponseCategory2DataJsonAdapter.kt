/*
 * Converts ResponseCategory2Data to and from JSON with Moshi. fromJson walks the object once,
 * matches each key against a fixed name table, and hands the value to a child adapter that Moshi
 * supplies when this adapter is built; unknown keys are skipped. A bit mask tracks whether the
 * three Int counts were read. When any count is missing, the object is built through the Kotlin
 * default-argument constructor, which is looked up by reflection once and then cached. RO is
 * assigned after construction, and toJson writes all fourteen keys in a fixed order.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseCategory2DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResponseCategory2Data>() {
    /**
     * The position of each name here is the index that selectName returns and that the when
     * branches in fromJson match on. Reordering or inserting names means renumbering those
     * branches; RO is index 13.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("categoryName", "data",
        "totalRows", "totalPage", "currentPage", "floors", "categoryDescription",
        "categoryChannels", "categoryMenu", "categoryL1", "brandMenu", "paymentMenu",
        "shipmentMenu", "RO")

    /**
     * This one String adapter is reused for categoryDescription.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "categoryName")

    private val nullableMutableListOfMartDetailDataAdapter: JsonAdapter<MutableList<MartDetailData>?>
            = moshi.adapter(Types.newParameterizedType(MutableList::class.java, MartDetailData::class.java),
        emptySet(), "data")

    /**
     * This non-nullable Int adapter is shared by totalRows, totalPage and currentPage.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "totalRows")

    private val nullableMutableListOfFloorsDataAdapter:
            JsonAdapter<MutableList<ResponseECHomeData.FloorsData>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            ResponseECHomeData.FloorsData::class.java), emptySet(), "floors")

    private val nullableMutableListOfChannelDataAdapter:
            JsonAdapter<MutableList<ResponseECCateData.ChannelData>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            ResponseECCateData.ChannelData::class.java), emptySet(), "categoryChannels")

    private val nullableMutableListOfCategoryMenuDataAdapter:
            JsonAdapter<MutableList<ResponseCategory2Data
            .CategoryMenuData>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            ResponseCategory2Data.CategoryMenuData::class.java), emptySet(), "categoryMenu")

    private val nullableCategoryL1DataAdapter: JsonAdapter<ResponseCategory2Data
            .CategoryL1Data?> =
        moshi.adapter(ResponseCategory2Data.CategoryL1Data::class.java,
            emptySet(), "categoryL1")

    private val nullableMutableListOfStringAdapter: JsonAdapter<MutableList<String>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
            emptySet(), "brandMenu")

    /**
     * This adapter is shared by paymentMenu and shipmentMenu, which have the same element type.
     */
    private val nullableMutableListOfMenuDataAdapter: JsonAdapter<MutableList<ResponseCategory2Data.MenuData>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, ResponseCategory2Data.MenuData::class.java),
            emptySet(), "paymentMenu")

    private val nullableRODataAdapter: JsonAdapter<ResponseBody.ROData?> =
        moshi.adapter(ResponseBody.ROData::class.java, emptySet(), "RO")

    @Volatile
    private var constructorRef: Constructor<ResponseCategory2Data>? = null

    override fun toString(): String  {
        return "GeneratedJsonAdapter(ResponseCategory2Data)"
    }

    override fun fromJson(reader: JsonReader): ResponseCategory2Data  {
        var categoryName: String? = null
        var data: MutableList<MartDetailData>? = null
        // The counts start at 0 only as placeholders. When a key is absent, its bit in mask0 stays
        // set and the constructor's own default replaces the 0.
        var totalRows: Int? = 0
        var totalPage: Int? = 0
        var currentPage: Int? = 0
        var floors: MutableList<ResponseECHomeData.FloorsData>? = null
        var categoryDescription: String? = null
        var categoryChannels: MutableList<ResponseECCateData.ChannelData>? = null
        var categoryMenu: MutableList<ResponseCategory2Data.CategoryMenuData>? = null
        var categoryL1: ResponseCategory2Data.CategoryL1Data? = null
        var brandMenu: MutableList<String>? = null
        var paymentMenu: MutableList<ResponseCategory2Data.MenuData>? = null
        var shipmentMenu: MutableList<ResponseCategory2Data.MenuData>? = null
        var RO: ResponseBody.ROData? = null
        // Separates a missing RO key from an explicit JSON null, since both leave RO itself null.
        var ROSet: Boolean = false
        // All bits start set. Bits 0x4, 0x8 and 0x10 match the constructor positions of totalRows,
        // totalPage and currentPage, and each is cleared when its key is read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one; for the counts,
            // the mask bit is simply cleared again.
            when (reader.selectName(this.options)) {
                0 -> categoryName = this.nullableStringAdapter.fromJson(reader)
                1 -> data = this.nullableMutableListOfMartDetailDataAdapter.fromJson(reader)
                2 -> {
                    // A null from the Int adapter becomes Util.unexpectedNull's exception, so a
                    // JSON null for a count fails the whole parse instead of falling back to a
                    // default.
                    totalRows = this.intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("totalRows", "totalRows", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    totalPage = this.intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("totalPage", "totalPage", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    currentPage = this.intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("currentPage", "currentPage", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> floors = this.nullableMutableListOfFloorsDataAdapter.fromJson(reader)
                6 -> categoryDescription = this.nullableStringAdapter.fromJson(reader)
                7 -> categoryChannels = this.nullableMutableListOfChannelDataAdapter.fromJson(reader)
                8 -> categoryMenu = this.nullableMutableListOfCategoryMenuDataAdapter.fromJson(reader)
                9 -> categoryL1 = this.nullableCategoryL1DataAdapter.fromJson(reader)
                10 -> brandMenu = this.nullableMutableListOfStringAdapter.fromJson(reader)
                11 -> paymentMenu = this.nullableMutableListOfMenuDataAdapter.fromJson(reader)
                12 -> shipmentMenu = this.nullableMutableListOfMenuDataAdapter.fromJson(reader)
                13 -> {
                    RO = this.nullableRODataAdapter.fromJson(reader)
                    ROSet = true
                }
                -1 -> {
                    // selectName returned -1 because the name is not in options. The name and its
                    // whole value, however deeply nested, are skipped so the reader stays aligned
                    // for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -29 is -1 with bits 0x4, 0x8 and 0x10 cleared, meaning all three counts were present, so
        // the primary constructor is called directly. Example: if currentPage is missing, mask0 is
        // -1 & ~4 & ~8 = -13, so the else branch runs and bit 0x10 makes currentPage take its
        // default.
        val result = if (mask0 == -29) {
            ResponseCategory2Data(categoryName=categoryName, data=data,
                totalRows=(totalRows as kotlin.Int), totalPage=(totalPage as kotlin.Int),
                currentPage=(currentPage as kotlin.Int), floors=floors,
                categoryDescription=categoryDescription, categoryChannels=(categoryChannels),
                categoryMenu=categoryMenu, categoryL1=categoryL1,
                brandMenu=brandMenu, paymentMenu=paymentMenu, shipmentMenu=shipmentMenu)
        } else {
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // These are the parameter types of the default-argument constructor: the thirteen
                // properties, then an Int mask, then the marker type. They must match
                // ResponseCategory2Data's constructor exactly, or getDeclaredConstructor throws
                // NoSuchMethodException.
                localConstructor = ResponseCategory2Data::class.java.getDeclaredConstructor(String::class.java, MutableList::class.java, Integer.TYPE,
                    Integer.TYPE, Integer.TYPE, MutableList::class.java, String::class.java,
                    MutableList::class.java, MutableList::class.java,
                    ResponseCategory2Data.CategoryL1Data::class.java, MutableList::class.java,
                    MutableList::class.java, MutableList::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // mask0 fills the mask slot and null fills the marker slot. The placeholder 0s for
            // absent counts are ignored because their bits are still set.
            localConstructor!!.newInstance(categoryName, data, totalRows, totalPage, currentPage, floors, categoryDescription, categoryChannels, categoryMenu, categoryL1,
                brandMenu, paymentMenu, shipmentMenu, mask0, null)
        }!!
        // RO is not a constructor parameter; only set it when the JSON contained it
        if (ROSet) {
            result.RO = RO
        }
        return result
    }

    /**
     * Writes every property, RO included, under the same key names fromJson reads, so an RO key in
     * the output is restored through the ROSet path when read back.
     */
    override fun toJson(writer: JsonWriter, value: ResponseCategory2Data?)  {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categoryName")
        this.nullableStringAdapter.toJson(writer, value.categoryName)
        writer.name("data")
        this.nullableMutableListOfMartDetailDataAdapter.toJson(writer, value.data)
        writer.name("totalRows")
        this.intAdapter.toJson(writer, value.totalRows)
        writer.name("totalPage")
        this.intAdapter.toJson(writer, value.totalPage)
        writer.name("currentPage")
        this.intAdapter.toJson(writer, value.currentPage)
        writer.name("floors")
        this.nullableMutableListOfFloorsDataAdapter.toJson(writer, value.floors)
        writer.name("categoryDescription")
        this.nullableStringAdapter.toJson(writer, value.categoryDescription)
        writer.name("categoryChannels")
        this.nullableMutableListOfChannelDataAdapter.toJson(writer, value.categoryChannels)
        writer.name("categoryMenu")
        this.nullableMutableListOfCategoryMenuDataAdapter.toJson(writer, value.categoryMenu)
        writer.name("categoryL1")
        this.nullableCategoryL1DataAdapter.toJson(writer, value.categoryL1)
        writer.name("brandMenu")
        this.nullableMutableListOfStringAdapter.toJson(writer, value.brandMenu)
        writer.name("paymentMenu")
        this.nullableMutableListOfMenuDataAdapter.toJson(writer, value.paymentMenu)
        writer.name("shipmentMenu")
        this.nullableMutableListOfMenuDataAdapter.toJson(writer, value.shipmentMenu)
        writer.name("RO")
        this.nullableRODataAdapter.toJson(writer, value.RO)
        writer.endObject()
    }
}
