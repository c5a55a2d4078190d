/*
 * Binds the landing layout, whose FrameLayout root is the only view it exposes. No children are
 * looked up, so bind has no missing-id path and only casts the view it is given.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lorsara.salse.R;

/** The views of R.layout.activity_landing that the code uses, bound as a view binding. */
public final class ActivityLandingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityLandingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches the root afterwards when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLandingBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if rootView is not a FrameLayout; there is no null check on
    // children because none are required.
    return new ActivityLandingBinding((FrameLayout) rootView);
  }
}
