/*
 * Lists live-stream entries, each row showing a thumbnail, start date and time, title and a status
 * strip. The strip's text, backgrounds and icon depend on liveStreamStatus. ViewHolder.bind
 * chooses between the normal layout and a default placeholder layout. updateData and insertData
 * change the backing list and notify RecyclerView. Taps are forwarded through onItemClick.
 */
package com.lorsara.salse.views.home.adapter

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.lorsara.salse.R
import com.lorsara.salse.databinding.ItemLivelistViewBinding
import com.lorsara.salse.extension.dateFormatHMS
import com.lorsara.salse.extension.dateFormatYMD
import com.lorsara.salse.extension.gone
import com.lorsara.salse.extension.invisible
import com.lorsara.salse.extension.setGifImage
import com.lorsara.salse.extension.setRoundedCornerImageUrl
import com.lorsara.salse.extension.visible
import com.lorsara.salse.network.response.LiveListData
import com.lorsara.salse.utilities.LiveVideoType

import timber.log.Timber

class LiveListAdapter(list: MutableList<LiveListData>? = null) : RecyclerView.Adapter<LiveListAdapter.ViewHolder>() {

    /**
     * Backing list read by every bind and by getItemCount. The constructor replaces it when an
     * argument is given.
     */
    private var list: MutableList<LiveListData> = mutableListOf()
    /**
     * Called with the tapped position and its entry; it does nothing until a caller assigns it.
     */
    var onItemClick: (Int, LiveListData) -> Unit = { _, _ -> Unit }

    init {
        // A non-null argument becomes the backing list itself rather than a copy, so later
        // updateData and insertData calls also clear or grow the caller's list.
        list?.let { this.list = list } ?: kotlin.run{
            Timber.tag(TAG).d("Adapter is init.")
        }
    }

    companion object {
        const val TAG = "LiveListAdapter"
    }

    class ViewHolder(private val itemBinding: ItemLivelistViewBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(data: LiveListData) {
            // An entry is treated as an empty slot only when all three conditions hold: videoImg
            // is an empty string and both times equal the 1970-01-01 00:00:00 value. Such an entry
            // gets the default placeholder layout.
            if(data.videoImg == "" && data.startTime == "1970-01-01 00:00:00" && data.endTime == "1970-01-01 00:00:00" )
                inflateDefEvenUI(itemBinding, data)
            else
                inflateUI(itemBinding, data)
        }

        private fun inflateUI(itemBinding: ItemLivelistViewBinding, data: LiveListData) {
            // The check ignores case, so ".GIF" also goes to the GIF loader. A null videoImg falls
            // through to the rounded-corner loader.
            if (data.videoImg?.endsWith(".gif", true) == true)
                itemBinding.liveThumbnail.setGifImage(data.videoImg)
            else
                itemBinding.liveThumbnail.setRoundedCornerImageUrl(data.videoImg, R.dimen.dp_10)

            // The title view receives the date part of startTime, and the datetime view receives
            // the time part.
            val date = data.startTime.dateFormatYMD()
            val time = data.startTime.dateFormatHMS()

            itemBinding.title.text = date
            itemBinding.datetime.text = time

            val desResId: Int
            val bgHeadResId: Int
            val bgBottomResId: Int
            val iconResId: Int?
            when (data.liveStreamStatus) {
                LiveVideoType.TYPE_ON_AIR -> { //Live Stream
                    desResId = R.string.status_on_air
                    bgHeadResId = R.drawable.bg_live_list_top_onair
                    bgBottomResId = R.drawable.bg_live_tag_onair
                    iconResId = R.drawable.icon_radio
                }
                LiveVideoType.TYPE_NOT_YET -> { //Next Stream
                    desResId = R.string.status_not_yet
                    bgHeadResId = R.drawable.bg_live_list_top_notyet
                    bgBottomResId = R.drawable.bg_live_tag_notyet
                    iconResId = null
                }
                LiveVideoType.TYPE_THE_END -> { //the End Stream
                    desResId = R.string.status_the_end
                    bgHeadResId = R.drawable.bg_live_list_top_theend
                    bgBottomResId = R.drawable.bg_live_tag_theend
                    iconResId = R.drawable.icon_return
                }
                else -> {
                    // For an unknown status, -1 marks "no label", so the status text becomes
                    // empty, and resource 0 clears both backgrounds.
                    desResId = -1
                    bgHeadResId = 0
                    bgBottomResId = 0
                    iconResId = null
                }
            }
            // The gravity, status strip and grey bar are reset here because the holder may have
            // been bound in the default layout before. That layout centres desc and hides these
            // views.
            itemBinding.desc.text = data.title
            itemBinding.desc.gravity = Gravity.NO_GRAVITY
            itemBinding.status.text = if (desResId != -1) itemBinding.root.context.getString(desResId) else ""
            itemBinding.liveHeadView.setBackgroundResource(bgHeadResId)
            itemBinding.statusLayout.visible()
            itemBinding.statusLayout.setBackgroundResource(bgBottomResId)

            with (itemBinding){
                // Without an icon, the view is set to gone so it takes no room in the status
                // strip.
                if (iconResId != null) {
                    statusIcon.visible()
                    statusIcon.setImageResource(iconResId)
                } else {
                    itemBinding.statusIcon.gone()
                }
            }
            itemBinding.liveBottomGreyLayout.visible()
        }

        /**
         * Clears the date and time text so a reused holder shows nothing from an earlier entry.
         * The status strip becomes INVISIBLE and keeps its space, while the grey bar is removed
         * entirely.
         */
        private fun inflateDefEvenUI(itemBinding: ItemLivelistViewBinding, data: LiveListData) {
            itemBinding.title.text = ""
            itemBinding.datetime.text = ""
            itemBinding.desc.text = itemBinding.root.context.getString(R.string.status_default)
            itemBinding.desc.gravity = Gravity.CENTER
            itemBinding.liveThumbnail.setImageResource(R.mipmap.pic_default)
            itemBinding.liveHeadView.setBackgroundResource(R.drawable.bg_live_list_top_default)
            itemBinding.statusLayout.invisible()
            itemBinding.liveBottomGreyLayout.gone()
        }
    }

    /**
     * Replaces all entries and redraws every row; for example, 10 old entries and 4 new ones leave
     * 4 rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(data: List<LiveListData>) {
        Timber.d("Update!: ${list.size} ${data.size}")
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Appends entries and reports only the new range: with 5 existing entries and 3 added,
     * positions 5 to 7 are reported as inserted.
     */
    fun insertData(data: List<LiveListData>) {
        Timber.d("Insert!")
        val startPosition = list.size
        list.addAll(data)
        notifyItemRangeInserted(startPosition, data.size)
    }

    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemLivelistViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list[position]
        holder.bind(data)
        // The click reports the position and entry captured when the row was bound.
        holder.itemView.setOnClickListener {
            onItemClick.invoke(position, data)
        }
    }

    override fun getItemCount(): Int = list.size
}
