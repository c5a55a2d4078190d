/*
 * Shows a deduplicated, replaceable list of ADData banners as category icons. It invokes a click
 * callback for each item and reports a GA4 view_promotion event every time a row is bound. The
 * constructor copies the given list, and updateBottomData later swaps in new data and redraws
 * every row.
 */
package com.lorsara.salse.views.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorsara.salse.R
import com.lorsara.salse.extension.setGlideImageUrl
import com.lorsara.salse.network.response.ADData
import com.lorsara.salse.utilities.logEventViewPromotion

import timber.log.Timber

class SelectCateMenuBottomAdapter(mContext: Context, list: List<ADData>) : RecyclerView.Adapter<SelectCateMenuBottomAdapter.ViewHolder>() {
    private var list: MutableList<ADData> = ArrayList()
    private var context: Context? = null
    /**
     * This defaults to an empty lambda, so taps before it is assigned do nothing.
     */
    var onItemClick: ((data: ADData) -> Unit) = {}

    init {
        this.context = mContext
        this.list = list.toMutableList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_select_cate_menu_bottom, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list[position]
        Timber.e("Banner Url: ${data.banner}")

        if(!data.banner.isNullOrEmpty()){
            context?.let {
                it.setGlideImageUrl(holder.selectCategoryIcon, data.banner)
            }
        }

        holder.itemView.setOnClickListener { onItemClick(data) }

        //Report GA4 view_promotion
        logEventViewPromotion(data.ga4)
    }

    fun updateBottomData(data: List<ADData>?) {
        Timber.e("SelectCateMenuBottomAdapter Update!")

        // Null data leaves the list empty. Otherwise duplicates, judged by ADData equality, are
        // dropped and the order of first occurrence is kept, so [A, B, A] becomes [A, B].
        list.clear()

        if (data != null) {
            list.addAll(data)
            list = list.distinct().toMutableList()
        }

        this.notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Returning the position gives every row its own view type, so RecyclerView reuses a
        // holder only for the same position.
        return position;
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var selectCategoryName: TextView = itemView.findViewById(R.id.suggestionBrandName)
        var selectCategoryIcon: ImageView = itemView.findViewById(R.id.suggestionBrandIcon)
    }
}
