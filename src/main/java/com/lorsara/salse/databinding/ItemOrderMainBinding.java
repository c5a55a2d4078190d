/*
 * Binds an order list item whose root is a LinearLayout, exposed both through getRoot and as
 * llMain. bind checks nine child ids, including a nested RecyclerView, and stores all ten views in
 * final fields through a private constructor. Both inflate overloads funnel into bind, so any
 * binding returned has every required view present. The first missing id aborts with an exception
 * naming it.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ItemOrderMainBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, unlike the RelativeLayout roots of the notification rows, so getRoot
   * returns a LinearLayout here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlOrderList;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPreOrderDate;

  @NonNull
  public final TextView tvShowHamiEventUrl;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitleAmount;

  /**
   * Receives the root twice, as rootView and llMain, so the two fields always refer to the same
   * object.
   */
  private ItemOrderMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMain,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlOrderList,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvAmount, @NonNull TextView tvOrderNo,
      @NonNull TextView tvPreOrderDate, @NonNull TextView tvShowHamiEventUrl,
      @NonNull TextView tvTime, @NonNull TextView tvTitleAmount) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.recyclerView = recyclerView;
    this.rlOrderList = rlOrderList;
    this.titleLayout = titleLayout;
    this.tvAmount = tvAmount;
    this.tvOrderNo = tvOrderNo;
    this.tvPreOrderDate = tvPreOrderDate;
    this.tvShowHamiEventUrl = tvShowHamiEventUrl;
    this.tvTime = tvTime;
    this.tvTitleAmount = tvTitleAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation so the row is returned; when asked, it is added to parent
    // afterwards, which must then be non-null.
    View root = inflater.inflate(R.layout.item_order_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The cast comes before every lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any id is checked.
      LinearLayout llMain = (LinearLayout) rootView;

      // The search runs only beneath the root, so a RecyclerView with this id elsewhere in the
      // screen is never matched.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_order_list;
      RelativeLayout rlOrderList = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderList == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvPreOrderDate;
      TextView tvPreOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPreOrderDate == null) {
        break missingId;
      }

      // The field keeps the id's name as it stands; like the others it must be a TextView or the
      // assignment throws ClassCastException.
      id = R.id.tvShowHamiEventUrl;
      TextView tvShowHamiEventUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvShowHamiEventUrl == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Checked last, so it is reported only when every earlier view exists.
      id = R.id.tv_title_amount;
      TextView tvTitleAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAmount == null) {
        break missingId;
      }

      return new ItemOrderMainBinding((LinearLayout) rootView, llMain, recyclerView, rlOrderList,
          titleLayout, tvAmount, tvOrderNo, tvPreOrderDate, tvShowHamiEventUrl, tvTime,
          tvTitleAmount);
    }
    // With rl_order_list and tv_time both absent, id is R.id.rl_order_list here, because that
    // check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
