/*
 * Converts between JSON and ResponseMemberLogin, reading five keys in any order and skipping
 * others. fromJson tracks whether RefreshToken appeared in a bit mask. If it did, the object is
 * built with the plain four-argument constructor. If not, the constructor taking a mask and a
 * marker is looked up by reflection, so refreshToken receives its declared default. That reflected
 * constructor is cached in a volatile field for later calls. toJson writes all five names in a
 * fixed order.
 */
package com.lorsara.salse.network.response

import com.lorsara.salse.network.response.ResponseBody.ROData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseMemberLoginJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseMemberLogin>(){

    /**
     * The positions here (Member 0 through RO 4) are the values the when branches match.
     */
    private val options = JsonReader.Options.of("Member", "Token", "RefreshToken", "MemberToken", "RO")
    private val memberProfileAdapter: JsonAdapter<ResponseMemberProfile?> = moshi.adapter(ResponseMemberProfile::class.java,
            emptySet(), "memberProfile")
    /**
     * One String adapter serves Token, RefreshToken and MemberToken.
     */
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "token")
    private val roDataAdapter = moshi.adapter<ROData?>(ROData::class.java, emptySet(), "RO")

    override fun fromJson(reader: JsonReader): ResponseMemberLogin {
        var memberProfile: ResponseMemberProfile? = null
        var token: String? = null
        var refreshToken: String? = null
        var memberToken: String? = null
        var RO: ROData? = null
        // This records whether "RO" appeared, so an absent key leaves RO unchanged and an explicit
        // null clears it.
        var _RO = false
        reader.beginObject()
        // Bit 2 is cleared once refreshToken is read; otherwise the default-argument constructor fills it in
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value of an unknown key are consumed.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> memberProfile = memberProfileAdapter.fromJson(reader)
                1 -> token = stringAdapter.fromJson(reader)
                2 -> {
                    refreshToken = stringAdapter.fromJson(reader)
                    // Worked number: -1 has every bit set, and ANDing it with -5 clears only the
                    // bit worth 4, which is the third constructor parameter, giving -5.
                    mask0 = mask0 and -5
                }
                3 -> memberToken = stringAdapter.fromJson(reader)
                4 -> {
                    RO = roDataAdapter.fromJson(reader)
                    _RO = true
                }
            }
        }
        reader.endObject()
        // -5 means the RefreshToken key was seen, so every argument has a JSON-derived value and
        // no default is needed.
        if (mask0 == -5) {

            val result = ResponseMemberLogin(memberProfile, token, refreshToken, memberToken)
            if (_RO) {
                result.RO = RO
            }
            return result
        } else {

            // The signature is the four declared parameter types plus an Int mask and the marker
            // class. A set bit in the mask makes that constructor use the default for that
            // parameter. Concurrent first calls may each perform the lookup, and whichever
            // reference is stored gets reused.
            val constructor = this.constructorRef ?: ResponseMemberLogin::class.java.getDeclaredConstructor(ResponseMemberProfile::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

            // null fills the marker parameter. mask0 is still -1 here, which flags refreshToken
            // for defaulting.
            val result = constructor.newInstance(memberProfile, token, refreshToken, memberToken, mask0, null)
            if (_RO) {
                result.RO = RO
            }
            return result
        }
    }


    /**
     * Volatile makes a constructor cached by one thread visible to others reading this field.
     */
    @Volatile
    private var constructorRef: Constructor<ResponseMemberLogin>? = null

    /**
     * A null value throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ResponseMemberLogin?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Member")
        memberProfileAdapter.toJson(writer, value_.memberProfile)
        writer.name("Token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("RefreshToken")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.name("MemberToken")
        stringAdapter.toJson(writer, value_.memberToken)
        writer.name("RO")
        roDataAdapter.toJson(writer, value_.RO)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResponseMemberLogin)"
}
