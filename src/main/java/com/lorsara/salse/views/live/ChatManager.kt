/*
 * Keeps at most one OkHttp WebSocket to a chat room and translates JSON frames in both directions.
 * The public send methods build an action frame; send stamps it with a RequestId and queues it.
 * socketListener parses incoming text into ChatMessageResponse, ChatEvent or ChatError objects for
 * the listener. webSocket, isConnected and isConnecting form the shared state, and connect and
 * closed update them under the instance lock. Set the listener before connect, because onConnected
 * and any early frame go to whatever listener is set at that moment.
 */
package com.lorsara.salse.views.live

import com.amazon.ivs.chatdemo.repository.networking.models.ChatMessageRequest
import com.amazonaws.ivs.chat.messaging.entities.ChatError
import com.amazonaws.ivs.chat.messaging.entities.ChatEvent
import com.lorsara.salse.views.live.network.models.ChatMessageResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import timber.log.Timber

/**
 * The connection to one Amazon IVS chat room, spoken over the room's WebSocket messaging API:
 * the chat token goes in the Sec-WebSocket-Protocol header, requests are SEND_MESSAGE,
 * DELETE_MESSAGE and DISCONNECT_USER frames, and the room answers with MESSAGE, EVENT and ERROR
 * frames. Every send returns its RequestId, which the room echoes in its answer. Listener calls
 * come on OkHttp's WebSocket thread.
 */
class ChatManager {

    internal interface Listener {
        fun onConnected()
        /** wasConnected is false when the connection could not be made at all. */
        fun onDisconnected(reason: String, wasConnected: Boolean)
        fun onMessageReceived(message: ChatMessageResponse)
        fun onEventReceived(event: ChatEvent)
        fun onError(error: ChatError)
    }

    /**
     * Read at each callback, so it can be swapped or cleared at any time; while it is null,
     * callbacks are dropped.
     */
    internal var listener: Listener? = null

    /**
     * One client serves the manager's whole life, and each connect opens a new socket on it.
     */
    private val client = OkHttpClient()
    private var webSocket: WebSocket? = null

    /**
     * True only between onOpen and that socket's close, failure or a disconnect.
     */
    var isConnected = false
        private set
    var isConnecting = false
        private set

    /**
     * Opens the room. endpoint is the room's messaging endpoint (wss://…) or, as the IVS SDK
     * accepts, just its AWS region. An open connection is closed first.
     */
    @Synchronized
    fun connect(endpoint: String, token: String) {
        // Reusing disconnect clears webSocket first, so the old socket's later callbacks fail the
        // identity check in closed and raise no onDisconnected.
        disconnect()
        // A bare region is put into the edge host template; any value containing :// is used
        // unchanged.
        val url = if (endpoint.contains("://")) endpoint else "wss://edge.ivschat.$endpoint.amazonaws.com"
        Timber.tag(TAG).d("connect: $url")
        // Stays true until onOpen, onClosed, onFailure or a later disconnect.
        isConnecting = true
        val request = Request.Builder()
            .url(url)
            .header("Sec-WebSocket-Protocol", token)
            .build()
        // newWebSocket returns at once; the outcome arrives later through socketListener.
        webSocket = client.newWebSocket(request, socketListener)
    }

    /**
     * Resets the state immediately rather than waiting for onClosed, so isConnected is false as
     * soon as this returns, and no onDisconnected follows.
     */
    fun disconnect() {
        webSocket?.close(NORMAL_CLOSURE, null)
        webSocket = null
        isConnected = false
        isConnecting = false
    }

    /**
     * Sends a message; its attributes go out as messageType, stickerSource and vid.
     */
    fun sendMessage(request: ChatMessageRequest): String {
        // JSONObject.put drops a key whose value is null, so an attribute left null is absent from
        // the frame.
        val attributes = JSONObject()
            .put("messageType", request.attributes.messageType)
            .put("stickerSource", request.attributes.stickerSource)
            .put("vid", request.attributes.vid)
        // A blank action falls back to SEND_MESSAGE, so callers may leave it empty.
        return send(
            JSONObject()
                .put("Action", request.action.ifBlank { ACTION_SEND_MESSAGE })
                .put("Content", request.content)
                .put("Attributes", attributes)
        )
    }

    /**
     * No result comes back from this call; the room's answer arrives later through the listener
     * and is matched by the returned RequestId.
     */
    fun deleteMessage(messageId: String, reason: String = ""): String =
        send(JSONObject().put("Action", ACTION_DELETE_MESSAGE).put("Id", messageId).put("Reason", reason))

    fun disconnectUser(userId: String, reason: String = ""): String =
        send(JSONObject().put("Action", ACTION_DISCONNECT_USER).put("UserId", userId).put("Reason", reason))

    /**
     * Adds a fresh RequestId and sends the frame. A frame that can't be queued (no open
     * connection) is answered with an ERROR under the same RequestId.
     */
    private fun send(frame: JSONObject): String {
        // A random UUID per frame keeps RequestIds distinct, so each answer pairs with exactly one
        // request.
        val requestId = UUID.randomUUID().toString()
        frame.put("RequestId", requestId)
        Timber.tag(TAG).d("send: $frame")
        // WebSocket.send returns false once the socket is closing or failed, and a null webSocket
        // also lands here.
        if (webSocket?.send(frame.toString()) != true) {
            // This ERROR is raised on the caller's thread, not the socket thread. It carries code
            // 0 and reuses the RequestId as its id.
            listener?.onError(ChatError(requestId, 0, "Not connected to the chat room", requestId))
        }
        return requestId
    }

    private val socketListener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            Timber.tag(TAG).d("onOpen")
            isConnecting = false
            isConnected = true
            listener?.onConnected()
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            Timber.tag(TAG).d("onMessage: $text")
            // A frame that is not JSON, or that throws while being parsed or handled by the
            // listener, is logged and dropped, and the socket stays open.
            try {
                receive(JSONObject(text))
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "unreadable frame")
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            // Replying with a 1000 close completes the closing handshake, after which onClosed
            // follows.
            webSocket.close(NORMAL_CLOSURE, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            Timber.tag(TAG).d("onClosed: $code $reason")
            closed(webSocket, reason)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            Timber.tag(TAG).e(t, "onFailure: ${response?.code}")
            // This also covers a handshake that never opened; closed then reports wasConnected as
            // false. The reason falls back from the exception message to the HTTP message, then to
            // an empty string.
            closed(webSocket, t.message ?: response?.message ?: "")
        }
    }

    /** Only the current socket reports; one closed by connect or disconnect stays quiet. */
    private fun closed(socket: WebSocket, reason: String) {
        // The check and the reset share connect's lock, so a socket replaced during connect cannot
        // clear the new socket's state.
        val wasConnected = synchronized(this) {
            if (socket != webSocket) return
            val was = isConnected
            webSocket = null
            isConnected = false
            isConnecting = false
            was
        }
        // Called after the lock is released, so the listener runs without holding it.
        listener?.onDisconnected(reason, wasConnected)
    }

    private fun receive(frame: JSONObject) {
        // optString gives an empty string for a missing Type, so such frames are ignored, like any
        // unknown type.
        when (frame.optString("Type")) {
            TYPE_MESSAGE -> listener?.onMessageReceived(frame.toMessage())
            TYPE_EVENT -> listener?.onEventReceived(
                ChatEvent(
                    frame.optString("Id"),
                    frame.optString("EventName"),
                    frame.optJSONObject("Attributes").toStringMap(),
                    frame.optString("SendTime").toSendTime(),
                    frame.optStringOrNull("RequestId")
                )
            )
            TYPE_ERROR -> listener?.onError(
                ChatError(
                    frame.optString("Id"),
                    frame.optInt("ErrorCode"),
                    frame.optString("ErrorMessage"),
                    frame.optStringOrNull("RequestId")
                )
            )
        }
    }

    private fun JSONObject.toMessage(): ChatMessageResponse {
        // Attributes and Sender may be missing, which leaves the message's attributes and sender
        // null.
        val attributes = optJSONObject("Attributes")
        val sender = optJSONObject("Sender")
        val senderAttributes = sender?.optJSONObject("Attributes")
        return ChatMessageResponse(
            type = TYPE_MESSAGE,
            id = optString("Id"),
            requestId = optString("RequestId"),
            attributes = attributes?.let {
                ChatMessageRequest.MessageAttributes(
                    it.optString("messageType"),
                    it.optString("stickerSource"),
                    it.optString("vid")
                )
            },
            content = optString("Content"),
            sender = sender?.let {
                ChatMessageResponse.Sender(
                    id = it.optStringOrNull("UserId"),
                    username = senderAttributes?.optStringOrNull("username"),
                    avatar = senderAttributes?.optStringOrNull("avatar"),
                    attributes = ChatMessageResponse.SenderAttributes(senderAttributes?.optStringOrNull("displayName"))
                )
            },
            timeStamp = optString("SendTime").toSendTime().time
        )
    }

    private fun JSONObject?.toStringMap(): Map<String, String> {
        this ?: return emptyMap()
        // Each value is read as a string, so a number or nested object becomes its text form.
        return keys().asSequence().associateWith { optString(it) }
    }

    /**
     * isNull is true both for a missing key and for JSON null, so either case gives null rather
     * than the text null.
     */
    private fun JSONObject.optStringOrNull(name: String): String? = if (isNull(name)) null else optString(name)

    /** SendTime is UTC, e.g. 2024-05-01T04:34:56.789Z; anything unreadable counts as now. */
    private fun String.toSendTime(): Date = try {
        // SimpleDateFormat is not thread-safe, so a new one is made on each call. A time without
        // exactly three fraction digits, or with an offset instead of Z, fails to parse and
        // becomes now.
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .parse(this) ?: Date()
    } catch (e: Exception) {
        Date()
    }

    companion object {
        private const val TAG = "ChatManager"
        /**
         * 1000 is the WebSocket status code for a normal closure.
         */
        private const val NORMAL_CLOSURE = 1000

        const val ACTION_SEND_MESSAGE = "SEND_MESSAGE"
        const val ACTION_DELETE_MESSAGE = "DELETE_MESSAGE"
        const val ACTION_DISCONNECT_USER = "DISCONNECT_USER"

        const val TYPE_MESSAGE = "MESSAGE"
        const val TYPE_EVENT = "EVENT"
        const val TYPE_ERROR = "ERROR"

        /**
         * Not used in this class; these are the event names the room uses to report a deletion or
         * a disconnect.
         */
        const val EVENT_DELETE_MESSAGE = "aws:DELETE_MESSAGE"
        const val EVENT_DISCONNECT_USER = "aws:DISCONNECT_USER"
    }
}
