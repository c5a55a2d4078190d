/*
 * Converts JSON objects to VideoInfoData and back through Moshi, using one sub-adapter per
 * property type fetched from the Moshi instance at construction. fromJson walks the object's keys
 * and matches each against the options table by index. It decodes the value with the matching
 * sub-adapter and clears one bit of a mask for each property read. When all eighteen properties
 * were seen it calls the primary constructor directly. Otherwise it calls Kotlin's synthetic
 * default-argument constructor, looked up by reflection once and cached, so missing properties
 * take their declared defaults.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "MagicNumber")
class VideoInfoDataJsonAdapter(moshi: Moshi) : JsonAdapter<VideoInfoData>() {
    /**
     * The index order here must match the when branches in fromJson and the bit order of mask0,
     * because the key at index i clears bit i. Reordering or inserting names means shifting both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("vid",
            "martsList",
            "marts",
            "subject",
            "chatroomARN",
            "playbackUrl",
            "startTime",
            "iconUrl",
            "endTime",
            "defaultGoodCount",
            "editors",
            "chatroomEP",
            "chatEnabled",
            "channelEnabled",
            "orientation",
            "cid",
            "categoryName",
            "otherPlaybackUrl")
    /**
     * Shared by every String? property; "vid" only names the property in Moshi's lookup errors and
     * does not restrict the adapter to that field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "vid")
    private val nullableListOfMartDetailDataAdapter: JsonAdapter<List<MartDetailData>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, MartDetailData::class.java),
            emptySet(), "martsList")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "marts")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "defaultGoodCount")
    /**
     * Unlike the other list adapters, this one is declared non-null, and fromJson throws when the
     * JSON holds null for editors.
     */
    private val listOfEditorsInfoAdapter: JsonAdapter<List<VideoInfoData.EditorsInfo>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            VideoInfoData.EditorsInfo::class.java), emptySet(), "editors")
    /**
     * Serves both chatEnabled and channelEnabled.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "chatEnabled")

    /**
     * Lazily filled cache of the default-argument constructor. Volatile makes a stored reference
     * visible to other threads, and a race between threads only repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<VideoInfoData>? = null

    /**
     * Capacity 35 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 13 for
     * "VideoInfoData" and 1 for ")".
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("VideoInfoData").append(')')
    }

    override fun fromJson(reader: JsonReader): VideoInfoData {
        var vid: String? = null
        var martsList: List<MartDetailData>? = null
        var marts: List<String>? = null
        var subject: String? = null
        var chatroomARN: String? = null
        var playbackUrl: String? = null
        var startTime: String? = null
        var iconUrl: String? = null
        var endTime: String? = null
        var defaultGoodCount: Int? = null
        var editors: List<VideoInfoData.EditorsInfo>? = null
        var chatroomEP: String? = null
        var chatEnabled: Boolean? = null
        var channelEnabled: Boolean? = null
        var orientation: String? = null
        var cid: String? = null
        var categoryName: String? = null
        var otherPlaybackUrl: String? = null
        // Starts with all 32 bits set, and bit i (0 to 17) stays set until the property at options
        // index i is read. A key present with JSON null still clears its bit, so an explicit null
        // overrides the default, while an absent key keeps it.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a known name or -1. On -1 the unknown name and its
            // whole value are skipped, including nested content. A repeated key overwrites the
            // earlier value and leaves the mask as it was.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    vid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    martsList = nullableListOfMartDetailDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    marts = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    subject = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    chatroomARN = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    playbackUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    startTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    iconUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    endTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    defaultGoodCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    // A missing editors key is allowed and its default applies, but an explicit
                    // JSON null raises an exception naming the property.
                    editors = listOfEditorsInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "editors", "editors", reader)
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    chatroomEP = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    chatEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFEFFF.toInt()
                }
                13 -> {
                    channelEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFDFFF.toInt()
                }
                14 -> {
                    orientation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFBFFF.toInt()
                }
                15 -> {
                    cid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFF7FFF.toInt()
                }
                16 -> {
                    categoryName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFEFFFF.toInt()
                }
                17 -> {
                    otherPlaybackUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFDFFFF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFC0000 is the mask with exactly bits 0 to 17 cleared, meaning every property was
        // read. Example: JSON with only vid and editors leaves bits 1 to 9 and 11 to 17 set, so
        // the test fails and the default-argument path runs.
        if (mask0 == 0xFFFC0000.toInt()) {
            // editors is non-null here: its bit is cleared only after branch 10 ran, and that
            // branch throws on null, so the cast cannot fail.
            return VideoInfoData(vid, martsList, marts, subject, chatroomARN, playbackUrl,
                    startTime, iconUrl, endTime, defaultGoodCount, editors as
                    kotlin.collections.List<VideoInfoData.EditorsInfo>, chatroomEP, chatEnabled,
                    channelEnabled, orientation, cid, categoryName, otherPlaybackUrl)
        } else {
            // The parameter list mirrors Kotlin's synthetic constructor: the 18 property types,
            // then an int bitmask, then the marker type. Int and Boolean are boxed to match the
            // nullable properties.
            val localConstructor: Constructor<VideoInfoData> = this.constructorRef ?:
                    VideoInfoData::class.java.getDeclaredConstructor(String::class.java,
                    List::class.java, List::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaObjectType, List::class.java, String::class.java,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // Set bits in mask0 tell the constructor which arguments to replace with their
            // declared defaults, so the nulls passed for absent properties are not kept. The
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(vid, martsList, marts, subject, chatroomARN,
                    playbackUrl, startTime, iconUrl, endTime, defaultGoodCount, editors,
                    chatroomEP, chatEnabled, channelEnabled, orientation, cid, categoryName,
                    otherPlaybackUrl, mask0, null)
        }
    }

    /**
     * Throws on a null value instead of writing JSON null; callers that need null go through
     * nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: VideoInfoData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        // Every property name is written, in options order; whether null-valued entries appear in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("vid")
        nullableStringAdapter.toJson(writer, value_.vid)
        writer.name("martsList")
        nullableListOfMartDetailDataAdapter.toJson(writer, value_.martsList)
        writer.name("marts")
        nullableListOfStringAdapter.toJson(writer, value_.marts)
        writer.name("subject")
        nullableStringAdapter.toJson(writer, value_.subject)
        writer.name("chatroomARN")
        nullableStringAdapter.toJson(writer, value_.chatroomARN)
        writer.name("playbackUrl")
        nullableStringAdapter.toJson(writer, value_.playbackUrl)
        writer.name("startTime")
        nullableStringAdapter.toJson(writer, value_.startTime)
        writer.name("iconUrl")
        nullableStringAdapter.toJson(writer, value_.iconUrl)
        writer.name("endTime")
        nullableStringAdapter.toJson(writer, value_.endTime)
        writer.name("defaultGoodCount")
        nullableIntAdapter.toJson(writer, value_.defaultGoodCount)
        writer.name("editors")
        listOfEditorsInfoAdapter.toJson(writer, value_.editors)
        writer.name("chatroomEP")
        nullableStringAdapter.toJson(writer, value_.chatroomEP)
        writer.name("chatEnabled")
        nullableBooleanAdapter.toJson(writer, value_.chatEnabled)
        writer.name("channelEnabled")
        nullableBooleanAdapter.toJson(writer, value_.channelEnabled)
        writer.name("orientation")
        nullableStringAdapter.toJson(writer, value_.orientation)
        writer.name("cid")
        nullableStringAdapter.toJson(writer, value_.cid)
        writer.name("categoryName")
        nullableStringAdapter.toJson(writer, value_.categoryName)
        writer.name("otherPlaybackUrl")
        nullableStringAdapter.toJson(writer, value_.otherPlaybackUrl)
        writer.endObject()
    }
}
