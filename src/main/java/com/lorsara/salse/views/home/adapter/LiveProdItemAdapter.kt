/*
 * Binds a list of MartDetailData items into rows that show a name, a promotion tag, prices, a
 * photo and a favorite heart, and passes row and heart taps to callbacks. Each item is paired with
 * the promotion text at the same index of a second list. The adapter hands its favorite callback
 * to each ViewHolder when the holder is created, and the holder keeps that callback, so
 * onFavoriteClick should be assigned before rows are first laid out. After a favorite changes,
 * updateFavIcon rebinds that one row so its heart is read again.
 */
package com.lorsara.salse.views.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorsara.salse.R
import com.lorsara.salse.databinding.ItemLiveProdViewBinding
import com.lorsara.salse.extension.gone
import com.lorsara.salse.extension.isFavorite
import com.lorsara.salse.extension.setGlideImageUrl
import com.lorsara.salse.extension.setPrice
import com.lorsara.salse.extension.visible
import com.lorsara.salse.network.response.MartDetailData

class LiveProdItemAdapter(
    private var list: List<MartDetailData>,
    private var martsPromotionTagList: List<String>,
) : RecyclerView.Adapter<LiveProdItemAdapter.ViewHolder>() {

    /**
     * Both callbacks start as no-ops, so taps do nothing until the callbacks are replaced.
     */
    var onItemClick: ((position: Int, data: MartDetailData, itemId: String) -> Unit) = { _, _, _ -> }
    var onFavoriteClick: ((position: Int, data: MartDetailData) -> Unit) = { _, _ -> }

    companion object {
        const val TAG = "LiveProdItemAdapter"
    }

    class ViewHolder(
        private val itemBinding: ItemLiveProdViewBinding,
        var onFavoriteClick: ((position: Int, data: MartDetailData) -> Unit) = { _, _ -> }
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(
            position: Int,
            data: MartDetailData,
            itemPromotionText: String
        ) {
            val context = itemBinding.root.context

            val martName = data.martName
            itemBinding.tvName.text = martName

            //item促銷
            if (itemPromotionText.isBlank()) {
                itemBinding.specialTag.gone()
            } else {
                itemBinding.specialTag.text = itemPromotionText
                itemBinding.specialTag.visible()
            }

            val finalPrice = data.finalPrice
            val empFinalPrice = data.empFinalPrice
            val suggestedPrice = data.suggestedPrice
            val staffFinalPrice = data.staffFinalPrice

            setPrice(context, finalPrice, empFinalPrice, suggestedPrice, itemBinding.tvPrice, itemBinding.tvPriceSuggested, staffFinalPrice)

            val imageUrl = data.imageUrl
            setGlideImageUrl(context, itemBinding.ivPhoto, imageUrl)

            // Without a martId the heart keeps whatever image the recycled view showed last.
            data.martId?.let {
                itemBinding.ivFavorite.setImageResource(if (isFavorite(it.toString())) R.drawable.ic_tab_pink_heart else R.drawable.ic_tab_heart)
            }

            itemBinding.ivFavorite.setOnClickListener {
                if (data != null) onFavoriteClick(position, data)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemLiveProdViewBinding.inflate(LayoutInflater.from(parent.context), parent, false), onFavoriteClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // martsPromotionTagList is read at the same position, so it must be at least as long as
        // list or this lookup throws.
        val data = list[position]
        holder.bind(position, data, martsPromotionTagList[position])
        // The listener keeps this bind-time position and data. A null martId reaches the callback
        // as the string "null".
        holder.itemView.setOnClickListener {
            onItemClick(position, data, data.martId.toString())
        }
    }


    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Rebinding the row calls isFavorite again for its heart icon.
     */
    fun updateFavIcon(position: Int) {
        notifyItemChanged(position)
    }

}
