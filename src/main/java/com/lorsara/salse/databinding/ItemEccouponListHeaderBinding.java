/*
 * Binds an order header row whose RelativeLayout root contains an order number, a time text, a
 * highlighted order layout and a nested RecyclerView. inflate builds
 * R.layout.item_eccoupon_list_header and forwards it to bind. bind resolves four children by id,
 * reuses the root as orderLayout, and throws a NullPointerException naming the first missing id.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ItemEccouponListHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout orderGreenLayout;

  @NonNull
  public final RelativeLayout orderLayout;

  @NonNull
  public final TextView orderNo;

  /**
   * This nested list sits inside the header row. Its adapter and layout manager are not set here
   * and must be supplied by the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView time;

  private ItemEccouponListHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout orderGreenLayout, @NonNull RelativeLayout orderLayout,
      @NonNull TextView orderNo, @NonNull RecyclerView recyclerView, @NonNull TextView time) {
    this.rootView = rootView;
    this.orderGreenLayout = orderGreenLayout;
    this.orderLayout = orderLayout;
    this.orderNo = orderNo;
    this.recyclerView = recyclerView;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEccouponListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEccouponListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attachment happens only through the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_eccoupon_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEccouponListHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.order_green_layout;
      RelativeLayout orderGreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderGreenLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so id keeps its previous value,
      // R.id.order_green_layout. A root that is not a RelativeLayout throws ClassCastException
      // here.
      RelativeLayout orderLayout = (RelativeLayout) rootView;

      id = R.id.orderNo;
      TextView orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ItemEccouponListHeaderBinding((RelativeLayout) rootView, orderGreenLayout,
          orderLayout, orderNo, recyclerView, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
