/*
 * Builds one of three row layouts per list entry from its note field, and binds it through a
 * single ViewHolder class that holds whichever ViewBinding was inflated. getItemViewType maps the
 * note to a type, and onCreateViewHolder inflates the matching binding. onBindViewHolder then
 * picks its branch by the binding's class. addData appends to the very list passed to the
 * constructor, so the caller's list grows too.
 */
package com.lorsara.salse.views.ecnews.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lorsara.salse.databinding.ItemNewsAdBinding
import com.lorsara.salse.databinding.ItemNewsBinding
import com.lorsara.salse.databinding.ItemNewsSlideBinding
import com.lorsara.salse.extension.setGlideImageUrl
import com.lorsara.salse.model.ecnews.NewsList
import com.lorsara.salse.views.ecnews.activity.EcNewsWebViewActivity

/**
 * A news list: the banner header (IS_HEADER_NOTE), ad blocks (IS_AD_NOTE) and articles. Banners
 * and ads slide by themselves; an article opens in EcNewsWebViewActivity.
 */
class NewsAdapter(
    private val context: Context,
    private val activity: Activity,
    private val list: ArrayList<NewsList>,
    private val tabName: String,
) : RecyclerView.Adapter<NewsAdapter.ViewHolder>() {

    /**
     * Typed as the base ViewBinding so one holder class serves all three layouts; onBindViewHolder
     * tells them apart with is checks.
     */
    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    fun addData(data: ArrayList<NewsList>) {
        /**
         * The old size is the first new position: 10 rows plus 5 new ones notify positions 10 to
         * 14, so existing rows are not rebound.
         */
        val start = list.size
        list.addAll(data)
        notifyItemRangeInserted(start, data.size)
    }

    /**
     * Any note value other than the two known ones falls back to an article row.
     */
    override fun getItemViewType(position: Int): Int = when (list[position].note) {
        NewsList.IS_HEADER_NOTE -> TYPE_HEADER
        NewsList.IS_AD_NOTE -> TYPE_AD
        else -> TYPE_NEWS
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        return ViewHolder(
            when (viewType) {
                TYPE_HEADER -> ItemNewsSlideBinding.inflate(inflater, parent, false)
                TYPE_AD -> ItemNewsAdBinding.inflate(inflater, parent, false)
                else -> ItemNewsBinding.inflate(inflater, parent, false)
            }
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        when (val binding = holder.binding) {
            is ItemNewsSlideBinding -> {
                binding.tvTag.text = tabName
                // A new slider adapter is built on every bind, so a recycled header row drops its
                // old pages; missing adContent gives an empty slider rather than a failure.
                binding.vpImage.adapter = NewsSliderAdapter(activity, tabName, NewsList.IS_HEADER_NOTE).apply {
                    setData(item.adContent ?: arrayListOf(), NewsList.IS_HEADER_NOTE)
                }
                // The indicator is attached after the pager has its adapter; the ad branch below
                // has no indicator to attach.
                binding.indicator.setViewPager(binding.vpImage)
                // The item's interval sets the auto-slide period before sliding starts, in both
                // the header and the ad branch.
                binding.vpImage.setPeriod(item.interval)
                binding.vpImage.startAutoSlid()
            }
            is ItemNewsAdBinding -> {
                binding.vpImage.adapter = NewsSliderAdapter(activity, tabName, NewsList.IS_AD_NOTE).apply {
                    setData(item.adContent ?: arrayListOf(), NewsList.IS_AD_NOTE)
                }
                binding.vpImage.setPeriod(item.interval)
                binding.vpImage.startAutoSlid()
            }
            is ItemNewsBinding -> {
                binding.tvTitle.text = item.title
                binding.summary.text = item.summary
                binding.tagName.text = item.tagName
                binding.tvTime.text = item.date
                setGlideImageUrl(context, binding.ivPhoto, item.image)
                // The listener captures this bind's item, so rebinding a recycled row replaces it
                // with the new article's listener.
                binding.rlNews.setOnClickListener {
                    val intent = Intent(activity, EcNewsWebViewActivity::class.java)
                    intent.putExtra("seqId", item.seqId)
                    intent.putExtra("url", item.url)
                    activity.startActivity(intent)
                }
            }
        }
    }

    override fun getItemCount(): Int = list.size

    /**
     * View type ids used only inside this adapter; only their being distinct matters.
     */
    companion object {
        private const val TYPE_NEWS = 0
        private const val TYPE_HEADER = 1
        private const val TYPE_AD = 2
    }
}
