package com.lorsara.salse.views.live.network

import com.amazon.ivs.chatdemo.repository.networking.models.ChatMessageRequest
import com.amazonaws.ivs.chat.messaging.entities.ChatError
import com.amazonaws.ivs.chat.messaging.entities.ChatEvent
import com.lorsara.salse.extension.updateList
import com.lorsara.salse.network.response.LiveListData
import com.lorsara.salse.views.live.ChatManager
import com.lorsara.salse.views.live.activity.ChatErrorType
import com.lorsara.salse.views.live.activity.FetchTokenFailure
import com.lorsara.salse.views.live.activity.KickUserErrorHappened
import com.lorsara.salse.views.live.activity.RemoveMessageErrorHappened
import com.lorsara.salse.views.live.activity.SendMessageErrorHappened
import com.lorsara.salse.views.live.network.models.ChatMessageResponse
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The live stream's chat room: keeps its messages (the chat log merged with what arrived since)
 * and turns what the room says into flows. The token and endpoint come with the stream's details
 * (LiveListData.chatToken, chatroomEP).
 */
class ChatRepository(
    private val chatManager: ChatManager,
    private val scope: CoroutineScope
) {
    private val _messages = MutableStateFlow<List<ChatMessageResponse>>(emptyList())
    private val _onMessage = MutableSharedFlow<ChatMessageResponse?>()
    private val _onRoomConnected = MutableSharedFlow<String?>()
    private val _onMessageDeletedSuccess = MutableSharedFlow<String?>()
    private val _onError = MutableSharedFlow<ChatErrorType?>()
    private val _onReceivedChatEvent = MutableSharedFlow<ChatEvent?>()
    private val _onFinishReceiverMsgs = MutableSharedFlow<Unit?>()
    private val _onFinishReceiverMsg = MutableSharedFlow<ChatMessageResponse?>()
    private val _onFinishSyncMsg = MutableSharedFlow<Unit?>()
    private val _onLocalKicked = MutableSharedFlow<Unit>()
    private val _onRemoteKicked = MutableSharedFlow<Unit>()

    /** The room's messages in arrival order, the chat log first. */
    val messages: StateFlow<List<ChatMessageResponse>> = _messages.asStateFlow()

    /** Each message as it arrives. */
    val onMessage: SharedFlow<ChatMessageResponse?> = _onMessage.asSharedFlow()

    /** The room's ARN (or endpoint) once connected; "" when no connection could be made. */
    val onRoomConnected: SharedFlow<String?> = _onRoomConnected.asSharedFlow()

    /** The id of a message this user deleted, once the room has deleted it. */
    val onMessageDeletedSuccess: SharedFlow<String?> = _onMessageDeletedSuccess.asSharedFlow()

    val onError: SharedFlow<ChatErrorType?> = _onError.asSharedFlow()

    /** Events other than deletes and kicks, e.g. EVENT_ENTER_ROOM or EVENT_SHOW_GOOD_ICON. */
    val onReceivedChatEvent: SharedFlow<ChatEvent?> = _onReceivedChatEvent.asSharedFlow()

    /** messages changed: a message arrived or was deleted. */
    val onFinishReceiverMsgs: SharedFlow<Unit?> = _onFinishReceiverMsgs.asSharedFlow()

    /** A message arrived and has been added to messages. */
    val onFinishReceiverMsg: SharedFlow<ChatMessageResponse?> = _onFinishReceiverMsg.asSharedFlow()

    /** The chat log has been merged into messages. */
    val onFinishSyncMsg: SharedFlow<Unit?> = _onFinishSyncMsg.asSharedFlow()

    /** This user was disconnected from the room by a moderator. */
    val onLocalKicked: SharedFlow<Unit> = _onLocalKicked.asSharedFlow()

    /** A user this moderator kicked has been disconnected. */
    val onRemoteKicked: SharedFlow<Unit> = _onRemoteKicked.asSharedFlow()

    private var roomIdentifier = ""
    private var canModerate = false

    /** The id the room knows this user by, learnt from the first own message it echoes. */
    private var localUserId: String? = null

    // RequestIds of this user's pending requests, to match the room's answers with them.
    private val sendRequests = Collections.synchronizedSet(mutableSetOf<String>())
    private val deleteRequests = Collections.synchronizedSet(mutableSetOf<String>())
    private val kickRequests = Collections.synchronizedSet(mutableSetOf<String>())

    private val chatListener = object : ChatManager.Listener {
        override fun onConnected() {
            Timber.tag(TAG).d("connected to $roomIdentifier")
            emit(_onRoomConnected, roomIdentifier)
        }

        override fun onDisconnected(reason: String, wasConnected: Boolean) {
            Timber.tag(TAG).d("disconnected: $reason")
            if (!wasConnected) {
                emit(_onError, FetchTokenFailure(reason))
                emit(_onRoomConnected, "")
            }
        }

        override fun onMessageReceived(message: ChatMessageResponse) {
            if (sendRequests.remove(message.requestId)) localUserId = message.sender?.id
            _messages.updateList { list ->
                if (list.none { it.id == message.id }) list.add(message)
            }
            scope.launch {
                _onMessage.emit(message)
                _onFinishReceiverMsg.emit(message)
                _onFinishReceiverMsgs.emit(Unit)
            }
        }

        override fun onEventReceived(event: ChatEvent) {
            val attributes = event.attributes ?: emptyMap()
            when (event.eventName) {
                ChatManager.EVENT_DELETE_MESSAGE -> {
                    val messageId = attributes["MessageID"] ?: attributes["MessageId"]
                    _messages.updateList { list -> list.removeAll { it.id == messageId } }
                    scope.launch {
                        if (deleteRequests.remove(event.requestId)) _onMessageDeletedSuccess.emit(messageId)
                        _onFinishReceiverMsgs.emit(Unit)
                    }
                }
                ChatManager.EVENT_DISCONNECT_USER -> {
                    val userId = attributes["UserId"]
                    scope.launch {
                        if (kickRequests.remove(event.requestId)) _onRemoteKicked.emit(Unit)
                        if (userId != null && userId == localUserId) _onLocalKicked.emit(Unit)
                    }
                }
                else -> emit(_onReceivedChatEvent, event)
            }
        }

        override fun onError(error: ChatError) {
            Timber.tag(TAG).d("error ${error.errorCode}: ${error.errorMessage}")
            val type = when {
                sendRequests.remove(error.requestId) -> SendMessageErrorHappened
                deleteRequests.remove(error.requestId) -> RemoveMessageErrorHappened
                kickRequests.remove(error.requestId) -> KickUserErrorHappened
                else -> FetchTokenFailure(error.errorMessage)
            }
            emit(_onError, type)
        }
    }

    init {
        chatManager.listener = chatListener
    }

    fun sendMessage(request: ChatMessageRequest) {
        sendRequests.add(chatManager.sendMessage(request))
    }

    /** Only a moderator may delete; otherwise the delete fails straight away. */
    fun deleteMessage(messageId: String) {
        if (!canModerate) {
            emit(_onError, RemoveMessageErrorHappened)
            return
        }
        deleteRequests.add(chatManager.deleteMessage(messageId))
    }

    /** Only a moderator may kick; otherwise the kick fails straight away. */
    fun kickUser(userId: String) {
        if (!canModerate) {
            emit(_onError, KickUserErrorHappened)
            return
        }
        kickRequests.add(chatManager.disconnectUser(userId))
    }

    /**
     * Puts the chat log in front of the messages that arrived meanwhile; a message in both is kept
     * once, as the log has it.
     */
    fun syncCurrentAndHistoryMsg(historyMessages: List<ChatMessageResponse>) {
        _messages.updateList { list ->
            val history = historyMessages.toList()
            val current = list.filter { message -> history.none { it.id == message.id } }
            list.clear()
            list.addAll(history)
            list.addAll(current)
        }
        emit(_onFinishSyncMsg, Unit)
    }

    /**
     * Connects with the stream's chat token. The token carries the user's id and attributes, so
     * displayName and avatarUrl are only logged.
     */
    fun refreshToken(data: LiveListData, displayName: String, avatarUrl: String) {
        Timber.tag(TAG).d("refreshToken: $displayName, $avatarUrl")
        connect(data)
    }

    fun updatePermissions(grantPermissions: Boolean) {
        canModerate = grantPermissions
    }

    /** Connects again unless the room is connected or connecting. */
    fun reconnectToRoom(data: LiveListData, displayName: String, avatarUrl: String) {
        if (chatManager.isConnected || chatManager.isConnecting) return
        Timber.tag(TAG).d("reconnectToRoom: $displayName, $avatarUrl")
        connect(data)
    }

    private fun connect(data: LiveListData) {
        roomIdentifier = data.chatroomARN ?: data.chatroomEP ?: ""
        val token = data.chatToken
        val endpoint = data.chatroomEP
        if (token.isNullOrBlank() || endpoint.isNullOrBlank()) {
            emit(_onError, FetchTokenFailure("No chat token for ${data.trackingId}"))
            emit(_onRoomConnected, "")
            return
        }
        chatManager.connect(endpoint, token)
    }

    private fun <T> emit(flow: MutableSharedFlow<T>, value: T) {
        scope.launch { flow.emit(value) }
    }

    companion object {
        private const val TAG = "ChatRepository"
    }
}
