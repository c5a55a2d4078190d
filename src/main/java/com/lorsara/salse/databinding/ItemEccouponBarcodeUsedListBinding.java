/*
 * Binds the row layout item_eccoupon_barcode_used_list, whose LinearLayout root holds a barcode
 * image, a QR image, serial texts, a URL text and a bonus container. inflate builds the tree and
 * bind resolves each child id in turn, constructing the binding only when all six lookups succeed.
 * This layout uses ll_possess_bonus for the bonus container and exposes the root as llHeader.
 * Those names differ from the usable-list row, so the two row bindings are not interchangeable.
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

public final class ItemEccouponBarcodeUsedListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBarcode;

  @NonNull
  public final ImageView ivQRCode;

  /**
   * Refers to the same LinearLayout as the private root field.
   */
  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llPossessBonus;

  @NonNull
  public final TextView tvSerialCode;

  @NonNull
  public final TextView tvSerialNo;

  @NonNull
  public final TextView tvUrl;

  private ItemEccouponBarcodeUsedListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBarcode, @NonNull ImageView ivQRCode, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llPossessBonus, @NonNull TextView tvSerialCode,
      @NonNull TextView tvSerialNo, @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.ivBarcode = ivBarcode;
    this.ivQRCode = ivQRCode;
    this.llHeader = llHeader;
    this.llPossessBonus = llPossessBonus;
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
  public static ItemEccouponBarcodeUsedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEccouponBarcodeUsedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_eccoupon_barcode_used_list, parent, false);
    // parent is used only for layout params during inflation. The view is added here, which
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEccouponBarcodeUsedListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id before searching so that a failed search can report it. For
    // example, if only ll_possess_bonus is absent, the first two lookups succeed and the exception
    // names ll_possess_bonus.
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

      // Taken from the root itself with no lookup, so a root of another type fails here with
      // ClassCastException.
      LinearLayout llHeader = (LinearLayout) rootView;

      id = R.id.ll_possess_bonus;
      LinearLayout llPossessBonus = ViewBindings.findChildViewById(rootView, id);
      if (llPossessBonus == null) {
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

      return new ItemEccouponBarcodeUsedListBinding((LinearLayout) rootView, ivBarcode, ivQRCode,
          llHeader, llPossessBonus, tvSerialCode, tvSerialNo, tvUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
