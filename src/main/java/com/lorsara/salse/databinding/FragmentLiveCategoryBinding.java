/*
 * Binds fragment_live_category, whose LinearLayout root holds a TabLayout, a ViewPager2 and an
 * included toolbar layout. bind resolves those children in order. The toolbar is found as a plain
 * View and wrapped in its own ToolbarBaseBinding, so callers reach its children through that
 * nested binding. The main field is not looked up: it is the root itself, the same object getRoot
 * returns.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lorsara.salse.R;

public final class FragmentLiveCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout liveCateTabLayout;

  @NonNull
  public final LinearLayout main;

  /**
   * A nested binding, not a view; its root is the toolbar view found by id in bind.
   */
  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentLiveCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout liveCateTabLayout, @NonNull LinearLayout main,
      @NonNull ToolbarBaseBinding toolbar, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.liveCateTabLayout = liveCateTabLayout;
    this.main = main;
    this.toolbar = toolbar;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is attached by hand below so bind still
    // receives the layout root.
    View root = inflater.inflate(R.layout.fragment_live_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order; a missing one breaks out with its id.
    int id;
    missingId: {
      TabLayout liveCateTabLayout = ViewBindings.findChildViewById(rootView, R.id.liveCateTabLayout);
      if (liveCateTabLayout == null) {
        id = R.id.liveCateTabLayout;
        break missingId;
      }

      // main needs no lookup and no null check because it is the root. The cast throws
      // ClassCastException here, before the toolbar lookup, if the root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      // Runs only after the null check above. Any exception from ToolbarBaseBinding.bind
      // propagates directly instead of going through the missingId path, so its message comes from
      // that method.
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, R.id.viewPager2);
      if (viewPager2 == null) {
        id = R.id.viewPager2;
        break missingId;
      }

      return new FragmentLiveCategoryBinding((LinearLayout) rootView, liveCateTabLayout, main,
          binding_toolbar, viewPager2);
    }
    // Reached only by a break; the message names the first absent id in lookup order, as
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
