/*
 * Binds part_ad_floor once when the holder is made and keeps its views as fields, so each rebind
 * reuses them without new lookups. The holder has no player and isAutoPlay is false, so video
 * calls do nothing.
 */
package com.lorsara.salse.views.home.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.lorsara.salse.databinding.PartAdFloorBinding

/**
 * The floor ad (M_FLOOR_AD, part_ad_floor): a title with a more link, brands, keywords and tagged
 * products.
 */
class FloorAdLayoutHolder(view: View) : VideoViewHolder(view) {
    /**
     * bind throws if the view lacks any of the layout's required ids, so the holder must be made
     * from a part_ad_floor view.
     */
    private val binding = PartAdFloorBinding.bind(view)
    val clFloor: ConstraintLayout = binding.clFloor
    val tvTitleFloor: TextView = binding.tvTitleFloor
    val ivTitleBgFloor: ImageView = binding.ivTitleBgFloor
    val ivMoreFloor: ImageView = binding.ivMoreFloor
    val tvMoreFloor: TextView = binding.tvMoreFloor
    val rvAdFloorBrand: RecyclerView = binding.rvAdFloorBrand
    val rvAdFloorKeyword: RecyclerView = binding.rvAdFloorKeyword
    val rvAdFloorMartTag: RecyclerView = binding.rvAdFloorMartTag
}
