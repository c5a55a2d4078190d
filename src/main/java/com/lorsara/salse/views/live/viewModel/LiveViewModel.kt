/*
 * Joins a stream player and a chat room for one live screen. Player callbacks feed the LiveData
 * fields, and a main-thread Handler polls position for streams that have a duration. Chat state
 * lives in MutableStateFlows and Channels; repository flows are shared onward and some choices are
 * written back to preferenceProvider. Each playerStart releases the old player and builds a new
 * one with a fresh listener. On resume, the cached live data is used to reconnect to the chat
 * room.
 */
package com.lorsara.salse.views.live.viewModel

import android.app.Application
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.Surface
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazon.ivs.chatdemo.repository.networking.models.ChatMessageRequest
import com.amazonaws.ivs.player.Cue
import com.amazonaws.ivs.player.MediaPlayer
import com.amazonaws.ivs.player.Player
import com.amazonaws.ivs.player.PlayerException
import com.amazonaws.ivs.player.Quality
import com.amazonaws.ivs.player.TextMetadataCue
import com.google.gson.Gson
import com.lorsara.salse.R
import com.lorsara.salse.extension.asSharedFlow
import com.lorsara.salse.extension.asStateFlow
import com.lorsara.salse.extension.launch
import com.lorsara.salse.extension.timeString
import com.lorsara.salse.network.response.LiveListData
import com.lorsara.salse.utilities.AVATARS
import com.lorsara.salse.utilities.STICKERS
import com.lorsara.salse.views.live.PreferenceProvider
import com.lorsara.salse.views.live.network.ChatRepository
import com.lorsara.salse.views.live.network.models.ChatMessageResponse
import com.lorsara.salse.views.live.network.models.PlayingState
import com.lorsara.salse.views.live.network.models.VideoMetadata
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Also a DefaultLifecycleObserver, so onResume below runs for whatever lifecycle it is added to.
 * onCleared releases the player.
 */
internal class LiveViewModel(
    private val context: Application,
    private val preferenceProvider: PreferenceProvider,
    private val repository: ChatRepository
) : ViewModel(), DefaultLifecycleObserver {

    /////////////////////////////////core variable
    /** Track whether the current user deleted a message */
    private var didCurrentUserDeleteMessage = false

    //kick people
    private var didCurrentUserKickRemote = false

    /** Track the current user's permissions */
    var isModerator = false
        /**
         * Written by updatePermission; deleteMessage and kickUser copy it into their tracking
         * flags.
         */
        internal set

    //chat
    private val _isUsingCustomUrl = MutableStateFlow(preferenceProvider.isUsingCustomUrl)
    private val _stickers = MutableStateFlow(STICKERS)
    /**
     * Feeds avatars, which marks the chosen entry; the AVATARS list itself is indexed directly by
     * refreshToken and onResume.
     */
    private val _avatars = MutableStateFlow(AVATARS)
    private val _isShowingStickers = MutableStateFlow(false)

    /** Whether or not the welcome screen has been dismissed. */
    private val _isIntroductionDone = MutableStateFlow(false)
    /**
     * The name and avatar index decide isLoggedIn together; logout resets both to these starting
     * values.
     */
    private val _displayName = MutableStateFlow("")
    /**
     * Null means no avatar chosen. Otherwise it must be a valid index into AVATARS, because
     * refreshToken and onResume index that list without a bounds check.
     */
    private val _chosenAvatarIndex = MutableStateFlow<Int?>(null)
    private val _customUrl = MutableStateFlow(preferenceProvider.customUrl)
    /**
     * Channel() has no buffer, so each send in the local-kick collector suspends until something
     * receives it.
     */
    private val _onKicked = Channel<Unit>()
    /**
     * Holds string resource ids. The messages flow uses trySend, which never suspends; the
     * remote-kick collector uses send, which does.
     */
    private val _showSuccessPopup = Channel<Int>()
    /**
     * Written with postValue by setCacheLiveInfoData and read by onResume to rejoin the room.
     */
    private val _cacheLiveData = MutableLiveData<LiveListData>()
    private val _serverError = Channel<Unit>()

    //live stream
    private var player: MediaPlayer? = null

    /**
     * Kept so playerRelease can remove the same instance that setPlayerListener added.
     */
    private var playerListener: Player.Listener? = null
    /**
     * Bound to the main looper, so updateSeekBarTask can assign LiveData values directly.
     */
    private val handler = Handler(Looper.getMainLooper())

    ///////////////////////////////live data
    val playerState = MutableLiveData<Player.State>()
    /**
     * Starts as PLAYING in initDefault.
     */
    val buttonState = MutableLiveData<PlayingState>()
    val liveStream = MutableLiveData<Boolean>()
    /**
     * Holds the rate as text, starting at "1.0"; setPlaybackRate parses it back to a Float.
     */
    val selectedRateValue = MutableLiveData<String>()
    val selectedQualityValue = MutableLiveData<String>()
    val duration = MutableLiveData<String>()
    val progress = MutableLiveData<String>()
    /**
     * Filled from timed metadata; "-1" when the metadata has no value.
     */
    val viewerCount = MutableLiveData<String>()
    val martChanged = MutableLiveData<Boolean>()
    val durationVisible = MutableLiveData<Boolean>()
    val progressVisible = MutableLiveData<Boolean>()
    val seekBarVisible = MutableLiveData<Boolean>()
    val showControls = MutableLiveData<Boolean>()
    val buffering = MutableLiveData<Boolean>()
    val isPlaying = MutableLiveData<Boolean>()
    val seekBarMax = MutableLiveData<Int>()
    val seekBarProgress = MutableLiveData<Int>()
    val seekBarSecondaryProgress = MutableLiveData<Int>()
    /**
     * Holds (width, height) from onVideoSizeChanged.
     */
    val playerParamsChanged = MutableLiveData<Pair<Int, Int>>()
    /**
     * Holds (error code as text, error message) from the player's onError.
     */
    val errorHappened = MutableLiveData<Pair<String?, String?>>()

    ///////////////////////////flow variable
    /** Whether the current user wants to use a custom playback URL. */
    val isUsingCustomUrl = _isUsingCustomUrl.onEach {
        // Writes every emitted flag back to preferences, so the choice outlives this ViewModel.
        preferenceProvider.isUsingCustomUrl = it
    }.asStateFlow(viewModelScope, preferenceProvider.isUsingCustomUrl)

    /** The currently set playback URL (what we're actually playing). */
    val customUrl = _isUsingCustomUrl.combine(_customUrl) { isUsingCustomUrl, customUrl ->
        val customPlaybackUrl = preferenceProvider.customPlaybackUrl
        // The custom URL is used only when the flag is on and the text is not blank. For example,
        // flag true with "" falls back to customPlaybackUrl.
        when {
            isUsingCustomUrl && customUrl.isNotBlank() -> customUrl
            else -> customPlaybackUrl
        }
    }.onEach {
        // Stores the resolved URL, fallback included, as preferenceProvider.customUrl; _customUrl
        // itself is not changed.
        preferenceProvider.customUrl = it
    }.asStateFlow(viewModelScope, preferenceProvider.customPlaybackUrl)

    /** The chat room's messages so far: the chat log, then what arrived since. */
    val chatHistoryList: List<ChatMessageResponse>
        get() = repository.messages.value

    /** Chat messages that are emitted as a flow. */
    val messages = repository.messages.onEach {
        // A moderator's delete sets the flag. The popup comes from the next message-list emission,
        // and the flag is then reset so it shows once.
        if (didCurrentUserDeleteMessage) {
            _showSuccessPopup.trySend(R.string.message_deleted)
            didCurrentUserDeleteMessage = false
        }
    }.asSharedFlow(viewModelScope)

    val avatars = _avatars.combine(_chosenAvatarIndex) { avatars, selectedIndex ->
        // show check icon on the selected avatar
        selectedIndex?.let {
            // A new list of copies, so the flow emits and only the chosen avatar is marked; an
            // index of -1 marks none.
            avatars.mapIndexed { index, avatar -> avatar.copy(isSelected = index == it) }
        } ?: avatars
    }.asStateFlow(viewModelScope, _avatars.value)

    /**
     * True only for a non-blank name together with a chosen avatar. For example, "  " with index 2
     * gives false.
     */
    val isLoggedIn: StateFlow<Boolean> =
        combine(_displayName, _chosenAvatarIndex) { displayName: String?, avatarIndex: Int? ->
            displayName?.isNotBlank() == true && avatarIndex != null
        }.asStateFlow(viewModelScope, false)

    /** Whether or not the welcome screen, as well as the chat screen should be shown. */
    val isChatShown = combine(_isIntroductionDone, isLoggedIn) { isIntroductionDone: Boolean, isLoggedIn: Boolean ->
        isIntroductionDone || isLoggedIn
    }.asStateFlow(viewModelScope, false)

    // Flows originating from repository
    val onMessage = repository.onMessage.map { Unit }.filterNotNull().asSharedFlow(viewModelScope)
    /**
     * Nulls from the repository are dropped here and below, so collectors only ever see real
     * events.
     */
    val onRoomConnected = repository.onRoomConnected.filterNotNull().asSharedFlow(viewModelScope)
    val onMessageDeletedSuccess = repository.onMessageDeletedSuccess.filterNotNull().asSharedFlow(viewModelScope)


    val onError = repository.onError.filterNotNull().asSharedFlow(viewModelScope)
    val onReceivedChatEvent  = repository.onReceivedChatEvent.filterNotNull().asSharedFlow(viewModelScope)


    val onFinishReceiverMsgs = repository.onFinishReceiverMsgs.filterNotNull().asSharedFlow(viewModelScope)
    val onFinishReceiverMsg = repository.onFinishReceiverMsg.filterNotNull().asSharedFlow(viewModelScope)
    val onFinishSyncMsg = repository.onFinishSyncMsg.filterNotNull().asSharedFlow(viewModelScope)


    /**
     * The player must exist before setPlayerListener, which attaches the listener through
     * player?.run. initDefault then fills the control labels. The two collectors relay kick events
     * into the channels.
     */
    init {
        initPlayer()
        setPlayerListener()
        initDefault()
        launch {
            // Relays the current user being kicked.
            repository.onLocalKicked.collect {
                _onKicked.send(Unit)
            }
        }

        launch {
            // Relays a kick of another user as the user_kicked popup.
            repository.onRemoteKicked.collect {
                _showSuccessPopup.send(R.string.user_kicked)
            }
        }
    }

    private fun initDefault() {
        buttonState.value = PlayingState.PLAYING
        selectedRateValue.value = "1.0"
        selectedQualityValue.value = "Auto"
    }

    /**
     * Replaces the reference without releasing the old player; playerStart calls playerRelease
     * first.
     */
    private fun initPlayer() {
        player = MediaPlayer.Builder(context).build()
    }

    /**
     * Only logs the row count.
     */
    fun initRows(rows:Int){
        Timber.tag(TAG_CHAT).d("initRows: ${rows}")
    }

    /**
     * Every message is sent with the "MESSAGE" attribute type and the given vid.
     */
    fun sendMessage(message: String, vid: String) {
        Timber.tag(TAG_CHAT).d("sendMessage: ${message}")
        val sendRequest = ChatMessageRequest(
            content = message,
            attributes = ChatMessageRequest.MessageAttributes("MESSAGE", vid = vid),
        )
        repository.sendMessage(sendRequest)
    }

    fun deleteMessage(message: ChatMessageResponse) {
        Timber.tag(TAG_CHAT).d("deleteMessage: ${message}")
        // A delete by a non-moderator resets the flag to false, so no popup follows it.
        didCurrentUserDeleteMessage = isModerator
        repository.deleteMessage(message.id)
    }

    fun kickUser(message: ChatMessageResponse) {
        Timber.tag(TAG_CHAT).d("kickUser: ${message}")
        // No kick is requested when the message has no sender or the sender has no id.
        didCurrentUserKickRemote = isModerator
        (message.sender?.id)?.let {
            repository.kickUser(it)
        }
    }

    fun syncCurrentAndHistoryMsg(historyMessagesFromApi: List<ChatMessageResponse>) {
        repository.syncCurrentAndHistoryMsg(historyMessagesFromApi)
    }

    fun refreshToken(cacheMartData: LiveListData?) {
        Timber.tag(TAG_CHAT).d("refreshToken")
        val avatarIndex = _chosenAvatarIndex.value
        // A null index means the first avatar is used. A non-null index must be within AVATARS.
        val selectedAvatarUrl = avatarIndex?.let { index -> AVATARS[index] }
            ?: AVATARS.first()

        // Nothing is refreshed when there is no cached live data.
        cacheMartData?.let {
            repository.refreshToken(
                cacheMartData,
                _displayName.value,
                selectedAvatarUrl.url
            )
        }
    }

    /**
     * Clears both login inputs, so isLoggedIn turns false. isChatShown stays true if the
     * introduction was done.
     */
    fun logout() {
        Timber.tag(TAG_CHAT).d("logout")
        _displayName.update { "" }
        _chosenAvatarIndex.update { null }
    }

    /**
     * Keeps the local moderator flag and the repository's permissions in step.
     */
    fun updatePermission(grantPermissions: Boolean) {
        Timber.tag(TAG_CHAT).d("updatePermission: ${grantPermissions}")
        isModerator = grantPermissions
        repository.updatePermissions(grantPermissions)
    }

    fun setIsIntroductionDone(isIntroductionDone: Boolean) {
        Timber.tag(TAG_CHAT).d("setIsIntroductionDone: ${isIntroductionDone}")
        _isIntroductionDone.update { isIntroductionDone }
    }

    /**
     * postValue can be called from any thread, but the value lands later on the main thread. A
     * read of _cacheLiveData.value right after this call can still see the old data.
     */
    fun setCacheLiveInfoData(data: LiveListData) {
        Timber.tag(TAG_CHAT).d("setIsIntroductionDone: ${data}")
        _cacheLiveData.postValue(data)
    }

    fun setIsUsingCustomUrl(usingCustomUrl: Boolean) {
        Timber.tag(TAG_CHAT).d("setIsUsingCustomUrl: ${usingCustomUrl}")
        _isUsingCustomUrl.update { usingCustomUrl }
    }

    fun setDisplayName(name: String) {
        Timber.tag(TAG_CHAT).d("setDisplayName: ${name}")
        _displayName.update { name }
    }

    fun setAvatarIndex(avatarIndex: Int) {
        Timber.tag(TAG_CHAT).d("setAvatarIndex: ${avatarIndex}")
        _chosenAvatarIndex.update { avatarIndex }
    }

    fun setCustomUrl(url: String) {
        Timber.tag(TAG_CHAT).d("setCustomUrl: ${url}")
        _customUrl.update { url }
    }

    fun setIsShowingStickers(isShowingStickers: Boolean) {
        Timber.tag(TAG_CHAT).d("setIsShowingStickers: ${isShowingStickers}")
        _isShowingStickers.update { isShowingStickers }
    }

    /**
     * Only logs the choice.
     */
    fun setUseChatBulletMode(useChatBulletMode: Boolean) {
        Timber.tag(TAG_CHAT).d("setUseChatBulletMode: ${useChatBulletMode}")
    }

    /**
     * Builds the listener on the current player, adds it and keeps it. If there is no player,
     * playerListener becomes null.
     */
    private fun setPlayerListener() {
        playerListener = player?.run {
            object : Player.Listener() {
                /**
                 * Analytics, quality, rebuffering and seek events are received but ignored.
                 */
                override fun onAnalyticsEvent(key: String, value: String) {
                }

                override fun onQualityChanged(quality: Quality) {
                }

                override fun onRebuffering() {

                }

                override fun onSeekCompleted(position: Long) {


                }

                override fun onVideoSizeChanged(width: Int, height: Int) {
                    Timber.tag(TAG).d("Video size changed: $width $height")
                    playerParamsChanged.value = Pair(width, height)
                }

                /**
                 * Only text metadata cues are handled, and only by logging them.
                 */
                override fun onCue(cue: Cue) {
                    when (cue) {
                        is TextMetadataCue -> Timber.tag(TAG).d("Received Text Metadata: ${cue.text}")
                    }
                }

                /**
                 * The check reads player.duration rather than durationMs. A positive duration
                 * means a seekable stream: set the seek bar, show the times and start polling.
                 * Zero or less is treated as live, and the times are hidden.
                 */
                override fun onDurationChanged(durationMs: Long) {
                    Timber.tag(TAG).d("Duration changed: $durationMs")
                    if (player != null && player!!.duration > 0 ){
                        seekBarMax.value = durationMs.toInt()
                        // Must be false before the task runs, because the task reschedules itself
                        // only while this is false.
                        liveStream.value = false
                        // Qualified because inside player.run a bare duration would refer to the
                        // player's own duration.
                        this@LiveViewModel.duration.value = durationMs.timeString()
                        durationVisible.value = true
                        progressVisible.value = true
                        updateSeekBarTask.run()
                    } else {
                        liveStream.value = true
                        durationVisible.value = false
                        progressVisible.value = false
                    }
                }

                override fun onStateChanged(state: Player.State) {
                    Timber.tag(TAG).d("State changed: $state")
                    playerState.value = state
                }

                override fun onError(exception: PlayerException) {
                    Timber.tag(TAG).d("Error happened: $exception")
                    // The numeric error code is turned into text for the pair.
                    errorHappened.value = Pair(exception.code.toString(), exception.errorMessage)
                    isPlaying.value = false
                }

                /**
                 * Only "text/plain" payloads are read. They are decoded as UTF-8 and parsed by
                 * Gson into VideoMetadata. A "viewerCount" type updates the count and a
                 * "martChanged" type flags a change; other types and media types are ignored.
                 */
                override fun onMetadata(mediaType: String, data: ByteBuffer) {
                    when (mediaType) {
                        "text/plain" -> {
                            StandardCharsets.UTF_8.decode(data).let {
                                Timber.tag(TAG).d("Received Timed Metadata: $it")
                                val json = Gson().fromJson(it.toString(), VideoMetadata::class.java)
                                when (json.type) {
                                    "viewerCount" -> viewerCount.postValue(json.value ?: "-1")
                                    "martChanged" -> martChanged.postValue(true)
                                }
                            }
                        }
                    }
                }
            }.let {
                // Returns the same instance after adding it, so it can be removed later.
                addListener(it)
                it
            }
        }
    }

    /**
     * postValue allows calls from off the main thread.
     */
    fun toggleControls(show: Boolean) {
        Timber.tag(TAG).d("Toggling controls: $show")
        showControls.postValue(show)
    }

    fun play() {
        Timber.tag(TAG).d("Starting playback")
        player?.play()
    }

    fun pause() {
        Timber.tag(TAG).d("Pausing playback")
        player?.pause()
    }

    /**
     * Seek polling stops first, so the task cannot read a player being released. Setting player to
     * null makes later player?. calls do nothing.
     */
    fun playerRelease() {
        Timber.tag(TAG).d("Releasing player")
        handler.removeCallbacks(updateSeekBarTask)
        playerListener?.let {
            player?.removeListener(it)
        }
        player?.release()
        player = null
    }

    override fun onCleared() {
        playerRelease()
        super.onCleared()
    }

    /**
     * Each start fully rebuilds the player. The surface and listener are attached before the
     * stream loads, so events caused by loading reach the listener.
     */
    fun playerStart(surface: Surface, videoUrl: String) {
        Timber.tag(TAG).d("Starting player_Url: $videoUrl")
        playerRelease()
        initPlayer()
        updateSurface(surface)
        setPlayerListener()
        Uri.parse(videoUrl).let { playerLoadStream(it) }
        play()
    }

    fun playerLoadStream(uri: Uri) {
        Timber.tag(TAG).d("Loading stream URI: $uri")
        player?.load(uri)
    }
    /**
     * A null surface is passed straight to the player.
     */
    fun updateSurface(surface: Surface?) {
        Timber.tag(TAG).d("Updating player surface: $surface")
        player?.setSurface(surface)
    }

    fun playerSeekTo(position: Long) {
        Timber.tag(TAG).d("Updating player position: $position")
        player?.seekTo(position)
        // Progress is read from player.position straight after the seek call, not from
        // onSeekCompleted.
        progress.value = player?.position?.timeString()
    }

    /**
     * The label changes even when no quality has that name; in that case the player's quality
     * stays as it was.
     */
    fun selectQuality(option: String) {
        Timber.tag(TAG).d("Set player quality: $option")
        selectedQualityValue.value = option
        player?.qualities?.find { it.name == option }?.let {
            player?.quality = it
        }
    }

    /**
     * Restores the "Auto" label used by initDefault.
     */
    fun selectAuto() {
        player?.setAutoQualityMode(true)
        selectedQualityValue.value = "Auto"
    }

    /**
     * option must parse as a float, for example "1.5". Text that is not a number makes toFloat
     * throw before the label changes.
     */
    fun setPlaybackRate(option: String) {
        Timber.tag(TAG).d("Setting playback rate: $option")
        player?.playbackRate = option.toFloat()
        selectedRateValue.value = option
    }

    // Refreshes the progress values and keeps polling while playing a non-live stream
    private val updateSeekBarTask: Runnable = object : Runnable {
        // Positions are in milliseconds, cast to Int. For example, 65000 gives seekBarProgress
        // 65000. The task runs again every 500 ms until liveStream is no longer false or
        // playerRelease removes it.
        override fun run() {
            progress.value = player?.position?.timeString()
            seekBarProgress.value = player?.position?.toInt()
            seekBarSecondaryProgress.value = player?.bufferedPosition?.toInt()
        
            if (liveStream.value == false) {
                handler.postDelayed(this, 500)
            }
        }
    }

     /**
      * Rejoins the room with the cached live data, the current name and the chosen avatar, or the
      * first avatar when none is chosen. Nothing happens if no live data has been cached yet.
      */
     override fun onResume(owner: LifecycleOwner) {
        val avatarIndex = _chosenAvatarIndex.value
        val selectedAvatarUrl = avatarIndex?.let { index -> AVATARS[index] }
            ?: AVATARS.first()
        _cacheLiveData.value?.let{
            repository.reconnectToRoom(
                it,
                _displayName.value,
                selectedAvatarUrl.url
            )
        }
    }
    
    /**
     * Separate tags keep video and chat logs apart.
     */
    companion object{
        private const val TAG = "LVM_video"
        private const val TAG_CHAT = "LVM_chat"
    }
}
