/*
 * Binds the item_category_filter layout. The static inflate methods turn the layout into a view
 * tree. bind looks up 31 required children by id and passes them, with the ConstraintLayout root,
 * to the private constructor, which stores them in final fields. Callers then use getRoot and the
 * public fields, and no lookup runs again. If the root is not a ConstraintLayout or any listed id
 * is absent, bind throws before a binding exists, so a returned instance never has a null field.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

/**
 * Holds fixed references to one inflated tree. Inflating the layout again creates new views, so it
 * needs a new binding from bind.
 */
public final class ItemCategoryFilterBinding implements ViewBinding {
  /**
   * The exact view bind received. getRoot returns this instance, narrowed from View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required child: bind throws if it is absent, so this field is non-null on every constructed
   * binding, like every other public field.
   */
  @NonNull
  public final Button btnFilterSortPrice;

  @NonNull
  public final ImageView ivFilterBrand;

  @NonNull
  public final ImageView ivFilterCategory;

  @NonNull
  public final ImageView ivFilterDisplayType;

  @NonNull
  public final ImageView ivFilterPayment;

  @NonNull
  public final ImageView ivFilterShipping;

  @NonNull
  public final ImageView ivFilterSortPrice;

  @NonNull
  public final ImageView ivFilterTriangleBrand;

  @NonNull
  public final ImageView ivFilterTriangleCategory;

  @NonNull
  public final ImageView ivFilterTrianglePayment;

  @NonNull
  public final ImageView ivFilterTriangleShipping;

  /**
   * The LinearLayout fields are checked against their class when bind assigns them. If the layout
   * puts another widget class under one of these ids, bind throws ClassCastException, not the
   * missing-view error.
   */
  @NonNull
  public final LinearLayout llFilterBrand;

  @NonNull
  public final LinearLayout llFilterCategory;

  @NonNull
  public final LinearLayout llFilterPayment;

  @NonNull
  public final LinearLayout llFilterShipping;

  @NonNull
  public final TextView tvFilterBrand;

  @NonNull
  public final TextView tvFilterCategory;

  @NonNull
  public final TextView tvFilterPayment;

  @NonNull
  public final TextView tvFilterShipping;

  @NonNull
  public final TextView tvFilterSortHot;

  @NonNull
  public final TextView tvFilterSortNew;

  @NonNull
  public final TextView tvFilterSortPrice;

  @NonNull
  public final TextView tvFilterSortRelevance;

  @NonNull
  public final TextView tvFilterTagCoupon;

  @NonNull
  public final TextView tvFilterTagDiscount;

  @NonNull
  public final TextView tvFilterTagFreeShipping;

  @NonNull
  public final TextView tvFilterTagGift;

  /**
   * Typed as plain View, so any widget class under these ids passes the assignment in bind; only
   * their presence is enforced.
   */
  @NonNull
  public final View vLineBottom;

  @NonNull
  public final View vLineSort;

  @NonNull
  public final View vLineTag;

  @NonNull
  public final View vLineType;

  /**
   * Private, so instances only come from bind, which has already checked every argument. Many
   * parameters share a type (ten ImageViews, twelve TextViews), so bind must pass them in exactly
   * this order; a swap would compile and bind the wrong view to a field.
   */
  private ItemCategoryFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFilterSortPrice, @NonNull ImageView ivFilterBrand,
      @NonNull ImageView ivFilterCategory, @NonNull ImageView ivFilterDisplayType,
      @NonNull ImageView ivFilterPayment, @NonNull ImageView ivFilterShipping,
      @NonNull ImageView ivFilterSortPrice, @NonNull ImageView ivFilterTriangleBrand,
      @NonNull ImageView ivFilterTriangleCategory, @NonNull ImageView ivFilterTrianglePayment,
      @NonNull ImageView ivFilterTriangleShipping, @NonNull LinearLayout llFilterBrand,
      @NonNull LinearLayout llFilterCategory, @NonNull LinearLayout llFilterPayment,
      @NonNull LinearLayout llFilterShipping, @NonNull TextView tvFilterBrand,
      @NonNull TextView tvFilterCategory, @NonNull TextView tvFilterPayment,
      @NonNull TextView tvFilterShipping, @NonNull TextView tvFilterSortHot,
      @NonNull TextView tvFilterSortNew, @NonNull TextView tvFilterSortPrice,
      @NonNull TextView tvFilterSortRelevance, @NonNull TextView tvFilterTagCoupon,
      @NonNull TextView tvFilterTagDiscount, @NonNull TextView tvFilterTagFreeShipping,
      @NonNull TextView tvFilterTagGift, @NonNull View vLineBottom, @NonNull View vLineSort,
      @NonNull View vLineTag, @NonNull View vLineType) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.btnFilterSortPrice = btnFilterSortPrice;
    this.ivFilterBrand = ivFilterBrand;
    this.ivFilterCategory = ivFilterCategory;
    this.ivFilterDisplayType = ivFilterDisplayType;
    this.ivFilterPayment = ivFilterPayment;
    this.ivFilterShipping = ivFilterShipping;
    this.ivFilterSortPrice = ivFilterSortPrice;
    this.ivFilterTriangleBrand = ivFilterTriangleBrand;
    this.ivFilterTriangleCategory = ivFilterTriangleCategory;
    this.ivFilterTrianglePayment = ivFilterTrianglePayment;
    this.ivFilterTriangleShipping = ivFilterTriangleShipping;
    this.llFilterBrand = llFilterBrand;
    this.llFilterCategory = llFilterCategory;
    this.llFilterPayment = llFilterPayment;
    this.llFilterShipping = llFilterShipping;
    this.tvFilterBrand = tvFilterBrand;
    this.tvFilterCategory = tvFilterCategory;
    this.tvFilterPayment = tvFilterPayment;
    this.tvFilterShipping = tvFilterShipping;
    this.tvFilterSortHot = tvFilterSortHot;
    this.tvFilterSortNew = tvFilterSortNew;
    this.tvFilterSortPrice = tvFilterSortPrice;
    this.tvFilterSortRelevance = tvFilterSortRelevance;
    this.tvFilterTagCoupon = tvFilterTagCoupon;
    this.tvFilterTagDiscount = tvFilterTagDiscount;
    this.tvFilterTagFreeShipping = tvFilterTagFreeShipping;
    this.tvFilterTagGift = tvFilterTagGift;
    this.vLineBottom = vLineBottom;
    this.vLineSort = vLineSort;
    this.vLineTag = vLineTag;
    this.vLineType = vLineType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater makes no layout params for the root, so the XML layout_width
    // and layout_height have no effect until the view is added somewhere, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and inflate
    // returns the layout's own root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.item_category_filter, parent, false);
    // Attaching is a separate step. When attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout missing a required id throws here even though root
    // may already be inside parent.
    return bind(root);
  }

  /**
   * Takes any view tree built from this layout, not only one from inflate. It builds the binding
   * only when every lookup in the block below succeeds.
   */
  @NonNull
  public static ItemCategoryFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The labeled block lets each failed lookup jump to one shared error path. Code after the
    // block runs only on failure, because success returns from inside it.
    missingId: {
      // id is set before each lookup so that at a break it names the view that was missing.
      // Example: if btnFilterSortPrice exists but ivFilterBrand does not, the second check breaks
      // with id = R.id.ivFilterBrand, and none of the later ids are looked up.
      id = R.id.btnFilterSortPrice;
      // Yields null when no view under rootView has this id. Assigning to a Button casts the
      // result, so a different widget class under this id throws ClassCastException, while null
      // passes the cast and reaches the check.
      Button btnFilterSortPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterSortPrice == null) {
        break missingId;
      }

      id = R.id.ivFilterBrand;
      ImageView ivFilterBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterBrand == null) {
        break missingId;
      }

      id = R.id.ivFilterCategory;
      ImageView ivFilterCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterCategory == null) {
        break missingId;
      }

      id = R.id.ivFilterDisplayType;
      ImageView ivFilterDisplayType = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterDisplayType == null) {
        break missingId;
      }

      id = R.id.ivFilterPayment;
      ImageView ivFilterPayment = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterPayment == null) {
        break missingId;
      }

      id = R.id.ivFilterShipping;
      ImageView ivFilterShipping = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterShipping == null) {
        break missingId;
      }

      id = R.id.ivFilterSortPrice;
      ImageView ivFilterSortPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterSortPrice == null) {
        break missingId;
      }

      id = R.id.ivFilterTriangleBrand;
      ImageView ivFilterTriangleBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterTriangleBrand == null) {
        break missingId;
      }

      id = R.id.ivFilterTriangleCategory;
      ImageView ivFilterTriangleCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterTriangleCategory == null) {
        break missingId;
      }

      id = R.id.ivFilterTrianglePayment;
      ImageView ivFilterTrianglePayment = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterTrianglePayment == null) {
        break missingId;
      }

      id = R.id.ivFilterTriangleShipping;
      ImageView ivFilterTriangleShipping = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterTriangleShipping == null) {
        break missingId;
      }

      // The four LinearLayout lookups follow the ImageView checks. The order only decides which
      // missing id gets reported when several are absent.
      id = R.id.llFilterBrand;
      LinearLayout llFilterBrand = ViewBindings.findChildViewById(rootView, id);
      if (llFilterBrand == null) {
        break missingId;
      }

      id = R.id.llFilterCategory;
      LinearLayout llFilterCategory = ViewBindings.findChildViewById(rootView, id);
      if (llFilterCategory == null) {
        break missingId;
      }

      id = R.id.llFilterPayment;
      LinearLayout llFilterPayment = ViewBindings.findChildViewById(rootView, id);
      if (llFilterPayment == null) {
        break missingId;
      }

      id = R.id.llFilterShipping;
      LinearLayout llFilterShipping = ViewBindings.findChildViewById(rootView, id);
      if (llFilterShipping == null) {
        break missingId;
      }

      // The twelve TextView checks come next, in the same order as the constructor's TextView
      // parameters.
      id = R.id.tvFilterBrand;
      TextView tvFilterBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterBrand == null) {
        break missingId;
      }

      id = R.id.tvFilterCategory;
      TextView tvFilterCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterCategory == null) {
        break missingId;
      }

      id = R.id.tvFilterPayment;
      TextView tvFilterPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterPayment == null) {
        break missingId;
      }

      id = R.id.tvFilterShipping;
      TextView tvFilterShipping = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterShipping == null) {
        break missingId;
      }

      id = R.id.tvFilterSortHot;
      TextView tvFilterSortHot = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterSortHot == null) {
        break missingId;
      }

      id = R.id.tvFilterSortNew;
      TextView tvFilterSortNew = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterSortNew == null) {
        break missingId;
      }

      id = R.id.tvFilterSortPrice;
      TextView tvFilterSortPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterSortPrice == null) {
        break missingId;
      }

      id = R.id.tvFilterSortRelevance;
      TextView tvFilterSortRelevance = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterSortRelevance == null) {
        break missingId;
      }

      id = R.id.tvFilterTagCoupon;
      TextView tvFilterTagCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTagCoupon == null) {
        break missingId;
      }

      id = R.id.tvFilterTagDiscount;
      TextView tvFilterTagDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTagDiscount == null) {
        break missingId;
      }

      id = R.id.tvFilterTagFreeShipping;
      TextView tvFilterTagFreeShipping = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTagFreeShipping == null) {
        break missingId;
      }

      id = R.id.tvFilterTagGift;
      TextView tvFilterTagGift = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTagGift == null) {
        break missingId;
      }

      id = R.id.vLineBottom;
      View vLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLineBottom == null) {
        break missingId;
      }

      id = R.id.vLineSort;
      View vLineSort = ViewBindings.findChildViewById(rootView, id);
      if (vLineSort == null) {
        break missingId;
      }

      id = R.id.vLineTag;
      View vLineTag = ViewBindings.findChildViewById(rootView, id);
      if (vLineTag == null) {
        break missingId;
      }

      // The last of the 31 checks. Getting past it means every lookup returned non-null.
      id = R.id.vLineType;
      View vLineType = ViewBindings.findChildViewById(rootView, id);
      if (vLineType == null) {
        break missingId;
      }

      // The root cast runs only after all children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException even when every child exists.
      return new ItemCategoryFilterBinding((ConstraintLayout) rootView, btnFilterSortPrice,
          ivFilterBrand, ivFilterCategory, ivFilterDisplayType, ivFilterPayment, ivFilterShipping,
          ivFilterSortPrice, ivFilterTriangleBrand, ivFilterTriangleCategory,
          ivFilterTrianglePayment, ivFilterTriangleShipping, llFilterBrand, llFilterCategory,
          llFilterPayment, llFilterShipping, tvFilterBrand, tvFilterCategory, tvFilterPayment,
          tvFilterShipping, tvFilterSortHot, tvFilterSortNew, tvFilterSortPrice,
          tvFilterSortRelevance, tvFilterTagCoupon, tvFilterTagDiscount, tvFilterTagFreeShipping,
          tvFilterTagGift, vLineBottom, vLineSort, vLineTag, vLineType);
    }
    // Turns the numeric id left by the break into its resource name, so the message names the view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException naming the missing view. A mismatch between the layout XML and
    // this class therefore shows up at bind time, not later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
