/*
 * Wraps an inflated row whose root is a LinearLayout and exposes seven of its views as typed,
 * non-null fields. Callers either use an inflate method, which builds the tree from
 * R.layout.item_eccoupon_barcode_usable_list and hands it to bind, or call bind directly on an
 * existing tree. bind looks up each child by id in a fixed order and throws as soon as one is
 * absent. The constructor runs only after every lookup succeeds, so an instance always holds all
 * of its views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ItemEccouponBarcodeUsableListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBarcode;

  @NonNull
  public final ImageView ivQRCode;

  /**
   * This is the same object as the root view, because bind casts the root rather than searching
   * for it.
   */
  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutPossessBonus;

  @NonNull
  public final TextView tvSerialCode;

  @NonNull
  public final TextView tvSerialNo;

  @NonNull
  public final TextView tvUrl;

  private ItemEccouponBarcodeUsableListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBarcode, @NonNull ImageView ivQRCode,
      @NonNull LinearLayout layoutHeader, @NonNull LinearLayout layoutPossessBonus,
      @NonNull TextView tvSerialCode, @NonNull TextView tvSerialNo, @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.ivBarcode = ivBarcode;
    this.ivQRCode = ivQRCode;
    this.layoutHeader = layoutHeader;
    this.layoutPossessBonus = layoutPossessBonus;
    this.tvSerialCode = tvSerialCode;
    this.tvSerialNo = tvSerialNo;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEccouponBarcodeUsableListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEccouponBarcodeUsableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from the parent
    // while leaving attachment to the check below. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_eccoupon_barcode_usable_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEccouponBarcodeUsableListBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the first missing view. The
    // lookup order therefore decides which name is reported when several views are absent.
    int id;
    missingId: {
      id = R.id.iv_barcode;
      ImageView ivBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = R.id.iv_QRCode;
      ImageView ivQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQRCode == null) {
        break missingId;
      }

      // The root is not searched for, so id is not updated here. If rootView is not a
      // LinearLayout, this cast throws ClassCastException instead of the missing-view error.
      LinearLayout layoutHeader = (LinearLayout) rootView;

      id = R.id.layout_possess_bonus;
      LinearLayout layoutPossessBonus = ViewBindings.findChildViewById(rootView, id);
      if (layoutPossessBonus == null) {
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

      id = R.id.tvUrl;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      return new ItemEccouponBarcodeUsableListBinding((LinearLayout) rootView, ivBarcode, ivQRCode,
          layoutHeader, layoutPossessBonus, tvSerialCode, tvSerialNo, tvUrl);
    }
    // getResourceName returns the package:type/entry form. For example, a missing iv_QRCode yields
    // a message ending in ":id/iv_QRCode".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
