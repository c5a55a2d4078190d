package com.lorsara.salse.views.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorsara.salse.databinding.PartAdBrandBinding
import com.lorsara.salse.extension.setGlideImageUrl
import com.lorsara.salse.network.response.ADData

/**
 * Brand logos, on the home brand floor (M_BRAND_LOGOS) and the category brand row.
 */
class BrandAdAdapter(private val mData: List<ADData>) :
        RecyclerView.Adapter<BrandAdAdapter.ViewHolder>() {
    /**
     * Optional; taps are ignored until setItemClickListener is called.
     */
    private var itemClick: BrandAdItemClick? = null

    /**
     * The adapter calls the two-argument form. Its default passes the ad on to the one-argument
     * form, so a listener overrides whichever of the two it needs.
     */
    interface BrandAdItemClick {
        fun onItemClick(position: Int, adData: ADData) = onItemClick(adData)

        fun onItemClick(adData: ADData) {}
    }

    fun setItemClickListener(itemClick: BrandAdItemClick) {
        this.itemClick = itemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(PartAdBrandBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount() = mData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.context.setGlideImageUrl(holder.binding.ivBrand, mData[position].banner)
        holder.itemView.setOnClickListener { itemClick?.onItemClick(position, mData[position]) }
    }

    class ViewHolder(val binding: PartAdBrandBinding) : RecyclerView.ViewHolder(binding.root)
}
