/*
 * Shows review photos as grid cells from item_review_image and reports taps through two optional
 * callbacks that the owner assigns. Every cell loads its imageUrl through setGlideImageUrl and
 * passes whole-cell taps to onItemClick with the item and its position. With isEdit true, a cell
 * with a URL shows the photo and a cancel button wired to onCancelClick. A cell without a URL
 * shows only the camera icon as an add slot. With isEdit false, visibilities stay as the layout
 * sets them.
 */
package com.lorsara.salse.views.review

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lorsara.salse.R
import com.lorsara.salse.extension.setGlideImageUrl
import com.lorsara.salse.network.response.ReviewImageData
import timber.log.Timber

class ReviewImageAdapter(
    private val mData: List<ReviewImageData>,
    private val isEdit: Boolean = false
) :
    RecyclerView.Adapter<ReviewImageAdapter.ViewHolder>() {

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var ivPhoto: ImageView = v.findViewById(R.id.ivPhoto)
        var ivCamera: ImageView = v.findViewById(R.id.ivCamera)
        var ivCancel: ImageView = v.findViewById(R.id.ivCancel)
    }

    /**
     * Both callbacks are null by default, and a tap with no callback set is only logged.
     */
    var onCancelClick: ((ReviewImageData, Int) -> Unit)? = null
    var onItemClick: ((ReviewImageData, Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_review_image, parent, false)
        )

    override fun getItemCount() = mData.size

    /**
     * Listeners capture position at bind time, so they report the index from this holder's latest
     * bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mData[position]

        holder.itemView.setOnClickListener {
            Timber.d("onItemClick[$position]: $item")
            onItemClick?.invoke(item, position)
        }

        holder.itemView.context.setGlideImageUrl(holder.ivPhoto, item.imageUrl)

        if (isEdit) {
            // A null or empty URL marks the placeholder slot. Its cancel button is hidden, and its
            // old listener stays but cannot be tapped.
            if (!item.imageUrl.isNullOrEmpty()) {
                // 已有照片
                holder.ivCancel.visibility = View.VISIBLE
                holder.ivCancel.setOnClickListener {
                    Timber.d("onCancelClick[$position]: $item")
                    onCancelClick?.invoke(item, position)
                }
                holder.ivPhoto.visibility = View.VISIBLE
                holder.ivCamera.visibility = View.GONE
            } else {
                // 新增按鈕 (占位)
                holder.ivCancel.visibility = View.GONE
                holder.ivPhoto.visibility = View.GONE
                holder.ivCamera.visibility = View.VISIBLE
            }
        }
    }

}
