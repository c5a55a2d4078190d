/*
 * Binds the activity_scan_bind layout, which exposes no child views, so the binding only holds and
 * returns its RelativeLayout root.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorsara.salse.R;

public final class ActivityScanBindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityScanBindBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBindBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only null guard, and it reports the
    // parameter name instead of a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only other check: a root that is not a RelativeLayout throws
    // ClassCastException.
    return new ActivityScanBindBinding((RelativeLayout) rootView);
  }
}
