/*
 * Binds the activity_eccoupon_detail layout, whose root is a LinearLayout. inflate builds the
 * layout and calls bind. bind looks up fifteen child views in a fixed order: a photo image and its
 * container, two relative layouts, the included toolbar and ten text views. It stores them in
 * final public fields through the private constructor. If any one is absent, binding stops at the
 * first missing view with a NullPointerException that names it, so a returned binding never has an
 * unset field.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

/**
 * Instances exist only through inflate or bind, because the constructor is private.
 */
public final class ActivityEccouponDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final RelativeLayout rlOrderDetail;

  @NonNull
  public final RelativeLayout rlProductIntro;

  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOfferPeriod;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvSellReturn;

  @NonNull
  public final TextView tvUnused;

  @NonNull
  public final TextView tvUsed;

  private ActivityEccouponDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull LinearLayout llPhoto, @NonNull RelativeLayout rlOrderDetail,
      @NonNull RelativeLayout rlProductIntro, @NonNull ToolbarBaseBinding toolbar,
      @NonNull TextView tvBarcode, @NonNull TextView tvDate, @NonNull TextView tvFail,
      @NonNull TextView tvNumber, @NonNull TextView tvOfferPeriod, @NonNull TextView tvProductName,
      @NonNull TextView tvReturn, @NonNull TextView tvSellReturn, @NonNull TextView tvUnused,
      @NonNull TextView tvUsed) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.llPhoto = llPhoto;
    this.rlOrderDetail = rlOrderDetail;
    this.rlProductIntro = rlProductIntro;
    this.toolbar = toolbar;
    this.tvBarcode = tvBarcode;
    this.tvDate = tvDate;
    this.tvFail = tvFail;
    this.tvNumber = tvNumber;
    this.tvOfferPeriod = tvOfferPeriod;
    this.tvProductName = tvProductName;
    this.tvReturn = tvReturn;
    this.tvSellReturn = tvSellReturn;
    this.tvUnused = tvUnused;
    this.tvUsed = tvUsed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEccouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEccouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument leaves attaching to attachToParent. Passing true with a null parent makes
    // addView fail.
    View root = inflater.inflate(R.layout.activity_eccoupon_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEccouponDetailBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup sets id first and then breaks out on null, so only the earliest missing view is
    // named. For example, with both tv_fail and tv_used absent, the message names tv_fail and the
    // seven lookups after it never run.
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayout llPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.rl_order_detail;
      RelativeLayout rlOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderDetail == null) {
        break missingId;
      }

      id = R.id.rl_product_intro;
      RelativeLayout rlProductIntro = ViewBindings.findChildViewById(rootView, id);
      if (rlProductIntro == null) {
        break missingId;
      }

      // The toolbar is the fifth lookup, after the photo views and both relative layouts.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only when the toolbar view exists, so ToolbarBaseBinding.bind is never called with
      // null.
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

      id = R.id.tv_barcode;
      TextView tvBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_fail;
      TextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_offer_period;
      TextView tvOfferPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferPeriod == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_return;
      TextView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tv_sell_return;
      TextView tvSellReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvSellReturn == null) {
        break missingId;
      }

      id = R.id.tv_unused;
      TextView tvUnused = ViewBindings.findChildViewById(rootView, id);
      if (tvUnused == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means every one of the fifteen views was found.
      id = R.id.tv_used;
      TextView tvUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvUsed == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type throws ClassCastException at this
      // cast.
      return new ActivityEccouponDetailBinding((LinearLayout) rootView, ivPhoto, llPhoto,
          rlOrderDetail, rlProductIntro, binding_toolbar, tvBarcode, tvDate, tvFail, tvNumber,
          tvOfferPeriod, tvProductName, tvReturn, tvSellReturn, tvUnused, tvUsed);
    }
    // getResourceName gives the package:type/entry form. A missing tv_offer_period therefore
    // yields a message ending in id/tv_offer_period.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
