/*
 * Binds the item_coupon layout to seven typed child views, six TextViews and one plain View.
 * inflate builds the tree and delegates to bind, which fetches each child by id in declaration
 * order. The binding is built only when every child is found. Any missing child aborts the lookups
 * and the method throws with that child's resource name, so callers never receive a binding with
 * null fields.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAmountLimit;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as View rather than TextView, so only View methods such as click listeners or visibility
   * are available on it without a cast.
   */
  @NonNull
  public final View vBtn;

  private ItemCouponBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAmountLimit,
      @NonNull TextView tvBtn, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle, @NonNull View vBtn) {
    this.rootView = rootView;
    this.tvAmountLimit = tvAmountLimit;
    this.tvBtn = tvBtn;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.vBtn = vBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false. The root then goes into the
    // parent through addView only when asked, and bind always receives the item root.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds its resource id for the error message.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is reassigned
    // before each lookup; for example, if tvContent is absent, id equals R.id.tvContent and
    // tvPrice, tvTitle and vBtn are never searched.
    missingId: {
      id = R.id.tvAmountLimit;
      TextView tvAmountLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLimit == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBtn;
      View vBtn = ViewBindings.findChildViewById(rootView, id);
      if (vBtn == null) {
        break missingId;
      }

      return new ItemCouponBinding((ConstraintLayout) rootView, tvAmountLimit, tvBtn, tvContent,
          tvDate, tvPrice, tvTitle, vBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
