/*
 * Shows a list of category channels as rows of a title and an icon, and reports taps through the
 * onItemClick callback. The adapter keeps its own mutable copy of the items. That copy is filled
 * at construction and replaced as a whole by updateData, and onBindViewHolder reads it by
 * position.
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
import com.lorsara.salse.network.response.ResponseECCateData
import timber.log.Timber

class SelectCateMenuContentAdapter(mContext: Context, items: List<ResponseECCateData.ChannelData>) : RecyclerView.Adapter<SelectCateMenuContentAdapter.ViewHolder>() {
    private var list: MutableList<ResponseECCateData.ChannelData> = ArrayList()
    private var context: Context? = mContext
    /**
     * Defaults to a no-op, so taps do nothing until a caller assigns a handler; the handler
     * receives the bound ChannelData.
     */
    var onItemClick : (ResponseECCateData.ChannelData) -> Unit = {}

    init{
        this.list = items.toMutableList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_select_cate_menu_content, parent, false)
        return ViewHolder(view!!)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]

        holder.selectCategoryName.text = item.title
        Timber.e("Image Url: ${item.iconUrl}")
        // A null or empty iconUrl skips loading and leaves the ImageView as it is; otherwise only
        // the first entry is passed to setGlideImageUrl.
        item.iconUrl?.let { imgUrl ->
            if (imgUrl.isNotEmpty()) {
                context?.let { ctx ->
                    setGlideImageUrl(ctx, holder.selectCategoryIcon, imgUrl.first())
                }
            }
        }

        holder.itemView.setOnClickListener {
            onItemClick(item)
        }
    }

    fun updateData(data: List<ResponseECCateData.ChannelData>) {
        Timber.e("SelectCateMenuContentAdapter Update!")
        list.clear()
        list.addAll(data)
        // distinct keeps the first of any items that are equal under ChannelData's equals, so
        // duplicates within data appear once.
        list = list.distinct().toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so a holder is only reused for the same position.
        return position
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var selectCategoryName: TextView = itemView.findViewById(R.id.selectCategoryName)
        var selectCategoryIcon: ImageView = itemView.findViewById(R.id.selectCategoryIcon)
    }

}
