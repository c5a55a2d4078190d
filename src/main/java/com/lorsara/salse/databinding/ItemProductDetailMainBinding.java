/*
 * Binds the views of the item_product_detail_main layout to typed, final fields so that callers
 * can reach each child view without their own lookups. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up every listed id under that root in a fixed order and
 * passes the results to the private constructor. If any id is absent, bind throws a
 * NullPointerException naming that id, so a returned binding always has every field set. The root
 * must be a NestedScrollView and is returned by getRoot. The binding keeps no state beyond these
 * view references and does no work after construction.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;
import com.lorsara.salse.views.component.AutoScrollViewPager;
import com.viewpagerindicator.CirclePageIndicator;
import com.willy.ratingbar.ScaleRatingBar;

/**
 * Holds one reference per bound child view plus the root. Nothing in the class changes them after
 * the constructor, so a binding stays tied to the one tree it was built from. To show the layout a
 * second time, call inflate or bind again to get a second instance.
 */
public final class ItemProductDetailMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface expects. Its
   * static type is NestedScrollView because bind casts the root to that class before constructing.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is final and comes from a lookup that bind has checked for null, so callers
   * can use it without a null check for as long as they hold the binding. Removing a bound view
   * from the layout makes bind throw. Deleting a view there therefore means deleting its field,
   * constructor parameter, lookup and argument here as well.
   */
  @NonNull
  public final RecyclerView bankAdRecyclerView;

  @NonNull
  public final LinearLayout bsmiNccLayout;

  @NonNull
  public final ConstraintLayout clHamiPointCard;

  @NonNull
  public final ConstraintLayout combinationsLayout;

  @NonNull
  public final RecyclerView combinationsValueRecyclerView;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final ImageView couponRedeemIcon;

  @NonNull
  public final TextView couponTitle;

  @NonNull
  public final ConstraintLayout discountLayout;

  @NonNull
  public final TextView discountPriceTag;

  @NonNull
  public final TextView discountTitle;

  @NonNull
  public final TextView discountValue;

  /**
   * Declared as TextView, so the view under this id must be a TextView or a subclass. Otherwise
   * the assignment in bind fails with ClassCastException. The same holds for the other divider
   * fields.
   */
  @NonNull
  public final TextView dividerBankAdBottom;

  @NonNull
  public final TextView dividerProductFeatureBottom;

  @NonNull
  public final TextView employeePrice;

  @NonNull
  public final TextView employeePriceTag;

  @NonNull
  public final TextView employeePriceUnit;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final LinearLayout favoriteLayout;

  @NonNull
  public final TextView featureTitle;

  @NonNull
  public final TextView featureValue;

  @NonNull
  public final TextView finalPrice;

  @NonNull
  public final TextView finalPriceUnit;

  @NonNull
  public final ConstraintLayout giftLayout;

  @NonNull
  public final TextView giftTitle;

  @NonNull
  public final RecyclerView giftValueRecyclerView;

  /**
   * A Guideline is a ConstraintLayout helper that draws nothing, but bind still requires it under
   * its id like any other field. It cannot leave the layout without a matching change here.
   */
  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  /**
   * Field names match the id constants used in their lookups, so this one is called imageView
   * after its id, not after its type. Renaming the id in the layout means renaming the field,
   * parameter and lookup together.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout insuranceLayout;

  @NonNull
  public final TextView insuranceTitle;

  @NonNull
  public final ImageView ivCombinations;

  @NonNull
  public final ImageView ivCycle;

  @NonNull
  public final ImageView ivDiscountIcon;

  @NonNull
  public final ImageView ivInsuranceArrow;

  @NonNull
  public final ImageView ivInsuranceIcon;

  @NonNull
  public final LinearLayout llReview;

  /**
   * This is one of five RecyclerView fields, with bankAdRecyclerView,
   * combinationsValueRecyclerView, giftValueRecyclerView and tagsRecyclerView. Nothing in this
   * class sets an adapter or layout manager on any of them.
   */
  @NonNull
  public final RecyclerView paymentWayRecyclerView;

  @NonNull
  public final TextView paymentWayRecyclerViewBottomDivider;

  @NonNull
  public final TextView preOrderDate;

  @NonNull
  public final TextView preOrderDateValue;

  @NonNull
  public final LinearLayout preOrderLayout;

  @NonNull
  public final TextView preShippingDate;

  @NonNull
  public final TextView preShippingDateValue;

  @NonNull
  public final TextView productDetailColorBottomDivider;

  @NonNull
  public final ConstraintLayout productDetailColorLayout;

  @NonNull
  public final TextView productDetailColorTitle;

  @NonNull
  public final TextView productDetailColorTopDivider;

  @NonNull
  public final TextView productDetailColorValue;

  /**
   * CirclePageIndicator and the AutoScrollViewPager below come from imported classes outside the
   * Android framework. The layout must declare views of exactly these classes, or subclasses,
   * under the matching ids.
   */
  @NonNull
  public final CirclePageIndicator productDetailImgIndicator;

  @NonNull
  public final AutoScrollViewPager productDetailImgPager;

  @NonNull
  public final ConstraintLayout productDetailImgPagerLayout;

  @NonNull
  public final LinearLayout productFeatureLayout;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productNumber;

  @NonNull
  public final TextView promotionName;

  /**
   * ScaleRatingBar is also an imported library view, bound under the same type rule as the pager
   * and indicator.
   */
  @NonNull
  public final ScaleRatingBar scaleRatingBar;

  @NonNull
  public final LinearLayout shippingNoticeLayout;

  @NonNull
  public final TextView shippingNoticeText1;

  @NonNull
  public final TextView shippingNoticeText2;

  @NonNull
  public final TextView shippingStatus;

  @NonNull
  public final TextView shippingWayBottomDivider;

  @NonNull
  public final LinearLayout shippingWayLayout;

  @NonNull
  public final TextView shippingWayTitle;

  @NonNull
  public final TextView shippingWayValue;

  /**
   * A Space draws nothing, yet it is held and required here exactly like the visible views.
   */
  @NonNull
  public final Space spaceReview;

  @NonNull
  public final TextView suggestedPrice;

  @NonNull
  public final RecyclerView tagsRecyclerView;

  @NonNull
  public final TextView tvBsim;

  @NonNull
  public final TextView tvDiscountDot;

  @NonNull
  public final TextView tvHamiPointLabel;

  @NonNull
  public final TextView tvHamiPointPrice;

  @NonNull
  public final TextView tvHamiPointPriceUnit;

  @NonNull
  public final TextView tvHamiPointTag;

  @NonNull
  public final TextView tvHamiPointUnit;

  @NonNull
  public final TextView tvHamiPointValue;

  @NonNull
  public final TextView tvNcc;

  @NonNull
  public final TextView tvReviewMore;

  @NonNull
  public final TextView tvReviewScore;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Arguments are matched by position and dozens of them share the TextView type. A reordered pair
   * in the call at the end of bind would still compile but wire each field to the other's view.
   * Keep this parameter list and that call in the same order.
   */
  private ItemProductDetailMainBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView bankAdRecyclerView, @NonNull LinearLayout bsmiNccLayout,
      @NonNull ConstraintLayout clHamiPointCard, @NonNull ConstraintLayout combinationsLayout,
      @NonNull RecyclerView combinationsValueRecyclerView, @NonNull LinearLayout couponLayout,
      @NonNull ImageView couponRedeemIcon, @NonNull TextView couponTitle,
      @NonNull ConstraintLayout discountLayout, @NonNull TextView discountPriceTag,
      @NonNull TextView discountTitle, @NonNull TextView discountValue,
      @NonNull TextView dividerBankAdBottom, @NonNull TextView dividerProductFeatureBottom,
      @NonNull TextView employeePrice, @NonNull TextView employeePriceTag,
      @NonNull TextView employeePriceUnit, @NonNull ImageView favoriteIcon,
      @NonNull LinearLayout favoriteLayout, @NonNull TextView featureTitle,
      @NonNull TextView featureValue, @NonNull TextView finalPrice, @NonNull TextView finalPriceUnit,
      @NonNull ConstraintLayout giftLayout, @NonNull TextView giftTitle,
      @NonNull RecyclerView giftValueRecyclerView, @NonNull Guideline glEnd,
      @NonNull Guideline glStart, @NonNull ImageView imageView,
      @NonNull ConstraintLayout insuranceLayout, @NonNull TextView insuranceTitle,
      @NonNull ImageView ivCombinations, @NonNull ImageView ivCycle,
      @NonNull ImageView ivDiscountIcon, @NonNull ImageView ivInsuranceArrow,
      @NonNull ImageView ivInsuranceIcon, @NonNull LinearLayout llReview,
      @NonNull RecyclerView paymentWayRecyclerView,
      @NonNull TextView paymentWayRecyclerViewBottomDivider, @NonNull TextView preOrderDate,
      @NonNull TextView preOrderDateValue, @NonNull LinearLayout preOrderLayout,
      @NonNull TextView preShippingDate, @NonNull TextView preShippingDateValue,
      @NonNull TextView productDetailColorBottomDivider,
      @NonNull ConstraintLayout productDetailColorLayout, @NonNull TextView productDetailColorTitle,
      @NonNull TextView productDetailColorTopDivider, @NonNull TextView productDetailColorValue,
      @NonNull CirclePageIndicator productDetailImgIndicator,
      @NonNull AutoScrollViewPager productDetailImgPager,
      @NonNull ConstraintLayout productDetailImgPagerLayout,
      @NonNull LinearLayout productFeatureLayout, @NonNull TextView productName,
      @NonNull TextView productNumber, @NonNull TextView promotionName,
      @NonNull ScaleRatingBar scaleRatingBar, @NonNull LinearLayout shippingNoticeLayout,
      @NonNull TextView shippingNoticeText1, @NonNull TextView shippingNoticeText2,
      @NonNull TextView shippingStatus, @NonNull TextView shippingWayBottomDivider,
      @NonNull LinearLayout shippingWayLayout, @NonNull TextView shippingWayTitle,
      @NonNull TextView shippingWayValue, @NonNull Space spaceReview,
      @NonNull TextView suggestedPrice, @NonNull RecyclerView tagsRecyclerView,
      @NonNull TextView tvBsim, @NonNull TextView tvDiscountDot, @NonNull TextView tvHamiPointLabel,
      @NonNull TextView tvHamiPointPrice, @NonNull TextView tvHamiPointPriceUnit,
      @NonNull TextView tvHamiPointTag, @NonNull TextView tvHamiPointUnit,
      @NonNull TextView tvHamiPointValue, @NonNull TextView tvNcc, @NonNull TextView tvReviewMore,
      @NonNull TextView tvReviewScore) {
    // Plain assignments only. No view is read, configured or listened to here, so constructing a
    // binding has no visible effect on the tree.
    this.rootView = rootView;
    this.bankAdRecyclerView = bankAdRecyclerView;
    this.bsmiNccLayout = bsmiNccLayout;
    this.clHamiPointCard = clHamiPointCard;
    this.combinationsLayout = combinationsLayout;
    this.combinationsValueRecyclerView = combinationsValueRecyclerView;
    this.couponLayout = couponLayout;
    this.couponRedeemIcon = couponRedeemIcon;
    this.couponTitle = couponTitle;
    this.discountLayout = discountLayout;
    this.discountPriceTag = discountPriceTag;
    this.discountTitle = discountTitle;
    this.discountValue = discountValue;
    this.dividerBankAdBottom = dividerBankAdBottom;
    this.dividerProductFeatureBottom = dividerProductFeatureBottom;
    this.employeePrice = employeePrice;
    this.employeePriceTag = employeePriceTag;
    this.employeePriceUnit = employeePriceUnit;
    this.favoriteIcon = favoriteIcon;
    this.favoriteLayout = favoriteLayout;
    this.featureTitle = featureTitle;
    this.featureValue = featureValue;
    this.finalPrice = finalPrice;
    this.finalPriceUnit = finalPriceUnit;
    this.giftLayout = giftLayout;
    this.giftTitle = giftTitle;
    this.giftValueRecyclerView = giftValueRecyclerView;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.imageView = imageView;
    this.insuranceLayout = insuranceLayout;
    this.insuranceTitle = insuranceTitle;
    this.ivCombinations = ivCombinations;
    this.ivCycle = ivCycle;
    this.ivDiscountIcon = ivDiscountIcon;
    this.ivInsuranceArrow = ivInsuranceArrow;
    this.ivInsuranceIcon = ivInsuranceIcon;
    this.llReview = llReview;
    this.paymentWayRecyclerView = paymentWayRecyclerView;
    this.paymentWayRecyclerViewBottomDivider = paymentWayRecyclerViewBottomDivider;
    this.preOrderDate = preOrderDate;
    this.preOrderDateValue = preOrderDateValue;
    this.preOrderLayout = preOrderLayout;
    this.preShippingDate = preShippingDate;
    this.preShippingDateValue = preShippingDateValue;
    this.productDetailColorBottomDivider = productDetailColorBottomDivider;
    this.productDetailColorLayout = productDetailColorLayout;
    this.productDetailColorTitle = productDetailColorTitle;
    this.productDetailColorTopDivider = productDetailColorTopDivider;
    this.productDetailColorValue = productDetailColorValue;
    this.productDetailImgIndicator = productDetailImgIndicator;
    this.productDetailImgPager = productDetailImgPager;
    this.productDetailImgPagerLayout = productDetailImgPagerLayout;
    this.productFeatureLayout = productFeatureLayout;
    this.productName = productName;
    this.productNumber = productNumber;
    this.promotionName = promotionName;
    this.scaleRatingBar = scaleRatingBar;
    this.shippingNoticeLayout = shippingNoticeLayout;
    this.shippingNoticeText1 = shippingNoticeText1;
    this.shippingNoticeText2 = shippingNoticeText2;
    this.shippingStatus = shippingStatus;
    this.shippingWayBottomDivider = shippingWayBottomDivider;
    this.shippingWayLayout = shippingWayLayout;
    this.shippingWayTitle = shippingWayTitle;
    this.shippingWayValue = shippingWayValue;
    this.spaceReview = spaceReview;
    this.suggestedPrice = suggestedPrice;
    this.tagsRecyclerView = tagsRecyclerView;
    this.tvBsim = tvBsim;
    this.tvDiscountDot = tvDiscountDot;
    this.tvHamiPointLabel = tvHamiPointLabel;
    this.tvHamiPointPrice = tvHamiPointPrice;
    this.tvHamiPointPriceUnit = tvHamiPointPriceUnit;
    this.tvHamiPointTag = tvHamiPointTag;
    this.tvHamiPointUnit = tvHamiPointUnit;
    this.tvHamiPointValue = tvHamiPointValue;
    this.tvNcc = tvNcc;
    this.tvReviewMore = tvReviewMore;
    this.tvReviewScore = tvReviewScore;
  }

  /**
   * Returns the exact view that bind received, after its cast. When the binding came from inflate,
   * this is the layout's top view, whether or not it was added to a parent.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no container, LayoutInflater does not turn the root's own layout_width and layout_height
   * attributes into LayoutParams. The root gets them only when something later adds it to a
   * parent.
   */
  @NonNull
  public static ItemProductDetailMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attach, so the returned root
    // has no parent.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true, the addView call below
   * dereferences it.
   */
  @NonNull
  public static ItemProductDetailMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. LayoutInflater then returns the
    // layout's own root instead of the parent, which is the view bind needs. A non-null parent
    // still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.item_product_detail_main, parent, false);
    // Attaching by hand here gives the same tree as inflating with attachToRoot true, while the
    // local keeps pointing at the inflated root instead of the container.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups and checks happen in bind. inflate only creates the tree and, if asked, attaches
    // it.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a NestedScrollView and that contains every
   * bound id. Lookups run in field order and stop at the first missing id. Each found view is cast
   * to its field's type, so a view of another class under a bound id throws ClassCastException
   * instead of the NullPointerException at the end.
   */
  @NonNull
  public static ItemProductDetailMainBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that when a lookup fails and control breaks out of the block, it
    // still holds the id that was not found.
    int id;
    // The labelled block lets every failed lookup jump to the single error path after it with one
    // break, instead of repeating the throw for each view. Reaching the return at the block's end
    // means every lookup succeeded.
    missingId: {
      id = R.id.bankAdRecyclerView;
      // ViewBindings.findChildViewById searches below rootView and returns null when no view there
      // has the id. Its result type is inferred from the local's declared type, which is where the
      // cast to RecyclerView happens.
      RecyclerView bankAdRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bankAdRecyclerView == null) {
        break missingId;
      }

      // The order of these lookups only decides which id is reported when several are missing. It
      // has no effect on a successful bind.
      id = R.id.bsmiNccLayout;
      LinearLayout bsmiNccLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsmiNccLayout == null) {
        break missingId;
      }

      id = R.id.clHamiPointCard;
      ConstraintLayout clHamiPointCard = ViewBindings.findChildViewById(rootView, id);
      if (clHamiPointCard == null) {
        break missingId;
      }

      id = R.id.combinationsLayout;
      ConstraintLayout combinationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (combinationsLayout == null) {
        break missingId;
      }

      id = R.id.combinationsValueRecyclerView;
      RecyclerView combinationsValueRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (combinationsValueRecyclerView == null) {
        break missingId;
      }

      id = R.id.couponLayout;
      LinearLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.couponRedeemIcon;
      ImageView couponRedeemIcon = ViewBindings.findChildViewById(rootView, id);
      if (couponRedeemIcon == null) {
        break missingId;
      }

      // Example: if the layout had no couponTitle view, the seven lookups before it succeed and
      // this one returns null. id is left at the couponTitle constant when break runs, so the
      // exception names couponTitle. No later view is searched.
      id = R.id.couponTitle;
      TextView couponTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponTitle == null) {
        break missingId;
      }

      id = R.id.discountLayout;
      ConstraintLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.discountPriceTag;
      TextView discountPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceTag == null) {
        break missingId;
      }

      id = R.id.discountTitle;
      TextView discountTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountTitle == null) {
        break missingId;
      }

      id = R.id.discountValue;
      TextView discountValue = ViewBindings.findChildViewById(rootView, id);
      if (discountValue == null) {
        break missingId;
      }

      id = R.id.dividerBankAdBottom;
      TextView dividerBankAdBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBankAdBottom == null) {
        break missingId;
      }

      id = R.id.dividerProductFeatureBottom;
      TextView dividerProductFeatureBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerProductFeatureBottom == null) {
        break missingId;
      }

      id = R.id.employeePrice;
      TextView employeePrice = ViewBindings.findChildViewById(rootView, id);
      if (employeePrice == null) {
        break missingId;
      }

      id = R.id.employeePriceTag;
      TextView employeePriceTag = ViewBindings.findChildViewById(rootView, id);
      if (employeePriceTag == null) {
        break missingId;
      }

      id = R.id.employeePriceUnit;
      TextView employeePriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (employeePriceUnit == null) {
        break missingId;
      }

      id = R.id.favoriteIcon;
      ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.favoriteLayout;
      LinearLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayout == null) {
        break missingId;
      }

      id = R.id.featureTitle;
      TextView featureTitle = ViewBindings.findChildViewById(rootView, id);
      if (featureTitle == null) {
        break missingId;
      }

      id = R.id.featureValue;
      TextView featureValue = ViewBindings.findChildViewById(rootView, id);
      if (featureValue == null) {
        break missingId;
      }

      id = R.id.finalPrice;
      TextView finalPrice = ViewBindings.findChildViewById(rootView, id);
      if (finalPrice == null) {
        break missingId;
      }

      id = R.id.finalPriceUnit;
      TextView finalPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceUnit == null) {
        break missingId;
      }

      id = R.id.giftLayout;
      ConstraintLayout giftLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftLayout == null) {
        break missingId;
      }

      id = R.id.giftTitle;
      TextView giftTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftTitle == null) {
        break missingId;
      }

      id = R.id.giftValueRecyclerView;
      RecyclerView giftValueRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (giftValueRecyclerView == null) {
        break missingId;
      }

      // Guidelines are looked up by id like ordinary views, so both guides must keep their ids in
      // the layout for bind to succeed.
      id = R.id.glEnd;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.glStart;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.insuranceLayout;
      ConstraintLayout insuranceLayout = ViewBindings.findChildViewById(rootView, id);
      if (insuranceLayout == null) {
        break missingId;
      }

      id = R.id.insuranceTitle;
      TextView insuranceTitle = ViewBindings.findChildViewById(rootView, id);
      if (insuranceTitle == null) {
        break missingId;
      }

      id = R.id.ivCombinations;
      ImageView ivCombinations = ViewBindings.findChildViewById(rootView, id);
      if (ivCombinations == null) {
        break missingId;
      }

      id = R.id.ivCycle;
      ImageView ivCycle = ViewBindings.findChildViewById(rootView, id);
      if (ivCycle == null) {
        break missingId;
      }

      id = R.id.ivDiscountIcon;
      ImageView ivDiscountIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountIcon == null) {
        break missingId;
      }

      id = R.id.ivInsuranceArrow;
      ImageView ivInsuranceArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivInsuranceArrow == null) {
        break missingId;
      }

      id = R.id.ivInsuranceIcon;
      ImageView ivInsuranceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInsuranceIcon == null) {
        break missingId;
      }

      id = R.id.llReview;
      LinearLayout llReview = ViewBindings.findChildViewById(rootView, id);
      if (llReview == null) {
        break missingId;
      }

      id = R.id.paymentWayRecyclerView;
      RecyclerView paymentWayRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentWayRecyclerView == null) {
        break missingId;
      }

      id = R.id.paymentWayRecyclerViewBottomDivider;
      TextView paymentWayRecyclerViewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (paymentWayRecyclerViewBottomDivider == null) {
        break missingId;
      }

      id = R.id.preOrderDate;
      TextView preOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (preOrderDate == null) {
        break missingId;
      }

      id = R.id.preOrderDateValue;
      TextView preOrderDateValue = ViewBindings.findChildViewById(rootView, id);
      if (preOrderDateValue == null) {
        break missingId;
      }

      id = R.id.preOrderLayout;
      LinearLayout preOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (preOrderLayout == null) {
        break missingId;
      }

      id = R.id.preShippingDate;
      TextView preShippingDate = ViewBindings.findChildViewById(rootView, id);
      if (preShippingDate == null) {
        break missingId;
      }

      id = R.id.preShippingDateValue;
      TextView preShippingDateValue = ViewBindings.findChildViewById(rootView, id);
      if (preShippingDateValue == null) {
        break missingId;
      }

      id = R.id.productDetailColorBottomDivider;
      TextView productDetailColorBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (productDetailColorBottomDivider == null) {
        break missingId;
      }

      id = R.id.productDetailColorLayout;
      ConstraintLayout productDetailColorLayout = ViewBindings.findChildViewById(rootView, id);
      if (productDetailColorLayout == null) {
        break missingId;
      }

      id = R.id.productDetailColorTitle;
      TextView productDetailColorTitle = ViewBindings.findChildViewById(rootView, id);
      if (productDetailColorTitle == null) {
        break missingId;
      }

      id = R.id.productDetailColorTopDivider;
      TextView productDetailColorTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (productDetailColorTopDivider == null) {
        break missingId;
      }

      id = R.id.productDetailColorValue;
      TextView productDetailColorValue = ViewBindings.findChildViewById(rootView, id);
      if (productDetailColorValue == null) {
        break missingId;
      }

      // If the layout declared a different indicator or pager class under this id or the next one,
      // the inferred cast fails here with ClassCastException rather than a missing-id report.
      id = R.id.productDetailImgIndicator;
      CirclePageIndicator productDetailImgIndicator = ViewBindings.findChildViewById(rootView, id);
      if (productDetailImgIndicator == null) {
        break missingId;
      }

      id = R.id.productDetailImgPager;
      AutoScrollViewPager productDetailImgPager = ViewBindings.findChildViewById(rootView, id);
      if (productDetailImgPager == null) {
        break missingId;
      }

      id = R.id.productDetailImgPagerLayout;
      ConstraintLayout productDetailImgPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (productDetailImgPagerLayout == null) {
        break missingId;
      }

      id = R.id.productFeatureLayout;
      LinearLayout productFeatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (productFeatureLayout == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productNumber;
      TextView productNumber = ViewBindings.findChildViewById(rootView, id);
      if (productNumber == null) {
        break missingId;
      }

      id = R.id.promotionName;
      TextView promotionName = ViewBindings.findChildViewById(rootView, id);
      if (promotionName == null) {
        break missingId;
      }

      id = R.id.scaleRatingBar;
      ScaleRatingBar scaleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (scaleRatingBar == null) {
        break missingId;
      }

      id = R.id.shippingNoticeLayout;
      LinearLayout shippingNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingNoticeLayout == null) {
        break missingId;
      }

      id = R.id.shippingNoticeText1;
      TextView shippingNoticeText1 = ViewBindings.findChildViewById(rootView, id);
      if (shippingNoticeText1 == null) {
        break missingId;
      }

      id = R.id.shippingNoticeText2;
      TextView shippingNoticeText2 = ViewBindings.findChildViewById(rootView, id);
      if (shippingNoticeText2 == null) {
        break missingId;
      }

      id = R.id.shippingStatus;
      TextView shippingStatus = ViewBindings.findChildViewById(rootView, id);
      if (shippingStatus == null) {
        break missingId;
      }

      id = R.id.shippingWayBottomDivider;
      TextView shippingWayBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (shippingWayBottomDivider == null) {
        break missingId;
      }

      id = R.id.shippingWayLayout;
      LinearLayout shippingWayLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingWayLayout == null) {
        break missingId;
      }

      id = R.id.shippingWayTitle;
      TextView shippingWayTitle = ViewBindings.findChildViewById(rootView, id);
      if (shippingWayTitle == null) {
        break missingId;
      }

      id = R.id.shippingWayValue;
      TextView shippingWayValue = ViewBindings.findChildViewById(rootView, id);
      if (shippingWayValue == null) {
        break missingId;
      }

      // Found and required even though a Space has nothing to show, so a layout edit that drops
      // this spacer breaks bind.
      id = R.id.spaceReview;
      Space spaceReview = ViewBindings.findChildViewById(rootView, id);
      if (spaceReview == null) {
        break missingId;
      }

      id = R.id.suggestedPrice;
      TextView suggestedPrice = ViewBindings.findChildViewById(rootView, id);
      if (suggestedPrice == null) {
        break missingId;
      }

      id = R.id.tagsRecyclerView;
      RecyclerView tagsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvBsim;
      TextView tvBsim = ViewBindings.findChildViewById(rootView, id);
      if (tvBsim == null) {
        break missingId;
      }

      id = R.id.tvDiscountDot;
      TextView tvDiscountDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountDot == null) {
        break missingId;
      }

      id = R.id.tvHamiPointLabel;
      TextView tvHamiPointLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHamiPointLabel == null) {
        break missingId;
      }

      id = R.id.tvHamiPointPrice;
      TextView tvHamiPointPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHamiPointPrice == null) {
        break missingId;
      }

      id = R.id.tvHamiPointPriceUnit;
      TextView tvHamiPointPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHamiPointPriceUnit == null) {
        break missingId;
      }

      id = R.id.tvHamiPointTag;
      TextView tvHamiPointTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHamiPointTag == null) {
        break missingId;
      }

      id = R.id.tvHamiPointUnit;
      TextView tvHamiPointUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHamiPointUnit == null) {
        break missingId;
      }

      id = R.id.tvHamiPointValue;
      TextView tvHamiPointValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHamiPointValue == null) {
        break missingId;
      }

      id = R.id.tvNcc;
      TextView tvNcc = ViewBindings.findChildViewById(rootView, id);
      if (tvNcc == null) {
        break missingId;
      }

      id = R.id.tvReviewMore;
      TextView tvReviewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewMore == null) {
        break missingId;
      }

      // Last check in the chain. If it passes, every lookup above returned a non-null view of the
      // declared type.
      id = R.id.tvReviewScore;
      TextView tvReviewScore = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewScore == null) {
        break missingId;
      }

      // The cast to NestedScrollView runs only after every child lookup has passed. A tree whose
      // root is another ViewGroup but contains all the ids therefore fails here with
      // ClassCastException, not with the missing-id message. Arguments follow the constructor's
      // parameter order exactly.
      return new ItemProductDetailMainBinding((NestedScrollView) rootView, bankAdRecyclerView,
          bsmiNccLayout, clHamiPointCard, combinationsLayout, combinationsValueRecyclerView,
          couponLayout, couponRedeemIcon, couponTitle, discountLayout, discountPriceTag,
          discountTitle, discountValue, dividerBankAdBottom, dividerProductFeatureBottom,
          employeePrice, employeePriceTag, employeePriceUnit, favoriteIcon, favoriteLayout,
          featureTitle, featureValue, finalPrice, finalPriceUnit, giftLayout, giftTitle,
          giftValueRecyclerView, glEnd, glStart, imageView, insuranceLayout, insuranceTitle,
          ivCombinations, ivCycle, ivDiscountIcon, ivInsuranceArrow, ivInsuranceIcon, llReview,
          paymentWayRecyclerView, paymentWayRecyclerViewBottomDivider, preOrderDate,
          preOrderDateValue, preOrderLayout, preShippingDate, preShippingDateValue,
          productDetailColorBottomDivider, productDetailColorLayout, productDetailColorTitle,
          productDetailColorTopDivider, productDetailColorValue, productDetailImgIndicator,
          productDetailImgPager, productDetailImgPagerLayout, productFeatureLayout, productName,
          productNumber, promotionName, scaleRatingBar, shippingNoticeLayout, shippingNoticeText1,
          shippingNoticeText2, shippingStatus, shippingWayBottomDivider, shippingWayLayout,
          shippingWayTitle, shippingWayValue, spaceReview, suggestedPrice, tagsRecyclerView, tvBsim,
          tvDiscountDot, tvHamiPointLabel, tvHamiPointPrice, tvHamiPointPriceUnit, tvHamiPointTag,
          tvHamiPointUnit, tvHamiPointValue, tvNcc, tvReviewMore, tvReviewScore);
    }
    // Reached only through a break, with id naming the first view in lookup order that was not
    // found. getResourceName returns the full package:type/entry form, so for the couponTitle
    // example the name ends in ":id/couponTitle".
    String missingId = rootView.getResources().getResourceName(id);
    // The local String can share the label's name because Java keeps statement labels and
    // variables in separate namespaces. NullPointerException is unchecked, so callers of bind and
    // inflate need no try block, and the failure propagates from the bind call unless caught.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
