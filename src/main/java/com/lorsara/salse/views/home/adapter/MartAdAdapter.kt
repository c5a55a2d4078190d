/*
 * Shows advertised products as a list of product cards and "more" entries, and picks the layout
 * for each item from its seq value. getItemViewType chooses the type, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder fills in only the product cards, using each item's
 * martDetail. Every row of either type reports taps through onItemClick with its position and
 * ADData. The suggested-price flag is read at bind time, so showShowSuggestedPrice must be called
 * before rows are bound for it to affect them.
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
import com.lorsara.salse.network.response.ADData
import com.lorsara.salse.utilities.Utility

class MartAdAdapter(private val mData: List<ADData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onItemClick: ((pos: Int, item: ADData) -> Unit)? = null
    private var TYPE_MART = 0
    private val TYPE_MORE = 1
    /**
     * Starts false and is only set to true by showShowSuggestedPrice. Nothing in this class resets
     * it.
     */
    private var isShowSuggestedPrice = false

    /**
     * Each child view is looked up once, when the holder is created, so binding needs no further
     * lookups.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var ivPhoto: ImageView = v.findViewById(R.id.ivPhoto)
        var ivCycle: ImageView = v.findViewById(R.id.ivCycle)
        var tvName: TextView = v.findViewById(R.id.tvName)
        var tvPrice: TextView = v.findViewById(R.id.tvPrice)
        var tvPriceSuggested: TextView = v.findViewById(R.id.tvPriceSuggested)
        var tvStockAvailable: TextView = v.findViewById(R.id.tvStockAvailable)
        var tvHamiPoint: TextView = v.findViewById(R.id.tvHamiPoint)
    }

    class MoreViewHolder(v: View) : RecyclerView.ViewHolder(v)

    fun showShowSuggestedPrice() {
        isShowSuggestedPrice = true
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than TYPE_MART falls through to the "more" layout.
        if (viewType == TYPE_MART) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.part_ad_mart, parent, false)
            return ViewHolder(v)
        }
        val v = LayoutInflater.from(parent.context).inflate(R.layout.part_ad_more, parent, false)
        return MoreViewHolder(v)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    // an entry with seq 9999 is shown as the "more" item
    override fun getItemViewType(position: Int): Int {
        return if (9999 != mData[position].seq) {
            TYPE_MART
        } else {
            TYPE_MORE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == TYPE_MART) {
            val view = holder as ViewHolder
            val data = mData[position].martDetail
            // A product entry with no martDetail keeps the values its recycled view showed last.
            data?.let {
                view.tvName.text = data.martName
                setCycleIcon(view.ivCycle, data.martSalesType)
                // When the flag is off, null is passed in place of the suggested-price view, so
                // setPrice is not given that view.
                setPrice(holder.itemView.context, data.finalPrice,
                    data.empFinalPrice, data.suggestedPrice, view.tvPrice, if (isShowSuggestedPrice) view.tvPriceSuggested else null, data.staffFinalPrice)
                setGlideImageUrl(view.itemView.context, view.ivPhoto, data.imageUrl)
                view.tvStockAvailable.setViewStockAvailable(data.stockAvailable)

                val hamiCash = data.hamiCash
                // A hamiCash with a value replaces the price text that setPrice just wrote with
                // its own price, formatted by Utility.setThousandthsPrice. Otherwise the point
                // label is set to INVISIBLE, so it still takes up its space.
                if (hamiCash != null && hamiCash.hasValue()) {
                    view.tvHamiPoint.visibility = View.VISIBLE
                    view.tvPrice.text = Utility.setThousandthsPrice(hamiCash.price)
                } else view.tvHamiPoint.visibility = View.INVISIBLE
            }
        }
        // The listener keeps this bind-time position and reads the item from mData again on each
        // tap. While onItemClick is null, a tap only logs the view type.
        holder.itemView.setOnClickListener {
            Utility.toLog("type:${holder.itemViewType}")
            if (onItemClick != null) {
                onItemClick!!(position, mData[position])
            }
        }
    }

}
