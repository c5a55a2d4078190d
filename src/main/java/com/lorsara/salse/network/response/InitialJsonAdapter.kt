/*
 * Reads and writes the JSON form of Initial with Moshi, mapping seven capitalised keys onto six
 * constructor parameters plus the mutable RO property. fromJson walks the object once, collects
 * each value into a local, and uses a bit mask to track whether BrandLinks appeared. That mask
 * then decides between calling the constructor directly or calling a reflectively found defaults
 * constructor, which is cached in constructorRef. RO is assigned only after construction, and
 * toJson writes the same seven keys in a fixed order through the same delegate adapters.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InitialJsonAdapter(moshi: Moshi) : JsonAdapter<Initial>() {
    /**
     * selectName returns the position of the key in this list, so the numbered branches in
     * fromJson must stay aligned with this order.
     */
    private val options = JsonReader.Options.of(
        "Settings", "ApiList", "Cookie", "Session", "MobileWebUrl2App", "BrandLinks", "RO"
    )

    private val nullableListOfMetaDataAdapter: JsonAdapter<List<MetaData>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MetaData::class.java), emptySet(), "settings")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "cookie")
    private val nullableListOfBrandLinkAdapter: JsonAdapter<List<BrandLink>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BrandLink::class.java), emptySet(), "brandLinks")
    private val nullableRODataAdapter: JsonAdapter<ResponseBody.ROData?> =
        moshi.adapter(ResponseBody.ROData::class.java, emptySet(), "RO")

    override fun toString(): String = "GeneratedJsonAdapter(Initial)"

    override fun fromJson(reader: JsonReader): Initial {
        var settings: List<MetaData>? = null
        var apiList: List<MetaData>? = null
        var cookie: List<String>? = null
        var session: List<String>? = null
        var mobileWebUrl2APP: List<String>? = null
        var brandLinks: List<BrandLink>? = null
        var ro: ResponseBody.ROData? = null
        // Records whether the RO key was present, so that an explicit JSON null can be told apart
        // from an absent key.
        var roSet = false
        // Cleared bits mark defaulted constructor parameters that were present in the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> settings = nullableListOfMetaDataAdapter.fromJson(reader)
                1 -> apiList = nullableListOfMetaDataAdapter.fromJson(reader)
                2 -> cookie = nullableListOfStringAdapter.fromJson(reader)
                3 -> session = nullableListOfStringAdapter.fromJson(reader)
                4 -> mobileWebUrl2APP = nullableListOfStringAdapter.fromJson(reader)
                // Clearing bit 5 (value 32) records that BrandLinks, the sixth constructor
                // parameter, was supplied: -1 and 0xFFFFFFDF gives -33.
                5 -> { brandLinks = nullableListOfBrandLinkAdapter.fromJson(reader); mask = mask and 0xFFFFFFDF.toInt() }
                6 -> { ro = nullableRODataAdapter.fromJson(reader); roSet = true }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Bit 5 is the only bit ever cleared, so -33 means BrandLinks was present and the plain
        // constructor is enough. When BrandLinks is absent the mask stays -1 and goes to the
        // defaults constructor, where a set bit makes Kotlin use that parameter's declared
        // default.
        val result = if (mask == -33) {
            Initial(settings, apiList, cookie, session, mobileWebUrl2APP, brandLinks)
        } else {
            val ctor = constructorRef ?: Initial::class.java.getDeclaredConstructor(
                List::class.java, List::class.java, List::class.java,
                List::class.java, List::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            ctor.newInstance(settings, apiList, cookie, session, mobileWebUrl2APP, brandLinks, mask, null)
        }

        // Without an RO key the property keeps whatever value Initial gives it on construction.
        if (roSet) {
            result.RO = ro
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: Initial?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("Settings"); nullableListOfMetaDataAdapter.toJson(writer, value.settings)
        writer.name("ApiList"); nullableListOfMetaDataAdapter.toJson(writer, value.apiList)
        writer.name("Cookie"); nullableListOfStringAdapter.toJson(writer, value.cookie)
        writer.name("Session"); nullableListOfStringAdapter.toJson(writer, value.session)
        writer.name("MobileWebUrl2App"); nullableListOfStringAdapter.toJson(writer, value.mobileWebUrl2APP)
        writer.name("BrandLinks"); nullableListOfBrandLinkAdapter.toJson(writer, value.brandLinks)
        writer.name("RO"); nullableRODataAdapter.toJson(writer, value.RO)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<Initial>? = null
}
