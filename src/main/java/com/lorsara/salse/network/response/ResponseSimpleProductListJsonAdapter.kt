/*
 * Converts ResponseSimpleProductList to and from JSON with Moshi, using one delegate adapter per
 * field type taken from the supplied Moshi instance. fromJson reads the object once, matches each
 * key against a fixed Options table, stores the value in a local and clears that key's bit in a
 * mask. Unknown keys are skipped. Once the object closes, the mask decides between the primary
 * constructor and a reflectively found defaults constructor, which is cached for later calls.
 * isChecked is set after construction, and toJson writes every field, isChecked included, under
 * the same key names.
 */
package com.lorsara.salse.network.response

import com.lorsara.salse.model.mart.HamiCash
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseSimpleProductListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResponseSimpleProductList>() {
    /**
     * Each key's position in this table is the index that selectName returns, and so the branch
     * taken in fromJson. Keys 0–21 follow the constructor parameter order, and key 22 (isChecked)
     * is the one that is not a constructor parameter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("martSalesType", "martId",
            "martName", "imageUrl", "imageAlt", "originalPrice", "salePrice", "price", "formatPrice",
            "beginDate", "endDate", "productNo", "specKey", "specValue", "favoriteId", "createDate",
            "status", "statusDescription", "finalPrice", "empFinalPrice", "staffFinalPrice", "hamiCash",
            "isChecked")

    /**
     * Int::class.javaObjectType asks for the boxed Integer adapter, so a JSON null decodes to a
     * Kotlin null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "martSalesType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "martId")

    /**
     * This adapter can still return null for a JSON null, which is why fromJson checks the
     * favoriteId result itself.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "favoriteId")

    private val nullableHamiCashAdapter: JsonAdapter<HamiCash?> =
            moshi.adapter(HamiCash::class.java, emptySet(), "hamiCash")

    /**
     * The boolean result is likewise null-checked in fromJson before it is applied to isChecked.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isChecked")

    @Volatile
    private var constructorRef: Constructor<ResponseSimpleProductList>? = null

    override fun toString(): String = StringBuilder(47)
            .append("GeneratedJsonAdapter(").append("ResponseSimpleProductList").append(')')
            .toString()

    /**
     * Every local starts as null, so a key that never appears leaves its local null and its mask
     * bit set. The two cases then differ only in the mask.
     */
    override fun fromJson(reader: JsonReader): ResponseSimpleProductList {
        var martSalesType: Int? = null
        var martId: String? = null
        var name: String? = null
        var image: String? = null
        var imageAlt: String? = null
        var originalPrice: String? = null
        var price: String? = null
        var history_price: String? = null
        var formatPrice: String? = null
        var beginDate: String? = null
        var endDate: String? = null
        var productNo: String? = null
        var specKey: String? = null
        var specValue: String? = null
        var favoriteId: String? = null
        var createDate: String? = null
        var status: String? = null
        var statusDescription: String? = null
        var finalPrice: Int? = null
        var empFinalPrice: Int? = null
        var staffFinalPrice: Int? = null
        var hamiCash: HamiCash? = null
        var isChecked: Boolean? = null
        // -1 has all 32 bits set. Each constructor key seen clears bit n for its index n (0–21),
        // so the mask records which parameters were supplied, even when the JSON value itself is
        // null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader positioned at the next
                    // key.
                    reader.skipValue()
                }
                0 -> {
                    martSalesType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    martId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    imageAlt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    originalPrice = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    price = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    history_price = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    formatPrice = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    beginDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    endDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    productNo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    specKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    specValue = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    // Util.unexpectedNull builds the exception thrown when favoriteId is
                    // explicitly null. An absent favoriteId instead stays null with bit 14 still
                    // set, and the constructor default is used.
                    favoriteId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "favoriteId", "favoriteId", reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    createDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00008000.inv()
                }
                16 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00010000.inv()
                }
                17 -> {
                    statusDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00020000.inv()
                }
                18 -> {
                    finalPrice = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00040000.inv()
                }
                19 -> {
                    empFinalPrice = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00080000.inv()
                }
                20 -> {
                    staffFinalPrice = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00100000.inv()
                }
                21 -> {
                    hamiCash = nullableHamiCashAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00200000.inv()
                }
                22 -> {
                    // isChecked is not a constructor parameter, so it has no mask bit. Its value
                    // is held here and applied after the object is built.
                    isChecked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isChecked", "isChecked", reader)
                    // $mask is explicitly not changed as we don't have a constructor parameter to
                    // assign isChecked to
                }
            }
        }
        reader.endObject()
        val result: ResponseSimpleProductList
        // 0xffc00000 is bits 22–31 only, meaning all 22 constructor bits were cleared. For
        // example, a payload missing only "status" leaves bit 16 set, giving 0xffc10000, so the
        // else branch runs.
        if (mask0 == 0xffc00000.toInt()) {
            // Every constructor parameter was present, so the primary constructor can be used
            result = ResponseSimpleProductList(
                    martSalesType,
                    martId,
                    name,
                    image,
                    imageAlt,
                    originalPrice,
                    price,
                    history_price,
                    formatPrice,
                    beginDate,
                    endDate,
                    productNo,
                    specKey,
                    specValue,
                    favoriteId as String,
                    createDate,
                    status,
                    statusDescription,
                    finalPrice,
                    empFinalPrice,
                    staffFinalPrice,
                    hamiCash)
        } else {
            // Missing parameters take their defaults through the synthetic constructor
            val localConstructor: Constructor<ResponseSimpleProductList> = this.constructorRef
                    ?: ResponseSimpleProductList::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    HamiCash::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // This is Kotlin's defaults constructor: the 22 values, then mask0, whose set bits
            // tell it which parameters to replace with their defaults, then the marker, passed as
            // null. Absent keys were left null, so the passed null is ignored for them.
            result = localConstructor.newInstance(
                    martSalesType,
                    martId,
                    name,
                    image,
                    imageAlt,
                    originalPrice,
                    price,
                    history_price,
                    formatPrice,
                    beginDate,
                    endDate,
                    productNo,
                    specKey,
                    specValue,
                    favoriteId,
                    createDate,
                    status,
                    statusDescription,
                    finalPrice,
                    empFinalPrice,
                    staffFinalPrice,
                    hamiCash,
                    mask0,
                    null)
        }
        // If the key was absent, the property keeps the value it got during construction.
        result.isChecked = isChecked ?: result.isChecked
        return result
    }

    /**
     * This adapter does not accept a null object. Null handling is left to a nullSafe() wrapper,
     * as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: ResponseSimpleProductList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Property names differ from keys in places: name goes out as "martName", image as
        // "imageUrl", price as "salePrice", and history_price as "price". These are the same keys
        // fromJson matches, so a value written here decodes back into the same property.
        writer.name("martSalesType")
        nullableIntAdapter.toJson(writer, value_.martSalesType)
        writer.name("martId")
        nullableStringAdapter.toJson(writer, value_.martId)
        writer.name("martName")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("imageAlt")
        nullableStringAdapter.toJson(writer, value_.imageAlt)
        writer.name("originalPrice")
        nullableStringAdapter.toJson(writer, value_.originalPrice)
        writer.name("salePrice")
        nullableStringAdapter.toJson(writer, value_.price)
        writer.name("price")
        nullableStringAdapter.toJson(writer, value_.history_price)
        writer.name("formatPrice")
        nullableStringAdapter.toJson(writer, value_.formatPrice)
        writer.name("beginDate")
        nullableStringAdapter.toJson(writer, value_.beginDate)
        writer.name("endDate")
        nullableStringAdapter.toJson(writer, value_.endDate)
        writer.name("productNo")
        nullableStringAdapter.toJson(writer, value_.productNo)
        writer.name("specKey")
        nullableStringAdapter.toJson(writer, value_.specKey)
        writer.name("specValue")
        nullableStringAdapter.toJson(writer, value_.specValue)
        writer.name("favoriteId")
        stringAdapter.toJson(writer, value_.favoriteId)
        writer.name("createDate")
        nullableStringAdapter.toJson(writer, value_.createDate)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("statusDescription")
        nullableStringAdapter.toJson(writer, value_.statusDescription)
        writer.name("finalPrice")
        nullableIntAdapter.toJson(writer, value_.finalPrice)
        writer.name("empFinalPrice")
        nullableIntAdapter.toJson(writer, value_.empFinalPrice)
        writer.name("staffFinalPrice")
        nullableIntAdapter.toJson(writer, value_.staffFinalPrice)
        writer.name("hamiCash")
        nullableHamiCashAdapter.toJson(writer, value_.hamiCash)
        // isChecked is written even though it is not a constructor parameter, and fromJson
        // restores it after construction. This lets the selection survive a JSON round trip,
        // though not a parcel round trip.
        writer.name("isChecked")
        booleanAdapter.toJson(writer, value_.isChecked)
        writer.endObject()
    }
}
