/*
 * Wraps the activity_live_list layout so callers reach its list, root and toolbar views through
 * typed fields instead of repeated findViewById calls. Both inflate overloads build the view tree
 * and hand it to bind, which resolves each required child by id and stops at the first absent one
 * with an exception naming it. The toolbar is an included layout, so its children are resolved by
 * ToolbarBaseBinding rather than here.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ActivityLiveListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView liveListView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ToolbarBaseBinding toolbar;

  private ActivityLiveListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView liveListView, @NonNull ConstraintLayout main,
      @NonNull ToolbarBaseBinding toolbar) {
    this.rootView = rootView;
    this.liveListView = liveListView;
    this.main = main;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attaching off, so the returned root has no parent and the caller
    // must add it to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here so the parent can supply layout params without the inflater attaching;
    // attaching is done by hand below, which means parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_live_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break out of this block leaves it holding exactly
    // the id whose view was absent, which the exception below then reports.
    missingId: {
      id = R.id.liveListView;
      RecyclerView liveListView = ViewBindings.findChildViewById(rootView, id);
      if (liveListView == null) {
        break missingId;
      }

      // main is the root itself, not a looked-up child, so main and getRoot() return the same
      // object; this cast and the one in the return assume the layout's top element is a
      // ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

      return new ActivityLiveListBinding((ConstraintLayout) rootView, liveListView, main,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
