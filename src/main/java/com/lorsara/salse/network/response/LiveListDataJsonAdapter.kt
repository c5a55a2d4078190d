/*
 * Converts LiveListData to and from JSON with Moshi, mapping twenty keys onto the twenty
 * constructor parameters in declaration order. fromJson reads each known key into a local and
 * clears that parameter's bit in a mask. It fails at once if start_time, end_time or editors hold
 * JSON null. Once the object is closed, a mask with all twenty low bits cleared means every key
 * was present, so the primary constructor is called. Otherwise the Kotlin defaults constructor,
 * looked up once and kept in constructorRef, fills absent parameters from their defaults, and
 * toJson writes all twenty keys in the same order.
 */
package com.lorsara.salse.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LiveListDataJsonAdapter(moshi: Moshi) : JsonAdapter<LiveListData>() {
    /**
     * selectName returns the position of a key in this list, so index n is both the branch for
     * that key in fromJson and bit n of the mask; reordering the names shifts both at once.
     */
    private val options = JsonReader.Options.of(
        "tracking_id", "title", "video_img", "start_time", "end_time",
        "editors", "martsList", "marts", "video_url", "chatroomEP",
        "chatroomARN", "defaultGoodCount", "chatToken", "capabilities",
        "chatEnabled", "channelEnabled", "orientation", "otherPlaybackUrl",
        "ga4LiveEnter", "ga4Live"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "trackingId")
    /**
     * Shared by start_time and end_time, whose parameters are non-null; fromJson turns a null
     * result from this delegate into an error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "startTime")
    private val listOfEditorsInfoAdapter: JsonAdapter<List<VideoInfoData.EditorsInfo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, VideoInfoData.EditorsInfo::class.java), emptySet(), "editors")
    private val nullableListOfMartDetailDataAdapter: JsonAdapter<List<MartDetailData>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MartDetailData::class.java), emptySet(), "martsList")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "marts")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "defaultGoodCount")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "chatEnabled")
    private val nullableGA4LiveEnterDataAdapter: JsonAdapter<ResponseECLiveData.GA4LiveEnterData?> =
        moshi.adapter(ResponseECLiveData.GA4LiveEnterData::class.java, emptySet(), "ga4LiveEnter")
    private val nullableGA4LiveDataAdapter: JsonAdapter<ResponseECLiveData.GA4LiveData?> =
        moshi.adapter(ResponseECLiveData.GA4LiveData::class.java, emptySet(), "ga4Live")

    override fun toString(): String = "GeneratedJsonAdapter(LiveListData)"

    override fun fromJson(reader: JsonReader): LiveListData {
        var trackingId: String? = null
        var title: String? = null
        var videoImg: String? = null
        var startTime: String? = null
        var endTime: String? = null
        var editors: List<VideoInfoData.EditorsInfo>? = null
        var martsList: List<MartDetailData>? = null
        var marts: List<String>? = null
        var videoUrl: String? = null
        var chatroomEP: String? = null
        var chatroomARN: String? = null
        var defaultGoodCount: Int? = null
        var chatToken: String? = null
        var capabilities: String? = null
        var chatEnabled: Boolean? = null
        var channelEnabled: Boolean? = null
        var orientation: String? = null
        var otherPlaybackUrl: String? = null
        var ga4LiveEnter: ResponseECLiveData.GA4LiveEnterData? = null
        var ga4Live: ResponseECLiveData.GA4LiveData? = null
        // Cleared bits mark defaulted constructor parameters that were present in the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each mask constant is the inverse of 1 shl n for key index n; here 0xFFFFFFFE
                // clears bit 0, which belongs to tracking_id.
                0 -> { trackingId = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFFFFE.toInt() }
                1 -> { title = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFFFFD.toInt() }
                2 -> { videoImg = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFFFFB.toInt() }
                // A JSON null here throws the JsonDataException built by Util.unexpectedNull,
                // naming both the property and the JSON key, because startTime cannot be null;
                // end_time and editors follow the same rule below.
                3 -> { startTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime", "start_time", reader); mask = mask and 0xFFFFFFF7.toInt() }
                4 -> { endTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime", "end_time", reader); mask = mask and 0xFFFFFFEF.toInt() }
                5 -> { editors = listOfEditorsInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("editors", "editors", reader); mask = mask and 0xFFFFFFDF.toInt() }
                6 -> { martsList = nullableListOfMartDetailDataAdapter.fromJson(reader); mask = mask and 0xFFFFFFBF.toInt() }
                7 -> { marts = nullableListOfStringAdapter.fromJson(reader); mask = mask and 0xFFFFFF7F.toInt() }
                8 -> { videoUrl = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFFEFF.toInt() }
                9 -> { chatroomEP = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFFDFF.toInt() }
                10 -> { chatroomARN = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFFBFF.toInt() }
                11 -> { defaultGoodCount = nullableIntAdapter.fromJson(reader); mask = mask and 0xFFFFF7FF.toInt() }
                12 -> { chatToken = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFEFFF.toInt() }
                13 -> { capabilities = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFDFFF.toInt() }
                14 -> { chatEnabled = nullableBooleanAdapter.fromJson(reader); mask = mask and 0xFFFFBFFF.toInt() }
                15 -> { channelEnabled = nullableBooleanAdapter.fromJson(reader); mask = mask and 0xFFFF7FFF.toInt() }
                16 -> { orientation = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFEFFFF.toInt() }
                17 -> { otherPlaybackUrl = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFDFFFF.toInt() }
                18 -> { ga4LiveEnter = nullableGA4LiveEnterDataAdapter.fromJson(reader); mask = mask and 0xFFFBFFFF.toInt() }
                // Bit 19 (0xFFF7FFFF) is the last one cleared, and bits 20 to 31 stay set in every
                // case.
                19 -> { ga4Live = nullableGA4LiveDataAdapter.fromJson(reader); mask = mask and 0xFFF7FFFF.toInt() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // 0xFFF00000 is -1 with bits 0 to 19 all cleared, meaning every key appeared. The !! calls
        // hold because those three locals only ever receive non-null values. For example, if title
        // is missing, bit 1 stays set, the mask is 0xFFF00002 and the reflective path runs
        // instead.
        return if (mask == 0xFFF00000.toInt()) {
            LiveListData(
                trackingId, title, videoImg, startTime!!, endTime!!, editors!!,
                martsList, marts, videoUrl, chatroomEP, chatroomARN,
                defaultGoodCount, chatToken, capabilities, chatEnabled, channelEnabled,
                orientation, otherPlaybackUrl, ga4LiveEnter, ga4Live
            )
        } else {
            // The parameter types mirror the primary constructor, followed by the int mask and the
            // DefaultConstructorMarker that Kotlin appends to a defaults constructor. If the
            // LiveListData signature changes, getDeclaredConstructor throws NoSuchMethodException.
            val ctor = constructorRef ?: LiveListData::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, List::class.java,
                List::class.java, List::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaObjectType,
                String::class.java, String::class.java, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, String::class.java, String::class.java,
                ResponseECLiveData.GA4LiveEnterData::class.java,
                ResponseECLiveData.GA4LiveData::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Absent keys arrive here as null, and where their bit is set the defaults constructor
            // ignores the passed value and uses the declared default; the trailing null fills the
            // marker argument.
            ctor.newInstance(
                trackingId, title, videoImg, startTime, endTime, editors,
                martsList, marts, videoUrl, chatroomEP, chatroomARN,
                defaultGoodCount, chatToken, capabilities, chatEnabled, channelEnabled,
                orientation, otherPlaybackUrl, ga4LiveEnter, ga4Live,
                mask, null
            )
        }
    }

    /**
     * Throws for a null value instead of writing a JSON null, so nullable writes have to go
     * through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: LiveListData?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("tracking_id"); nullableStringAdapter.toJson(writer, value.trackingId)
        writer.name("title"); nullableStringAdapter.toJson(writer, value.title)
        writer.name("video_img"); nullableStringAdapter.toJson(writer, value.videoImg)
        // startTime and endTime use the non-null adapter, matching the non-null rule that fromJson
        // enforces for these keys.
        writer.name("start_time"); stringAdapter.toJson(writer, value.startTime)
        writer.name("end_time"); stringAdapter.toJson(writer, value.endTime)
        writer.name("editors"); listOfEditorsInfoAdapter.toJson(writer, value.editors)
        writer.name("martsList"); nullableListOfMartDetailDataAdapter.toJson(writer, value.martsList)
        writer.name("marts"); nullableListOfStringAdapter.toJson(writer, value.marts)
        writer.name("video_url"); nullableStringAdapter.toJson(writer, value.videoUrl)
        writer.name("chatroomEP"); nullableStringAdapter.toJson(writer, value.chatroomEP)
        writer.name("chatroomARN"); nullableStringAdapter.toJson(writer, value.chatroomARN)
        writer.name("defaultGoodCount"); nullableIntAdapter.toJson(writer, value.defaultGoodCount)
        writer.name("chatToken"); nullableStringAdapter.toJson(writer, value.chatToken)
        writer.name("capabilities"); nullableStringAdapter.toJson(writer, value.capabilities)
        writer.name("chatEnabled"); nullableBooleanAdapter.toJson(writer, value.chatEnabled)
        writer.name("channelEnabled"); nullableBooleanAdapter.toJson(writer, value.channelEnabled)
        writer.name("orientation"); nullableStringAdapter.toJson(writer, value.orientation)
        writer.name("otherPlaybackUrl"); nullableStringAdapter.toJson(writer, value.otherPlaybackUrl)
        writer.name("ga4LiveEnter"); nullableGA4LiveEnterDataAdapter.toJson(writer, value.ga4LiveEnter)
        writer.name("ga4Live"); nullableGA4LiveDataAdapter.toJson(writer, value.ga4Live)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<LiveListData>? = null
}
