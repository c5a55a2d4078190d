/*
 * Shows a fixed list of MartDetailData as recommendation cards built from the part_ad_mart layout.
 * Each bind fills in the name, a "$" price, the cycle icon, the image and the stock label using
 * extension functions. A hamiCash price replaces the normal price when one is present. A tap
 * passes the row's item to itemClick, which does nothing until a caller assigns it.
 */
package com.lorsara.salse.views.member.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorsara.salse.R
import com.lorsara.salse.extension.setCycleIcon
import com.lorsara.salse.extension.setGlideImageUrl
import com.lorsara.salse.extension.setViewStockAvailable
import com.lorsara.salse.network.response.MartDetailData
import com.lorsara.salse.utilities.Utility

import timber.log.Timber

class RecommendMartAdapter(private val mData: List<MartDetailData>) : RecyclerView.Adapter<RecommendMartAdapter.ViewHolder>() {

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var ivPhoto: ImageView = v.findViewById(R.id.ivPhoto)
        var ivCycle: ImageView = v.findViewById(R.id.ivCycle)
        var tvName: TextView = v.findViewById(R.id.tvName)
        var tvPrice: TextView = v.findViewById(R.id.tvPrice)
        var tvStockAvailable: TextView = v.findViewById(R.id.tvStockAvailable)
        var tvHamiPoint: TextView = v.findViewById(R.id.tvHamiPoint)
    }

    /**
     * Returning the position gives each row its own view type, so a holder is reused only at the
     * same position. onCreateViewHolder ignores viewType and always inflates the same layout.
     */
    override fun getItemViewType(position: Int): Int = position
    /**
     * The caller assigns this to handle a tap on a card. The default does nothing.
     */
    var itemClick: (MartDetailData) -> Unit = { }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.part_ad_mart, parent, false)
        )

    override fun getItemCount(): Int {
        return mData.count()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Logs at error level on every bind.
        Timber.e("mData_size: ${mData.size}")
        Timber.e("mData[position]_size: ${mData[position].martName}")

        mData[position].let { data ->
            with(holder) {
                holder.tvName.text = data.martName
                // Shows finalPrice with a "$" prefix. This is replaced by the thousands-formatted
                // hamiCash price below when that price has a value.
                holder.tvPrice.text = "$" + data.finalPrice
                ivCycle.setCycleIcon(data.martSalesType)
                ivPhoto.context.setGlideImageUrl(ivPhoto, data.imageUrl)
                tvStockAvailable.setViewStockAvailable(data.stockAvailable)
                val hamiCash = data.hamiCash
                if (hamiCash != null && hamiCash.hasValue()) {
                    tvHamiPoint.visibility = View.VISIBLE
                    tvPrice.text = Utility.setThousandthsPrice(hamiCash.price)
                } else {
                    tvHamiPoint.visibility = View.INVISIBLE
                }
                // Set on every bind so the listener captures this position's data even when the
                // holder is reused.
                itemView.setOnClickListener {
                    itemClick.invoke(data)
                }
            }
        }
    }
}
