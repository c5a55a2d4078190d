/*
 * Converts AuthenticationRequest.AuthenticationAttributes to and from a JSON object with username
 * and avatar keys. fromJson records in a bit mask which keys appeared. It builds the object
 * directly when both were present. Otherwise it calls the Kotlin defaults constructor
 * reflectively, cached after the first lookup, so that missing keys take their declared defaults.
 */
package com.amazon.ivs.chatdemo.repository.networking.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthenticationRequest_AuthenticationAttributesJsonAdapter(moshi: Moshi)
    : JsonAdapter<AuthenticationRequest.AuthenticationAttributes>() {

    private val options: JsonReader.Options = JsonReader.Options.of("username", "avatar")

    /**
     * The two adapters for the same Java type differ in how they handle null: username accepts a
     * JSON null, while avatar does not.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "username")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "avatar")

    @Volatile
    private var constructorRef: Constructor<AuthenticationRequest.AuthenticationAttributes>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AuthenticationRequest." +
            "AuthenticationAttributes)"

    override fun fromJson(reader: JsonReader): AuthenticationRequest.AuthenticationAttributes {
        var username: String? = null
        var avatar: String? = null

        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null is stored as null and still counts as present, because
                    // it clears bit 0, unlike a missing key.
                    username = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    avatar = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("avatar", "avatar", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both keys were read. For input
        // {"avatar":"a"} the mask stays at 0xfffffffe, so the reflective call below uses the
        // default for username.
        if (mask == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AuthenticationRequest.AuthenticationAttributes(
                username = username,
                avatar = avatar!!)
        }
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<AuthenticationRequest.AuthenticationAttributes> =
            this.constructorRef ?:
            AuthenticationRequest.AuthenticationAttributes::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // The mask tells the defaults constructor which parameters to replace with their defaults.
        // The final null fills the constructor's marker parameter.
        return localConstructor.newInstance(username, avatar, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: AuthenticationRequest.AuthenticationAttributes?)
        : Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // username is passed through even when it is null. Whether its key then appears depends on
        // the writer's null serialization setting.
        writer.name("username")
        nullableStringAdapter.toJson(writer, value.username)
        writer.name("avatar")
        stringAdapter.toJson(writer, value.avatar)
        writer.endObject()
    }
}
