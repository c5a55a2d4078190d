/*
 * Converts ResponseECHomeData to and from Kotlin with Moshi, mapping the JSON keys Version, tabs
 * and RO onto version, tabsList and RO. version and tabsList are constructor parameters: tabs is
 * required, while a missing Version sends construction through a cached reflective constructor so
 * the class default applies. RO is not passed to either constructor. It is assigned to the built
 * object afterwards, and only if its key appeared.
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
 * @ClassName : ResponseECHomeDataJsonAdapter
 */
class ResponseECHomeDataJsonAdapter(moshi: Moshi): JsonAdapter<ResponseECHomeData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("Version", "tabs", "RO")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, setOf(),
            "version")
    private val listOfTabsDataAdapter: JsonAdapter<List<ResponseECHomeData.TabsData>> = moshi.adapter<List<ResponseECHomeData.TabsData>>(Types.newParameterizedType(List::class.java, ResponseECHomeData.TabsData::class.java),
            setOf(), "tabsList")
    private val nullableRODataAdapter: JsonAdapter<ResponseBody.ROData?> = moshi.adapter<ResponseBody.ROData>(ResponseBody.ROData::class.java,
            setOf(), "RO")

    @Volatile
    private var constructorRef: Constructor<ResponseECHomeData>? = null

    override fun fromJson(reader: JsonReader): ResponseECHomeData {
        var version: String? = null
        var tabsList: List<ResponseECHomeData.TabsData>? = null
        var RO: ResponseBody.ROData? = null
        // Tracks whether the RO key appeared at all, separately from its value. That way an
        // explicit JSON null still overwrites the property, while an absent key leaves whatever
        // value the object was constructed with.
        var RO_Set: Boolean = false
        // Only bit 0 is tracked, and reading Version clears it. tabs is required and RO is set
        // after construction, so neither needs a bit.
        var mask1 = -1
        with (reader) {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }

                    // version
                    0 -> {
                        version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "Version", reader)
                        mask1 = mask1 and 0xfffffffe.toInt()
                    }

                    // tabsList
                    1 -> {
                        tabsList = listOfTabsDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tabsList", "tabs", reader)
                    }

                    // RO
                    2 -> {
                        RO = nullableRODataAdapter.fromJson(reader)
                        RO_Set = true
                    }

                }
            }
            endObject()
        }
        // The object is built directly only when Version was read. version cannot be null there
        // because a null value already threw, so the cast holds.
        return if (mask1 == 0xfffffffe.toInt()) {
            // All parameters with reflection defaults are present.
            ResponseECHomeData(version as String,
                    tabsList ?: throw Util.missingProperty("tabsList", "tabs", reader)).apply {
                if (RO_Set) { this.RO = RO }
            }
        } else {
            // Reflection with default masks is necessary for absent parameters with default values.
            val constructorRef = constructorRef
                    ?: ResponseECHomeData::class.java.getDeclaredConstructor(
                            String::class.java,
                            List::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // When Version is absent, a null version is passed with bit 0 still set (mask -1), so
            // the constructor substitutes its default. A missing tabs key still throws.
            constructorRef.newInstance(
                    version,
                    tabsList ?: throw Util.missingProperty("tabsList", "tabs", reader),
                    mask1,
                    null
            ).also { if (RO_Set) { it.RO = RO } }
        }
    }

    override fun toJson(writer: JsonWriter, value_: ResponseECHomeData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        with (writer) {
            beginObject()
            name("Version")
            stringAdapter.toJson(writer, value_.version)
            name("tabs")
            listOfTabsDataAdapter.toJson(writer, value_.tabsList)
            name("RO")
            nullableRODataAdapter.toJson(writer, value_.RO)
            endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ResponseECHomeData)"
    }
}
