/*
 * Lists a product's gifts, each with its name and a count, and reports a tap on a gift's icon
 * through the onItemClick callback. The constructor copies the given list, so later changes to the
 * caller's list do not reach this adapter. onItemClick starts as a no-op, and the caller can set
 * it at any time.
 */
package com.lorsara.salse.views.product.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorsara.salse.R
import com.lorsara.salse.model.mart.MartGifts

import java.util.ArrayList

import timber.log.Timber

class ProductDetailGiftsAdapter(mContext: Context, giftsDataList: ArrayList<MartGifts>) :
    RecyclerView.Adapter<ProductDetailGiftsAdapter.ViewHolder>() {
    private var list: MutableList<MartGifts> = mutableListOf()
    private var context: Context? = mContext

    init {
        list = giftsDataList.toMutableList()
    }

    /**
     * Called when a gift icon is clicked
     */
    var onItemClick: ((MartGifts) -> Unit) = {};

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductDetailGiftsAdapter.ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_product_detail_gifts, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mItem = list[position];
        holder.giftValueTitle.text = mItem.name

        // The listener reads onItemClick only when tapped, so a callback assigned after binding
        // still gets the tap, and the gift is the one captured at this bind.
        holder.giftIcon.setOnClickListener {
            onItemClick(mItem)
        }
        context?.let {
            //數量
            Timber.tag("PDetailGiftsAdapter").d("Gift itemLimit: " + mItem.itemLimit)
            // A null itemLimit is shown as "1". The context comes from a non-null argument and is
            // not changed in this class, so this block runs on every bind.
            holder.giftCount.text = mItem.itemLimit ?: "1"
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var giftValueTitle: TextView = itemView.findViewById(R.id.giftValueTitle)
        var giftIcon: ImageView = itemView.findViewById(R.id.giftIcon)
        var giftCount: TextView = itemView.findViewById(R.id.giftCount)
    }
}
