/*
 * Shows a fixed list of ads as a RecyclerView of image-and-label items and passes taps to an
 * optional listener. Each holder inflates one item layout. Binding loads the ad's banner through
 * setGlideImageUrl and sets its content as the label. The click lambda captures the bound
 * position, so it can hand back both the index and the ad.
 */
package com.lorsara.salse.views.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorsara.salse.databinding.PartAdHmItemBinding
import com.lorsara.salse.extension.setGlideImageUrl
import com.lorsara.salse.network.response.ADData

/**
 * The icons of the HM menu floor: each ad's banner with its content as the label.
 */
class HMAdAdapter(private val mData: List<ADData>) :
        RecyclerView.Adapter<HMAdAdapter.ViewHolder>() {
    /**
     * Optional; taps are ignored until setItemClickListener is called.
     */
    private var itemClick: HMItemClick? = null

    interface HMItemClick {
        fun onItemClick(position: Int, adData: ADData)
    }

    fun setItemClickListener(itemClick: HMItemClick) {
        this.itemClick = itemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(PartAdHmItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount() = mData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.context.setGlideImageUrl(holder.binding.ivPhoto, mData[position].banner)
        holder.binding.tvName.text = mData[position].content
        // The listener is read when the tap happens, not at bind time, so a listener set after
        // binding still gets taps.
        holder.itemView.setOnClickListener { itemClick?.onItemClick(position, mData[position]) }
    }

    class ViewHolder(val binding: PartAdHmItemBinding) : RecyclerView.ViewHolder(binding.root)
}
