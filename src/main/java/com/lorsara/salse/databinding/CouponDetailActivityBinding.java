/*
 * Wraps the views of the coupon detail screen layout so callers reach them as typed fields instead
 * of repeated id lookups. An instance comes either from inflate, which builds the view tree from
 * the layout resource and then delegates to bind, or from bind called directly on an existing
 * tree. Bind looks up every required child in a fixed order and fails with the resource name of
 * the first one that is absent. It also hands the toolbar subtree to its own binding. All fields
 * are set once in the private constructor and never reassigned.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorsara.salse.R;

/**
 * Every field is final, so an instance only mirrors the views found when bind ran and does no
 * lookups of its own later.
 */
public final class CouponDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView couponDescription;

  @NonNull
  public final TextView couponNo;

  @NonNull
  public final LinearLayout couponNoLayout;

  @NonNull
  public final AppCompatTextView couponStatement;

  @NonNull
  public final AppCompatTextView couponTitle;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView exchangeNo;

  @NonNull
  public final LinearLayout exchangeNoLayout;

  @NonNull
  public final TextView itemNo;

  @NonNull
  public final LinearLayout itemNoLayout;

  @NonNull
  public final ShapeableImageView ivActPicture;

  /**
   * This is not looked up by id but is the root view itself, so it and getRoot return the same
   * LinearLayout object.
   */
  @NonNull
  public final LinearLayout listItem;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final ImageView qrcodeImage;

  @NonNull
  public final AppCompatTextView tag;

  @NonNull
  public final AppCompatTextView time;

  /**
   * This holds a nested binding for the toolbar subtree rather than a view, so the toolbar's own
   * children are reached through this object.
   */
  @NonNull
  public final ToolbarBaseBinding toolbar;

  private CouponDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView couponDescription, @NonNull TextView couponNo,
      @NonNull LinearLayout couponNoLayout, @NonNull AppCompatTextView couponStatement,
      @NonNull AppCompatTextView couponTitle, @NonNull TextView discount,
      @NonNull TextView exchangeNo, @NonNull LinearLayout exchangeNoLayout,
      @NonNull TextView itemNo, @NonNull LinearLayout itemNoLayout,
      @NonNull ShapeableImageView ivActPicture, @NonNull LinearLayout listItem,
      @NonNull LinearLayout llBg, @NonNull ImageView qrcodeImage, @NonNull AppCompatTextView tag,
      @NonNull AppCompatTextView time, @NonNull ToolbarBaseBinding toolbar) {
    this.rootView = rootView;
    this.couponDescription = couponDescription;
    this.couponNo = couponNo;
    this.couponNoLayout = couponNoLayout;
    this.couponStatement = couponStatement;
    this.couponTitle = couponTitle;
    this.discount = discount;
    this.exchangeNo = exchangeNo;
    this.exchangeNoLayout = exchangeNoLayout;
    this.itemNo = itemNo;
    this.itemNoLayout = itemNoLayout;
    this.ivActPicture = ivActPicture;
    this.listItem = listItem;
    this.llBg = llBg;
    this.qrcodeImage = qrcodeImage;
    this.tag = tag;
    this.time = time;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens on the next lines instead;
    // a given parent still supplies layout params for the root. Passing attachToParent as true
    // needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.coupon_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the freshly inflated root whether or not it was just attached.
    return bind(root);
  }

  @NonNull
  public static CouponDetailActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and falling through to
    // the error below with id still holding the failing lookup. Lookups run in the order written,
    // so if both coupon_no and tag are absent, the message names coupon_no.
    missingId: {
      id = R.id.coupon_description;
      TextView couponDescription = ViewBindings.findChildViewById(rootView, id);
      if (couponDescription == null) {
        break missingId;
      }

      id = R.id.coupon_no;
      TextView couponNo = ViewBindings.findChildViewById(rootView, id);
      if (couponNo == null) {
        break missingId;
      }

      id = R.id.coupon_no_layout;
      LinearLayout couponNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponNoLayout == null) {
        break missingId;
      }

      id = R.id.coupon_statement;
      AppCompatTextView couponStatement = ViewBindings.findChildViewById(rootView, id);
      if (couponStatement == null) {
        break missingId;
      }

      id = R.id.coupon_title;
      AppCompatTextView couponTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponTitle == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.exchange_no;
      TextView exchangeNo = ViewBindings.findChildViewById(rootView, id);
      if (exchangeNo == null) {
        break missingId;
      }

      id = R.id.exchange_no_layout;
      LinearLayout exchangeNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (exchangeNoLayout == null) {
        break missingId;
      }

      id = R.id.item_no;
      TextView itemNo = ViewBindings.findChildViewById(rootView, id);
      if (itemNo == null) {
        break missingId;
      }

      id = R.id.item_no_layout;
      LinearLayout itemNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemNoLayout == null) {
        break missingId;
      }

      id = R.id.iv_act_picture;
      ShapeableImageView ivActPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivActPicture == null) {
        break missingId;
      }

      // This comes from casting the root, not from a lookup, so it cannot take the missing-view
      // path. The cast, like the one in the return, throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout listItem = (LinearLayout) rootView;

      id = R.id.llBg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.qrcode_image;
      ImageView qrcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeImage == null) {
        break missingId;
      }

      id = R.id.tag;
      AppCompatTextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View and passed to ToolbarBaseBinding.bind, which
      // produces the nested binding stored in the toolbar field.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

      return new CouponDetailActivityBinding((LinearLayout) rootView, couponDescription, couponNo,
          couponNoLayout, couponStatement, couponTitle, discount, exchangeNo, exchangeNoLayout,
          itemNo, itemNoLayout, ivActPicture, listItem, llBg, qrcodeImage, tag, time, binding_toolbar);
    }
    // getResourceName turns the numeric id left by the last lookup into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
