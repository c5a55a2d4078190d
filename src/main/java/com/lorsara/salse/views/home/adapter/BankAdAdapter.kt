/*
 * Shows each ADData entry's banner in an inflated row. Taps on a row go to the listener set by
 * setItemClickListener, with the row's position and its ad.
 */
package com.lorsara.salse.views.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorsara.salse.databinding.PartAdBankItemBinding
import com.lorsara.salse.extension.setGlideImageUrl
import com.lorsara.salse.network.response.ADData

/**
 * Bank offer banners, on the home page (M_BANK_AD) and on the product page.
 */
class BankAdAdapter(private val mData: List<ADData>) :
        RecyclerView.Adapter<BankAdAdapter.ViewHolder>() {
    /**
     * Optional; taps are ignored until setItemClickListener is called.
     */
    private var itemClick: BankItemClick? = null

    /**
     * Implemented by the owner to act on a tapped bank banner.
     */
    interface BankItemClick {
        fun onItemClick(position: Int, adData: ADData)
    }

    fun setItemClickListener(itemClick: BankItemClick) {
        this.itemClick = itemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(PartAdBankItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount() = mData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The banner is loaded through the setGlideImageUrl extension on the row's own Context.
        holder.itemView.context.setGlideImageUrl(holder.binding.ivBank, mData[position].banner)
        // itemClick is read at tap time, not bind time, so a listener set after rows appear still
        // receives their taps; the position is the one captured when the row was bound.
        holder.itemView.setOnClickListener { itemClick?.onItemClick(position, mData[position]) }
    }

    class ViewHolder(val binding: PartAdBankItemBinding) : RecyclerView.ViewHolder(binding.root)
}
