/*
 * Binds the views of the layout activity_order_return to typed final fields: a RecyclerView,
 * several TextViews, and a toolbar wrapped in its own nested binding. The inflate methods inflate
 * that layout and hand the root to bind. bind looks up each required child by ID in a fixed order
 * and builds the binding only after all of them are found. A missing child stops the lookup at
 * that ID and raises a NullPointerException with its resource name, while the root view itself
 * doubles as rlMain.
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

public final class ActivityOrderReturnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private ActivityOrderReturnBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlMain,
      @NonNull ToolbarBaseBinding toolbar, @NonNull TextView tvNotice,
      @NonNull TextView tvOrderDate, @NonNull TextView tvOrderId, @NonNull TextView tvRemind,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rlMain = rlMain;
    this.toolbar = toolbar;
    this.tvNotice = tvNotice;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderId = tvOrderId;
    this.tvRemind = tvRemind;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is supplied only for layout parameters. Attachment is left to the addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderReturnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a break leaves it set to the ID that was not found. For
    // example, if recycler_view through tv_order_id all resolve but tv_remind does not, the
    // exception names tv_remind.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Cast rather than looked up, so the root must be a RelativeLayout. A wrong type fails with
      // ClassCastException, not with the missing-ID message.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested binding always receives an existing
      // toolbar view.
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActivityOrderReturnBinding((RelativeLayout) rootView, recyclerView, rlMain,
          binding_toolbar, tvNotice, tvOrderDate, tvOrderId, tvRemind, tvSubmit);
    }
    // Resolves the failed numeric ID to its package:id/entry name, so the thrown message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
