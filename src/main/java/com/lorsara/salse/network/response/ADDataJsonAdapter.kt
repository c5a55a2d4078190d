/*
 * Converts ADData to and from JSON for Moshi, matching keys by their index in a fixed options
 * table and writing every property under its JSON name. fromJson collects each recognised value
 * into a local and clears one bit of an int mask per key seen. When all fifteen keys appeared it
 * calls the primary constructor; otherwise it reflects on Kotlin's synthetic default-arguments
 * constructor and passes the mask, so omitted properties get their declared defaults. That
 * constructor is looked up when first needed and cached in constructorRef.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ADDataJsonAdapter(moshi: Moshi) : JsonAdapter<ADData>() {
    /**
     * Index order here fixes both the numbers matched in fromJson's when and the mask bits. The
     * strings are JSON keys, so "colorcode", "ClickEvent" and "tracking_id" differ from the Kotlin
     * property names.
     */
    private val options = JsonReader.Options.of("mart",
            "adExposureET",
            "banner",
            "colorcode",
            "video",
            "content",
            "url",
            "ClickEvent",
            "adExposureST",
            "anchor",
            "ga4",
            "martDetail",
            "category",
            "seq",
            "tracking_id")

    /**
     * One adapter serves every non-null String property; Moshi uses the property-name argument for
     * error reporting.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "mart")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "video")

    private val nullableClickEventDataAdapter: JsonAdapter<ClickEventData?> = moshi.adapter<ClickEventData?>(ClickEventData::class.java,
            emptySet(), "clickEvent")

    private val nullableGa4DataAdapter: JsonAdapter<Ga4Data?> = moshi.adapter<Ga4Data?>(Ga4Data::class.java,
            emptySet(), "ga4")

    private val nullableMartDetailDataAdapter: JsonAdapter<MartDetailData?> = moshi.adapter<MartDetailData?>(MartDetailData::class.java,
            emptySet(), "martDetail")

    /**
     * javaObjectType asks for the boxed Integer adapter, which accepts a JSON null and returns
     * null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "seq")

    @Volatile
    private var constructorRef: Constructor<ADData>? = null

    override fun fromJson(reader: JsonReader): ADData? {
        reader.beginObject()
        var mart: String? = null
        var adExposureET: String? = null
        var banner: String? = null
        var colorCode: String? = null
        var video: String? = null
        var content: String? = null
        var url: String? = null
        var clickEvent: ClickEventData? = null
        var adExposureST: String? = null
        var anchor: String? = null
        var ga4: Ga4Data? = null
        var martDetail: MartDetailData? = null
        var category: String? = null
        var seq: Int? = null
        var trackingId: String? = null
        // Starts with every bit set, meaning every property is absent. Bit n belongs to options
        // index n and is cleared when that key is read, even when a nullable value comes back
        // null.
        var mask = -1
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one and the bit simply
            // stays cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName gives -1 for keys not in options; skipping both the name and the
                    // value lets unknown keys pass without failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                // mart
                0 -> {
                    // A JSON null for a non-null String property throws the exception built by
                    // Util.unexpectedNull, naming the property and its JSON key, rather than
                    // falling back to the default.
                    mart = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mart", "mart",
                            reader)
                    mask = mask and 1.inv()
                }
                // adExposureET
                1 -> {
                    adExposureET = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adExposureET",
                            "adExposureET", reader)
                    mask = mask and 2.inv()
                }
                // banner
                2 -> {
                    banner = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("banner",
                            "banner", reader)
                    mask = mask and 4.inv()
                }
                // colorCode
                3 -> {
                    colorCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("colorCode",
                            "colorcode", reader)
                    mask = mask and 8.inv()
                }
                // video
                4 -> {
                    // An explicit JSON null clears the bit, so video ends up null; only an absent
                    // key leads to the default "".
                    video = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                // content
                5 -> {
                    content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                            "content", reader)
                    mask = mask and 0x20.inv()
                }
                // url
                6 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                            "url", reader)
                    mask = mask and 0x40.inv()
                }
                // clickEvent
                7 -> {
                    clickEvent = nullableClickEventDataAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                // adExposureST
                8 -> {
                    adExposureST = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adExposureST",
                            "adExposureST", reader)
                    mask = mask and 0x100.inv()
                }
                // anchor
                9 -> {
                    anchor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("anchor",
                            "anchor", reader)
                    mask = mask and 0x200.inv()
                }
                // ga4
                10 -> {
                    ga4 = nullableGa4DataAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                // martDetail
                11 -> {
                    martDetail = nullableMartDetailDataAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                // category
                12 -> {
                    category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
                            "category", reader)
                    mask = mask and 0x1000.inv()
                }
                // seq
                13 -> {
                    // A JSON null here yields seq = null, while an absent key leaves the bit set
                    // and the default 0 applies.
                    seq = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }
                // trackingId
                14 -> {
                    trackingId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4000.inv()
                }
            }
        }
        reader.endObject()
        // -32768 is -1 with bits 0 through 14 cleared (0xFFFF8000), the state after all fifteen
        // keys were read. For example, if only "banner" is missing, bit 4 stays set, mask is
        // -32764, and the else branch runs. The `!!` reads hold because each non-null field's
        // branch either assigns a value or throws.
        return if (mask == -32768) {
            ADData(
                    mart = mart!!,
                    adExposureET = adExposureET!!,
                    banner = banner!!,
                    colorCode = colorCode!!,
                    video = video,
                    content = content!!,
                    url = url!!,
                    clickEvent = clickEvent,
                    adExposureST = adExposureST!!,
                    anchor = anchor!!,
                    ga4 = ga4,
                    martDetail = martDetail,
                    category = category!!,
                    seq = seq,
                    trackingId = trackingId
            )
        } else {
            // 有欄位沒出現 -> 用 default constructor 補上預設值
            val constructor = constructorRef ?: ADData::class.java.getDeclaredConstructor(
                    String::class.java, // mart
                    String::class.java, // adExposureET
                    String::class.java, // banner
                    String::class.java, // colorCode
                    String::class.java, // video
                    String::class.java, // content
                    String::class.java, // url
                    ClickEventData::class.java, // clickEvent
                    String::class.java, // adExposureST
                    String::class.java, // anchor
                    Ga4Data::class.java, // ga4
                    MartDetailData::class.java, // martDetail
                    String::class.java, // category
                    Int::class.javaObjectType, // seq
                    String::class.java, // trackingId
                    Int::class.javaPrimitiveType, // mask
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply { this@ADDataJsonAdapter.constructorRef = this }
            // The synthetic constructor takes the fifteen values, then the mask, then a marker
            // passed as null. For each set low bit it ignores the passed value, which is null for
            // an absent key, and uses the declared default instead.
            constructor.newInstance(
                    mart,
                    adExposureET,
                    banner,
                    colorCode,
                    video,
                    content,
                    url,
                    clickEvent,
                    adExposureST,
                    anchor,
                    ga4,
                    martDetail,
                    category,
                    seq,
                    trackingId,
                    mask,
                    null
            )
        }
    }

    /**
     * A null ADData is rejected with this exception; callers that need to write null must wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ADData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in options order and under the same JSON names fromJson matches, so the
        // output can be read back through this adapter.
        writer.name("mart")
        stringAdapter.toJson(writer, value.mart)
        writer.name("adExposureET")
        stringAdapter.toJson(writer, value.adExposureET)
        writer.name("banner")
        stringAdapter.toJson(writer, value.banner)
        writer.name("colorcode")
        stringAdapter.toJson(writer, value.colorCode)
        writer.name("video")
        nullableStringAdapter.toJson(writer, value.video)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("ClickEvent")
        nullableClickEventDataAdapter.toJson(writer, value.clickEvent)
        writer.name("adExposureST")
        stringAdapter.toJson(writer, value.adExposureST)
        writer.name("anchor")
        stringAdapter.toJson(writer, value.anchor)
        writer.name("ga4")
        nullableGa4DataAdapter.toJson(writer, value.ga4)
        writer.name("martDetail")
        nullableMartDetailDataAdapter.toJson(writer, value.martDetail)
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("seq")
        nullableIntAdapter.toJson(writer, value.seq)
        writer.name("tracking_id")
        nullableStringAdapter.toJson(writer, value.trackingId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ADData)"
}
