/*
 * Shows each ADData entry's banner in an inflated brand-campaign row. Taps on a row go to the
 * listener set by setItemClickListener, together with the row's position and ad.
 */
package com.lorsara.salse.views.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorsara.salse.databinding.PartAdBrandActivationBinding
import com.lorsara.salse.extension.setGlideImageUrl
import com.lorsara.salse.network.response.ADData

/**
 * Brand campaign banners under the logos of the home brand floor (M_BRAND_LOGOS).
 */
class BrandActivationAdAdapter(private val mData: List<ADData>) :
        RecyclerView.Adapter<BrandActivationAdAdapter.ViewHolder>() {
    /**
     * Optional; taps are ignored until setItemClickListener is called.
     */
    private var itemClick: BrandAdActivationItemClick? = null

    /**
     * Implemented by the owner to act on a tapped campaign banner; it receives the position and
     * the ad.
     */
    interface BrandAdActivationItemClick {
        fun onItemClick(position: Int, adData: ADData)
    }

    fun setItemClickListener(itemClick: BrandAdActivationItemClick) {
        this.itemClick = itemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(PartAdBrandActivationBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount() = mData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The banner image is loaded through the setGlideImageUrl extension, called on the row
        // view's Context.
        holder.itemView.context.setGlideImageUrl(holder.binding.ivBrandActivation, mData[position].banner)
        // The listener field is checked on each tap, so taps before setItemClickListener do
        // nothing, and taps after it work on rows already bound; the position comes from bind
        // time.
        holder.itemView.setOnClickListener { itemClick?.onItemClick(position, mData[position]) }
    }

    class ViewHolder(val binding: PartAdBrandActivationBinding) : RecyclerView.ViewHolder(binding.root)
}
