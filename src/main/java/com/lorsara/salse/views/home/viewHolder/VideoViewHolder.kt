package com.lorsara.salse.views.home.viewHolder

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

/**
 * Base of every row holder in the home and category lists, so an adapter can stop playback on any
 * holder before it is rebound, recycled or detached. Holders without a video keep the null
 * [youTubePlayerView], and start and stop do nothing for them.
 *
 * [isAutoPlay] says whether the fragment may start this row's video again when a scroll stops with
 * the row on screen (BaseVideoMainFragment.switchVideo). A holder passing false plays only when its
 * adapter calls [startVideo] on bind.
 */
abstract class VideoViewHolder(view: View, val isAutoPlay: Boolean = false) : RecyclerView.ViewHolder(view) {

    open val youTubePlayerView: YouTubePlayerView? = null

    /**
     * The id passed to the last [startVideo], kept so switchVideo can play it again after a stop.
     */
    var videoId: String? = null
        private set

    var isPlaying: Boolean = false
        private set

    /**
     * Loads [videoId] from the start once the player is ready. The player observes [lifecycle]
     * until [stopVideo], so it is released when the host is destroyed.
     */
    open fun startVideo(lifecycle: Lifecycle, videoId: String) {
        val playerView = youTubePlayerView ?: return
        this.videoId = videoId
        lifecycle.addObserver(playerView)
        playerView.visibility = View.VISIBLE
        playerView.getYouTubePlayerWhenReady { player -> player.loadVideo(videoId, 0f) }
        isPlaying = true
    }

    /**
     * Pauses the video and stops the player observing [lifecycle]. The video id is kept.
     */
    open fun stopVideo(lifecycle: Lifecycle) {
        val playerView = youTubePlayerView ?: return
        lifecycle.removeObserver(playerView)
        if (isPlaying) {
            playerView.getYouTubePlayerWhenReady { player -> player.pause() }
        }
        isPlaying = false
    }
}
