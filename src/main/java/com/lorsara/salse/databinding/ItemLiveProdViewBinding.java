/*
 * Binds the item_live_prod_view layout: a ConstraintLayout root with two images, a nested
 * priceLayout ConstraintLayout, a tag AppCompatTextView and four TextViews for name, price,
 * suggested price and stock. inflate creates the views and hands the root to bind, which checks
 * eight ids in a fixed order and either builds the binding or throws naming the first id it cannot
 * find. Every field is final and non-null once the private constructor runs, so callers can use
 * any of the eight views without null checks.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ItemLiveProdViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * A ConstraintLayout nested inside the root; bind finds it by id like any leaf view, so it must
   * carry the priceLayout id in the layout.
   */
  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final AppCompatTextView specialTag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceSuggested;

  @NonNull
  public final TextView tvStockAvailable;

  private ItemLiveProdViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFavorite, @NonNull ImageView ivPhoto,
      @NonNull ConstraintLayout priceLayout, @NonNull AppCompatTextView specialTag,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvPriceSuggested,
      @NonNull TextView tvStockAvailable) {
    this.rootView = rootView;
    this.ivFavorite = ivFavorite;
    this.ivPhoto = ivPhoto;
    this.priceLayout = priceLayout;
    this.specialTag = specialTag;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPriceSuggested = tvPriceSuggested;
    this.tvStockAvailable = tvStockAvailable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveProdViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent layout params; the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveProdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the item's own root; parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.item_live_prod_view, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveProdViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each block sets id before its lookup, so the break leaves id on the first missing view. If
    // ivFavorite and ivPhoto are found but priceLayout is absent, the third check breaks and the
    // message names priceLayout; views listed later are never searched.
    missingId: {
      id = R.id.ivFavorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.specialTag;
      // findChildViewById returns the type of the variable it is assigned to, so a view with this
      // id that is not an AppCompatTextView throws ClassCastException on assignment rather than
      // reaching the null check.
      AppCompatTextView specialTag = ViewBindings.findChildViewById(rootView, id);
      if (specialTag == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceSuggested;
      TextView tvPriceSuggested = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSuggested == null) {
        break missingId;
      }

      id = R.id.tvStockAvailable;
      TextView tvStockAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvStockAvailable == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemLiveProdViewBinding((ConstraintLayout) rootView, ivFavorite, ivPhoto,
          priceLayout, specialTag, tvName, tvPrice, tvPriceSuggested, tvStockAvailable);
    }
    // getResourceName gives a "package:id/entry" string, so the missing priceLayout case reads
    // "Missing required view with ID: <package>:id/priceLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
