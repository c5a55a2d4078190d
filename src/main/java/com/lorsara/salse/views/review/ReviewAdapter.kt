/*
 * Binds a fixed list of ReviewData into item_review_customer rows. Each row shows the name, a
 * converted date and a star rating, plus spec, feedback and reply sections that collapse when
 * their text is null or empty. Each row also holds a four-column grid of ReviewImageAdapter
 * thumbnails. Tapping one opens ProductImageGalleryActivity with all of that review's image URLs
 * and the tapped index. Holders are recycled, so every bind resets each optional view's visibility
 * and the nested adapter.
 */
package com.lorsara.salse.views.review

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorsara.salse.R
import com.lorsara.salse.extension.utcToTaiwanTimeLegacy
import com.lorsara.salse.model.mart.MartImages
import com.lorsara.salse.network.response.ReviewData
import com.lorsara.salse.views.product.activity.ProductImageGalleryActivity
import com.willy.ratingbar.ScaleRatingBar

class ReviewAdapter(
    private val mData: List<ReviewData>
) :
    RecyclerView.Adapter<ReviewAdapter.ViewHolder>() {

    /**
     * Looks each view up once per inflated row, so binding does not repeat findViewById.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvName: TextView = view.findViewById(R.id.tvName)
        val tvDate: TextView = view.findViewById(R.id.tvDate)
        val scaleRatingBar: ScaleRatingBar = view.findViewById(R.id.scaleRatingBar)
        val tvSpec: TextView = view.findViewById(R.id.tvSpec)
        val tvContent: TextView = view.findViewById(R.id.tvContent)
        val rvReview: RecyclerView = view.findViewById(R.id.rvReview)
        val reviewSpecGroup: Group = view.findViewById(R.id.reviewSpecGroup)
        val llReply: LinearLayout = view.findViewById(R.id.llReply)
        val tvReplyContent: TextView = view.findViewById(R.id.tvReplyContent)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_review_customer, parent, false)
        )

    override fun getItemCount() = mData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mData[position]
        holder.tvName.text = item.memberName
        // A null createdAt sets the text to null, which clears the date a recycled row showed
        // before.
        holder.tvDate.text = item.createdAt?.utcToTaiwanTimeLegacy()
        // A missing rating shows zero stars.
        holder.scaleRatingBar.rating = item.starRating?.toFloat() ?: 0f
        // The Group hides or shows the spec label and value together. Text is only set when shown,
        // so a hidden group may keep older text.
        if (item.orderDetailSpec.isNullOrEmpty()) {
            holder.reviewSpecGroup.visibility = View.GONE
        } else {
            holder.tvSpec.text = item.orderDetailSpec
            holder.reviewSpecGroup.visibility = View.VISIBLE
        }
        if (item.feedback.isNullOrEmpty()) {
            holder.tvContent.visibility = View.GONE
        } else {
            holder.tvContent.text = item.feedback
            holder.tvContent.visibility = View.VISIBLE
        }
        if (item.replyContent.isNullOrEmpty()) {
            holder.llReply.visibility = View.GONE
        } else {
            holder.llReply.visibility = View.VISIBLE
            holder.tvReplyContent.text = item.replyContent
        }

        // Null images leave rvReview without an adapter.
        holder.rvReview.adapter = null
        // Inside run, this is the images list, so the click handler below maps this@run, which is
        // every image of the review and not only the tapped one.
        item.images?.run {
            val imageAdapter = ReviewImageAdapter(this).apply {
                // This position is the image index reported by ReviewImageAdapter and shadows the
                // row position, so the gallery opens at the tapped image.
                onItemClick = { _, position ->
                    // 將 ReviewImageData 轉換為 MartImages
                    val martImages = this@run.map { reviewImage ->
                        MartImages(imageUrl = reviewImage.imageUrl)
                    }
                    ProductImageGalleryActivity.start(
                        holder.itemView.context,
                        ArrayList(martImages),
                        position
                    )
                }
            }
            holder.rvReview.adapter = imageAdapter
            // Four spans put four thumbnails on each line, so six images take two lines. A new
            // manager is set on every bind that has images.
            holder.rvReview.layoutManager =
                GridLayoutManager(holder.rvReview.context, 4)
        }
    }

}
