/*
 * Binds the activity_recycler_view layout: a ConstraintLayout root with a toolbar include, a
 * RecyclerView, a guideline and a set of controls (an image, a RelativeLayout and three text
 * views). The inflate overloads build the tree and defer to bind. bind checks each looked-up child
 * in the order written and returns a binding only when all are found; otherwise it throws, naming
 * the first missing id. The root also serves as the layoutMain field.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ActivityRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a ConstraintLayout positioning helper that draws nothing, yet it is still
   * required: bind fails if the layout drops it.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlCollection;

  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvRemind;

  private ActivityRecyclerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull ImageView ivAll,
      @NonNull ConstraintLayout layoutMain, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlCollection, @NonNull ToolbarBaseBinding toolbar,
      @NonNull TextView tvAdd, @NonNull TextView tvDelete, @NonNull TextView tvRemind) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.ivAll = ivAll;
    this.layoutMain = layoutMain;
    this.recyclerView = recyclerView;
    this.rlCollection = rlCollection;
    this.toolbar = toolbar;
    this.tvAdd = tvAdd;
    this.tvDelete = tvDelete;
    this.tvRemind = tvRemind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout id differs from the other bindings. A true attachToParent with a null parent
    // would throw at addView.
    View root = inflater.inflate(R.layout.activity_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecyclerViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_all;
      ImageView ivAll = ViewBindings.findChildViewById(rootView, id);
      if (ivAll == null) {
        break missingId;
      }

      // Not a lookup: the root is cast directly, so id is left unchanged, and this step can fail
      // only with a ClassCastException, never through the missing-view report.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_collection;
      RelativeLayout rlCollection = ViewBindings.findChildViewById(rootView, id);
      if (rlCollection == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding for the included toolbar is created only after the toolbar view has
      // been found.
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as layoutMain, so both refer
      // to one view.
      return new ActivityRecyclerViewBinding((ConstraintLayout) rootView, guideline2, ivAll,
          layoutMain, recyclerView, rlCollection, binding_toolbar, tvAdd, tvDelete, tvRemind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
