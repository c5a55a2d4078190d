/*
 * Holds typed references to the views of the store-list screen so callers can reach them without
 * repeated ID lookups. Both inflate methods create R.layout.activity_store_list and pass its top
 * view to bind. bind checks each required child by ID and builds an instance only when all of them
 * are present. The fields are final and set once, so an existing instance always has every view.
 * The toolbar is held as a nested ToolbarBaseBinding rather than as a raw view.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lorsara.salse.R;
import com.lorsara.salse.views.BottomBehaviorRecyclerView;

public final class ActivityStoreListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout bottomTabLayout;

  @NonNull
  public final LinearLayout llStoreType;

  @NonNull
  public final BottomBehaviorRecyclerView recyclerView;

  @NonNull
  public final Space spaceBottom;

  /**
   * Wraps the included toolbar: bind finds its top view by R.id.toolbar and hands it to
   * ToolbarBaseBinding.bind.
   */
  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final TextView tvApproachStore;

  @NonNull
  public final CheckBox tvStoreType1;

  @NonNull
  public final CheckBox tvStoreType14;

  @NonNull
  public final CheckBox tvStoreType18;

  @NonNull
  public final CheckBox tvStoreType2;

  @NonNull
  public final CheckBox tvStoreType3;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup has succeeded;
   * no argument is checked here.
   */
  private ActivityStoreListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout bottomTabLayout, @NonNull LinearLayout llStoreType,
      @NonNull BottomBehaviorRecyclerView recyclerView, @NonNull Space spaceBottom,
      @NonNull ToolbarBaseBinding toolbar, @NonNull TextView tvApproachStore,
      @NonNull CheckBox tvStoreType1, @NonNull CheckBox tvStoreType14,
      @NonNull CheckBox tvStoreType18, @NonNull CheckBox tvStoreType2,
      @NonNull CheckBox tvStoreType3) {
    this.rootView = rootView;
    this.bottomTabLayout = bottomTabLayout;
    this.llStoreType = llStoreType;
    this.recyclerView = recyclerView;
    this.spaceBottom = spaceBottom;
    this.toolbar = toolbar;
    this.tvApproachStore = tvApproachStore;
    this.tvStoreType1 = tvStoreType1;
    this.tvStoreType14 = tvStoreType14;
    this.tvStoreType18 = tvStoreType18;
    this.tvStoreType2 = tvStoreType2;
    this.tvStoreType3 = tvStoreType3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached, so parent only supplies layout params; the root is
   * then added by hand when asked. Passing true needs a non-null parent, since addView is called
   * on it.
   */
  @NonNull
  public static ActivityStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and stops at the first one missing. The id local
   * is reassigned before every lookup, so after a break it still names the view that failed.
   */
  @NonNull
  public static ActivityStoreListBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and falls through to the exception below.
    // Reaching the return means every view was found.
    missingId: {
      id = R.id.bottom_tab_layout;
      TabLayout bottomTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabLayout == null) {
        break missingId;
      }

      id = R.id.ll_store_type;
      LinearLayout llStoreType = ViewBindings.findChildViewById(rootView, id);
      if (llStoreType == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      BottomBehaviorRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spaceBottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as a plain View because only its children are resolved, by ToolbarBaseBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

      id = R.id.tv_approach_store;
      TextView tvApproachStore = ViewBindings.findChildViewById(rootView, id);
      if (tvApproachStore == null) {
        break missingId;
      }

      id = R.id.tv_store_type_1;
      CheckBox tvStoreType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreType1 == null) {
        break missingId;
      }

      id = R.id.tv_store_type_14;
      CheckBox tvStoreType14 = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreType14 == null) {
        break missingId;
      }

      id = R.id.tv_store_type_18;
      CheckBox tvStoreType18 = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreType18 == null) {
        break missingId;
      }

      id = R.id.tv_store_type_2;
      CheckBox tvStoreType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreType2 == null) {
        break missingId;
      }

      id = R.id.tv_store_type_3;
      CheckBox tvStoreType3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreType3 == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass, so a root that is not a ConstraintLayout throws
      // ClassCastException here, not the missing-view error.
      return new ActivityStoreListBinding((ConstraintLayout) rootView, bottomTabLayout,
          llStoreType, recyclerView, spaceBottom, binding_toolbar, tvApproachStore, tvStoreType1,
          tvStoreType14, tvStoreType18, tvStoreType2, tvStoreType3);
    }
    // Example: if tv_store_type_14 is absent, id still holds R.id.tv_store_type_14, so the message
    // ends with that view's full resource name. Views checked earlier were found, and later ones
    // were never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
