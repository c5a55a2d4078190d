/*
 * Plays one live-commerce stream and its chat. The screen is opened either from a list entry or
 * from a deep link that carries only a tracking id. Intent data leads to a detail fetch whose
 * result is stored in cacheMartData. initLiveStatusView then picks the layout, starts the chat
 * collectors on LiveViewModel and chooses between the IVS surface player and the YouTube view.
 * Most later methods read cacheMartData and the shared fields lastUserMode, userBlocked and the
 * reward-timer flags to decide which buttons show. Entering picture-in-picture hides the overlays
 * and leaving restores them from those fields; closing the PiP window or destroying the activity
 * releases both players and the timer.
 */
package com.lorsara.salse.views.live.activity

import android.app.Activity
import android.app.ActivityManager
import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.util.Rational
import android.view.OrientationEventListener
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.amazon.ivs.chatdemo.repository.networking.models.*
import com.amazon.ivs.chatdemo.repository.networking.models.ChatMessageRequest
import com.amazonaws.ivs.chat.messaging.entities.ChatEvent
import com.amazonaws.ivs.player.Player
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.lorsara.salse.SenaoApplication
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.R
import com.lorsara.salse.databinding.ActivityLiveStreamBinding
import com.lorsara.salse.dialog.LivePromoteDialog
import com.lorsara.salse.extension.*
import com.lorsara.salse.network.helper.ApiHelper
import com.lorsara.salse.network.response.LiveListData
import com.lorsara.salse.network.response.MartDetailData
import com.lorsara.salse.utilities.*
import com.lorsara.salse.views.component.BaseActivity
import com.lorsara.salse.views.live.ChatManager
import com.lorsara.salse.views.live.PreferenceProvider
import com.lorsara.salse.views.live.adapters.MsgRvAdapter
import com.lorsara.salse.views.live.keyboardObserver.HeightProvider
import com.lorsara.salse.views.live.keyboardObserver.ImeAnimationListener
import com.lorsara.salse.views.live.keyboardObserver.ImeHeightListener
import com.lorsara.salse.views.live.network.ChatRepository
import com.lorsara.salse.views.live.network.models.ChatMessageResponse
import com.lorsara.salse.views.live.network.models.PlayingState
import com.lorsara.salse.views.live.viewModel.LiveViewModel
import com.lorsara.salse.views.member.activity.MemberLoginActivity

import java.util.Random
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Implements SurfaceHolder.Callback so the IVS player's target surface follows the SurfaceView's
 * lifecycle. The callback is registered in initStreamingView and removed in onDestroy or when the
 * PiP window is closed.
 */
class LiveViewActivity : BaseActivity(), SurfaceHolder.Callback {

    companion object {
        private const val TAG = "LiveViewActivity"
        private const val TAG_KBP = "KBP"

        /**
         * These values are stored in lastUserMode and passed to changeLiveViewMode. Only
         * LIVE_CLEAN_MODE is replayed when PiP is left; any other remembered value restores the
         * default layout.
         */
        const val LIVE_CLEAN_MODE = 1
        const val LIVE_NORMAL_MODE = 2
        const val LIVE_PIP_MODE = 3
        /**
         * Intent extra keys. The presence of KEY_FROM_WHERE alone selects the deep-link path in
         * getIntentData, while the list path needs both KEY_SELECT_LIVE_VIDEO_STATUS and
         * KEY_CLICK_MART.
         */
        const val KEY_EC_LIVE_TRACKING_ID = "TRACKING_ID"
        const val KEY_SELECT_LIVE_VIDEO_STATUS = "KEY_SELECT_LIVE_VIDEO_STATUS"
        const val KEY_CLICK_MART = "KEY_CLICK_MART"
        const val KEY_FROM_WHERE = "KEY_FROM_WHERE"
        const val KEY_FROM_LIST_DEEPLINK = "KEY_FROM_LIST_DEEPLINK"
        const val VAL_FROM_DEEPLINK = "VAL_FROM_DEEPLINK"
        /**
         * Delimiter inside a YouTube watch URL; initYoutubeView loads everything after its first
         * occurrence as the video id.
         */
        const val VIDEO_PREFIX = "v="
        /**
         * TYPE_DELETE_MSG and TYPE_KICK_USER are the prompt kinds passed to showMSGAction.
         * TYPE_AWS and TYPE_YT name the active player for showShareAndMartLayout, which also
         * compares some arms against the literal "TYPE_YT", a string with the same value.
         */
        const val TYPE_API_ERROR = "TYPE_API_ERROR"
        const val TYPE_DELETE_MSG = "TYPE_DELETE_MSG"
        const val TYPE_KICK_USER = "TYPE_KICK_USER"
        const val TYPE_AWS = "TYPE_AWS"
        const val TYPE_YT = "TYPE_YT"

        /**
         * Starts the list path. The whole LiveListData travels as a parcelable together with its
         * status, and getIntentData uses them only when both extras are present.
         */
        fun open(activity: Activity, martData: LiveListData, liveUtmUrl: String?) {
            Timber.tag(TAG).d("open")
            //open page
            Intent(activity, LiveViewActivity::class.java).apply {
                this.putExtra(KEY_CLICK_MART, martData)
                this.putExtra(KEY_SELECT_LIVE_VIDEO_STATUS, martData.liveStreamStatus)
                this.putExtra("liveUtmUrl", liveUtmUrl)
            }.run { activity.startActivity(this) }
        }

        /**
         * Starts the deep-link path with only a tracking id, and the detail is fetched later. A
         * null context makes this call do nothing.
         */
        fun openFromScheme(context: Context?, trackingId: String, liveUtmUrl: String?) {
            Timber.tag(TAG).d("openFromScheme")
            if (context != null) {
                context.startActivity(
                    Intent(context, LiveViewActivity::class.java).apply {
                        putExtra(KEY_EC_LIVE_TRACKING_ID, trackingId)
                        putExtra(KEY_FROM_WHERE, VAL_FROM_DEEPLINK)
                        putExtra("liveUtmUrl", liveUtmUrl)
                    }
                )
            }
        }

        private fun moveLauncherTaskToFront(context: Context) {
            Timber.tag(TAG).d("moveLauncherTaskToFront")
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (appTask in manager.appTasks) {
                val taskInfo = appTask.taskInfo
                val intent = taskInfo.baseIntent
                val categories = intent.categories
                for (item in categories) {
                    Timber.tag(TAG).d("categories: $item")
                }
                if (categories.contains(Intent.CATEGORY_LAUNCHER)) {
                    appTask.moveToFront()
                    return
                }
            }
        }
    }

    private val binding: ActivityLiveStreamBinding by ViewBindingPropertyDelegate(this, ActivityLiveStreamBinding::inflate)

    /**
     * Holds the single pending auto-hide countdown for the play button. hideCountDownAnim replaces
     * it and stopHideAnim cancels it, so at most one countdown is live at a time.
     */
    private var mCountDownTimer: CountDownTimer? = null
    private var mOrientationEventListener: OrientationEventListener? = null

    /**
     * Holds the last mode picked in the mode dialog and stays -1 until a choice is made. It is
     * read when PiP is left so that clean mode can be restored.
     */
    private var lastUserMode = -1
    /**
     * Set to true by blockMode and never cleared in this class. While it is true, leaving PiP
     * applies forBlockMode instead of the normal layout.
     */
    private var userBlocked = false
    /**
     * hasTimerRunning and runStatus are written from the java.util.Timer thread as well as from
     * the UI thread. While runStatus is false, scheduled reward ticks return early without
     * counting.
     */
    private var hasTimerRunning = false
    var cacheMartData: LiveListData? = null
    var shareTrackingId: String? = null
    var msgRvAdapter: MsgRvAdapter? = null
    private var liveUtmUrl: String? = null
    var runStatus = true
    private val mRandom = Random()
    /**
     * Replaced with a fresh Timer before rescheduling, because a cancelled java.util.Timer accepts
     * no new tasks.
     */
    private var mTimer = Timer()
    /**
     * Rebuilt from server logs by syncChatHistoryData and then handed to the view model. The
     * adapter itself is filled from the view model's own chatHistoryList, not from this one.
     */
    private val chatHistoryList: MutableList<ChatMessageResponse> = mutableListOf()

    /**
     * Built lazily on first access, so the chat repository and its background scope exist only
     * once some method touches viewModel. The SupervisorJob keeps one failed child coroutine from
     * cancelling its siblings.
     */
    private val viewModel by lazyViewModel {
        LiveViewModel(
            application,
            PreferenceProvider(this),
            ChatRepository(
                ChatManager(),
                CoroutineScope(SupervisorJob() + Dispatchers.Default)
            )
        )
    }

    /**
     * Handles the keyboard send action of the docked chat field. Blank text, which includes empty
     * text, shows a hint toast. Otherwise the text is sent for the current tracking id, the field
     * is emptied, the floating field is hidden and the keyboard is closed. Returning true for
     * IME_ACTION_SEND consumes the action; any other action returns false so that default handling
     * still runs.
     */
    private val onEditorActionListener = TextView.OnEditorActionListener { v, actionId, event ->
        Timber.tag(TAG).d("actionId: $actionId")
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            with(binding)  {
                if (chatMsgEdit.text.isNullOrEmpty()|| chatMsgEdit.text.isNullOrBlank()) {
                    Toast.makeText(this@LiveViewActivity, getString(R.string.message_send_hint), Toast.LENGTH_SHORT).show()
                } else {

                    viewModel.sendMessage(chatMsgEdit.text.toString(), cacheMartData?.trackingId.toString())
                    chatMsgEdit.text?.clear()
                    chatMsgEdit.setText("")
                    if (floatingInputEdit.isVisible) floatingInputEdit.gone()
                    inputMethodManager.hideSoftInputFromWindow(chatMsgEdit.windowToken, 0)
                }
            }
            true
        } else {
            false
        }
    }

    /**
     * Follows the same flow for the floating field that showFloatLayoutAboveKeyboard places above
     * the keyboard. After sending, the field hides itself, and the keyboard is closed through the
     * docked field's window token, which belongs to the same window.
     */
    private val onFloatEditorActionListener = TextView.OnEditorActionListener { v, actionId, event ->
        Timber.tag(TAG).d("actionId: $actionId")
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            with(binding)  {
                if (floatingInputEdit.text.isNullOrEmpty()|| floatingInputEdit.text.isNullOrBlank()) {
                    Toast.makeText(this@LiveViewActivity, getString(R.string.message_send_hint), Toast.LENGTH_SHORT).show()
                } else {

                    viewModel.sendMessage(floatingInputEdit.text.toString(), cacheMartData?.trackingId.toString())
                    floatingInputEdit.text?.clear()
                    floatingInputEdit.setText("")
                    if (floatingInputEdit.isVisible) floatingInputEdit.gone()
                    inputMethodManager.hideSoftInputFromWindow(chatMsgEdit.windowToken, 0)
                }
            }
            true
        } else {
            false
        }
    }

    /**
     * Reads the launch extras and starts the detail fetch for one of two paths. Each path removes
     * the extras it consumed, so a second run on the same intent does nothing for that path.
     * onNewIntent replaces the intent first, so a new launch is read. liveUtmUrl is read on every
     * run and is not removed.
     */
    private fun getIntentData() {
        intent?.run {
            when {
                (this.hasExtra(KEY_FROM_WHERE)) -> {
                    // On the deep-link path, a missing tracking id only logs, and the screen stays
                    // without data.
                    this.getStringExtra(KEY_EC_LIVE_TRACKING_ID)?.run {
                        Timber.tag(TAG).e("KEY_FROM_WHERE: $this")
                        shareTrackingId = this
                        getLiveDetail(this)
                        removeExtra(KEY_EC_LIVE_TRACKING_ID)
                        removeExtra(KEY_FROM_WHERE)
                    } ?: Timber.tag(TAG).e("TrackingId is null.")
                }
                else -> {
                    Timber.tag(TAG).e("NOT_KEY_FROM_WHERE")
                    // On the list path, cacheMartData is filled from the parcel straight away so
                    // later reads are not null. getLiveDetail replaces it with the server copy
                    // when that call returns.
                    if (this.hasExtra(KEY_SELECT_LIVE_VIDEO_STATUS) && this.hasExtra(KEY_CLICK_MART)) {
                        Timber.tag(TAG).e("KEY_SELECT_LIVE_VIDEO_STATUS && KEY_CLICK_MART")
                        cacheMartData = this.getParcelableExtra(KEY_CLICK_MART)
                        shareTrackingId = cacheMartData?.trackingId
                        cacheMartData?.trackingId?.run {
                            getLiveDetail(this)
                        }
                        removeExtra(KEY_SELECT_LIVE_VIDEO_STATUS)
                        removeExtra(KEY_CLICK_MART)
                    } else {
                        Timber.tag(TAG).e("No live status!")
                    }
                }
            }
            liveUtmUrl = getStringExtra("liveUtmUrl")
        } ?: let {
            Timber.tag(TAG).e("intent is null!")
        }
    }

    /**
     * Wires the seek bar and the play button for IVS playback that is not on air. Only changes
     * made by the user reach playerSeekTo. Progress set by the seekBarProgress observer reports
     * fromUser as false, so it does not seek back.
     */
    private fun initVideoControlPanel() = with(binding.controlView) {
        Timber.tag(TAG).e("initVideoControlPanel!")
        viewModel.toggleControls(true)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    viewModel.playerSeekTo(progress.toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        // Tapping the player area toggles the play button. When the button appears, the tag
        // written by the isPlaying observer tells the state: the pause icon means playback is
        // running, so a 3-second auto-hide starts. The play icon cancels any countdown and leaves
        // the button shown.
        playerControlLayout.setOnClickListener {
            if (binding.controlView.playButtonView.isVisible) {
                binding.controlView.playButtonView.gone()
            } else {
                binding.controlView.playButtonView.apply {
                    alpha = 1f
                    visibility = View.VISIBLE
                }
                if (binding.controlView.playButtonView.tag == R.drawable.bg_icon_live_pause) {
                    hideCountDownAnim("pauseDrawable")
                } else {
                    stopHideAnim()
                }
            }
        }

        // buttonState is set before pause or play so the icon switches at once. The playerState
        // observer later writes the state the player actually reached.
        playButtonView.setOnClickListener {
            if (viewModel.buttonState.value == PlayingState.PLAYING) {
                viewModel.run {
                    buttonState.value = PlayingState.PAUSED
                    pause()
                }
            } else {
                viewModel.run {
                    buttonState.value = PlayingState.PLAYING
                    play()
                }
            }
        }
    }

    /**
     * Builds the screen for a fetched status. Orientation OP locks the screen to portrait; null or
     * any other value leaves it free. The title falls back to the status string when there is no
     * title. TYPE_NOT_YET shows only the mask and its share button. TYPE_ON_AIR sets up chat and
     * the live source. Every other status selects the replay source and hides chat and the reward
     * bubble through cleanMode(false).
     */
    private fun initLiveStatusView(liveStatus: String?) = with(binding) {
        Timber.tag(TAG).d("liveStatu:$liveStatus, Title: ${cacheMartData?.title}, martDta: ${cacheMartData?.startTime}")
        requestedOrientation = when (cacheMartData?.orientation) {
            null -> {
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
            LiveListData.OP -> {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            else -> {
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }
        initTitleView(cacheMartData?.title ?: liveStatus)
        if (liveStatus == LiveVideoType.TYPE_NOT_YET) {
            Timber.tag(TAG).d("TYPE_NOT_YET")
            liveMaskContainer.also {
                it.rootLayout.visible()
            }
            liveVideoTitleLayout.setBackgroundResource(R.drawable.ic_title_mask_not_yet)
            liveNotyetShareMode(true)
        } else {
            liveMaskContainer.also {
                it.rootLayout.gone()
            }
            liveVideoTitleLayout.setBackgroundResource(R.drawable.ic_title_mask)
            liveNotyetShareMode(false)
            when (liveStatus) {
                LiveVideoType.TYPE_ON_AIR -> {
                    Timber.tag(TAG).d("TYPE_ON_AIR")
                    Timber.tag(TAG).d("TYPE_ON_AIR_OP")
                    // initChatView sets isModerator only when chat is enabled. The AWS branch of
                    // selectStreamingSource computes it again with the same two conditions.
                    initChatView(cacheMartData)
                    updateChatLayout(cacheMartData?.chatEnabled == true)
                    selectStreamingSource(true)
                }
                else -> {
                    Timber.tag(TAG).d("TYPE_THE_END")
                    selectStreamingSource(false)
                    cleanMode(false)
                }
            }
        }
    }

    /**
     * Sets up chat only when chatEnabled is true; false or null just hides the message layout. The
     * enabled path wires the input field, replaces the message adapter, loads history, refreshes
     * the chat token, decides moderator rights and starts the view-model collectors.
     */
    private fun initChatView(cacheMartData: LiveListData?) {
        Timber.tag(TAG).d("initChatView_status：${cacheMartData?.chatEnabled}")
        with(binding) {
            val sharedPref = SharedPreferencesUtil(SenaoApplication.mContext)
            when (cacheMartData?.chatEnabled) {
                true -> {
                    //chat enabled
                    messageLayout.visible()
                    btnShare.setOnClickListener { shareLinkFunc("Chat") }
                    btnLiveViewMode.setOnClickListener { showChangeModeDialog() }
                    chatMsgEdit.also {
                        it.isEnabled = true
                        it.setOnEditorActionListener(onEditorActionListener)
                        // Without login, the tap opens the login prompt. With login, the first tap
                        // makes the field focusable and raises the keyboard; later taps skip this
                        // because the field is already focusable. The click is logged in every
                        // case.
                        it.setOnClickListener { view ->
                            if (!sharedPref.isLogin()) {
                                showNeedToLoginDialog(view)
                            } else {
                                view?.let { field ->
                                    if (!field.isFocusableInTouchMode) {
                                        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                        field.isFocusableInTouchMode = true
                                        field.requestFocus()
                                        field.requestFocusFromTouch()
                                        inputMethodManager.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT)
                                    }
                                }
                            }

                            logEventLiveClick("SendMessage", shareTrackingId)
                        }
                    }

                    msgRvView.run {
                        val linearLayoutManager = LinearLayoutManager(this@LiveViewActivity, LinearLayoutManager.VERTICAL, false)
                        itemAnimator = DefaultItemAnimator()
                        // stackFromEnd anchors the rows to the bottom of the list, so a short chat
                        // sits just above the input.
                        linearLayoutManager.stackFromEnd = true
                        this.layoutManager = linearLayoutManager
                        // The old adapter's data is cleared before a new adapter replaces it,
                        // because this method runs again each time getLiveDetail completes with
                        // chat enabled.
                        msgRvAdapter?.cleanData()
                        msgRvAdapter = MsgRvAdapter(cacheMartData.editors).apply {
                            // A tap gives moderators a delete prompt for the message. A long press
                            // gives moderators a kick prompt, except on their own messages, which
                            // are found by comparing the sender id with the stored memberNo. A
                            // missing display name shows as an empty name.
                            onItemClick = { position, data ->
                                Timber.tag(TAG).d("item Click: $position, status: ${data.sender?.username}")
                                if (viewModel.isModerator) {
                                    showMSGAction(this@run.context, TYPE_DELETE_MSG, data.content, data, {
                                        viewModel.deleteMessage(data)
                                    })
                                }
                            }
                            onItemHold = { position, data ->
                                Timber.tag(TAG).d("item Long Click: $position, status: ${data.sender?.id} / ${sharedPref.getMemberProfile("memberNo")} ")
                                if (viewModel.isModerator && data.sender?.id != sharedPref.getMemberProfile("memberNo")) {
                                    showMSGAction(this@run.context, TYPE_KICK_USER, data.sender?.attributes?.displayName
                                        ?: "", data) {
                                        viewModel.kickUser(data)
                                    }
                                }
                            }
                        }

                        adapter = msgRvAdapter
                    }
                    this@LiveViewActivity.shareTrackingId?.run {
                        syncChatHistoryData(this)
                    }
                    // A moderator needs both a phone number that matches one of the editors and
                    // capabilities equal to ROLE_EDITOR. For example, a matching phone with any
                    // other capability still yields false.
                    viewModel.run {
                        setIsIntroductionDone(true)
                        refreshToken(cacheMartData)
                        isModerator = (
                            cacheMartData.editors.any { it.editorPhone == sharedPref.getMemberProfile(sharedPref.KEY_MEMBER_MOBILE) } &&
                                    cacheMartData.capabilities == LiveListData.ROLE_EDITOR
                        )
                        Timber.tag(TAG).d("Final Moderator: ${isModerator}")
                        updatePermission(isModerator)
                        viewModelLaunchUI(this)
                        // Back press finishes the activity directly instead of entering PiP. This
                        // callback is added again each time this path runs, and every copy only
                        // calls finish.
                        onBackPressedDispatcher.addCallback(this@LiveViewActivity, object : OnBackPressedCallback(true) {
                            override fun handleOnBackPressed() {
                                finish()
                            }
                        })
                    }

                }
                else -> {
                    //chat disabled
                    Timber.tag(TAG).d("chatEnabled == false")
                    messageLayout.gone()
                }
            }
        }

    }

    private fun showNeedToLoginDialog(view: View) {
        showLiveErrorAlertTwoBtn(this, getString(R.string.live_not_login_title), getString(R.string.live_btn_login), {
            view.isFocusableInTouchMode = true
            view.requestFocus()
            view.requestFocusFromTouch()
            MemberLoginActivity.start(this, MemberLoginActivity.bundle(null, TAG))
            finish()
        })
    }

    /**
     * Starts one UI-side collector for each view-model stream: room connection, errors, incoming
     * chat events, deletion results and two list-refresh signals. Each launchUI block runs on its
     * own, so a slow collector does not hold up the others.
     */
    private fun viewModelLaunchUI(liveViewModel: LiveViewModel) = liveViewModel.apply {
        with(binding) {
            this@LiveViewActivity.launchUI {
                chatMsgEdit.apply {
                    isFocusableInTouchMode = true
                    isEnabled = true
                }
            }

            this@LiveViewActivity.launchUI {
                // An empty or blank value from onRoomConnected counts as a failed connection and
                // clears the introduction flag.
                onRoomConnected.collect {
                    if (it.isBlank()) {
                        Timber.tag(TAG).d("connect chat room fail")
                        viewModel.setIsIntroductionDone(false)
                    } else {
                        Timber.tag(TAG).d("connect chat room success")
                        viewModel.setIsIntroductionDone(true)
                    }
                }
            }

            this@LiveViewActivity.launchUI {
                onError.collect { errorType ->
                    Timber.tag(TAG).d("Error - $errorType")
                    // Errors map to localized text, and FetchTokenFailure shows its own string
                    // form. Any other type maps to an empty string, which the blank check turns
                    // into no toast.
                    val errorMsg = when (errorType) {
                        RemoveMessageErrorHappened -> getString(R.string.erro_message_delete)
                        KickUserErrorHappened -> getString(R.string.erro_user_kick)
                        SendMessageErrorHappened -> getString(R.string.erro_message_sent)
                        is FetchTokenFailure -> errorType.toString()
                        else -> ""
                    }
                    errorMsg.run {
                        if (this.isNotNullOrBlank()) showToast(errorMsg)
                    }
                }
            }

            this@LiveViewActivity.launchUI {
                onReceivedChatEvent.collect { chatEvent ->
                    Timber.tag(TAG).d("chatEvent_Final: $chatEvent")
                    chatEvent?.run {
                        chatEventAction(this)
                    }
                }
            }

            this@LiveViewActivity.launchUI {
                onMessageDeletedSuccess.collect { msg ->
                    Timber.tag(TAG).d("begin delete operation: $msg")
                    showToast(this@LiveViewActivity.getString(R.string.message_delete_ok))
                }
            }

            this@LiveViewActivity.launchUI {
                // The new-message signal appends the view model's list, sorted newest timeStamp
                // first, without clearing, then scrolls to the last row. The signal is ignored
                // when chat is disabled.
                onFinishReceiverMsgs.collect {
                    if (cacheMartData?.chatEnabled == true) {
                        msgRvAdapter?.run {
                            addNewList(viewModel.chatHistoryList.sortedByDescending { data -> data.timeStamp })
                            msgRvView.scrollToPosition(itemCount-1)
                        }
                    }
                }
            }

            this@LiveViewActivity.launchUI {
                // The sync signal clears the adapter and refills it from the same sorted list, so
                // history and live messages do not appear twice.
                onFinishSyncMsg.collect {
                    msgRvAdapter?.let {
                        it.cleanData()
                        it.addNewList(viewModel.chatHistoryList.sortedByDescending { data -> data.timeStamp })
                        msgRvView.scrollToPosition(it.itemCount-1)
                    }
                }
            }
        }
    }

    /**
     * Reacts to room events only when chat is enabled, the user is logged in and getFinalChatName
     * yields a non-blank name; if any of these fails, the event is dropped. Entering the room
     * shows a fading join notice. A good-icon event stops the running reward animation and starts
     * a new one of 12 ticks. Leaving the room does nothing.
     */
    fun chatEventAction(chatEvent: ChatEvent) = with(binding) {
        cacheMartData?.apply {
            if (this.chatEnabled == true) {
                val sharedPref = SharedPreferencesUtil(SenaoApplication.mContext)
                val getChatName = getFinalChatName(cacheMartData?.editors, chatEvent)
                if (sharedPref.isLogin() && getChatName.isNotBlank()) {
                    when (chatEvent.eventName) {
                        "EVENT_ENTER_ROOM" -> {
                            chatJoinNotify.apply {
                                text = getString(R.string.live_join_notify, getChatName)
                                fadeIn()
                            }
                        }
                        "EVENT_SHOW_GOOD_ICON" -> {
                            // The order matters. runStatus false makes any tick already queued on
                            // the old timer return early, cancel stops that timer, and a new Timer
                            // is needed because a cancelled one cannot take the next schedule.
                            runStatus = false
                            hasTimerRunning = false
                            mTimer.cancel()
                            mTimer = Timer()
                            showRewardBubble(true, "EVENT_SHOW_GOOD_ICON", 12)
                        }
                        "EVENT_LEAVE_ROOM" -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Toggles the mode picker. Each opening rebinds its buttons: clean mode also shows a
     * back-to-normal button, and PiP mode calls minimize through changeLiveViewMode.
     */
    fun showChangeModeDialog() = with(binding) {
        if (changeModeLayout.isGone) {
            changeModeLayout.visible()
            modeClean.setOnClickListener {
                changeModeLayout.gone()
                changeLiveViewMode(LIVE_CLEAN_MODE)
                btnBackNormalMode.apply {
                    visible()
                    setOnClickListener {
                        changeLiveViewMode(LIVE_NORMAL_MODE)
                    }
                }
            }
            modePIP.setOnClickListener {
                changeModeLayout.gone()
                changeLiveViewMode(LIVE_PIP_MODE)
            }
        } else {
            changeModeLayout.gone()
        }
    }

    /**
     * Picks the player in a fixed order. A non-blank otherPlaybackUrl goes to YouTube; otherwise
     * channelEnabled true goes to the IVS player; otherwise videoUrl goes to YouTube, with an
     * empty string when it is null. The mini product card is built afterwards in every case, and
     * nothing happens when cacheMartData is null.
     */
    private fun selectStreamingSource(isOnAir: Boolean) = with(binding) {
        Timber.tag(TAG).d("selectStreamingSource: $isOnAir")
        val sharePref = SharedPreferencesUtil(SenaoApplication.mContext)
        cacheMartData?.run {
            val finalPlayUrl = otherPlaybackUrl
            when {
                !finalPlayUrl.isNullOrBlank() -> {
                    initYoutubeView(isOnAir, finalPlayUrl)
                    showShareAndMartLayout(TYPE_YT)
                }
                channelEnabled == true -> {
                    // The IVS branch computes moderator rights with the same two conditions as
                    // initChatView, so they are set even when chat is disabled. The viewer-count
                    // display depends on them.
                    viewModel.isModerator = (
                        this.editors.any { it.editorPhone == sharePref.getMemberProfile(sharePref.KEY_MEMBER_MOBILE) } &&
                                this.capabilities== LiveListData.ROLE_EDITOR
                    )
                    initStreamingView(isOnAir)
                    showShareAndMartLayout(TYPE_AWS)
                }
                else -> {
                    val finalPlayUrl2 = videoUrl
                    initYoutubeView(isOnAir, finalPlayUrl2 ?: "")
                    showShareAndMartLayout(TYPE_YT)
                }
            }
            initMiniProdView(this)
        }
    }

    private fun initTitleView(title: String?) = with(binding) {
        liveVideoTitle.text = title
        // The close button asks for confirmation first. Only a confirmed exit logs the close event
        // and finishes the activity.
        btnClose.setOnClickListener {
            showExitLiveViewDialog(this@LiveViewActivity, getString(R.string.dialog_live_exit_title), getString(R.string.dialog_live_exit_message)) {
                logEventLiveStreamMiniClose(shareTrackingId)
                finish()
            }
        }
    }

    /**
     * Cancels the previous countdown first, so repeated PLAYING or BUFFERING updates restart the
     * 3-second wait instead of stacking timers. Ticks do nothing; only onFinish hides the button
     * with an animation.
     */
    private fun hideCountDownAnim(reason: String) = with(binding) {
        mCountDownTimer?.cancel()
        Timber.tag(TAG).d("hidePlayLayoutAnim: $reason")
        // hides the play button once the countdown runs out
        mCountDownTimer = object : CountDownTimer(3000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                controlView.playButtonView.goneAnim()
            }
        }.start()
    }

    /**
     * Scales the surface to fit its parent while keeping the video's ratio. aspectRatio is height
     * divided by width; if the parent is taller than the ratio needs, the height is cut, otherwise
     * the width is cut. Example: a 1920x1080 video in a 1080x2000 parent gives a ratio of 0.5625,
     * and 2000 > 607.5, so the result is 1080x607. In a 2000x1080 parent, 1080 < 1125, so the
     * width becomes 1920 and the result is 1920x1080.
     */
    private fun SurfaceView.fitSurfaceToView(width: Int, height: Int) {
        val surfaceView = this
        val parentView = surfaceView.parent as View
        var viewWidth = parentView.width
        var viewHeight = parentView.height
        val aspectRatio = height.toFloat() / width
        if (viewHeight > viewWidth * aspectRatio) {
            viewHeight = (viewWidth * aspectRatio).toInt()
        } else {
            viewWidth = (viewHeight / aspectRatio).toInt()
        }
        val params = surfaceView.layoutParams
        params.width = viewWidth
        params.height = viewHeight
        surfaceView.layoutParams = params
    }

    /**
     * Shows the YouTube view instead of the IVS one and loads the id found after the first "v=".
     * For "watch?v=abc123" that id is "abc123". A URL without "v=" is passed whole, because
     * substringAfter returns the original string when the delimiter is missing. Loading starts at
     * 0 seconds once the player reports ready.
     */
    private fun initYoutubeView(isOnAir: Boolean, finalPlayUrl: String) = with(binding) {
        Timber.tag(TAG).d("initYoutubeView_Url: $finalPlayUrl")
        ivsPlayView.gone()
        //If the view needs to participate in automatic lifecycle methods, register it as an observer
        liveYTView.apply {
            visible()
            // Registered as a lifecycle observer so the player view follows the activity's
            // lifecycle events.
            lifecycle.addObserver(this)
            val youtubeListener = object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    youTubePlayer.loadVideo(finalPlayUrl.substringAfter(VIDEO_PREFIX), 0f)
                }
            }
            val iFramePlayerOptions = IFramePlayerOptions.Builder(this@LiveViewActivity)
                .controls(1)
                .rel(0)
                .ivLoadPolicy(3)
                .ccLoadPolicy(1).build()

            initialize(youtubeListener, iFramePlayerOptions)
        }
        btnShareForYT.setOnClickListener {
            shareLinkFunc("YT")
        }
    }

    /**
     * Switches to the IVS surface. Control-panel wiring happens only for playback that is not on
     * air, where seeking applies. Playback starts only when videoUrl is non-null and draws to the
     * holder's surface; later surface changes reach the player through the SurfaceHolder
     * callbacks.
     */
    private fun initStreamingView(isOnAir: Boolean) = with(binding) {
        Timber.tag(TAG).d("initStreamingView")
        liveYTRootLayout.gone()
        liveYTView.gone()
        ivsPlayView.visible()

        // On any change of bounds, such as rotation, this refits the surface using the last video
        // size from playerParamsChanged; nothing happens before a size is known. The refit is
        // posted so it runs after the parent has its new size, and the chat scrolls back to its
        // last row.
        surfaceView.addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                val width = viewModel.playerParamsChanged.value?.first
                val height = viewModel.playerParamsChanged.value?.second
                if (width != null && height != null) {
                    surfaceView.post {
                        Timber.tag(TAG).d("On rotation player layout changed $width $height")
                        surfaceView.fitSurfaceToView(width, height)
                    }
                    msgRvAdapter?.run {
                        when {
                            (itemCount > 0) -> {
                                Timber.tag(TAG).d("msg list size>0 scroll to last msg!")
                                msgRvView.scrollToPosition(itemCount-1)
                            }
                        }
                    }
                }
            }
        }

        // Registering before playerStart lets surfaceCreated and surfaceDestroyed keep the
        // player's target surface current.
        surfaceView.holder.addCallback(this@LiveViewActivity)

        initVideoViewObserver()

        if (!isOnAir) {
            initVideoControlPanel()
        }
        cacheMartData?.videoUrl?.let {
            viewModel.playerStart(surfaceView.holder.surface, it)
        }
    }

    /**
     * Binds view-model LiveData to the IVS controls, the viewer count and the mart list. Every
     * observer is tied to this activity's lifecycle, so updates stop once it is destroyed.
     */
    private fun initVideoViewObserver() {
        //viewerText
        viewModel.viewerCount.observe(this@LiveViewActivity) { viewerCount ->
            Timber.tag(TAG).d("isModerator: ${viewModel.isModerator}")
            with(binding) {
                when {
                    (!viewModel.isModerator || viewerCount == "-1") -> {
                        viewrLayout.gone()
                    }
                    else -> {
                        viewrLayout.visible()
                        viewerText.text = getString(
                            R.string.live_viewer_title,
                            liveCountNumFormat(viewerCount.toInt())
                        )
                    }
                }
            }
        }
        // A mart-change signal refetches the mart list for the tracking id, writes the new lists
        // into cacheMartData and rebuilds the mini product card. A false value does nothing.
        viewModel.martChanged.observe(this@LiveViewActivity) { martChanged ->
            when (martChanged) {
                true -> {
                    Timber.tag(TAG).d("Mart List Changed--reload!")
                    cacheMartData?.run {
                        Timber.tag(TAG).d("Mart List original size: ${this.martsList?.size}")
                        trackingId?.let { id ->
                            ApiHelper.instances.getECVideoMartChanged(id, { value ->
                                this.martsList = value.martsList
                                this.marts = value.marts
                                initMiniProdView(this)
                                Timber.tag(TAG).d("Mart List new size: ${this.martsList?.size}")
                            })
                        }
                    }

                }
                else -> {

                }
            }
        }
        viewModel.playerState.observe(this) { state ->
            Timber.tag(TAG).d("playState: $state")
            viewModel.apply {
                // Maps player states to buffering and button state. PLAYING and BUFFERING show
                // pause and start the auto-hide countdown. READY and IDLE show play, and IDLE also
                // cancels the countdown so the button stays visible. ENDED calls play() to loop.
                when (state) {
                    Player.State.PLAYING -> {
                        buffering.value = false
                        buttonState.value = PlayingState.PLAYING
                        hideCountDownAnim("PLAYING")
                    }
                    Player.State.READY -> {
                        buffering.value = false
                        buttonState.value = PlayingState.PAUSED
                    }
                    Player.State.IDLE -> {
                        buffering.value = false
                        buttonState.value = PlayingState.PAUSED
                        stopHideAnim()
                    }
                    Player.State.ENDED -> {
                        buffering.value = false
                        buttonState.value = PlayingState.PAUSED
                        play() //repeatable
                    }
                    Player.State.BUFFERING -> {
                        buffering.value = true
                        buttonState.value = PlayingState.PLAYING
                        hideCountDownAnim("BUFFERING")
                    }
                    else -> {}
                }
            }
        }
        // isPlaying is derived from buttonState alone, so the icon follows both user taps and
        // player states.
        viewModel.buttonState.observe(this) {
            viewModel.isPlaying.value = it == PlayingState.PLAYING
        }

        viewModel.playerParamsChanged.observe(this@LiveViewActivity) { (width, height) ->
            Timber.tag(TAG).d("Player layout params changed $width $height")
            binding.surfaceView.fitSurfaceToView(width, height)
        }

        viewModel.errorHappened.observe(this) { (title, body) ->
            Timber.tag(TAG).d("Error dialog is shown: $title $body")
        }

        viewModel.progress.observe(this) { progress ->
            binding.controlView.tvProgressText.text = progress
        }
        viewModel.progressVisible.observe(this) { visible ->
            binding.controlView.tvProgressText.visibility = if (visible) View.VISIBLE else View.GONE
        }
        viewModel.durationVisible.observe(this) { visible ->
            binding.controlView.tvDurationText.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }
        viewModel.duration.observe(this) { duration ->
            binding.controlView.tvDurationText.text = duration
        }
        // The drawable id is stored in the tag because the player-area click listener compares
        // against it to decide whether to start the hide countdown.
        viewModel.isPlaying.observe(this) { isPlaying ->
            binding.controlView.playButtonView.also {
                val drawable = if (isPlaying) R.drawable.bg_icon_live_pause else R.drawable.bg_icon_live_play
                it.setImageResource(drawable)
                it.tag = drawable
            }
        }
        // Only true shows the controls for the no-chat layout and binds its share and mart buttons
        // again. False leaves visibility as it is.
        viewModel.showControls.observe(this) { show ->
            binding.controlView.apply {
                //for no chat
                when (show) {
                    true -> {
                        playerControlLayout.visibility = View.VISIBLE
                        btnShareForNoChat.setOnClickListener {
                            shareLinkFunc("NoChat")
                        }
                        liveMartClickFunc(btnLiveMartForNoChat, "viewModel_ForNoChat")
                    }
                    else -> {

                    }
                }
            }
        }

        viewModel.seekBarMax.observe(this) { max ->
            binding.controlView.seekBar.max = max
        }
        viewModel.seekBarSecondaryProgress.observe(this) { secondaryProgress ->
            binding.controlView.seekBar.secondaryProgress = secondaryProgress
        }
        viewModel.seekBarProgress.observe(this) { progress ->
            binding.controlView.seekBar.progress = progress
        }

        viewModel.buffering.observe(this) { show ->
            binding.pbBuffering.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * Used when the PiP mode changes. With show true, moderators see the count animate in only
     * when it is neither "-1" nor blank. Non-moderators, and any call with show false, hide it.
     */
    private fun updateViewerLayout(show: Boolean) = with(binding) {
        when {
            show -> {
                when {
                    viewModel.isModerator -> {
                        val viewerCount = viewModel.viewerCount.value
                        if (viewerCount != "-1" && !viewerCount.isNullOrBlank()) {
                            viewerText.text = getString(R.string.live_viewer_title, liveCountNumFormat(viewerCount.toInt()))
                            viewrLayout.showAnim()
                        }
                    }
                    else -> {
                        viewrLayout.goneAnim()
                    }
                }
            }
            else -> {
                viewrLayout.goneAnim()
            }
        }
    }

    /**
     * Builds the floating card from the first mart, then binds the mart-count button that matches
     * the current layout. A null list only logs. An empty list hides the card but still binds a
     * button, and liveMartClickFunc then hides that button as well.
     */
    private fun initMiniProdView(martInfoObjList: LiveListData?) = with(binding) {
        Timber.tag(TAG).d("initMiniProdView: ${martInfoObjList?.martsList}")
        martInfoObjList?.martsList?.let { martsList ->
            when {
                martsList.size > 0 -> {
                    martsList.first().run {
                        val fPrice = finalPrice
                        val sPrice = suggestedPrice
                        val eFPrice = empFinalPrice
                        setPrice(this@LiveViewActivity, fPrice, eFPrice, sPrice, miniPriceLayout.tvPrice, staffFinalPrice = staffFinalPrice)

                        val imgUrl = imageUrl
                        setGlideImageUrl(this@LiveViewActivity, miniPriceLayout.ivPhoto, imgUrl)

                        // A tap puts the stream into PiP and opens the product detail, then logs
                        // the first ga4 mart id, or "-1" when there is none.
                        miniPriceLayout.cardRootView.setOnClickListener {
                            if (this != null) {
                                minimize(this)
                                logEventLiveStreamClick(martInfoObjList.ga4Live?.marts?.first() ?: "-1", shareTrackingId)
                            } else {
                                Timber.tag(TAG).e("Data is null!")
                            }
                        }
                        miniPriceLayout.cardRootView.showAnim()
                    }
                }
                else -> {
                    Timber.tag(TAG).d("mart size == 0")
                    miniPriceLayout.cardRootView.goneAnim()
                }
            }
            Timber.tag(TAG).d("${rewardLayout.visibility}, ${btnLiveMart.visibility}, ${btnLiveMartForYT.visibility}, ${controlView.btnLiveMartForNoChat.visibility}")
            // The first matching arm wins: a visible reward layout with a visible chat mart
            // button, then an IVS channel with chat, then an IVS channel without chat. YouTube
            // playback falls through to the last arm.
            when {
                (rewardLayout.visibility == View.VISIBLE && btnLiveMart.visibility == View.VISIBLE) -> {
                    liveMartClickFunc(btnLiveMart, "initMiniProdView_btnLiveMartChanged")
                }
                cacheMartData?.channelEnabled == true && cacheMartData?.chatEnabled == true -> {
                    liveMartClickFunc(btnLiveMart, "initMiniProdView_btnLiveMartForChatChanged")
                }
                cacheMartData?.channelEnabled == true -> {
                    liveMartClickFunc(controlView.btnLiveMartForNoChat, "initMiniProdView_btnLiveMartForNoChatChanged")
                }
                else -> {
                    liveMartClickFunc(btnLiveMartForYT, "initMiniProdView_btnLiveMartForYTChanged")
                }
            }
        } ?: let {
            Timber.tag(TAG).d("mart list is null!")
        }
    }

    /**
     * Enters PiP on API 26 and later; older versions only log. When a product is given, its detail
     * page opens afterwards with the stored UTM URL, so the stream keeps playing in the small
     * window while the product shows.
     */
    private fun minimize(data: MartDetailData? = null) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Timber.tag(TAG).d("SDK_INT >= Build.VERSION_CODES.O")
            val params = updatePictureInPictureParams()
            params?.let {
                enterPictureInPictureMode(it)
            } ?: let {
                Timber.tag(TAG).d("updatePictureInPictureParams is null, Function not supported!")
            }
        } else {
            Timber.tag(TAG).d("VERSION.SDK_INT < O Function not supported!")
        }

        data?.run {
            startProductDetailClearTop(applicationContext, liveUtmUrl)
        }
    }

    /**
     * Builds PiP parameters from the player container. A container wider than tall gives 192:108,
     * otherwise 108:192. The container's on-screen rect becomes the source hint for the enter
     * animation. From API 31, auto-enter is turned on, so the system can enter PiP when the user
     * leaves. The parameters are also applied to the activity, and the method returns null below
     * API 26.
     */
    private fun updatePictureInPictureParams(): PictureInPictureParams? {
        val mPictureInPictureParamsBuilder: PictureInPictureParams
        val rect = Rect()
        var aspectRatio = if (binding.playContainerLayout.width > binding.playContainerLayout.height) {
            Rational(192, 108)
        } else {
            Rational(108, 192)
        }

        binding.playContainerLayout.getGlobalVisibleRect(rect)

        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                mPictureInPictureParamsBuilder = PictureInPictureParams.Builder()
                    .setAspectRatio(aspectRatio)
                    .setSourceRectHint(rect)
                    .setAutoEnterEnabled(true)
                    .build()

                setPictureInPictureParams(mPictureInPictureParamsBuilder)
                mPictureInPictureParamsBuilder
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                Timber.tag(TAG).d("VERSION.SDK_INT < S")
                mPictureInPictureParamsBuilder = PictureInPictureParams.Builder()
                    .setAspectRatio(aspectRatio)
                    .setSourceRectHint(rect)
                    .build()

                setPictureInPictureParams(mPictureInPictureParamsBuilder)
                mPictureInPictureParamsBuilder
            }
            else -> {
                null
            }
        }
    }

    /**
     * Fetches the live detail. When the result is non-null, it builds the screen and hands the
     * data to the view model. A null result still overwrites cacheMartData and still logs the page
     * view. Both failure callbacks show the deleted-stream alert and finish the activity when it
     * is dismissed.
     */
    private fun getLiveDetail(trackingId: String) {
        Timber.tag(TAG).d("trackingId: $trackingId")
        ApiHelper.instances.getECVideoDetailInfo(trackingId, { returnData ->
            cacheMartData = returnData
            returnData?.run {
                initLiveStatusView(this.liveStreamStatus)
                viewModel.setCacheLiveInfoData(this)
            }
            logEventLiveStreamPageView(getString(R.string.title_live_stream) + "_" + trackingId)
        }, {
            showLiveErrorAlert(this, getString(R.string.status_delete)) {
                finish()
            }
        }, {
            showLiveErrorAlert(this, getString(R.string.status_delete)) {
                finish()
            }
        })
    }

    /**
     * Records the mode before acting, so PiP exit can replay it. Clean mode hides chat through
     * cleanMode(false) and shows the back button; normal mode reverses that. Any other value, such
     * as LIVE_PIP_MODE from the picker, calls minimize without a product.
     */
    private fun changeLiveViewMode(mode: Int) = with(binding) {
        lastUserMode = mode
        when (mode) {
            LIVE_CLEAN_MODE -> {
                btnBackNormalMode.visible()
                cleanMode(false)
            }
            LIVE_NORMAL_MODE -> {
                btnBackNormalMode.gone()
                cleanMode(true)
            }
            else -> {
                minimize()
            }
        }
    }

    /**
     * Runs the floating reward animation. With status true, it schedules a timer task whose delay
     * and period come from integer resources. Each tick posts one icon to the UI thread, and the
     * task cancels the timer after endCount counted ticks, 35 by default. With status false,
     * runStatus goes false, which pauses counting without cancelling, and the layout hides.
     */
    private fun showRewardBubble(status: Boolean, reason: String, endCount: Int = 35) = with(binding) {
        Timber.tag(TAG).d("showRewardBubble: $status, $reason")
        when (status) {
            true -> {
                // hasTimerRunning is set only by the first tick and stays true after the task
                // cancels the timer. While it is true, later calls only toggle runStatus and
                // visibility; chatEventAction resets it before starting a new run.
                if (!hasTimerRunning) {
                    Timber.tag(TAG).d("mTimer != null && !runStatus")
                    mTimer.scheduleAtFixedRate(object : TimerTask() {
                        var i = 0
                        override fun run() {
                            // Paused ticks return before counting, so endCount counts only ticks
                            // that drew an icon.
                            if (!runStatus) {
                                return
                            }
                            hasTimerRunning = true
                            rewardLayout.post {
                                rewardLayout.apply {
                                    addReward(
                                        when {
                                            totalCount % 2 == 0 -> R.drawable.heart1
                                            totalCount % 3 == 0 -> R.drawable.icon_reward_senao_face1
                                            totalCount % 5 == 0 -> R.drawable.icon_reward_senao_face2
                                            totalCount % 7 == 0 -> R.drawable.heart
                                            else -> R.drawable.icon_reward_senao_face4
                                        }, 1
                                    )
                                    visible()
                                }
                            }

                            i++
                            if (i >= endCount) {
                                mTimer.cancel()
                            }
                        }
                    }, resources.getInteger(R.integer.show_reward_anim_delay).toLong(), resources.getInteger(R.integer.show_reward_anim_duration).toLong())
                }
                // runStatus is turned on after scheduling; the first tick comes only after the
                // resource delay.
                runStatus = true
                rewardLayout.visible()
                likeCountTextView.apply {
                    // The like count comes from defaultGoodCount, and the text is null when that
                    // value is absent.
                    text = cacheMartData?.defaultGoodCount?.let { liveCountNumFormat(it) }
                    showAnim()
                }
            }
            else -> {
                runStatus = false
                rewardLayout.gone()
                likeCountTextView.goneAnim()
            }
        }
    }

    /**
     * Status true shows the message layout and the reward bubble; false hides both. It then
     * rebinds the mart button for the visible layout: the chat button when the message or input
     * layout is visible, otherwise each YouTube or no-chat button that is visible. Without
     * cacheMartData it changes nothing but still returns status.
     */
    private fun cleanMode(status: Boolean): Boolean = with(binding) {
        Timber.tag(TAG).d("cleanMode: $status")
        cacheMartData?.let {
            showRewardBubble(status, "cleanMode")
            messageLayout.visibility = if (status) View.VISIBLE else View.GONE
            Timber.tag(TAG).d("${inputLayout.visibility}, ${btnLiveMartForYT.visibility}, ${controlView.btnLiveMartForNoChat.visibility}")
            when {
                (messageLayout.visibility == View.VISIBLE || inputLayout.visibility == View.VISIBLE) -> {
                    liveMartClickFunc(btnLiveMart, "initMiniProdView_btnLiveMartChanged")
                }
                else -> {
                    if (btnLiveMartForYT.visibility == View.VISIBLE) {
                        liveMartClickFunc(btnLiveMartForYT, "initMiniProdView_btnLiveMartForYTChanged")
                    }
                    if (controlView.btnLiveMartForNoChat.visibility == View.VISIBLE) {
                        liveMartClickFunc(controlView.btnLiveMartForNoChat, "initMiniProdView_btnLiveMartForNoChatChanged")
                    }
                }
            }
        }
        status
    }

    /**
     * Shows the share button used before the stream starts and binds it to sharing; status false
     * only hides the button.
     */
    private fun liveNotyetShareMode(status: Boolean) = with(binding) {
        Timber.tag(TAG).d("liveNotyetShareMode: $status")
        btnShareForCleanMode.visibility = if (status) View.VISIBLE else View.GONE
        btnShareForCleanMode.setOnClickListener {
            shareLinkFunc("CleanMode")
        }
    }

    /**
     * Marks the viewer as blocked for this activity instance and switches to the no-chat layout.
     * Because the flag stays set, leaving PiP applies this layout again.
     */
    fun blockMode(isBlock: Boolean) = with(binding) {
        userBlocked = true
        forBlockMode("block")
    }

    /**
     * With userBlocked true, this hides the reward bubble and the message layout, then shows the
     * control bar without a seek bar, together with the no-chat share and mart buttons.
     */
    private fun forBlockMode(reason: String) = with(binding) {
        showRewardBubble(!userBlocked, reason)
        messageLayout.visibility = if (userBlocked) View.GONE else View.VISIBLE
        controlView.apply {
            //for no chat
            playerControlLayout.visible()
            seekBarLayout.gone()
            liveMartClickFunc(btnLiveMartForNoChat, reason)
            btnShareForNoChat.showAnim()
            btnShareForNoChat.setOnClickListener {
                shareLinkFunc("NoChat")
            }
        }
    }

    /**
     * Shows or hides the message layout and the reward bubble together.
     */
    private fun updateChatLayout(status: Boolean) = with(binding) {
        Timber.tag(TAG).d("updateChatLayout $status")
        showRewardBubble(status, "updateChatLayout")
        messageLayout.visibility = if (status) View.VISIBLE else View.GONE
    }

    /**
     * Chooses which share, mart and control views show for a player type and stream status; PiP
     * entry passes the type "None". For ended streams, YouTube shows its own share and mart
     * buttons, plus the no-chat mart button when chat is off. AWS shows the control bar and the
     * no-chat buttons, and any other type hides them. A stream that is not on air, or a live
     * stream with "None", hides everything.
     */
    private fun showShareAndMartLayout(type: String?) = with(binding) {
        Timber.tag(TAG).d("showShareAndMartLayout $type/ ${cacheMartData?.liveStreamStatus} / ${cacheMartData?.chatEnabled}")
        when {
            cacheMartData?.liveStreamStatus == LiveVideoType.TYPE_THE_END -> {
                controlView.apply {
                    if (type == "TYPE_YT") {
                        playerControlLayout.gone()
                        liveYTRootLayout.visible()
                        btnShareForYT.showAnim()

                        seekBarLayout.gone()
                        playButtonView.gone()
                        if (cacheMartData?.chatEnabled == false) {
                            //for no chat
                            btnLiveMartForNoChat.showAnim()
                            liveMartClickFunc(btnLiveMartForNoChat, "YT_THE_END_NOCHAT")
                            btnLiveMartForYT.showAnim()
                            liveMartClickFunc(btnLiveMartForYT, "YT_THE_END_CHATENABLE")
                        } else {
                            //for chatenable
                            btnLiveMartForYT.showAnim()
                            liveMartClickFunc(btnLiveMartForYT, "YT_THE_END_CHATENABLE")
                        }
                    } else if (type == TYPE_AWS) {
                        playerControlLayout.visible()
                        liveYTRootLayout.gone()

                        // Within this branch the status is TYPE_THE_END, so the seek bar and play
                        // button are shown.
                        if (cacheMartData?.liveStreamStatus != LiveVideoType.TYPE_ON_AIR) {
                            seekBarLayout.visible()
                            playButtonView.visible()
                        } else {
                            seekBarLayout.gone()
                            playButtonView.gone()
                        }

                        btnShareForNoChat.showAnim()
                        btnShareForNoChat.setOnClickListener {
                            shareLinkFunc("AWS_THE_END_NOCHAT")
                        }

                        //for no chat
                        liveMartClickFunc(btnLiveMartForNoChat, "AWS_THE_END_NOCHAT")
                    } else {
                        Timber.tag(TAG).d("TYPE_NONE!")
                        playerControlLayout.gone()

                        btnLiveMartForYT.goneAnim()
                        btnShareForYT.goneAnim()
                    }
                }
            }
            cacheMartData?.liveStreamStatus == LiveVideoType.TYPE_ON_AIR && type != "None" -> {
                // For a live stream, the rest runs only when the orientation is OL or chat is
                // explicitly disabled. For example, OP with chat returns here, OL with chat goes
                // on and hides the no-chat controls, and OP without chat on AWS shows the control
                // bar with the seek bar.
                if (!(cacheMartData?.orientation == LiveListData.OL)) {
                    if (!(cacheMartData != null && cacheMartData?.chatEnabled == false)) {
                        if (cacheMartData?.orientation == LiveListData.OP && cacheMartData?.chatEnabled == true) {
                            Timber.tag(TAG).d("TYPE_AWS_ONAIR_OP||Chat")
                            return@with
                        } else {
                            Timber.tag(TAG).d("!<cacheMartData?.orientation == OL || cacheMartData?.chatEnabled == false>")
                            return@with
                        }
                    }
                }
                controlView.apply {
                    if (type != "TYPE_YT") {
                        Timber.tag(TAG).d("type != TYPE_YT")
                        if (cacheMartData?.chatEnabled == false) {
                            playerControlLayout.visibility = View.VISIBLE
                            seekBarLayout.visible()
                            btnShareForNoChat.showAnim()
                            btnShareForNoChat.setOnClickListener {
                                shareLinkFunc("NoChat")
                            }
                            //for no chat
                            liveMartClickFunc(btnLiveMartForNoChat, "TYPE_AWS_ONAIR_OL||NoChat||AWS")
                        } else {
                            Timber.tag(TAG).d("type != TYPE_YT && ChatEnable = true")
                            playerControlLayout.visibility = View.GONE
                            seekBarLayout.gone()
                            btnShareForNoChat.goneAnim()
                            btnLiveMartForNoChat.goneAnim()
                        }
                    } else {
                        //youtube
                        if (cacheMartData?.chatEnabled == false) {
                            playerControlLayout.visibility = View.GONE
                            Timber.tag(TAG).d("type == TYPE_YT")
                            liveMartClickFunc(btnLiveMartForYT, "TYPE_AWS_ONAIR_OL||NoChat||YT")
                            btnShareForYT.showAnim()
                            btnShareForYT.setOnClickListener {
                                shareLinkFunc("NoChat")
                            }
                        }
                    }
                }
            }
            else -> {
                controlView.apply {
                    playerControlLayout.gone()

                    btnLiveMartForYT.goneAnim()

                    btnShareForNoChat.goneAnim()
                    btnLiveMartForNoChat.goneAnim()

                    btnShareForYT.goneAnim()
                }
            }
        }
    }

    /**
     * Shares and logs only when a tracking id is known; the reason is used only for the log.
     */
    fun shareLinkFunc(reason: String) {
        Timber.tag(TAG).d("Share button click For $reason!")
        shareTrackingId?.run {
            shareLiveStream(this@LiveViewActivity, this) //shareTrackingId
            logEventLiveShareClick(this)
        }

    }

    /**
     * Shows the mart count on the given button and binds the button to the promotion dialog. An
     * absent or empty list hides both the button and the mini product card. The dialog type is
     * chosen at tap time, not bind time: landscape with 3 marts gives TYPE_FULL, while portrait
     * with 5 or landscape with 1 gives TYPE_NORMAL.
     */
    private fun liveMartClickFunc(view: TextView, reason: String) {
        Timber.tag(TAG).d("liveMartClickFunc_reason: $reason/ ${cacheMartData?.martsList?.size}")
        val list = cacheMartData?.martsList
        if (cacheMartData != null && list != null) {
            if (list.size >= 1) {
                Timber.tag(TAG).d("list.size >= 1")
                view.apply {
                    view.showAnim()
                    text = list.size.toString()
                    setOnClickListener {
                        var displayMode = this@LiveViewActivity.resources.configuration.orientation
                        Timber.tag(TAG).d("display_mode: $displayMode")
                        LivePromoteDialog().apply {
                            show(
                                when {
                                    (displayMode == Configuration.ORIENTATION_LANDSCAPE && list.size >= 2) -> {
                                        "TYPE_FULL"
                                    }
                                    else -> "TYPE_NORMAL"
                                },
                                supportFragmentManager,
                                cacheMartData?.marts,
                                list.toMutableList(),
                            ) {
                                // Choosing a product in the dialog enters PiP and opens its detail
                                // page, then logs its id.
                                minimize(it)
                                logEventLiveStreamClick(it.martId.toString(), shareTrackingId)
                            }
                            Timber.tag(TAG).d("cacheMartData: ${cacheMartData?.ga4Live}")
                            // Logs each marts entry by its first space-separated token. For
                            // example, "A B" logs "A", and an entry without spaces is logged
                            // whole.
                            val mutableList = mutableListOf<String>()
                            cacheMartData?.marts?.forEach {
                                val martMutableList = it.split(" ", ignoreCase = true)
                                mutableList.add(martMutableList.first())
                            }
                            logEventLiveStreamClick(shareTrackingId, mutableList)
                        }
                    }
                }
            } else {
                Timber.tag(TAG).d("list.size < 1")
                view.goneAnim()
                binding.miniPriceLayout.cardRootView.goneAnim()
            }
        } else {
            Timber.tag(TAG).d("list.run")
            view.goneAnim()
            binding.miniPriceLayout.cardRootView.goneAnim()
        }
    }

    /**
     * Tells the server the viewer left, but only for a live stream with chat, a known tracking id
     * and a logged-in user; otherwise it sends nothing. It is called both from onDestroy and when
     * the PiP window is closed.
     */
    private fun sendExitChatEvent() {
        val sharedPref = SharedPreferencesUtil(SenaoApplication.mContext)
        cacheMartData?.run {
            if (this.liveStreamStatus == LiveVideoType.TYPE_ON_AIR && this.chatEnabled == true) {
                trackingId?.let {
                    if (sharedPref.isLogin()) {
                        ApiHelper.instances.sendECChatRoomEvent("EVENT_LEAVE_ROOM", it)
                    }
                }
            }
        }
    }

    private fun stopHideAnim() {
        Timber.tag(TAG).d("stopHideAnim")
        mCountDownTimer?.cancel()
    }

    /**
     * Reading the intent starts the detail fetch, and all layout setup waits for its callback.
     * Until then cacheMartData may be null, and onResume then takes its YouTube branch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Timber.tag(TAG).d("onCreate")

        getIntentData()
        initKeyboardHeightObserver()
    }

    /**
     * Follows the soft keyboard so the floating input stays above it. A height change moves the
     * field with animation, and only in portrait. Progress and button-height callbacks move it
     * directly in either orientation. The provider is added as a lifecycle observer, and its
     * observation job is launched in a MainScope created here.
     */
    private fun initKeyboardHeightObserver() {
        val heightProvider = HeightProvider(this)
        lifecycle.addObserver(heightProvider)
        heightProvider.setHeightListener(object : ImeHeightListener {
            override fun imeHeightChanged(height: Int) {
                Timber.tag(TAG_KBP).d("imeHeightChanged_height:$height")
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    showFloatLayoutAboveKeyboard(height, true)
                } else {
                    Timber.tag(TAG_KBP).d("imeHeightChanged_height_LandScape:$height")
                }
            }
        }, object : ImeAnimationListener {
            override fun imeChangeStart(imeShow: Boolean) {
                Timber.tag(TAG_KBP).d("imeChangeStart_imeShow:$imeShow")
            }

            override fun imeHeightProgress(imeShow: Boolean, height: Int) {
                Timber.tag(TAG_KBP).d("imeHeightProgress_iseShow:$imeShow, height:$height")
                showFloatLayoutAboveKeyboard(height)
            }

            override fun imeChangeEnd(imeShow: Boolean, standardHeight: Int) {
                Timber.tag(TAG_KBP).d("imeChangeEnd_imeShow:$imeShow, standardHeight:$standardHeight")
            }

            override fun imeButtonChangeHeight(height: Int, standardHeight: Int) {
                Timber.tag(TAG_KBP).d("imeButtonChangeHeight_height:$height, standardHeight:$standardHeight")
                showFloatLayoutAboveKeyboard(height)
            }
        })

        MainScope().launch {
            heightProvider.keyboardHeightObserverJob()
        }
    }

    /**
     * Entering PiP reduces the screen to the video. It hides the card, close button, title, mart
     * button, chat, reward bubble, share and mart controls, mode picker and viewer count. Leaving
     * PiP restores them from userBlocked and lastUserMode, then uses the lifecycle state to tell
     * an expanded window from a closed one.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)

        if (isInPictureInPictureMode) {
            Timber.tag(TAG).d("onPIPModeChanged: Entered PIP / LS:${lifecycle.currentState}")
            with(binding) {
                //PIP mode.
                miniPriceLayout.cardRootView.gone()
                btnClose.gone()
                liveVideoTitle.gone()
                btnLiveMart.goneAnim()

                cleanMode(false)

                showRewardBubble(false, "Entered PIP")

                // "None" makes showShareAndMartLayout hide the control bar and YouTube buttons for
                // ended streams, and take its hide-all branch for live ones.
                showShareAndMartLayout("None")

                if (changeModeLayout.isVisible) {
                    changeModeLayout.gone()
                }

                updateViewerLayout(false)
            }

        } else {
            Timber.tag(TAG).d("onPIPModeChanged: Exited PIP  / LS:${lifecycle.currentState}")
            Timber.tag(TAG).d("onPIPModeChanged: Exited PIP  / userBlocked:$userBlocked / lastUserMode:$lastUserMode")
            //非PIP mode.
            with(binding) {
                cacheMartData?.let { info ->
                    info.martsList?.let {
                        // The card returns only when the mart list has entries; a null list leaves
                        // the card hidden from PiP entry.
                        if (it.size>0) miniPriceLayout.cardRootView.showAnim() else miniPriceLayout.cardRootView.goneAnim()
                    }
                }

                btnClose.visible()
                liveVideoTitle.visible()

                updateViewerLayout(true)

                when {
                    !userBlocked -> {
                        // Only clean mode is replayed. A normal or unset mode, or PiP, rebuilds
                        // the default layout.
                        when (lastUserMode) {
                            LIVE_CLEAN_MODE -> changeLiveViewMode(lastUserMode)
                            else -> {
                                playContainerLayout.visible()
                                cacheMartData?.let {
                                    // The -1 fallback makes a null list fail the check, so the
                                    // mart button stays hidden.
                                    if ((it.martsList?.size ?: -1) >= 1) {
                                        btnLiveMart.showAnim()
                                        btnLiveMart.text = it.martsList?.size.toString()
                                    }

                                    val status = it.liveStreamStatus == LiveVideoType.TYPE_ON_AIR
                                    // Chat and the reward bubble return only for a live stream
                                    // whose orientation is OP or OL. For ended streams, or any
                                    // other orientation value, both stay hidden.
                                    cleanMode(status && when {
                                        it.orientation == LiveListData.OP -> true
                                        it.orientation == LiveListData.OL -> true
                                        else -> false
                                    })

                                    showRewardBubble(status && when {
                                        it.orientation == LiveListData.OP -> true
                                        it.orientation == LiveListData.OL -> true
                                        else -> false
                                    }, "Exited PIP")

                                    // The control layout follows the player actually shown: the
                                    // IVS layout when a channel is enabled and its view is
                                    // visible, otherwise the YouTube layout.
                                    if (it.channelEnabled==true && binding.ivsPlayView.isVisible)
                                        showShareAndMartLayout(TYPE_AWS) else showShareAndMartLayout(TYPE_YT)
                                }
                            }
                        }
                    }
                    else -> {
                        //blockMode
                        forBlockMode("onPIPModeChanged: Exited PIP_blockMode")
                    }
                }

                // After leaving PiP, STARTED means the user expanded the window back to full
                // screen. CREATED means the window was dismissed and the activity stopped, so the
                // resources are released and the activity finishes. The isDestroyed check skips
                // this when the fragment manager is already gone.
                when (lifecycle.currentState) {
                    Lifecycle.State.STARTED -> {
                        Timber.tag(TAG).d("PIP - back to live")
                        logEventLiveStreamMiniBack(shareTrackingId)
                    }
                    Lifecycle.State.CREATED -> {
                        Timber.tag(TAG).d("PIP - close")
                        logEventLiveStreamMiniClose(shareTrackingId)
                        if (!supportFragmentManager.isDestroyed) {
                            sendExitChatEvent()
                            liveYTView.release()

                            mTimer.cancel()

                            viewModel.playerRelease()
                            surfaceView.holder.removeCallback(this@LiveViewActivity)
                            stopHideAnim()
                            finish()
                        }
                    }
                    else -> {
                        Timber.tag(TAG).d("PIP - Other state")
                    }
                }

            }
        }
    }

    /**
     * Resumes whichever player is active: IVS when a channel is enabled and its view shows,
     * YouTube otherwise.
     */
    override fun onResume() {
        super.onResume()

        Timber.tag(TAG).d("onResume -> liveUtmUrl: $liveUtmUrl, cacheMartData:$cacheMartData")
        Timber.tag(TAG).d("onResume -> channelEnabled:${cacheMartData?.channelEnabled}, chatEnabled:${cacheMartData?.chatEnabled}")
        Timber.tag(TAG).d("onResume -> OtherPlayback:${cacheMartData?.otherPlaybackUrl}, playbackUrl:${cacheMartData?.videoUrl}")
        Timber.tag(TAG).d("onResume -> ${binding.liveYTView.visibility}, ${binding.controlView.playerControlLayout.visibility}, ${binding.ivsPlayView.visibility}")
        when {
            cacheMartData?.channelEnabled == true && binding.ivsPlayView.isVisible -> {
                viewModel.play()
            }
            else -> {
                //onResume play
                binding.liveYTRootLayout.visible()
                // play() runs only once the YouTube player is available, so a resume before
                // initialization waits for it.
                binding.liveYTView.getYouTubePlayerWhenReady(
                    object : YouTubePlayerCallback {
                        override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                            Timber.tag(TAG).d("onResume -> onYouTubePlayer - play!")
                            binding.playContainerLayout.requestFocus()
                            youTubePlayer.play()
                        }
                    }
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        Timber.tag(TAG).d("onPause!")
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        Timber.tag(TAG).d("onUserLeaveHint!")
    }

    /**
     * Releases everything the screen started: the leave-room event, the YouTube player, the reward
     * timer, the IVS player, the surface callback and the hide countdown. The same steps may
     * already have run when the PiP window was closed.
     */
    override fun onDestroy() {
        super.onDestroy()
        Timber.tag(TAG).d("onDestroy!")

        sendExitChatEvent()

        binding.liveYTView.release()

        mTimer.cancel()

        viewModel.playerRelease()
        binding.surfaceView.holder.removeCallback(this)
        stopHideAnim()
    }

    /**
     * The player draws to whichever surface it was last given. Passing null on destroy detaches it
     * before the surface goes away, and a new surface is attached when surfaceCreated fires again.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        Log.d(TAG, "Surface created")
        viewModel.updateSurface(holder.surface)
    }

    /**
     * Size changes are handled by the layout-change listener and playerParamsChanged, so nothing
     * is needed here.
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        Log.d(TAG, "Surface destroyed")
        viewModel.updateSurface(null)
    }

    /**
     * Runs when the activity handles orientation changes itself instead of being recreated.
     * Landscape pins the mini product card to the title's end, widens the reward margin, moves the
     * mode picker to the right of guideline1 and sets the guidelines to 0.4 and 0.626. Portrait
     * pins the card to the start and uses 0.7 and 0.815. A value of -1 clears a constraint.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                Timber.tag(TAG).d("onConfigurationChanged: OL")
                with(binding) {
                    miniPriceLayout.cardRootView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        endToEnd = liveVideoTitleLayout.id
                        topToBottom = liveVideoTitleLayout.id
                        startToStart = -1
                        marginEnd = 40.toPx(baseContext).toInt()
                        topMargin = 20.toPx(baseContext).toInt()
                    }
                    rewardLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        marginStart = 120.toPx(baseContext).toInt()
                    }
                    changeModeLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        bottomToTop = root.id
                        startToEnd = guideline1.id
                        endToEnd = -1
                    }
                    guidelineHorizontal.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        guidePercent = 0.4f
                    }

                    guidelineMsg.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        guidePercent = 0.626f
                    }
                }
            }
            else -> {
                Timber.tag(TAG).d("onConfigurationChanged: OP")
                with(binding) {
                    miniPriceLayout.cardRootView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        endToEnd = -1
                        topToBottom = liveVideoTitleLayout.id
                        startToStart = main.id
                        marginStart = 20.toPx(baseContext).toInt()
                        topMargin = 20.toPx(baseContext).toInt()
                    }

                    changeModeLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        bottomToTop = root.id
                        startToEnd = -1
                        endToEnd = guideline1.id
                    }
                    guidelineHorizontal.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        guidePercent = 0.7f
                    }
                    guidelineMsg.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        guidePercent = 0.815f
                    }
                }
            }
        }
    }

    /**
     * Moves the floating input up by the keyboard height and makes it visible, focused and bound
     * to the send action. For example, a height of 800 px gives translationY -800. A height of 0
     * or less hides it. needAnim animates the move instead of jumping.
     */
    private fun showFloatLayoutAboveKeyboard(height: Int, needAnim: Boolean = false) {
        binding.apply {
            floatingInputEdit.also {
                Timber.tag(TAG_KBP).d("height:$height")
                val heightF = height.toFloat()
                if (height > 0) {
                    when(needAnim) {
                        true -> it.tranAnimY(-heightF) //for keyboard show/hide animation According to length
                        else -> it.translationY = -heightF //simultaneous
                    }
                    it.visibility = View.VISIBLE
                    it.setOnEditorActionListener(onFloatEditorActionListener)

                    it.isFocusableInTouchMode = true
                    it.requestFocus()
                    it.requestFocusFromTouch()
                } else {
                    it.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Fetches stored chat logs for the tracking id and converts each entry that has a payload into
     * a ChatMessageResponse. Entries without a payload are skipped, and null strings become empty
     * strings. The list is cleared first so repeated syncs do not duplicate entries, then it is
     * passed to syncCurrentAndHistoryMsg.
     */
    private fun syncChatHistoryData(trackingId: String) = with(binding) {
        Timber.tag(TAG).d("syncChatHistoryData")
        ApiHelper.instances.getECChatLogs(trackingId, {
            chatHistoryList.clear()
            it.forEach { data ->
                data.payload?.let { payload ->
                    chatHistoryList.add(
                        ChatMessageResponse(
                            type = payload.type ?: "",
                            id = payload.id ?: "",
                            requestId = payload.requestId ?: "",
                            attributes = payload.attributes?.run {
                                return@run ChatMessageRequest.MessageAttributes(this.messageType ?: "", this.stickerSource ?: "", this.vid)
                            },
                            content = payload.content ?: "",
                            sender = payload.sender?.run {
                                return@run ChatMessageResponse.Sender(this.userId, attributes = this.attributes)
                            }
                        )
                    )
                }
            }
            viewModel.syncCurrentAndHistoryMsg(chatHistoryList)
        })
    }

    /**
     * Replaces the stored intent before reading it, so getIntentData sees the new extras instead
     * of the ones already consumed. A null intent keeps the old one.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Timber.tag(TAG).d("onNewIntent")

        intent?.let { setIntent(it) }
        getIntentData()
    }
}
