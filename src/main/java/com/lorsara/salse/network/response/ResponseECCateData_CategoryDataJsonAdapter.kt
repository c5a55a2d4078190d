/*
 * Converts ResponseECCateData.CategoryData to and from JSON for Moshi. fromJson collects the four
 * keys into locals and marks in a bit mask whether Channel, the only parameter with a default, was
 * seen. It then picks either the plain constructor or a cached synthetic one that supplies that
 * default. toJson writes the four properties back under their capitalised JSON names.
 */
package com.lorsara.salse.network.response

import com.lorsara.salse.network.response.ResponseECCateData.CategoryData
import com.lorsara.salse.network.response.ResponseECCateData.ChannelData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseECCateData_CategoryDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<CategoryData>() {
    /**
     * Order sets the indexes 0 to 3 matched in fromJson; selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Channel", "Title", "Block",
            "Id")

    /**
     * Non-null list adapter: a JSON null for Channel makes fromJson throw rather than store null.
     */
    private val listOfChannelDataAdapter: JsonAdapter<List<ChannelData>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ChannelData::class.java),
                    setOf(), "Channel")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            setOf(), "Title")

    /**
     * Uses the boxed Integer type so a null Block stays null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, setOf(),
            "Block")

    @Volatile
    private var constructorRef: Constructor<CategoryData>? = null

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("ResponseECCateData.CategoryData)") }

    override fun fromJson(reader: JsonReader): CategoryData {
        var ChannelOption: List<ChannelData>? = null
        var TitleOption: String? = null
        var BlockOption: Int? = null
        var IdOption: String? = null
        // A cleared bit marks a parameter read from the JSON; parameters whose bit stays set get their default
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ChannelOption = listOfChannelDataAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("Channel", "Channel", reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> TitleOption = nullableStringAdapter.fromJson(reader)
                2 -> BlockOption = nullableIntAdapter.fromJson(reader)
                3 -> IdOption = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bit 0 belongs to Channel, so -1 with that bit cleared is -2; bit 0 is cleared only
        // after a non-null list was read, which is why the cast below holds.
        if (mask == -2) {
            return CategoryData(ChannelOption as List<ChannelData>, TitleOption, BlockOption, IdOption)
        }
        // Reached when Channel is absent: the mask keeps bit 0 set, telling the synthetic
        // constructor to substitute its default list for the null passed in.
        val localConstructor = constructorRef ?: CategoryData::class.java.getDeclaredConstructor(
                List::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
                Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return localConstructor.newInstance(ChannelOption, TitleOption, BlockOption, IdOption, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: CategoryData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Channel")
        listOfChannelDataAdapter.toJson(writer, value_.channel)
        writer.name("Title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("Block")
        nullableIntAdapter.toJson(writer, value_.block)
        writer.name("Id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
