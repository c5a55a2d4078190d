/*
 * Exposes the views of a coupon product row with a RelativeLayout root. These are check and photo
 * images, two LinearLayout containers, product name and amount, serial code and number, ticket
 * status and a divider. inflate creates the tree from R.layout.item_eccoupon_product and passes it
 * to bind, which searches for ten children in a fixed order and builds the binding only when none
 * is missing. No public field refers to the root, so it is reachable only through getRoot.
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

public final class ItemEccouponProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final TextView tvProductAmount;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSerialCode;

  @NonNull
  public final TextView tvSerialNo;

  @NonNull
  public final TextView tvTicketStatus;

  /**
   * Typed as a plain View, so any widget class with id v_line satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private ItemEccouponProductBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivPhoto, @NonNull LinearLayout llImage, @NonNull LinearLayout llProduct,
      @NonNull TextView tvProductAmount, @NonNull TextView tvProductName,
      @NonNull TextView tvSerialCode, @NonNull TextView tvSerialNo,
      @NonNull TextView tvTicketStatus, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivPhoto = ivPhoto;
    this.llImage = llImage;
    this.llProduct = llProduct;
    this.tvProductAmount = tvProductAmount;
    this.tvProductName = tvProductName;
    this.tvSerialCode = tvSerialCode;
    this.tvSerialNo = tvSerialNo;
    this.tvTicketStatus = tvTicketStatus;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows ViewBinding.getRoot's View return type to RelativeLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemEccouponProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that supplies no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEccouponProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root, which bind expects.
    // Attaching through the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.item_eccoupon_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEccouponProductBinding bind(@NonNull View rootView) {
    // Holds the id being searched so the failure path can name it. For example, if only iv_photo
    // is missing, iv_check is found, id becomes R.id.iv_photo, and the thrown message names
    // iv_photo.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.ll_product;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.tv_product_amount;
      TextView tvProductAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAmount == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_serial_code;
      TextView tvSerialCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialCode == null) {
        break missingId;
      }

      id = R.id.tv_serial_no;
      TextView tvSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNo == null) {
        break missingId;
      }

      id = R.id.tv_ticket_status;
      TextView tvTicketStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketStatus == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException
      // here, after all ten lookups have succeeded.
      return new ItemEccouponProductBinding((RelativeLayout) rootView, ivCheck, ivPhoto, llImage,
          llProduct, tvProductAmount, tvProductName, tvSerialCode, tvSerialNo, tvTicketStatus,
          vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
