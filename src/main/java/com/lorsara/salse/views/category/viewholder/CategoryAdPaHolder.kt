/*
 * Binds one category list item's views from its layout: a click target, a banner image, a YouTube
 * player and a group of product image, name, price, suggested-price and point texts. The parent
 * VideoViewHolder is built with false, and it gets its player from the youTubePlayerView override,
 * which returns the yvVideo view bound here.
 */
package com.lorsara.salse.views.category.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.lorsara.salse.R
import com.lorsara.salse.views.home.viewHolder.VideoViewHolder

class CategoryAdPaHolder(view: View) : VideoViewHolder(view, false) {

    var vPaClick: View = view.findViewById(R.id.vPaClick)

    var ivAdBanner: ImageView = view.findViewById(R.id.ivAdBanner)
    var yvVideo: YouTubePlayerView = view.findViewById(R.id.yvVideo)

    var groupAdMart: Group = view.findViewById(R.id.groupAdMart)
    var ivAdMart: ImageView = view.findViewById(R.id.ivAdMart)
    var tvAdMartName: TextView = view.findViewById(R.id.tvAdMartName)
    var tvAdMartPrice: TextView = view.findViewById(R.id.tvAdMartPrice)
    var tvAdMartPriceSuggested: TextView = view.findViewById(R.id.tvAdMartPriceSuggested)
    var tvHamiPoint: TextView = view.findViewById(R.id.tvHamiPoint)

    /**
     * Hands the layout's player view to VideoViewHolder, so the parent's player handling works on
     * this item's yvVideo.
     */
    override val youTubePlayerView: YouTubePlayerView
        get() = yvVideo
}
