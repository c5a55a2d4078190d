/*
 * Shows one banner image per ADData entry using the part_ad_brand_floor layout. Row taps go to a
 * BrandAdItemClick listener registered through setItemClickListener. Until a listener is set, taps
 * do nothing.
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

class BrandAdFloorAdapter(private val mData: List<ADData>):RecyclerView.Adapter<BrandAdFloorAdapter.ViewHolder>() {
    /**
     * Stays null until setItemClickListener is called; the safe call below skips taps while it is
     * null.
     */
    private var itemClick: BrandAdItemClick? = null

    fun setItemClickListener(itemClick: BrandAdItemClick){
        this.itemClick = itemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.part_ad_brand_floor, parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.context.setGlideImageUrl(holder.ivBrand, mData[position].banner)
        holder.itemView.setOnClickListener {
            // Passes the position captured at bind time together with its ADData entry.
            itemClick?.onItemClick(position, mData[position])
        }
    }

    class ViewHolder(v: View): RecyclerView.ViewHolder(v) {
        var ivBrand: ImageView = v.findViewById(R.id.ivBrand)
    }

    interface BrandAdItemClick{
        fun onItemClick(position: Int, adData: ADData)
    }
}
