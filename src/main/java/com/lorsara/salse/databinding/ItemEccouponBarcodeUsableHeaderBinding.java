/*
 * Binds the item_eccoupon_barcode_usable_header layout, whose root is a LinearLayout rather than a
 * ConstraintLayout. inflate builds the tree, and bind fills the binding from the root plus three
 * children found by id. The root is exposed twice, through getRoot and as layoutHeader. The three
 * child lookups run in order and throw with the resource name of the first missing view.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ItemEccouponBarcodeUsableHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind assigns the root here instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutPossessBonus;

  @NonNull
  public final TextView tvBonusPoint;

  @NonNull
  public final TextView tvQuantity;

  private ItemEccouponBarcodeUsableHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutHeader, @NonNull LinearLayout layoutPossessBonus,
      @NonNull TextView tvBonusPoint, @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.layoutPossessBonus = layoutPossessBonus;
    this.tvBonusPoint = tvBonusPoint;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEccouponBarcodeUsableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEccouponBarcodeUsableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_eccoupon_barcode_usable_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEccouponBarcodeUsableHeaderBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds its resource id for the error message.
    int id;
    missingId: {
      // Taken from the root without a lookup, so it cannot trigger the missing-view path, and id
      // stays unassigned until the next step. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout layoutHeader = (LinearLayout) rootView;

      id = R.id.layout_possess_bonus;
      LinearLayout layoutPossessBonus = ViewBindings.findChildViewById(rootView, id);
      if (layoutPossessBonus == null) {
        break missingId;
      }

      id = R.id.tv_bonus_point;
      TextView tvBonusPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusPoint == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      return new ItemEccouponBarcodeUsableHeaderBinding((LinearLayout) rootView, layoutHeader,
          layoutPossessBonus, tvBonusPoint, tvQuantity);
    }
    // id here is always one of the three child ids, for example R.id.tv_quantity when only that
    // view is absent, since the root step never sets it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
