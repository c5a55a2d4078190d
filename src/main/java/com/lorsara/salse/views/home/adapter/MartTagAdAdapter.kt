/*
 * Binds a list of ADData to product cards, filling each card from the entry's martDetail and
 * sending item, favorite and cart taps to three optional callbacks. ViewHolder looks up the child
 * views of part_ad_mart_tag once, and onBindViewHolder writes names, prices, badges, photo,
 * favorite state and stock into them. The host assigns onItemClick, onFavoriteClick and
 * onCartClick, and any that is left null makes that tap do nothing.
 */
package com.lorsara.salse.views.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorsara.salse.R
import com.lorsara.salse.extension.isFavorite
import com.lorsara.salse.extension.setCycleIcon
import com.lorsara.salse.extension.setGlideImageUrl
import com.lorsara.salse.extension.setPrice
import com.lorsara.salse.extension.setViewStockAvailable
import com.lorsara.salse.extension.setVisibility
import com.lorsara.salse.network.response.ADData
import com.lorsara.salse.utilities.Utility

class MartTagAdAdapter(private val mData: List<ADData>) : RecyclerView.Adapter<MartTagAdAdapter.ViewHolder>() {
    /**
     * Each callback receives the ADData of the tapped row. The safe calls in onBindViewHolder skip
     * any callback that is null.
     */
    var onItemClick: ((data: ADData) -> Unit)? = null
    var onFavoriteClick: ((data: ADData) -> Unit)? = null
    var onCartClick: ((data: ADData) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.part_ad_mart_tag, parent, false))
    }

    override fun getItemCount() = mData.size

    /**
     * Card contents are written only when martDetail is non-null. The three click listeners at the
     * end are attached in every case and read mData at the position given to this bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        //tvName, tvPrice imageUrl isFavorite Coupon Gift isShippingFee 免運 isDiscountPrice 優惠價
        mData[position].martDetail?.let {
            holder.tvName.text = it.martName
            holder.ivCycle.setCycleIcon(it.martSalesType)
            with(holder.itemView.context){
                // setPrice receives the final, employee, suggested and staff prices together with
                // both price views. The Hami cash branch below may overwrite tvPrice after it
                // runs.
                setPrice(it.finalPrice,
                    it.empFinalPrice,
                    it.suggestedPrice,
                    holder.tvPrice,
                    holder.tvPriceSuggested,
                    it.staffFinalPrice)
            }

            holder.itemView.context.setGlideImageUrl(holder.ivPhoto, it.imageUrl)
            holder.tvDiscount.setVisibility(it.isDiscountPrice)
            holder.tvFreeShipping.setVisibility(it.isShippingFee)
            holder.tvGift.setVisibility(it.isGifts)
            holder.tvCoupon.setVisibility(it.isCouponForEC)
            // When a martId exists, the heart is shown and uses the pink drawable if isFavorite
            // reports the id, which is passed through toInt() and back to a string. Without a
            // martId the heart is GONE.
            it.martId?.let { martId ->
                holder.ivFavorite.visibility = View.VISIBLE
                holder.ivFavorite.setImageResource(if (isFavorite(martId.toInt().toString())) R.drawable.ic_tab_pink_heart else R.drawable.ic_tab_heart)
            } ?: kotlin.run { holder.ivFavorite.visibility = View.GONE }
            holder.tvStockAvailable.setViewStockAvailable(it.stockAvailable)
            val hamiCash = it.hamiCash
            // Only a non-null hamiCash whose hasValue() is true shows the point label and replaces
            // tvPrice with the formatted hamiCash.price. Otherwise the label is INVISIBLE, so it
            // keeps its space in the layout.
            if (hamiCash != null && hamiCash.hasValue()) {
                holder.tvHamiPoint.visibility = View.VISIBLE
                holder.tvPrice.text = Utility.setThousandthsPrice(hamiCash.price)
            } else {
                holder.tvHamiPoint.visibility = View.INVISIBLE
            }
        }

        holder.vClick.setOnClickListener { onItemClick?.invoke(mData[position]) }
        holder.ivFavorite.setOnClickListener { onFavoriteClick?.invoke(mData[position]) }
        holder.ivCart.setOnClickListener { onCartClick?.invoke(mData[position]) }
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var ivPhoto: ImageView = v.findViewById(R.id.ivPhoto)
        var ivCycle: ImageView = v.findViewById(R.id.ivCycle)
        var tvName: TextView = v.findViewById(R.id.tvName)
        var tvPrice: TextView = v.findViewById(R.id.tvPrice)
        var tvPriceSuggested: TextView = v.findViewById(R.id.tvPriceSuggested)
        var tvDiscount: TextView = v.findViewById(R.id.tvDiscount)
        var tvFreeShipping: TextView = v.findViewById(R.id.tvFreeShipping)
        var tvGift: TextView = v.findViewById(R.id.tvGift)
        var tvCoupon: TextView = v.findViewById(R.id.tvCoupon)
        var ivFavorite: ImageView = v.findViewById(R.id.ivFavorite)
        var ivCart: ImageView = v.findViewById(R.id.ivCart)
        var vClick: View = v.findViewById(R.id.vClick)
        var tvStockAvailable: TextView = v.findViewById(R.id.tvStockAvailable)
        var tvHamiPoint: TextView = v.findViewById(R.id.tvHamiPoint)
    }

}
