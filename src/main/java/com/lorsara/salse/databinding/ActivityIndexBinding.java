/*
 * Binds the index layout, a LinearLayout root holding a FrameLayout content area and a toolbar
 * that is wrapped in its own ToolbarBaseBinding. Callers either inflate through one of the
 * overloads or bind an existing tree. bind fails with a NullPointerException that names whichever
 * of its two ids it finds absent first.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorsara.salse.R;

/** The views of R.layout.activity_index that the code uses, bound as a view binding. */
public final class ActivityIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ToolbarBaseBinding toolbar;

  private ActivityIndexBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent, @NonNull ToolbarBaseBinding toolbar) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout params without adding it;
    // addView below does the adding, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndexBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so that a break can report it.
    int id;
    // fl_content is checked before toolbar, so if both are missing the message names fl_content.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception thrown by ToolbarBaseBinding.bind passes out of this method uncaught, before
      // the instance is built.
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

      return new ActivityIndexBinding((LinearLayout) rootView, flContent, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
