/*
 * Shows each ADData's banner in a row inflated from part_ad_popular_item and reports taps through
 * a single PopularItemClick listener, which is set with setItemClickListener.
 */
package com.lorsara.salse.views.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.lorsara.salse.R
import com.lorsara.salse.extension.setGlideImageUrl
import com.lorsara.salse.network.response.ADData

class PopularAdAdapter(private val mData: List<ADData>) :
        RecyclerView.Adapter<PopularAdAdapter.ViewHolder>() {
    /**
     * This stays null until setItemClickListener is called, and until then taps are ignored.
     */
    private var itemClick: PopularItemClick? = null

    interface PopularItemClick {
        fun onItemClick(position: Int, adData: ADData)
    }

    fun setItemClickListener(itemClick: PopularItemClick) {
        this.itemClick = itemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.part_ad_popular_item, parent, false))
    }

    override fun getItemCount() = mData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.context.setGlideImageUrl(holder.ivPopular, mData[position].banner)
        // The listener receives the position given to this bind together with the entry at that
        // index in mData.
        holder.itemView.setOnClickListener { itemClick?.onItemClick(position, mData[position]) }
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var ivPopular: ImageView = v.findViewById(R.id.ivPopular)
    }
}
