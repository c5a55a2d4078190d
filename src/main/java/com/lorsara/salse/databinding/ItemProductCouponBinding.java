/*
 * Gives typed access to the two text views of the item_product_coupon layout, a coupon
 * denomination and a discount price. Both inflate methods create the layout without attaching it
 * and pass it to bind. bind checks both ids in order and either returns the holder or throws for
 * the first one it cannot find. The root must be a RelativeLayout.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ItemProductCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCouponDenomination;

  @NonNull
  public final TextView tvDiscountPrice;

  /**
   * Private, so the only way to get an instance is through bind, after both views have been found.
   */
  private ItemProductCouponBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCouponDenomination, @NonNull TextView tvDiscountPrice) {
    this.rootView = rootView;
    this.tvCouponDenomination = tvCouponDenomination;
    this.tvDiscountPrice = tvDiscountPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout params and stays detached.
   */
  @NonNull
  public static ItemProductCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually after inflation. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCouponBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // tv_coupon_denomination is checked first, so if both views are absent the message names that
    // id.
    missingId: {
      id = R.id.tv_coupon_denomination;
      TextView tvCouponDenomination = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDenomination == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a RelativeLayout, even
      // when both children were found.
      return new ItemProductCouponBinding((RelativeLayout) rootView, tvCouponDenomination,
          tvDiscountPrice);
    }
    // getResourceName gives the package-qualified name of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
