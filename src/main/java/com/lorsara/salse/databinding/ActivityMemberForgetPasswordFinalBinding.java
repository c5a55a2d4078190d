/*
 * Binds the final forget-password screen to a nested toolbar binding and two text views; its root
 * RelativeLayout also serves as layoutMain. inflate hands the freshly inflated root to bind. bind
 * casts the root, then looks up the toolbar, tv_next and tv_usage in that order, and throws naming
 * the first id it cannot find.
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

public final class ActivityMemberForgetPasswordFinalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same instance as rootView, so both references point to the root.
   */
  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvUsage;

  private ActivityMemberForgetPasswordFinalBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutMain, @NonNull ToolbarBaseBinding toolbar,
      @NonNull TextView tvNext, @NonNull TextView tvUsage) {
    this.rootView = rootView;
    this.layoutMain = layoutMain;
    this.toolbar = toolbar;
    this.tvNext = tvNext;
    this.tvUsage = tvUsage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberForgetPasswordFinalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberForgetPasswordFinalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_member_forget_password_final, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberForgetPasswordFinalBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // even when every child exists.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_usage;
      TextView tvUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvUsage == null) {
        break missingId;
      }

      return new ActivityMemberForgetPasswordFinalBinding((RelativeLayout) rootView, layoutMain,
          binding_toolbar, tvNext, tvUsage);
    }
    // Only reached via break. At that point id holds whichever of the toolbar, tv_next or tv_usage
    // ids returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
