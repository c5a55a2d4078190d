/*
 * Binds part_ad_bank once per holder and exposes its title, title background and bank ad list as
 * fields. The holder has no player, so the base class's start and stop calls return at once.
 */
package com.lorsara.salse.views.home.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorsara.salse.databinding.PartAdBankBinding

/**
 * The bank offers floor (M_BANK_AD, part_ad_bank).
 */
class BankAdLayoutHolder(view: View) : VideoViewHolder(view) {
    private val binding = PartAdBankBinding.bind(view)
    val tvTitleBank: TextView = binding.tvTitleBank
    val ivTitleBgBank: ImageView = binding.ivTitleBgBank
    val rvAdBank: RecyclerView = binding.rvAdBank
}
