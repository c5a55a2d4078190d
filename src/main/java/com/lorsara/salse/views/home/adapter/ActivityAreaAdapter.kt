/*
 * Lists ActivityGroupDetail items in a RecyclerView, one item_activity_area row each. Each bound
 * row shows the item's image, name and period. A tap on the row hands the item's urlSchema to
 * SchemaHelper.pushMessage.
 */
package com.lorsara.salse.views.home.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding2.view.clicks
import com.lorsara.salse.R
import com.lorsara.salse.model.home.ActivityGroupDetail
import com.lorsara.salse.utilities.SchemaHelper

import java.util.ArrayList
import java.util.concurrent.TimeUnit

class ActivityAreaAdapter(
        private val mActivity: Activity,
        private val mContext: Context,
        private val categoryName: String,
        private val mData: ArrayList<ActivityGroupDetail>
) : RecyclerView.Adapter<ActivityAreaAdapter.ViewHolder>() {
    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        private val llMain = v.findViewById<LinearLayout>(R.id.ll_main)
        private val ivPhoto = v.findViewById<ImageView>(R.id.iv_photo)
        private val tvTitle = v.findViewById<TextView>(R.id.tv_title)
        private val tvPeriod = v.findViewById<TextView>(R.id.tv_period)

        fun bind(model: ActivityGroupDetail) {
            // throttleFirst lets only the first click in each one-second window through, so a
            // quick double tap pushes once.
            llMain.clicks()
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe {
                        // An item without urlSchema ends that click with no action.
                        SchemaHelper(mContext).pushMessage(model.urlSchema?: return@subscribe, "")
                    }

            // The placeholder shows while loading, error shows if the load fails, and fallback
            // shows when model.image is null.
            Glide.with(mContext)
                    .load(model.image)
                    .apply(RequestOptions()
                            .placeholder(R.drawable.image_loading)
                            .error(R.drawable.image_loading)
                            .fallback(R.drawable.image_loading))
                    .into(ivPhoto)
            tvTitle.text = model.name
            tvPeriod.text = model.period
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_activity_area, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mData[position])
    }

    override fun getItemCount(): Int {
        return mData.size
    }
}
