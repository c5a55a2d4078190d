/*
 * Holds direct references to every view of the product detail info section, found once by resource
 * id when the holder is built. Each property is a var initialised in declaration order, after the
 * superclass has stored the passed view as itemView. Binding code can then read and fill these
 * fields on each bind without searching the view tree again. If the inflated layout lacks one of
 * these ids, findViewById returns null and that field stays null until something dereferences it.
 */
package com.lorsara.salse.views.home.viewHolder.productDetail

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.lorsara.salse.R
import com.lorsara.salse.views.component.AutoScrollViewPager
import com.viewpagerindicator.CirclePageIndicator
import com.willy.ratingbar.ScaleRatingBar

/**
 * The view passed in must be inflated from the layout that declares all the ids below, since every
 * lookup is scoped to itemView.
 */
class InfoLayoutHolder(view: View) : RecyclerView.ViewHolder(view) {

    var cycleIcon = itemView.findViewById<ImageView>(R.id.ivCycle)
    var productNumber = itemView.findViewById<TextView>(R.id.productNumber)
    var productName = itemView.findViewById<TextView>(R.id.productName)
    var promotionName = itemView.findViewById<TextView>(R.id.promotionName)
    var shippingStatus = itemView.findViewById<TextView>(R.id.shippingStatus)

    /**
     * Price views are kept as separate fields so suggested, employee and final prices and their
     * tags can each be shown, hidden or styled on their own.
     */
    var suggestedPrice = itemView.findViewById<TextView>(R.id.suggestedPrice)
    var employeePrice = itemView.findViewById<TextView>(R.id.employeePrice)
    var employeePriceUnit = itemView.findViewById<TextView>(R.id.employeePriceUnit)
    var employeePriceTag = itemView.findViewById<TextView>(R.id.employeePriceTag)
    var finalPrice = itemView.findViewById<TextView>(R.id.finalPrice)
    var discountPriceTag = itemView.findViewById<TextView>(R.id.discountPriceTag)
    /**
     * Card container and its three point texts are separate fields, so the card can be hidden as
     * one unit while the texts are still filled individually.
     */
    var clHamiPointCard = itemView.findViewById<ConstraintLayout>(R.id.clHamiPointCard)
    var tvHamiPointTag = itemView.findViewById<TextView>(R.id.tvHamiPointTag)
    var tvHamiPointValue = itemView.findViewById<TextView>(R.id.tvHamiPointValue)
    var tvHamiPointPrice = itemView.findViewById<TextView>(R.id.tvHamiPointPrice)


    /**
     * A nested RecyclerView shows no items until it is given a layout manager and an adapter.
     */
    var tagsRecyclerView = itemView.findViewById<RecyclerView>(R.id.tagsRecyclerView)

    var favoritesLayout = itemView.findViewById<LinearLayout>(R.id.favoriteLayout)
    var favoriteIcon = itemView.findViewById<ImageView>(R.id.favoriteIcon)

    var shippingNoticeLayout = itemView.findViewById<LinearLayout>(R.id.shippingNoticeLayout)
    var shippingNoticeText1 = itemView.findViewById<TextView>(R.id.shippingNoticeText1)
    var shippingNoticeText2 = itemView.findViewById<TextView>(R.id.shippingNoticeText2)


    /**
     * The indicator draws page dots only after it is tied to a pager, so these two fields are
     * normally set up together.
     */
    var productDetailImgPager = itemView.findViewById<AutoScrollViewPager>(R.id.productDetailImgPager)
    var productDetailImgIndicator = itemView.findViewById<CirclePageIndicator>(R.id.productDetailImgIndicator)
    var productDetailImgPagerLayout = itemView.findViewById<ConstraintLayout>(R.id.productDetailImgPagerLayout)

    var bankAdRecyclerView = itemView.findViewById<RecyclerView>(R.id.bankAdRecyclerView)
    /**
     * Dividers are fetched as TextView, so the matching layout element must be a TextView or a
     * subclass, or the cast fails when the holder is built.
     */
    var dividerBankAdBottom = itemView.findViewById<TextView>(R.id.dividerBankAdBottom)

    var productFeatureLayout = itemView.findViewById<LinearLayout>(R.id.productFeatureLayout)
    var featureTitle = itemView.findViewById<TextView>(R.id.featureTitle)
    var featureValue = itemView.findViewById<TextView>(R.id.featureValue)

    var preOrderLayout = itemView.findViewById<LinearLayout>(R.id.preOrderLayout)
    var preOrderDateValue = itemView.findViewById<TextView>(R.id.preOrderDateValue)
    var preShippingDateValue = itemView.findViewById<TextView>(R.id.preShippingDateValue)

    var insuranceLayout = itemView.findViewById<ConstraintLayout>(R.id.insuranceLayout)

    var combinationsLayout = itemView.findViewById<ConstraintLayout>(R.id.combinationsLayout)
    /**
     * Combination values are listed in their own nested RecyclerView, which needs the same layout
     * manager and adapter setup as the tags list.
     */
    var combinationsValueRecyclerView = itemView.findViewById<RecyclerView>(R.id.combinationsValueRecyclerView)

    var giftLayout = itemView.findViewById<ConstraintLayout>(R.id.giftLayout)
    /**
     * Gift values use a separate nested list, so gifts and combinations keep their own adapters.
     */
    var giftValueRecyclerView = itemView.findViewById<RecyclerView>(R.id.giftValueRecyclerView)

    var discountLayout = itemView.findViewById<ConstraintLayout>(R.id.discountLayout)
    var discountValue = itemView.findViewById<TextView>(R.id.discountValue)

    var couponLayout = itemView.findViewById<LinearLayout>(R.id.couponLayout)
    var couponTitle = itemView.findViewById<TextView>(R.id.couponTitle)
    var couponRedeemIcon = itemView.findViewById<ImageView>(R.id.couponRedeemIcon)

    var productDetailColorLayout = itemView.findViewById<ConstraintLayout>(R.id.productDetailColorLayout)
    var productDetailColorTitle = itemView.findViewById<TextView>(R.id.productDetailColorTitle)
    var productDetailColorValue = itemView.findViewById<TextView>(R.id.productDetailColorValue)

    var bsmiNccLayout = itemView.findViewById<LinearLayout>(R.id.bsmiNccLayout)
    var tvBsim = itemView.findViewById<TextView>(R.id.tvBsim)
    var tvNcc = itemView.findViewById<TextView>(R.id.tvNcc)

    var shippingWayLayout = itemView.findViewById<LinearLayout>(R.id.shippingWayLayout)
    var shippingWayTitle = itemView.findViewById<TextView>(R.id.shippingWayTitle)
    var shippingWayValue = itemView.findViewById<TextView>(R.id.shippingWayValue)
    var shippingWayBottomDivider = itemView.findViewById<TextView>(R.id.shippingWayBottomDivider)

    /**
     * The payment list and the divider below it are separate fields, so the divider can be hidden
     * along with an empty list.
     */
    var paymentWayRecyclerView = itemView.findViewById<RecyclerView>(R.id.paymentWayRecyclerView)
    var paymentWayRecyclerViewBottomDivider = itemView.findViewById<TextView>(R.id.paymentWayRecyclerViewBottomDivider)

    var llReview = itemView.findViewById<LinearLayout>(R.id.llReview)
    /**
     * ScaleRatingBar comes from an external rating bar library, so its rating calls follow that
     * library rather than the framework RatingBar.
     */
    var scaleRatingBar = itemView.findViewById<ScaleRatingBar>(R.id.scaleRatingBar)
    var tvReviewScore = itemView.findViewById<TextView>(R.id.tvReviewScore)
    var tvReviewMore = itemView.findViewById<TextView>(R.id.tvReviewMore)

}
