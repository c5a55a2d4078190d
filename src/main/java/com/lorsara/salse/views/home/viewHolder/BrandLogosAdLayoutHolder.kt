package com.lorsara.salse.views.home.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorsara.salse.databinding.PartAdBrandLogosBinding

/**
 * The brand floor (M_BRAND_LOGOS, part_ad_brand_logos): a grid of brand logos and a list of brand
 * campaigns.
 */
class BrandLogosAdLayoutHolder(view: View) : VideoViewHolder(view) {
    private val binding = PartAdBrandLogosBinding.bind(view)
    val tvTitleBrandLogos: TextView = binding.tvTitleBrandLogos
    val ivTitleBgBrandLogos: ImageView = binding.ivTitleBgBrandLogos
    val rvAdBrand: RecyclerView = binding.rvAdBrand
    val rvAdBrandActivation: RecyclerView = binding.rvAdBrandActivation
}
