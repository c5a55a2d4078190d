/*
 * Feeds chat messages to a RecyclerView, one row per message, with a sender name, an avatar icon
 * and the text. The adapter keeps a mutable backing list. Some update methods copy incoming
 * messages into it, while others adopt the caller's list; either way, each change then notifies
 * the view. At bind time, rows with neither a sender id nor content are hidden. The holder picks
 * the avatar by comparing the sender id with the stored member number. Click and long-press
 * callbacks are assignable and receive the row position and its message.
 */
package com.lorsara.salse.views.live.adapters

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorsara.salse.R
import com.lorsara.salse.SenaoApplication
import com.lorsara.salse.databinding.ItemMsgBinding
import com.lorsara.salse.extension.getFinalChatName
import com.lorsara.salse.extension.gone
import com.lorsara.salse.network.response.VideoInfoData
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.views.live.network.models.ChatMessageResponse
import timber.log.Timber

class MsgRvAdapter(
    private val editorList: List<VideoInfoData.EditorsInfo>? = null,
    list: MutableList<ChatMessageResponse>? = null,
) :
    RecyclerView.Adapter<MsgRvAdapter.ViewHolder>() {

    /**
     * Starts empty and is replaced by the constructor list when one is given.
     * updateWhenReceiveMsgs and refreshLocalMsg also swap in the caller's list, so the caller and
     * the adapter then share one list object.
     */
    private var list = mutableListOf<ChatMessageResponse>()
    var onItemClick: (Int, ChatMessageResponse) -> Unit = { _, _ -> }
    var onItemHold: (Int, ChatMessageResponse) -> Unit = { _, _ -> }

    init {
        // Here list is the constructor parameter; the given MutableList itself becomes the backing
        // store, not a copy.
        list?.let {
            this.list = it
        }
    }

    fun cleanData() {
        // The size is read before clearing so the removal notice covers every former row; for
        // example, 5 messages give notifyItemRangeRemoved(0, 5).
        val count = this.list.size
        this.list.clear()
        notifyItemRangeRemoved(0, count)
        Log.e(TAG, "cleanData")
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateWhenReceiveMsg(data: ChatMessageResponse) {
        Timber.tag(TAG).d("updateWhenReceiveMsg!")
        // Appends at the end, yet redraws every row rather than only the new one.
        this.list.add(data)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateWhenReceiveMsgs(dataList: MutableList<ChatMessageResponse>) {
        Timber.tag(TAG).d("updateWhenReceiveMsg(s): $dataList")
        this.list = dataList
        notifyDataSetChanged()
    }

    /**
     * Shows the given messages in place of the current ones; the list is copied, not adopted.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addNewList(dataList: List<ChatMessageResponse>) {
        Timber.tag(TAG).d("addNewList: ${dataList.size}")
        this.list.clear()
        this.list.addAll(dataList)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshLocalMsg(dataList: MutableList<ChatMessageResponse>) {
        Timber.tag(TAG).d("refreshLocalMsg(s)!")
        this.list = dataList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemMsgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dataItem = list[position]
        // A row is hidden only when both the sender id and the content are null or empty; a
        // message with content but no sender still shows.
        if (dataItem.sender?.id.isNullOrEmpty() && dataItem.content.isNullOrEmpty()) {
            holder.itemView.gone()
            return
        }
        // Views are reused, so a row hidden by an earlier bind must be made visible again here.
        holder.itemView.visibility = View.VISIBLE
        holder.bind(dataItem, editorList)
        holder.itemView.setOnClickListener {
            onItemClick(position, dataItem)
        }
        holder.itemView.setOnLongClickListener {
            onItemHold(position, dataItem)
            return@setOnLongClickListener true
        }
    }

    override fun getItemCount(): Int = list.size

    /**
     * Each position gets its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int = position


    /**
     *  captures references to child views.
     */
    class ViewHolder(private val itemBinding: ItemMsgBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(
            data: ChatMessageResponse,
            editorList: List<VideoInfoData.EditorsInfo>?
        ) {
            val mContext = itemView.context
            Timber.tag(TAG).d(data.toString())
            if (mContext != null) {
                // The name and avatar are cleared, then set only when a sender is present, while
                // the content is always set.
                itemBinding.tvMsgName.text = ""
                itemBinding.avatar.setImageDrawable(null)
                data.sender?.let {
                    val finalChatName = getFinalChatName(editorList, it)

                    // The avatar is ic_send_disable when the sender id equals the memberNo read
                    // from shared preferences, and ic_send_enable otherwise.
                    if (it.id == SharedPreferencesUtil(SenaoApplication.mContext).getMemberProfile(
                            "memberNo"
                        )
                    ) {
                        Timber.tag(TAG).d("same user!")
                        itemBinding.avatar.setImageResource(R.drawable.ic_send_disable)
                    } else {
                        Timber.tag(TAG).d("diff user!")
                        itemBinding.avatar.setImageResource(R.drawable.ic_send_enable)
                    }

                    // The name from getFinalChatName gets a trailing colon, so a name X is shown
                    // as "X:".
                    itemBinding.tvMsgName.text = "${finalChatName}:"
                }
                itemBinding.tvMsgContent.text = data.content
            }
        }
    }

    companion object {
        const val TAG = "MscRecycleAdapter"
    }
}
