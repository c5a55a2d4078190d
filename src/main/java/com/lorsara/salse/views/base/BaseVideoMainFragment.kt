package com.lorsara.salse.views.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.lorsara.salse.views.home.viewHolder.VideoViewHolder

/**
 * A main-tab page whose list has video rows (VideoViewHolder). At most one video plays: the one
 * in the most visible auto-play row, chosen again whenever the page resumes and whenever
 * switchVideo is called, for example when a scroll stops. Every video stops when the page pauses.
 */
abstract class BaseVideoMainFragment<T : ViewBinding> : BaseMainFragment<T>() {

    /**
     * The list holding the video rows; null while the page has no view.
     */
    abstract fun getRecyclerView(): RecyclerView?

    /**
     * Whether the page plays the visible video by itself; false leaves playing to the adapter.
     */
    protected open fun isAutoPlayVideo(): Boolean = false

    override fun onResume() {
        super.onResume()
        // Posted so the rows are laid out before their visibility is measured.
        getRecyclerView()?.let { recyclerView -> recyclerView.post { switchVideo(recyclerView, true) } }
    }

    override fun onPause() {
        getRecyclerView()?.let { switchVideo(it, false) }
        super.onPause()
    }

    /**
     * With [isPlay] and auto-play on, plays the video of the auto-play row of which the largest
     * share, at least half, is on screen, and stops every other video. Otherwise stops them all. A
     * row whose video is already playing is left playing.
     */
    fun switchVideo(recyclerView: RecyclerView, isPlay: Boolean) {
        val holders = (0 until recyclerView.childCount).mapNotNull { index ->
            recyclerView.getChildViewHolder(recyclerView.getChildAt(index)) as? VideoViewHolder
        }.filter { it.youTubePlayerView != null }

        val playing = if (isPlay && isAutoPlayVideo()) {
            holders.filter { it.isAutoPlay && it.videoId != null }
                .map { it to visibleShare(recyclerView, it) }
                .filter { it.second >= 0.5f }
                .maxByOrNull { it.second }
                ?.first
        } else null

        holders.filter { it !== playing }.forEach { it.stopVideo(lifecycle) }
        playing?.let { holder ->
            if (!holder.isPlaying) holder.videoId?.let { holder.startVideo(lifecycle, it) }
        }
    }

    /**
     * The share of the row's height inside the list's bounds, from 0 to 1.
     */
    private fun visibleShare(recyclerView: RecyclerView, holder: VideoViewHolder): Float {
        val view = holder.itemView
        if (view.height <= 0) return 0f
        val visible = minOf(view.bottom, recyclerView.height) - maxOf(view.top, 0)
        return visible.coerceIn(0, view.height).toFloat() / view.height
    }
}
