/*
 * Binds part_ad_sales once and exposes its title, background, countdown view and product list as
 * fields for the binding code to fill. The holder has no player, so the base class's playback
 * calls return at once.
 */
package com.lorsara.salse.views.home.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.iwgang.countdownview.CountdownView
import com.lorsara.salse.databinding.PartAdSalesBinding

/**
 * The sales campaign floor (M_SALES_AD, part_ad_sales).
 */
class SalesAdLayoutHolder(view: View) : VideoViewHolder(view) {
    private val binding = PartAdSalesBinding.bind(view)
    val tvTitleSales: TextView = binding.tvTitleSales
    val ivBgSales: ImageView = binding.ivBgSales
    val cvSales: CountdownView = binding.cvSales
    val rvAdSales: RecyclerView = binding.rvAdSales
}
