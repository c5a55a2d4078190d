/*
 * Lists the replies to one case. setData keeps the given list without copying it and redraws all
 * rows. Each row shows a notification's question field as the reply text, next to its time.
 */
package com.lorsara.salse.views.notification.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorsara.salse.databinding.ItemNotificationCmsDetailBinding
import com.lorsara.salse.model.notification.Notification

/**
 * The answers to one complaint case, one row each: the answer text (question) and its time.
 */
class CMSDetailAdapter(val context: Context) : RecyclerView.Adapter<CMSDetailAdapter.ViewHolder>() {
    /**
     * Empty until setData is called, so nothing shows before then.
     */
    private var notifications = ArrayList<Notification>()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: ArrayList<Notification>) {
        notifications = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemNotificationCmsDetailBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(notifications[position])
    }

    override fun getItemCount(): Int = notifications.size

    class ViewHolder(private val binding: ItemNotificationCmsDetailBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(notification: Notification) {
            binding.response.text = notification.question
            binding.responseTime.text = notification.time
        }
    }
}
