/*
 * Gives typed access to the views of the activity_order_refund layout: five LinearLayout rows for
 * refund amount, bank, branch, time and type, each with a matching TextView, plus an outer llMain
 * container and an included toolbar, under a RelativeLayout root. inflate builds the tree and
 * delegates to bind, which resolves all twelve required views by id in declaration order and only
 * then calls the private constructor. The first id not found stops the lookup and raises a
 * NullPointerException naming it, so callers never get a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ActivityOrderRefundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id below the root, so it is a separate view from rootView.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llRefundAmount;

  @NonNull
  public final LinearLayout llRefundBank;

  @NonNull
  public final LinearLayout llRefundBranch;

  @NonNull
  public final LinearLayout llRefundTime;

  @NonNull
  public final LinearLayout llRefundType;

  /**
   * Nested binding over the included toolbar view, created in bind once that view is found.
   */
  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvRefundBank;

  @NonNull
  public final TextView tvRefundBranch;

  @NonNull
  public final TextView tvRefundTime;

  @NonNull
  public final TextView tvRefundType;

  private ActivityOrderRefundBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llRefundAmount,
      @NonNull LinearLayout llRefundBank, @NonNull LinearLayout llRefundBranch,
      @NonNull LinearLayout llRefundTime, @NonNull LinearLayout llRefundType,
      @NonNull ToolbarBaseBinding toolbar, @NonNull TextView tvRefundAmount,
      @NonNull TextView tvRefundBank, @NonNull TextView tvRefundBranch,
      @NonNull TextView tvRefundTime, @NonNull TextView tvRefundType) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.llRefundAmount = llRefundAmount;
    this.llRefundBank = llRefundBank;
    this.llRefundBranch = llRefundBranch;
    this.llRefundTime = llRefundTime;
    this.llRefundType = llRefundType;
    this.toolbar = toolbar;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundBank = tvRefundBank;
    this.tvRefundBranch = tvRefundBranch;
    this.tvRefundTime = tvRefundTime;
    this.tvRefundType = tvRefundType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the layout's own RelativeLayout root
    // whichever parent is given; attaching happens below only when asked, and parent is then
    // required to be non-null.
    View root = inflater.inflate(R.layout.activity_order_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderRefundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order and each stores its id before searching, so the first missing
      // view decides the error; if both ll_refund_bank and tv_refund_type are absent, only
      // ll_refund_bank is reported.
      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_refund_amount;
      LinearLayout llRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (llRefundAmount == null) {
        break missingId;
      }

      id = R.id.ll_refund_bank;
      LinearLayout llRefundBank = ViewBindings.findChildViewById(rootView, id);
      if (llRefundBank == null) {
        break missingId;
      }

      id = R.id.ll_refund_branch;
      LinearLayout llRefundBranch = ViewBindings.findChildViewById(rootView, id);
      if (llRefundBranch == null) {
        break missingId;
      }

      id = R.id.ll_refund_time;
      LinearLayout llRefundTime = ViewBindings.findChildViewById(rootView, id);
      if (llRefundTime == null) {
        break missingId;
      }

      id = R.id.ll_refund_type;
      LinearLayout llRefundType = ViewBindings.findChildViewById(rootView, id);
      if (llRefundType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested toolbar binding is built from the found toolbar view before the remaining
      // TextViews are looked up.
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

      id = R.id.tv_refund_amount;
      TextView tvRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAmount == null) {
        break missingId;
      }

      id = R.id.tv_refund_bank;
      TextView tvRefundBank = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundBank == null) {
        break missingId;
      }

      id = R.id.tv_refund_branch;
      TextView tvRefundBranch = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundBranch == null) {
        break missingId;
      }

      id = R.id.tv_refund_time;
      TextView tvRefundTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundTime == null) {
        break missingId;
      }

      id = R.id.tv_refund_type;
      TextView tvRefundType = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundType == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all twelve lookups succeed, so a root
      // of another type gives a ClassCastException instead of the missing-view message.
      return new ActivityOrderRefundBinding((RelativeLayout) rootView, llMain, llRefundAmount,
          llRefundBank, llRefundBranch, llRefundTime, llRefundType, binding_toolbar, tvRefundAmount,
          tvRefundBank, tvRefundBranch, tvRefundTime, tvRefundType);
    }
    // Turns the saved id into its resource name, so in the example above the message is the fixed
    // prefix followed by a name ending in id/ll_refund_bank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
