/*
 * Binds part_ad_short_banner once and exposes its single banner image. The holder has no player,
 * so video calls do nothing.
 */
package com.lorsara.salse.views.home.viewHolder

import android.view.View
import android.widget.ImageView
import com.lorsara.salse.databinding.PartAdShortBannerBinding

/**
 * The short banner floor (HK, part_ad_short_banner).
 */
class HKLayoutHolder(view: View) : VideoViewHolder(view) {
    private val binding = PartAdShortBannerBinding.bind(view)
    val bannerImage: ImageView = binding.ivAdShortBanner
}
