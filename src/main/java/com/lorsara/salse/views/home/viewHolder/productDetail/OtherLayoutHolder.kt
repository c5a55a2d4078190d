package com.lorsara.salse.views.home.viewHolder.productDetail

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorsara.salse.R
import com.lorsara.salse.views.review.ReviewAdapter

/**
 * The row under the spec (item_product_detail_other): cycle shopping intro, work process, notice,
 * associated categories and the review summary with a preview of the newest review.
 */
class OtherLayoutHolder(view: View) : RecyclerView.ViewHolder(view) {
    val dividerCycleShoppingServiceIntroTop: View = itemView.findViewById(R.id.dividerCycleShoppingServiceIntroTop)
    val cycleShoppingServiceIntroLayout: LinearLayout = itemView.findViewById(R.id.cycleShoppingServiceIntroLayout)
    val dividerWorkProcessTop: View = itemView.findViewById(R.id.dividerWorkProcessTop)
    val workProcessLayout: LinearLayout = itemView.findViewById(R.id.workProcessLayout)
    val noticeLayout: LinearLayout = itemView.findViewById(R.id.noticeLayout)
    val associatedCategoryLayout: LinearLayout = itemView.findViewById(R.id.associatedCategoryLayout)
    val associatedCategoryContentRecyclerView: RecyclerView = itemView.findViewById(R.id.associatedCategoryContentRecyclerView)
    val reviewLayout: LinearLayout = itemView.findViewById(R.id.reviewLayout)
    val tvReviewRating: TextView = itemView.findViewById(R.id.tvReviewRating)
    val reviewMoreLayout: LinearLayout = itemView.findViewById(R.id.llReviewMore)

    /**
     * The included item_review_customer, hidden until there is a review to preview.
     */
    val reviewCustomerView: View = itemView.findViewById(R.id.itemReviewCustomer)

    /**
     * The preview is bound with the review list's own row holder.
     */
    val reviewCustomerHolder = ReviewAdapter.ViewHolder(reviewCustomerView)
}
