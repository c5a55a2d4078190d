/*
 * Moshi adapter that reads and writes ResponseMemberProfile as a JSON object of 26 keys, renaming
 * some on the way, such as Mobile to phoneNumber and MemberNo to no. fromJson matches each key by
 * its index in options, reads the value through one of three shared delegate adapters into a
 * local, and skips unknown keys. It then builds the object with the primary constructor. When
 * IsEmployee or EmployeeCompanyUniform was absent, it uses the Kotlin defaults constructor
 * instead, which it looks up by reflection and caches in constructorRef. toJson writes the same
 * keys in the same order, so its output reads back through fromJson.
 */
package com.lorsara.salse.network.response

import com.lorsara.salse.model.member.MemberMemorialDay
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The delegate adapters below are resolved from moshi once per adapter instance and reused for
 * every read and write.
 */
class ResponseMemberProfileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResponseMemberProfile>() {
    /**
     * Position in this list is the contract with fromJson: selectName returns 0 for MemberNo up to
     * 25 for EmployeeCompanyUniform. Those positions also match the constructor parameter
     * positions behind mask bits 24 and 25, so inserting a key shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("MemberNo", "Name", "Email", "Mobile", "County",
        "District", "Address", "Zip", "Birthday", "Sex", "Point", "IsAcceptEmail", "Cid", "CardNo",
        "IsVerifiedEmail", "EmailVerificationDate", "Is2RMember", "Joined2RMemberDate",
        "MemberMemorialDay", "RType", "CompanyUniform", "PartnerUniform", "PartnerEmployeeId",
        "StoreId", "IsEmployee", "EmployeeCompanyUniform")

    /**
     * A single String? adapter serves all 23 string keys; the last argument is only the property
     * name Moshi puts in error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "no")

    /**
     * Boxed Int adapter shared by Point and RType, so a JSON null yields null instead of failing
     * as a primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "point")

    /**
     * Nested MemberMemorialDay objects are parsed by whatever adapter Moshi supplies for that
     * type.
     */
    private val nullableMemberMemorialDayAdapter: JsonAdapter<MemberMemorialDay?> =
            moshi.adapter(MemberMemorialDay::class.java, emptySet(), "memberMemorialDay")

    @Volatile
    private var constructorRef: Constructor<ResponseMemberProfile>? = null

    /**
     * Every local starts null, so a key that never appears stays null, except for the two
     * defaulted ones; a repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): ResponseMemberProfile {
        reader.beginObject()
        var no: String? = null
        var name: String? = null
        var email: String? = null
        var phoneNumber: String? = null
        var county: String? = null
        var district: String? = null
        var address: String? = null
        var zip: String? = null
        var birthday: String? = null
        var sex: String? = null
        var point: Int? = null
        var isAcceptEmail: String? = null
        var cid: String? = null
        var cardNo: String? = null
        var isVerifiedEmail: String? = null
        var emailVerificationDate: String? = null
        var is2RMember: String? = null
        var joined2RMemberDate: String? = null
        var memberMemorialDay: MemberMemorialDay? = null
        var rType: Int? = null
        var companyUniform: String? = null
        var partnerUniform: String? = null
        var partnerEmployeeId: String? = null
        var storeId: String? = null
        var isEmployee: String? = null
        var employeeCompanyUniform: String? = null
        // Bit n stands for constructor parameter n, and a set bit asks the defaults constructor
        // for the declared default. Starting at -1 marks all parameters as missing, and only bits
        // 24 and 25 are ever cleared.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> no = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> email = nullableStringAdapter.fromJson(reader)
                3 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                4 -> county = nullableStringAdapter.fromJson(reader)
                5 -> district = nullableStringAdapter.fromJson(reader)
                6 -> address = nullableStringAdapter.fromJson(reader)
                7 -> zip = nullableStringAdapter.fromJson(reader)
                8 -> birthday = nullableStringAdapter.fromJson(reader)
                9 -> sex = nullableStringAdapter.fromJson(reader)
                10 -> point = nullableIntAdapter.fromJson(reader)
                11 -> isAcceptEmail = nullableStringAdapter.fromJson(reader)
                12 -> cid = nullableStringAdapter.fromJson(reader)
                13 -> cardNo = nullableStringAdapter.fromJson(reader)
                14 -> isVerifiedEmail = nullableStringAdapter.fromJson(reader)
                15 -> emailVerificationDate = nullableStringAdapter.fromJson(reader)
                16 -> is2RMember = nullableStringAdapter.fromJson(reader)
                17 -> joined2RMemberDate = nullableStringAdapter.fromJson(reader)
                18 -> memberMemorialDay = nullableMemberMemorialDayAdapter.fromJson(reader)
                19 -> rType = nullableIntAdapter.fromJson(reader)
                20 -> companyUniform = nullableStringAdapter.fromJson(reader)
                21 -> partnerUniform = nullableStringAdapter.fromJson(reader)
                22 -> partnerEmployeeId = nullableStringAdapter.fromJson(reader)
                23 -> storeId = nullableStringAdapter.fromJson(reader)
                // The bit is cleared even when the value is JSON null, so an explicit null
                // replaces the default rather than being filled in.
                24 -> {
                    isEmployee = nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and 0x01000000.inv()
                    mask0 = mask0 and 0x01000000.inv()
                }
                25 -> {
                    employeeCompanyUniform = nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and 0x02000000.inv()
                    mask0 = mask0 and 0x02000000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both defaulted properties were present, so the primary constructor can be used directly.
        if (mask0 == 0x03000000.inv()) {
            // 0x03000000.inv() is 0xFCFFFFFF, all bits set except 24 and 25, which is reached only
            // when both keys were read.
            return ResponseMemberProfile(no, name, email, phoneNumber, county,
                    district, address, zip, birthday, sex, point, isAcceptEmail,
                    cid, cardNo, isVerifiedEmail, emailVerificationDate, is2RMember,
                    joined2RMemberDate, memberMemorialDay, rType, companyUniform,
                    partnerUniform, partnerEmployeeId, storeId, isEmployee,
                    employeeCompanyUniform)
        }
        // Example: with only IsEmployee present, mask0 is 0xFEFFFFFF and bit 25 is still set, so
        // this path runs and EmployeeCompanyUniform gets its declared default.
        var localConstructorRef = this.constructorRef
        if (localConstructorRef == null) {
            // The types must match ResponseMemberProfile's constructor parameters in order,
            // followed by the Int mask and the marker type. Any mismatch makes
            // getDeclaredConstructor throw NoSuchMethodException the first time a defaulted key is
            // missing.
            localConstructorRef = ResponseMemberProfile::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Integer::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, MemberMemorialDay::class.java,
                    Integer::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            // Stored only after the lookup succeeds, so a failed lookup is attempted again on the
            // next call.
            this.constructorRef = localConstructorRef
        }
        // The synthetic defaults constructor fills in the properties that were missing.
        return localConstructorRef!!.newInstance(no, name, email, phoneNumber, county,
                district, address, zip, birthday, sex, point, isAcceptEmail,
                cid, cardNo, isVerifiedEmail, emailVerificationDate, is2RMember,
                joined2RMemberDate, memberMemorialDay, rType, companyUniform,
                partnerUniform, partnerEmployeeId, storeId, isEmployee,
                employeeCompanyUniform, mask0, null)
    }

    /**
     * Null properties go to the nullable delegates, which write JSON null; when serializeNulls is
     * off, JsonWriter drops such a name together with its value.
     */
    override fun toJson(writer: JsonWriter, value_: ResponseMemberProfile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("MemberNo")
        nullableStringAdapter.toJson(writer, value_.no)
        writer.name("Name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("Email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("Mobile")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("County")
        nullableStringAdapter.toJson(writer, value_.county)
        writer.name("District")
        nullableStringAdapter.toJson(writer, value_.district)
        writer.name("Address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("Zip")
        nullableStringAdapter.toJson(writer, value_.zip)
        writer.name("Birthday")
        nullableStringAdapter.toJson(writer, value_.birthday)
        writer.name("Sex")
        nullableStringAdapter.toJson(writer, value_.sex)
        writer.name("Point")
        nullableIntAdapter.toJson(writer, value_.point)
        writer.name("IsAcceptEmail")
        nullableStringAdapter.toJson(writer, value_.isAcceptEmail)
        writer.name("Cid")
        nullableStringAdapter.toJson(writer, value_.cid)
        writer.name("CardNo")
        nullableStringAdapter.toJson(writer, value_.cardNo)
        writer.name("IsVerifiedEmail")
        nullableStringAdapter.toJson(writer, value_.isVerifiedEmail)
        writer.name("EmailVerificationDate")
        nullableStringAdapter.toJson(writer, value_.emailVerificationDate)
        writer.name("Is2RMember")
        nullableStringAdapter.toJson(writer, value_.is2RMember)
        writer.name("Joined2RMemberDate")
        nullableStringAdapter.toJson(writer, value_.joined2RMemberDate)
        writer.name("MemberMemorialDay")
        nullableMemberMemorialDayAdapter.toJson(writer, value_.memberMemorialDay)
        writer.name("RType")
        nullableIntAdapter.toJson(writer, value_.rType)
        writer.name("CompanyUniform")
        nullableStringAdapter.toJson(writer, value_.companyUniform)
        writer.name("PartnerUniform")
        nullableStringAdapter.toJson(writer, value_.partnerUniform)
        writer.name("PartnerEmployeeId")
        nullableStringAdapter.toJson(writer, value_.partnerEmployeeId)
        writer.name("StoreId")
        nullableStringAdapter.toJson(writer, value_.storeId)
        writer.name("IsEmployee")
        nullableStringAdapter.toJson(writer, value_.isEmployee)
        writer.name("EmployeeCompanyUniform")
        nullableStringAdapter.toJson(writer, value_.employeeCompanyUniform)
        writer.endObject()
    }

    /**
     * Capacity 43 is the exact length: 21 characters for GeneratedJsonAdapter(, 21 for
     * ResponseMemberProfile and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ResponseMemberProfile").append(')')
    }
}
