/*
 * Converts ProductData to and from JSON, reading eight keys through shared adapters for nullable
 * strings, a string list, boxed Ints and CustomObject. fromJson records in a bitmask whether
 * taxonomy was present. If it was, fromJson calls the primary constructor; otherwise it calls a
 * defaults constructor through reflection, so that taxonomy falls back to its declared default.
 * That constructor is looked up once and kept in constructorRef. toJson writes every key in
 * declaration order.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ProductDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductData>() {
    // Cached synthetic constructor that applies the default taxonomy value
    @Volatile
    private var constructorRef: Constructor<ProductData>? = null
    /**
     * Positions match the when branches and the constructor parameter order; taxonomy sits at
     * index 2, which is the bit the mask clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productID",
        "name",
        "taxonomy",
        "imageURL",
        "price",
        "currency",
        "custom",
        "quantity")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "productID")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "taxonomy")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "price")
    private val nullableCustomObjectAdapter: JsonAdapter<CustomObject?> =
        moshi.adapter(CustomObject::class.java, emptySet(), "custom")
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ProductData").append(')')
    }

    override fun fromJson(reader: JsonReader): ProductData {
        var productID: String? = null
        var name: String? = null
        var taxonomy: List<String>? = null
        var imageURL: String? = null
        var price: Int? = null
        var currency: String? = null
        var custom: CustomObject? = null
        var quantity: Int? = null
        // All bits start set, meaning every parameter that has a default is still to be defaulted;
        // only bit 2 (value 4), which belongs to taxonomy, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> productID = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> {
                    taxonomy = nullableListOfStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // taxonomy stays null while an absent key gets the default.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> imageURL = nullableStringAdapter.fromJson(reader)
                4 -> price = nullableIntAdapter.fromJson(reader)
                5 -> currency = nullableStringAdapter.fromJson(reader)
                6 -> custom = nullableCustomObjectAdapter.fromJson(reader)
                7 -> quantity = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Input that contains taxonomy leaves mask0 at 0xfffffffb (-5) and takes the direct path.
        // Input without it leaves mask0 at -1 and goes through the defaults constructor, which
        // gives an empty list.
        return if (mask0 == 0xfffffffb.toInt()) {
            ProductData(productID, name, taxonomy, imageURL, price, currency, custom,
                quantity)
        } else {
            // The signature is the eight property types plus an int mask and Moshi's marker type.
            // Concurrent first calls may each look it up, and either result is an equivalent
            // constructor.
            val localConstructor: Constructor<ProductData> = this.constructorRef ?: ProductData::class.java.getDeclaredConstructor(String::class.java, String::class.java, List::class.java, String::class.java, Int::class.javaObjectType, String::class.java, CustomObject::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker slot, and the mask tells the constructor which
            // arguments to replace with their defaults.
            localConstructor.newInstance(productID, name, taxonomy, imageURL, price, currency, custom,
                quantity, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProductData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productID")
        nullableStringAdapter.toJson(writer, value_.productID)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("taxonomy")
        nullableListOfStringAdapter.toJson(writer, value_.taxonomy)
        writer.name("imageURL")
        nullableStringAdapter.toJson(writer, value_.imageURL)
        writer.name("price")
        nullableIntAdapter.toJson(writer, value_.price)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("custom")
        nullableCustomObjectAdapter.toJson(writer, value_.custom)
        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value_.quantity)
        writer.endObject()
    }
}
