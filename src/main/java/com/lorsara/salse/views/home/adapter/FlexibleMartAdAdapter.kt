/*
 * Binds a list of ADData items into rows inflated from part_ad_mart_flexible and opens a product
 * detail screen when a row is tapped. ViewHolder looks up the six child views once per inflated
 * row. onBindViewHolder fills the name, cycle icon, price, photo and stock from each item's
 * martDetail, then attaches the click handler. The list passed in is read by position on every
 * bind and every click.
 */
package com.lorsara.salse.views.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorsara.salse.R
import com.lorsara.salse.extension.setCycleIcon
import com.lorsara.salse.extension.setGlideImageUrl
import com.lorsara.salse.extension.setPrice
import com.lorsara.salse.extension.setViewStockAvailable
import com.lorsara.salse.extension.startProductDetail
import com.lorsara.salse.extension.startProductDetailFromInsider
import com.lorsara.salse.network.response.ADData
import com.lorsara.salse.utilities.Utility

import timber.log.Timber

/**
 * mData is never copied or changed here, so the caller must notify the adapter if it changes that
 * list.
 */
class FlexibleMartAdAdapter(private val mData: List<ADData>) : RecyclerView.Adapter<FlexibleMartAdAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.part_ad_mart_flexible, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // When martDetail is null, no text, image or price is set for the row; only the click
        // handler below is attached.
        val martDetail = mData[position].martDetail
        martDetail?.let {
            holder.tvName.text = it.martName
            setCycleIcon(holder.ivCycle, martDetail.martSalesType)
            // Writes the formatted price into tvPrice. It has to run before the hami block, which
            // may overwrite that same text.
            setPrice(
                holder.itemView.context,
                martDetail.finalPrice, martDetail.empFinalPrice, martDetail.suggestedPrice,
                holder.tvPrice, staffFinalPrice = martDetail.staffFinalPrice
            )
            setGlideImageUrl(holder.itemView.context, holder.ivPhoto, martDetail.imageUrl)
            holder.tvStockAvailable.setViewStockAvailable(martDetail.stockAvailable)

            //hami
            val hamiCash = martDetail.hamiCash
            // When hamiCash has a value, its price replaces the price text with thousands
            // formatting and tvHamiPoint is shown. Otherwise the label is made INVISIBLE, so it
            // keeps its space in the layout.
            if (hamiCash != null && hamiCash.hasValue()) {
                holder.tvHamiPoint.visibility = View.VISIBLE
                holder.tvPrice.text = Utility.setThousandthsPrice(hamiCash.price)
            } else {
                holder.tvHamiPoint.visibility = View.INVISIBLE
            }
        }
        // Each bind sets a new listener, so a recycled row does not keep the previous item's
        // handler.
        holder.itemView.setOnClickListener {
            it.let {
                Timber.tag(TAG).d("item clicked: ${mData[position].clickEvent?.recommendationID}")
                // A non-blank recommendationID opens the detail screen through the insider path. A
                // null, empty or whitespace-only ID uses the plain startProductDetail.
                if (mData[position].clickEvent?.recommendationID.isNullOrEmpty()
                    .not() &&
                mData[position].clickEvent?.recommendationID.isNullOrBlank()
                    .not()) {
                    Timber.tag(TAG).d("trackingId == TRACKING_ID_INSIDER")
                    mData[position].startProductDetailFromInsider(holder.itemView.context)
                } else {
                    Timber.tag(TAG).d("trackingId != TRACKING_ID_INSIDER")
                    mData[position].startProductDetail(holder.itemView.context)
                }
            }
        }
    }

    companion object {
        const val TAG = "FlexibleMartAdAdapter"
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var ivPhoto: ImageView = v.findViewById(R.id.ivPhoto)
        var ivCycle: ImageView = v.findViewById(R.id.ivCycle)
        var tvName: TextView = v.findViewById(R.id.tvName)
        var tvPrice: TextView = v.findViewById(R.id.tvPrice)
        var tvStockAvailable: TextView = v.findViewById(R.id.tvStockAvailable)
        var tvHamiPoint: TextView = v.findViewById(R.id.tvHamiPoint)
    }
}
