package com.lorsara.salse.views.home.viewHolder

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.lorsara.salse.databinding.PartAdLiveShoppingBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

/**
 * The live shopping spokesperson floor (M_LIVE_SHOPPING, part_ad_live_shopping). The player is
 * created here and placed in the video container; vCoverLiveShopping lies over it and takes the
 * taps.
 */
class LiveShoppingAdLayoutHolder(view: View) : VideoViewHolder(view, true) {
    private val binding = PartAdLiveShoppingBinding.bind(view)
    val tvTitleLiveShopping: TextView = binding.tvTitleLiveShopping
    val ivTitleBgLiveShopping: ImageView = binding.ivTitleBgLiveShopping
    val tvMoreLiveShopping: TextView = binding.tvMoreLiveShopping
    val vCoverLiveShopping: View = binding.vCoverLiveShopping
    val tvContentLiveShopping: TextView = binding.tvContentLiveShopping
    val btnDetailLiveShopping: Button = binding.btnDetailLiveShopping

    override val youTubePlayerView: YouTubePlayerView = YouTubePlayerView(view.context).also {
        binding.flVideoContainerLiveShopping.addView(
            it,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }
}
