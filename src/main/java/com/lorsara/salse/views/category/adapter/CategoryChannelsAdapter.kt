package com.lorsara.salse.views.category.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorsara.salse.databinding.ItemCategoryChannelsButtonBinding
import com.lorsara.salse.extension.regexColorCode
import com.lorsara.salse.network.response.ResponseECCateData

/**
 * The sub-category buttons of a category page. Each button shows the channel's title in its
 * foreground color on its color; colors that are not valid color codes are left to the layout.
 */
class CategoryChannelsAdapter(
    private val context: Context,
    private val channels: List<ResponseECCateData.ChannelData>,
) : RecyclerView.Adapter<CategoryChannelsAdapter.ViewHolder>() {

    private var onItemClick: ((ResponseECCateData.ChannelData) -> Unit)? = null

    class ViewHolder(val binding: ItemCategoryChannelsButtonBinding) : RecyclerView.ViewHolder(binding.root) {
        val defaultTextColors = binding.tvTitle.textColors
        val defaultBackground = binding.tvTitle.background?.constantState?.newDrawable()
    }

    fun setOnItemClick(onItemClick: (ResponseECCateData.ChannelData) -> Unit) {
        this.onItemClick = onItemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemCategoryChannelsButtonBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val channel = channels[position]
        holder.binding.tvTitle.text = channel.title
        channel.foreColor?.takeIf { it.regexColorCode() }?.let {
            holder.binding.tvTitle.setTextColor(Color.parseColor(it))
        } ?: holder.binding.tvTitle.setTextColor(holder.defaultTextColors)
        channel.color?.takeIf { it.regexColorCode() }?.let {
            holder.binding.tvTitle.setBackgroundColor(Color.parseColor(it))
        } ?: run { holder.binding.tvTitle.background = holder.defaultBackground?.constantState?.newDrawable() }
        holder.itemView.setOnClickListener { onItemClick?.invoke(channel) }
    }

    override fun getItemCount(): Int = channels.size
}
