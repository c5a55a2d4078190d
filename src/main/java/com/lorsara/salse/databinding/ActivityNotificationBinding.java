/*
 * Binds the views of the activity_notification layout to typed, non-null fields. inflate builds
 * the root and hands it to bind, or a caller can pass an already inflated root straight to bind.
 * bind looks up each required child by id in a fixed order and throws NullPointerException naming
 * the first id it cannot find, so any returned binding holds all six children. The toolbar child
 * is kept as a nested ToolbarBaseBinding, not as a raw view.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorsara.salse.R;

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout bottomTabLayout;

  @NonNull
  public final ImageView itemLine;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TabLayout tabs;

  /**
   * Built by ToolbarBaseBinding.bind from the child with id toolbar, so the toolbar's own views
   * are reached through this nested binding.
   */
  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout bottomTabLayout, @NonNull ImageView itemLine, @NonNull Space spaceBottom,
      @NonNull TabLayout tabs, @NonNull ToolbarBaseBinding toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomTabLayout = bottomTabLayout;
    this.itemLine = itemLine;
    this.spaceBottom = spaceBottom;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and the root
    // comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off here even when attachToParent is true, so the inflater still uses
    // parent for layout params and the addView below does the attaching; that path needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is saved before its lookup so that a break leaves it naming that view; if
      // item_line and tabs were both absent, the message would name item_line, the earlier check.
      id = R.id.bottom_tab_layout;
      TabLayout bottomTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabLayout == null) {
        break missingId;
      }

      id = R.id.item_line;
      ImageView itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.spaceBottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout, and it runs only after all six
      // lookups have succeeded.
      return new ActivityNotificationBinding((ConstraintLayout) rootView, bottomTabLayout,
          itemLine, spaceBottom, tabs, binding_toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
