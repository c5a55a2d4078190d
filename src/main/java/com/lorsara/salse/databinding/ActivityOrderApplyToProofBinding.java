/*
 * Binds the activity_order_apply_to_proof layout, whose LinearLayout root must hold a toolbar
 * sub-layout and a tv_apply text view. inflate creates the root and hands it to bind. bind checks
 * toolbar first, then tv_apply, and throws NullPointerException naming the first id it cannot
 * find; otherwise it returns a binding with the toolbar wrapped by ToolbarBaseBinding.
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

public final class ActivityOrderApplyToProofBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final TextView tvApply;

  private ActivityOrderApplyToProofBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBaseBinding toolbar, @NonNull TextView tvApply) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvApply = tvApply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderApplyToProofBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderApplyToProofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off in the inflate call and done by addView below, so attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_apply_to_proof, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderApplyToProofBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

      // Reached only after the toolbar was found and wrapped, so a layout missing both views
      // reports toolbar, not tv_apply.
      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout.
      return new ActivityOrderApplyToProofBinding((LinearLayout) rootView, binding_toolbar,
          tvApply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
