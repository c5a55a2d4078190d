/*
 * Converts the JSON object for ResponseECCateData.ChannelData to and from Kotlin with Moshi,
 * matching the twelve keys in options by their position. fromJson reads each key through a typed
 * child adapter and records in a bitmask which keys that can take defaults actually appeared. It
 * then builds the object with the plain constructor when all of them appeared, or with a cached
 * reflective constructor that lets the class fill in defaults for the missing ones. toJson writes
 * the same twelve keys back in a fixed order, using the same child adapters resolved once from the
 * supplied Moshi.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * @ClassName : ResponseECCateData_ChannelDataJsonAdapter
 */
class ResponseECCateData_ChannelDataJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseECCateData.ChannelData>(){

    /**
     * selectName returns the position of a name in this list, so the when branches in fromJson and
     * their mask bits depend on this exact order. Reordering or inserting a key means renumbering
     * both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dataType", "IconUrl",
            "Color", "BackColor", "ForeColor", "ClickEvent", "Channel", "Title", "Id", "Layer", "Seq",
            "SubTitle")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, setOf(),
            "dataType")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
            setOf(), "IconUrl")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
            setOf(), "Color")
    private val nullableClickEventDataAdapter: JsonAdapter<ClickEventData?> = moshi.adapter<ClickEventData>(ClickEventData::class.java,
            setOf(), "ClickEvent")
    /**
     * Channel holds a list of the same ChannelData type, so nested channel objects are read by
     * whatever adapter Moshi resolves for ChannelData, recursing as deep as the JSON nests.
     */
    private val nullableListOfChannelDataAdapter: JsonAdapter<List<ResponseECCateData.ChannelData>?> = moshi.adapter<List<ResponseECCateData.ChannelData>>(Types.newParameterizedType(List::class.java, ResponseECCateData.ChannelData::class.java),
            setOf(), "Channel")
    /**
     * This non-null adapter is shared by Title, Id and SubTitle, so a JSON null for any of them
     * ends in an exception instead of a stored null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, setOf(),
            "Title")
    /**
     * The boxed Int type lets Layer and Seq hold null, unlike intAdapter, which is resolved for
     * the primitive type and is used only for dataType.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int>(Int::class.javaObjectType, setOf(),
            "Layer")

    @Volatile
    private var constructorRef: Constructor<ResponseECCateData.ChannelData>? = null

    override fun fromJson(reader: JsonReader): ResponseECCateData.ChannelData {
        var constructorRef = constructorRef
        // dataType starts at 0 rather than null, so the reflective path can pass a non-null value
        // for the primitive int parameter when the key is absent. Its still-set mask bit makes the
        // constructor ignore that 0.
        var dataType: Int? = 0
        var IconUrl: List<String>? = null
        var Color: String? = null
        var BackColor: String? = null
        var ForeColor: String? = null
        var ClickEvent: ClickEventData? = null
        var Channel: List<ResponseECCateData.ChannelData>? = null
        var Title: String? = null
        var Id: String? = null
        var Layer: Int? = null
        var Seq: Int? = null
        var SubTitle: String? = null
        // All bits start set, and each defaultable key clears its own bit: dataType clears bit 0,
        // Channel bit 6, Layer bit 9, Seq bit 10 and SubTitle bit 11. Title and Id clear nothing,
        // so bits 7 and 8 always stay set.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    dataType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataType", "dataType", reader)
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                1 -> {
                    IconUrl = nullableListOfStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                2 -> {
                    Color = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                3 -> {
                    BackColor = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                4 -> {
                    ForeColor = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                5 -> {
                    ClickEvent = nullableClickEventDataAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffdf.toInt()
                }
                6 -> {
                    Channel = nullableListOfChannelDataAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffbf.toInt()
                }
                7 -> {
                    // Title and Id have no mask bit because a missing value is reported later by
                    // missingProperty rather than defaulted.
                    Title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Title", "Title", reader)
                }
                8 -> {
                    Id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Id", "Id", reader)
                }
                9 -> {
                    Layer = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffdff.toInt()
                }
                10 -> {
                    Seq = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffbff.toInt()
                }
                11 -> {
                    SubTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("SubTitle", "SubTitle", reader)
                    mask1 = mask1 and 0xfffff7ff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffff180 has only bits 0 to 6 and 9 to 11 clear, which means every tracked key was
        // seen. For example, a payload missing only Seq leaves bit 10 set, gives 0xfffff580, and
        // takes the reflective branch.
        if (mask1 == 0xfffff180.toInt()) {
            // All parameters with reflection defaults are present.
            return ResponseECCateData.ChannelData(dataType!!,
                    IconUrl,
                    Color,
                    BackColor,
                    ForeColor,
                    ClickEvent,
                    Channel,
                    Title ?: throw Util.missingProperty("Title", "Title", reader),
                    Id ?: throw Util.missingProperty("Id", "Id", reader),
                    Layer,
                    Seq,
                    SubTitle as String)
        } else {
            // Reflection with default masks is necessary for absent parameters with default values.
            if (constructorRef == null) {
                // The lookup is for the twelve declared parameter types, then an int mask whose
                // set bits select defaults, then the marker type that tells this constructor apart
                // from the public one.
                constructorRef = ResponseECCateData.ChannelData::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        List::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        ClickEventData::class.java,
                        List::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // mask1 goes in as the default mask and null as the marker. Absent values are passed
            // as their initial null or 0, and the constructor replaces them wherever their bit is
            // set.
            return constructorRef!!.newInstance(
                    dataType,
                    IconUrl,
                    Color,
                    BackColor,
                    ForeColor,
                    ClickEvent,
                    Channel,
                    Title ?: throw Util.missingProperty("Title", "Title", reader),
                    Id ?: throw Util.missingProperty("Id", "Id", reader),
                    Layer,
                    Seq,
                    SubTitle,
                    mask1,
                    null

            )
        }
    }

    /**
     * Every key is written in the same order on each call. The nullable adapters write JSON null
     * for null fields, and whether that pair actually appears depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ResponseECCateData.ChannelData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("dataType")
        intAdapter.toJson(writer, value_.dataType)
        writer.name("IconUrl")
        nullableListOfStringAdapter.toJson(writer, value_.iconUrl)
        writer.name("Color")
        nullableStringAdapter.toJson(writer, value_.color)
        writer.name("BackColor")
        nullableStringAdapter.toJson(writer, value_.backColor)
        writer.name("ForeColor")
        nullableStringAdapter.toJson(writer, value_.foreColor)
        writer.name("ClickEvent")
        nullableClickEventDataAdapter.toJson(writer, value_.clickEvent)
        writer.name("Channel")
        nullableListOfChannelDataAdapter.toJson(writer, value_.channel)
        writer.name("Title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("Id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("Layer")
        nullableIntAdapter.toJson(writer, value_.layer)
        writer.name("Seq")
        nullableIntAdapter.toJson(writer, value_.seq)
        writer.name("SubTitle")
        stringAdapter.toJson(writer, value_.subTitle)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ResponseECCateData.ChannelData)"
    }

}
