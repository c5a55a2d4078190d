/*
 * Binds the activity_eccoupon_barcode layout, whose root is a RelativeLayout. inflate builds the
 * layout and passes the root to bind. bind finds three recycler views, three relative layouts, the
 * included toolbar and a title text view, in that order. A binding is created only when all eight
 * are present. The first absent one ends binding with a NullPointerException naming its ID.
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

public final class ActivityEccouponBarcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerAvailable;

  @NonNull
  public final RecyclerView recyclerSellReturn;

  @NonNull
  public final RecyclerView recyclerUsed;

  /**
   * A RelativeLayout child found by ID beneath the root, unlike the root itself, which is kept in
   * rootView.
   */
  @NonNull
  public final RelativeLayout rlAvailable;

  @NonNull
  public final RelativeLayout rlSellReturn;

  @NonNull
  public final RelativeLayout rlUsed;

  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final TextView tvTicketTitle;

  private ActivityEccouponBarcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerAvailable, @NonNull RecyclerView recyclerSellReturn,
      @NonNull RecyclerView recyclerUsed, @NonNull RelativeLayout rlAvailable,
      @NonNull RelativeLayout rlSellReturn, @NonNull RelativeLayout rlUsed,
      @NonNull ToolbarBaseBinding toolbar, @NonNull TextView tvTicketTitle) {
    this.rootView = rootView;
    this.recyclerAvailable = recyclerAvailable;
    this.recyclerSellReturn = recyclerSellReturn;
    this.recyclerUsed = recyclerUsed;
    this.rlAvailable = rlAvailable;
    this.rlSellReturn = rlSellReturn;
    this.rlUsed = rlUsed;
    this.toolbar = toolbar;
    this.tvTicketTitle = tvTicketTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEccouponBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEccouponBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent applies its layout params, while attachment is left to the addView call.
    // A null parent combined with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.activity_eccoupon_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEccouponBarcodeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups follow the field order and stop at the first null. For example, if recycler_used is
    // absent, id stays recycler_used and none of the relative layouts, the toolbar or the title is
    // searched.
    missingId: {
      id = R.id.recycler_available;
      RecyclerView recyclerAvailable = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAvailable == null) {
        break missingId;
      }

      id = R.id.recycler_sell_return;
      RecyclerView recyclerSellReturn = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSellReturn == null) {
        break missingId;
      }

      id = R.id.recycler_used;
      RecyclerView recyclerUsed = ViewBindings.findChildViewById(rootView, id);
      if (recyclerUsed == null) {
        break missingId;
      }

      id = R.id.rl_available;
      RelativeLayout rlAvailable = ViewBindings.findChildViewById(rootView, id);
      if (rlAvailable == null) {
        break missingId;
      }

      id = R.id.rl_sell_return;
      RelativeLayout rlSellReturn = ViewBindings.findChildViewById(rootView, id);
      if (rlSellReturn == null) {
        break missingId;
      }

      id = R.id.rl_used;
      RelativeLayout rlUsed = ViewBindings.findChildViewById(rootView, id);
      if (rlUsed == null) {
        break missingId;
      }

      // The toolbar comes after the three relative layouts. A layout missing both rl_used and the
      // toolbar therefore reports rl_used.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBaseBinding.bind runs only after the null check, so it always receives an existing
      // view.
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

      id = R.id.tv_ticket_title;
      TextView tvTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException instead of the
      // missing-view exception.
      return new ActivityEccouponBarcodeBinding((RelativeLayout) rootView, recyclerAvailable,
          recyclerSellReturn, recyclerUsed, rlAvailable, rlSellReturn, rlUsed, binding_toolbar,
          tvTicketTitle);
    }
    // id holds the first failed lookup. getResourceName turns it into a package:type/entry string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
