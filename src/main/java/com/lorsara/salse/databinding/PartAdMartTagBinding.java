/*
 * Binds the part_ad_mart_tag layout, a CardView root with sixteen child views: four ImageViews, a
 * LinearLayout, a Space, nine TextViews and a plain View. Either inflate overload builds the tree
 * and hands it to bind, and bind may also wrap a tree inflated elsewhere. bind resolves all
 * sixteen children in one fixed order and stops at the first absent one. As a result, every
 * binding it returns has all fields set and matching the layout's view types.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class PartAdMartTagBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivCycle;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llIcon;

  /**
   * Typed as Space, so bind needs a Space under this id; a different widget class there fails at
   * the cast in bind.
   */
  @NonNull
  public final Space spaceStart;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvFreeShipping;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvHamiPoint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceSuggested;

  @NonNull
  public final TextView tvStockAvailable;

  /**
   * Declared as plain View, so any widget class with this id passes the lookup.
   */
  @NonNull
  public final View vClick;

  /**
   * Most parameters share a type, so bind must pass its locals in exactly this order. Swapping two
   * TextView arguments would still compile and would bind the wrong views to those fields.
   */
  private PartAdMartTagBinding(@NonNull CardView rootView, @NonNull ImageView ivCart,
      @NonNull ImageView ivCycle, @NonNull ImageView ivFavorite, @NonNull ImageView ivPhoto,
      @NonNull LinearLayout llIcon, @NonNull Space spaceStart, @NonNull TextView tvCoupon,
      @NonNull TextView tvDiscount, @NonNull TextView tvFreeShipping, @NonNull TextView tvGift,
      @NonNull TextView tvHamiPoint, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceSuggested, @NonNull TextView tvStockAvailable, @NonNull View vClick) {
    this.rootView = rootView;
    this.ivCart = ivCart;
    this.ivCycle = ivCycle;
    this.ivFavorite = ivFavorite;
    this.ivPhoto = ivPhoto;
    this.llIcon = llIcon;
    this.spaceStart = spaceStart;
    this.tvCoupon = tvCoupon;
    this.tvDiscount = tvDiscount;
    this.tvFreeShipping = tvFreeShipping;
    this.tvGift = tvGift;
    this.tvHamiPoint = tvHamiPoint;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPriceSuggested = tvPriceSuggested;
    this.tvStockAvailable = tvStockAvailable;
    this.vClick = vClick;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PartAdMartTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, which leaves the caller to add
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartAdMartTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; addView below does, so the same root view is what
    // gets bound. A null parent is valid only when attachToParent is false.
    View root = inflater.inflate(R.layout.part_ad_mart_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartAdMartTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With sixteen lookups, one absent view ends the block at its own check. If tvCoupon and
    // vClick were both missing, the exception names only tvCoupon, and the nine later children are
    // never searched.
    missingId: {
      id = R.id.ivCart;
      ImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.ivCycle;
      ImageView ivCycle = ViewBindings.findChildViewById(rootView, id);
      if (ivCycle == null) {
        break missingId;
      }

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

      id = R.id.llIcon;
      LinearLayout llIcon = ViewBindings.findChildViewById(rootView, id);
      if (llIcon == null) {
        break missingId;
      }

      id = R.id.spaceStart;
      Space spaceStart = ViewBindings.findChildViewById(rootView, id);
      if (spaceStart == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvFreeShipping;
      TextView tvFreeShipping = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeShipping == null) {
        break missingId;
      }

      id = R.id.tvGift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tvHamiPoint;
      TextView tvHamiPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvHamiPoint == null) {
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

      id = R.id.vClick;
      View vClick = ViewBindings.findChildViewById(rootView, id);
      if (vClick == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The cast makes a non-CardView
      // root fail only after every child lookup has passed.
      return new PartAdMartTagBinding((CardView) rootView, ivCart, ivCycle, ivFavorite, ivPhoto,
          llIcon, spaceStart, tvCoupon, tvDiscount, tvFreeShipping, tvGift, tvHamiPoint, tvName,
          tvPrice, tvPriceSuggested, tvStockAvailable, vClick);
    }
    // id here is the first id whose lookup returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
