/*
 * Converts AuthenticationRequest to and from a JSON object with Moshi, handing each field to an
 * adapter for its type that the Moshi instance supplies at construction. fromJson reads keys in
 * any order and records in a bit mask which ones were present. If every field was read, it calls
 * the constructor directly. Otherwise it calls the Kotlin defaults constructor reflectively, so
 * that absent fields take their declared defaults. toJson writes all five keys in a fixed order.
 * The attributes field has no mask bit, so it must be in the input on both paths.
 */
package com.amazon.ivs.chatdemo.repository.networking.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthenticationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthenticationRequest>() {
    /**
     * The position of each name in this list is the value selectName returns below, so reordering
     * the names would send values to the wrong fields. Unknown keys yield -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("roomIdentifier",
"userId", "attributes", "capabilities", "sessionDurationInMinutes")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "roomIdentifier")

    private val authenticationAttributesAdapter: JsonAdapter<AuthenticationRequest.AuthenticationAttributes> =
        moshi.adapter(AuthenticationRequest.AuthenticationAttributes::class.java, emptySet(), "attributes")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "capabilities")

    /**
     * The JSON key sessionDurationInMinutes maps to the durationInMinutes property, both when
     * reading and when writing.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "durationInMinutes")

    /**
     * Caches the reflective constructor lookup across calls. Volatile makes a cached reference
     * visible to other threads, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AuthenticationRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AuthenticationRequest)"

    override fun fromJson(reader: JsonReader): AuthenticationRequest {
        var roomIdentifier: String? = null
        var userId: String? = null
        var attributes: AuthenticationRequest.AuthenticationAttributes? = null
        var capabilities: List<String>? = null
        // Starts at 0 rather than null so that a primitive int can still be passed to the
        // reflective constructor when the key is absent. The mask bit that stays set then makes
        // the constructor ignore this value.
        var durationInMinutes: Int? = 0

        // Starts with every bit set. Reading a key clears its bit: bit 0 for roomIdentifier, bit 1
        // for userId, bit 3 for capabilities and bit 4 for durationInMinutes. Any bit still set
        // tells the defaults constructor to use that parameter's default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    roomIdentifier = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("roomIdentifier", "roomIdentifier", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    userId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("userId", "userId", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                // attributes clears no bit, so after the loop its presence is checked separately
                // with missingProperty.
                2 -> attributes = authenticationAttributesAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("attributes", "attributes", reader)
                3 -> {
                    capabilities = listOfStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("capabilities", "capabilities", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    durationInMinutes = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("durationInMinutes", "sessionDurationInMinutes", reader)
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffe4 is -1 with bits 0, 1, 3 and 4 cleared, so this branch runs only when all four
        // keys were read. For example, input with only roomIdentifier, userId and attributes
        // leaves the mask at 0xfffffffc. That fails this check and falls through to the reflective
        // path with bits 3 and 4 still set.
        if (mask == 0xffffffe4.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            val localAttributes = attributes ?: throw
                Util.missingProperty("attributes", "attributes", reader)
            return AuthenticationRequest(
                roomIdentifier = roomIdentifier!!,
                userId = userId!!,
                attributes = localAttributes,
                capabilities = capabilities!!,
            durationInMinutes = durationInMinutes!!)
        }
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<AuthenticationRequest> =
            this.constructorRef ?: AuthenticationRequest::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, AuthenticationRequest.AuthenticationAttributes::class.java, List::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        val localAttributes = attributes ?: throw Util.missingProperty("attributes", "attributes",
            reader)
        // An explicit JSON null has already thrown unexpectedNull, so any null passed here comes
        // from an absent key whose mask bit is still set. The trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(roomIdentifier, userId, localAttributes, capabilities, durationInMinutes, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: AuthenticationRequest?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written under its key in this fixed order, whether or not it took a
        // default when read.
        writer.beginObject()
        writer.name("roomIdentifier")
        stringAdapter.toJson(writer, value.roomIdentifier)
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.name("attributes")
        authenticationAttributesAdapter.toJson(writer, value.attributes)
        writer.name("capabilities")
        listOfStringAdapter.toJson(writer, value.capabilities)
        writer.name("sessionDurationInMinutes")
        intAdapter.toJson(writer, value.durationInMinutes)
        writer.endObject()
    }
}
