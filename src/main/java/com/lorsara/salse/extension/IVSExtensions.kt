/*
 * Helpers for a live-stream screen built on the IVS player and chat libraries. They route player
 * callbacks into lambdas, run coroutines on two shared scopes, and convert dates and JSON. They
 * also pick chat display names, show modal dialogs, format viewer counts and trim chat history.
 * Player.setListener builds its listener through playerListener and registers it. Player.init
 * registers a narrower listener of its own. toJson and asObject both use the single top-level json
 * configuration.
 */
package com.lorsara.salse.extension

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.util.Size
import com.amazonaws.ivs.chat.messaging.entities.ChatEvent
import com.amazonaws.ivs.player.Cue
import com.amazonaws.ivs.player.Player
import com.amazonaws.ivs.player.PlayerException
import com.amazonaws.ivs.player.Quality
import com.lorsara.salse.R
import com.lorsara.salse.SenaoApplication
import com.lorsara.salse.model.awsSdk.PlayerError
import com.lorsara.salse.network.response.ResponseEcChatLogs
import com.lorsara.salse.network.response.VideoInfoData
import com.lorsara.salse.utilities.NumberFormatUtil
import com.lorsara.salse.views.live.network.models.ChatMessageResponse
import java.nio.ByteBuffer
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import timber.log.Timber

/**
 * Both scopes live for the whole process and are never cancelled here. SupervisorJob keeps one
 * failed child from cancelling the scope or its siblings.
 */
private val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
private val mainScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

/**
 * Every callback defaults to a no-op, so callers pass only the ones they need. The listener is
 * registered through also(::addListener), and that same registered instance is returned.
 */
fun Player.setListener(
    onAnalyticsEvent: (eventName: String, eventProperties: String) -> Unit = { _, _ -> },
    onRebuffering: () -> Unit = { },
    onSeekCompleted: (position: Long) -> Unit = { },
    onQualityChanged: (quality: Quality) -> Unit = { },
    onVideoSizeChanged: (width: Int, height: Int) -> Unit = { _, _ -> },
    onCue: (cue: Cue) -> Unit = { },
    onDurationChanged: (duration: Long) -> Unit = { },
    onStateChanged: (state: Player.State) -> Unit = { },
    onError: (error: PlayerException) -> Unit = { },
    onMetadata: (type: String, data: ByteBuffer) -> Unit = { _, _ -> }
): Player.Listener = playerListener(
    onAnalyticsEvent,
    onRebuffering,
    onSeekCompleted,
    onQualityChanged,
    onVideoSizeChanged,
    onCue,
    onDurationChanged,
    onStateChanged,
    onError,
    onMetadata
).also(::addListener)

/**
 * Builds a Player.Listener that forwards each callback unchanged to the matching lambda. It does
 * not register the listener with any player.
 */
fun playerListener(
    onAnalyticsEvent: (eventName: String, eventProperties: String) -> Unit = { _, _ -> },
    onRebuffering: () -> Unit = { },
    onSeekCompleted: (position: Long) -> Unit = { },
    onQualityChanged: (quality: Quality) -> Unit = { },
    onVideoSizeChanged: (width: Int, height: Int) -> Unit = { _, _ -> },
    onCue: (cue: Cue) -> Unit = { },
    onDurationChanged: (duration: Long) -> Unit = { },
    onStateChanged: (state: Player.State) -> Unit = { },
    onError: (error: PlayerException) -> Unit = { },
    onMetadata: (type: String, data: ByteBuffer) -> Unit = { _, _ -> }
): Player.Listener = object : Player.Listener() {
    override fun onAnalyticsEvent(key: String, value: String) = onAnalyticsEvent.invoke(key, value)

    override fun onRebuffering() = onRebuffering.invoke()

    override fun onSeekCompleted(position: Long) = onSeekCompleted.invoke(position)

    override fun onQualityChanged(quality: Quality) = onQualityChanged.invoke(quality)

    override fun onVideoSizeChanged(width: Int, height: Int) = onVideoSizeChanged.invoke(width, height)

    override fun onCue(cue: Cue) = onCue.invoke(cue)

    override fun onDurationChanged(duration: Long) = onDurationChanged.invoke(duration)

    override fun onStateChanged(state: Player.State) = onStateChanged.invoke(state)

    override fun onError(exception: PlayerException) = onError.invoke(exception)

    // The SDK's first argument, named data, is passed on as the lambda's type parameter.
    override fun onMetadata(data: String, buffer: ByteBuffer) = onMetadata.invoke(data, buffer)
}

/**
 * An exception thrown in block reaches the handler, is logged at debug level and is then
 * swallowed. The returned Job is the caller's only way to cancel the work early.
 */
fun launchIO(block: suspend CoroutineScope.() -> Unit): Job {
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.tag("IvsPlayerExt").d("Coroutine failed ${throwable.localizedMessage}")
    }
    return ioScope.launch(exceptionHandler, block = block)
}

/**
 * Same as launchIO, except the block runs on the Main dispatcher, so it can touch views.
 */
fun launchMain(block: suspend CoroutineScope.() -> Unit): Job {
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.tag("IvsPlayerExt").d("Coroutine failed ${throwable.localizedMessage}")
    }
    return mainScope.launch(exceptionHandler, block = block)
}

/**
 * Parses with the default locale and the device time zone. The quoted 'Z' is matched as literal
 * text, not read as UTC, so a string ending in Z is taken as local wall-clock time. Text that does
 * not fit the pattern throws ParseException.
 */
@Throws(ParseException::class)
fun String.toDate(format: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"): Date? {
    val sdf = SimpleDateFormat(format, Locale.getDefault())
    return sdf.parse(this)
}

/**
 * The receiver must be epoch milliseconds written in decimal; any other text makes toLong throw
 * NumberFormatException. The millis are formatted as UTC text in the fixed pattern, then parsed
 * back with format in UTC. With the default format the result is the same instant, so "1500" gives
 * 1.5 seconds after the epoch.
 */
fun String.toDate2(format: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"): Date? {
    val utc = TimeZone.getTimeZone("UTC")
    val formatUTC = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
    formatUTC.timeZone = utc
    val formatOutput = formatUTC.format(this.toLong())
    val sdf = SimpleDateFormat(format, Locale.getDefault())
    sdf.timeZone = utc
    return sdf.parse(formatOutput.toString())
}

/**
 * ignoreUnknownKeys skips server fields that have no property. encodeDefaults also writes
 * properties still at their default value. isLenient accepts unquoted keys and strings.
 */
val json = Json {
    ignoreUnknownKeys = true
    encodeDefaults = true
    isLenient = true
}

/**
 * The serializer is looked up for the reified T, so T must be serializable or the lookup throws.
 */
inline fun <reified T> T.toJson(): String = json.encodeToString(json.serializersModule.serializer<T>(), this)

/**
 * Decodes as a nullable T, so a JSON null yields null. Any exception, such as bad JSON, a missing
 * required field or no serializer, is logged, calls onException and also yields null. Only
 * onException tells a failure apart from a literal null.
 */
inline fun <reified T> String.asObject(onException: () -> Unit = {}): T? = try {
    json.decodeFromString(json.serializersModule.serializer<T?>(), this)
} catch (e: Exception) {
    Timber.d("Serialization exception: ${e.message}")
    onException()
    null
}

/**
 * Starts from the displayName attribute. If the attributes or that key are missing, toString on
 * null gives the text "null". An editor whose editorId equals the userId attribute swaps in the
 * moderator label. The loop never breaks, and a null editors list leaves the name as it is.
 */
fun getFinalChatName(
    editors: List<VideoInfoData.EditorsInfo>?,
    chatEvent: ChatEvent
): String {
    var chatName = (chatEvent.attributes?.get("displayName")).toString()

    editors?.forEach {
        Timber.tag("getFinalNameChatEvent").d("it.editorId: ${it.editorId} / userId: ${chatEvent.attributes?.get("userId")}")
        if (it.editorId == chatEvent.attributes?.get("userId")) {
            Timber.tag("getFinalNameChatEvent").d("it.editorId == chatEvent.attributes?.userId")
            chatName = SenaoApplication.mContext.getString(R.string.live_moderator)
        }
    }

    return chatName
}

/**
 * Same rule as the ChatEvent overload, but it compares editorId with sender.id and starts from the
 * sender's displayName.
 */
fun getFinalChatName(
    editors: List<VideoInfoData.EditorsInfo>?,
    sender: ChatMessageResponse.Sender
): String {
    var chatName = sender.attributes?.displayName.toString()

    editors?.forEach {
        Timber.tag("getFinalNameChatEvent").e("it.editorId: ${it.editorId} / senderId: ${sender.id}")
        if (it.editorId == sender.id) {
            chatName = SenaoApplication.mContext.getString(R.string.live_moderator)
            Timber.tag("getFinalNameSender").e("it.editorId == sender.id")
        }
    }

    return chatName
}

/**
 * Does nothing for a null activity. The dialog is non-cancelable on both the builder and the
 * dialog, and it ignores outside touches, so only the positive button closes it.
 */
fun showLiveErrorAlert(activity: Activity?, title: String, btnText: String? = "", onPositiveClick: () -> Unit = {}) {
    if (activity != null) {
        var positiveBtnText: CharSequence? = btnText
        // After this check the text is non-null: either the non-blank text passed in or the
        // confirm string. That makes the !! below hold.
        if (positiveBtnText.isNullOrEmpty() || positiveBtnText.isBlank()) {
            positiveBtnText = activity.getText(R.string.confirm)
        }

        val builder = AlertDialog.Builder(activity)
        builder
            .setTitle(title)
            .setCancelable(false)
            .setPositiveButton(positiveBtnText!!) { _, _ ->
                onPositiveClick.invoke()
            }

        // Showing a dialog on an activity that is finishing can fail for lack of a live window, so
        // the dialog is only built and shown while the activity is alive.
        if (!activity.isFinishing) {
            val alertDialog = builder.create()
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.setCancelable(false)
            alertDialog.show()
        }
    }
}

/**
 * Unlike showLiveErrorAlert there is no finishing check here. The cancel button only closes the
 * dialog, through the dialog's default button handling.
 */
fun showLiveErrorAlertTwoBtn(context: Context, title: String, btnText: String? = "", onPositiveClick: () -> Unit = {}) {
    var positiveBtnText: CharSequence? = btnText
    if (positiveBtnText.isNullOrEmpty() || positiveBtnText.isNullOrBlank()) {
        positiveBtnText = context.getText(R.string.confirm)
    }

    val builder = AlertDialog.Builder(context)
    builder
        .setTitle(title)
        .setCancelable(false)
        .setPositiveButton(positiveBtnText!!) { _, _ ->
            onPositiveClick.invoke()
        }
        .setNegativeButton(R.string.cancel) { _, _ ->

        }

    val alertDialog = builder.create()
    alertDialog.setCanceledOnTouchOutside(false)
    alertDialog.setCancelable(false)
    alertDialog.show()
}

/**
 * Confirm and cancel labels are fixed, and the message appears under the title. Only confirm runs
 * onPositiveClick.
 */
fun showExitLiveViewDialog(context: Context, title: String, message: String, onPositiveClick: () -> Unit = {}) {
    val builder = AlertDialog.Builder(context)
    builder
        .setTitle(title)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(R.string.confirm) { _, _ ->
            onPositiveClick.invoke()
        }
        .setNegativeButton(R.string.cancel) { _, _ ->

        }

    val alertDialog = builder.create()
    alertDialog.setCanceledOnTouchOutside(false)
    alertDialog.setCancelable(false)
    alertDialog.show()
}

/**
 * type picks both the title and the action. Any other type leaves the title empty and makes
 * confirm do nothing. message is formatted into the title resource. The callbacks run only when
 * pickMessage is non-null, and they receive no arguments.
 */
fun showMSGAction(
    context: Context,
    type: String,
    message: String,
    pickMessage: ChatMessageResponse? = null,
    onDeleteMessage: () -> Unit = {},
    onkickUser: () -> Unit = {}
) {
    var title = ""

    if (type == "TYPE_DELETE_MSG") {
        title = context.getString(R.string.confirm_delete_message, message)
    } else if (type == "TYPE_KICK_USER") {
        title = context.getString(R.string.confirm_kick_user, message)
    }

    AlertDialog.Builder(context).apply {
        setTitle(title)
        setCancelable(false)
        setPositiveButton(R.string.confirm) { _, _ ->
            if (type == "TYPE_DELETE_MSG") {
                pickMessage?.let {
                    onDeleteMessage()
                }
            } else if (type == "TYPE_KICK_USER") {
                pickMessage?.let {
                    onkickUser()
                }
            }
        }
        setNegativeButton(R.string.cancel) { _, _ ->
        }
    }.create().apply {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        show()
    }
}

/**
 * A count of 1000 or more is divided by 1000.0 and formatted by NumberFormatUtil.amountFormat,
 * then " k" with a leading space is appended. So 999 gives "999", and 1500 gives amountFormat(1.5)
 * followed by " k".
 */
fun liveCountNumFormat(count: Int): String {
    return if (count >= 1000) {
        "${NumberFormatUtil.amountFormat(count / 1000.0)} k"
    } else {
        count.toString()
    }
}

fun removeDeletedMessageFromHistory (
    // 全部的歷史訊息
    allHistoryList: MutableList<ResponseEcChatLogs.ChatLogData>?,
    // 被刪除的訊息
    deleteHistoryList: List<ResponseEcChatLogs.ChatLogData>?
): List<ResponseEcChatLogs.ChatLogData>? {
    // An entry matches when its payload id equals either messageId or messageID of any deletion
    // record. Because null equals null, an entry with a null id also matches a record that has
    // neither field. A null deletion list matches nothing.
    val deletedList = allHistoryList?.filter { chatLogData ->
        deleteHistoryList?.any { deleteMsg ->
            (chatLogData.payload?.id == deleteMsg.payload?.attributes?.messageId) || (chatLogData.payload?.id == deleteMsg.payload?.attributes?.messageID)
        } ?: false
    }?.toMutableList()

    deletedList?.let {
        // This removes the matched entries from the caller's list in place, so the caller sees the
        // change even without the return value.
        allHistoryList?.removeAll(it)
    }

    // Only type "MESSAGE" entries are kept. A null history list makes every step null, and the
    // function returns null.
    val temp1List = allHistoryList?.filter { it.type == "MESSAGE" }
    Timber.tag("RDMsgFH").d("temp1List_size: ${temp1List?.size}, total: $temp1List")
    // Keeps the newest 10 in their original order: 25 messages leave entries 16 to 25, and fewer
    // than 10 are all kept.
    val temp2List = temp1List?.takeLast(10)
    Timber.tag("RDMsgFH").d("temp2List_size: ${temp2List?.size}, total: $temp2List")

    return temp2List?.toMutableList()
}

/**
 * Registers a listener that forwards only video size (as a Size), state changes and errors, and
 * ignores all other callbacks. The same listener is returned.
 */
fun Player.init(
    onVideoSizeChanged: (Size) -> Unit,
    onStateChanged: (Player.State) -> Unit,
    onError: (PlayerError) -> Unit
): Player.Listener {
    val listener = object : Player.Listener() {
        override fun onAnalyticsEvent(key: String, value: String) {
        }

        override fun onDurationChanged(duration: Long) {
        }

        override fun onRebuffering() {
        }

        override fun onSeekCompleted(position: Long) {
        }

        override fun onVideoSizeChanged(width: Int, height: Int) {
            onVideoSizeChanged.invoke(Size(width, height))
        }

        override fun onQualityChanged(quality: Quality) {
        }

        override fun onCue(cue: Cue) {
        }

        override fun onStateChanged(state: Player.State) {
            onStateChanged.invoke(state)
        }

        override fun onError(exception: PlayerException) {
            Timber.e("code: ${exception.code}\n errorMessage:${exception.errorMessage}\n source:${exception.source}\n errorType:${exception.errorType}\n localizedMessage:${exception.localizedMessage}")
            // Errors with code 0 are only logged. Any other code is sent on as a PlayerError
            // holding the code as a string and the SDK's error message.
            if (exception.code != 0) {
                onError.invoke(
                    PlayerError(
                        exception.code.toString(),
                        exception.errorMessage
                    )
                )
            }
        }

        override fun onMetadata(data: String, buffer: ByteBuffer) {
        }

    }
    addListener(listener)

    return listener
}
