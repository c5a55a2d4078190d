package com.lorsara.salse.views.home.viewHolder

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import com.google.android.material.tabs.TabLayout
import com.lorsara.salse.databinding.PartYoutubeTabBinding
import com.lorsara.salse.network.response.ADData
import com.lorsara.salse.utilities.Constants
import com.lorsara.salse.utilities.YouTubeHelper
import com.lorsara.salse.utilities.support.ClickEventUtil
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

/**
 * The video floor (HN, part_youtube_tab): one tab per ad above a single player. Selecting a tab
 * plays that ad's video; vCover lies over the player and sends taps to the selected ad's click
 * event.
 */
class HNLayoutHolder(view: View) : VideoViewHolder(view, true) {
    private val binding = PartYoutubeTabBinding.bind(view)

    override val youTubePlayerView: YouTubePlayerView = YouTubePlayerView(view.context).also {
        binding.flVideoContainer.addView(
            it,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    private var adsList: List<ADData> = emptyList()
    private var lifecycle: Lifecycle? = null

    /**
     * Milliseconds each video plays before the next tab is selected; 0 keeps the current one.
     */
    private var interval = 0
    private val handler = Handler(Looper.getMainLooper())
    private val nextTabRunnable = Runnable { selectNextTab() }

    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            playAt(tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {}

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    /**
     * Builds one tab per ad, titled with its content, and plays the first ad's video.
     */
    fun initView(adsList: List<ADData>, lifecycle: Lifecycle) {
        this.adsList = adsList
        this.lifecycle = lifecycle
        binding.tabLayout.removeOnTabSelectedListener(tabListener)
        binding.tabLayout.removeAllTabs()
        adsList.forEach { ad ->
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(ad.content), false)
        }
        binding.tabLayout.addOnTabSelectedListener(tabListener)
        binding.vCover.setOnClickListener {
            adsList.getOrNull(binding.tabLayout.selectedTabPosition)?.let { ad ->
                ClickEventUtil.event(itemView.context, ad, Constants.HomeLayoutTypeString.HN)
            }
        }
        binding.tabLayout.getTabAt(0)?.select()
    }

    /**
     * Moves on to the next tab every [interval] milliseconds, back to the first after the last, so
     * the floor's videos play in turn over and over. A single tab or an interval of 0 or less
     * keeps playing the current video.
     */
    fun repeatVideo(interval: Int, lifecycle: Lifecycle) {
        this.interval = interval
        this.lifecycle = lifecycle
        scheduleNextTab()
    }

    override fun startVideo(lifecycle: Lifecycle, videoId: String) {
        super.startVideo(lifecycle, videoId)
        scheduleNextTab()
    }

    override fun stopVideo(lifecycle: Lifecycle) {
        handler.removeCallbacks(nextTabRunnable)
        super.stopVideo(lifecycle)
    }

    private fun playAt(position: Int) {
        val lifecycle = lifecycle ?: return
        val videoId = adsList.getOrNull(position)?.video?.let { YouTubeHelper.instances.parseVideoIdFromUrl(it) }
        if (videoId != null) {
            startVideo(lifecycle, videoId)
        } else {
            // An ad without a playable video still keeps its turn in the rotation.
            stopVideo(lifecycle)
            scheduleNextTab()
        }
    }

    private fun scheduleNextTab() {
        handler.removeCallbacks(nextTabRunnable)
        if (interval > 0 && adsList.size > 1) {
            handler.postDelayed(nextTabRunnable, interval.toLong())
        }
    }

    private fun selectNextTab() {
        val count = binding.tabLayout.tabCount
        if (count == 0) return
        val next = (binding.tabLayout.selectedTabPosition + 1) % count
        binding.tabLayout.getTabAt(next)?.select()
    }
}
