/*
 * Binds the item_coupon_list layout. bind looks up seven children under the root ConstraintLayout
 * by id and also exposes the root itself a second time as listItem. inflate creates the tree and
 * passes its root to bind, which checks each lookup in turn and throws on the first one missing,
 * naming it. Field types follow the views' declared classes, so several text fields are
 * AppCompatTextView while discount is a plain TextView.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorsara.salse.R;

public final class ItemCouponListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView couponStatement;

  @NonNull
  public final AppCompatTextView couponTitle;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ShapeableImageView ivActPicture;

  /**
   * Holds the same object as rootView, because bind assigns the cast root here rather than
   * searching for a child. Changes made through listItem and through getRoot affect one view.
   */
  @NonNull
  public final ConstraintLayout listItem;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final AppCompatTextView tag;

  @NonNull
  public final AppCompatTextView time;

  private ItemCouponListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView couponStatement, @NonNull AppCompatTextView couponTitle,
      @NonNull TextView discount, @NonNull ShapeableImageView ivActPicture,
      @NonNull ConstraintLayout listItem, @NonNull LinearLayout llBg, @NonNull AppCompatTextView tag,
      @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.couponStatement = couponStatement;
    this.couponTitle = couponTitle;
    this.discount = discount;
    this.ivActPicture = ivActPicture;
    this.listItem = listItem;
    this.llBg = llBg;
    this.tag = tag;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so the returned view is the item's root. With
    // attachToParent true, the caller must supply a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponListBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds its resource id for the error message.
    int id;
    missingId: {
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

      id = R.id.iv_act_picture;
      ShapeableImageView ivActPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivActPicture == null) {
        break missingId;
      }

      // The root is used directly as listItem with no lookup, so this step cannot reach the
      // missing-view path and does not assign id. A root of another type fails here with
      // ClassCastException rather than the missing-view message.
      ConstraintLayout listItem = (ConstraintLayout) rootView;

      id = R.id.llBg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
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

      return new ItemCouponListBinding((ConstraintLayout) rootView, couponStatement, couponTitle,
          discount, ivActPicture, listItem, llBg, tag, time);
    }
    // Here id holds the last id assigned before the break, for example R.id.llBg when the
    // LinearLayout is absent. getResourceName expands it into the package-qualified name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
