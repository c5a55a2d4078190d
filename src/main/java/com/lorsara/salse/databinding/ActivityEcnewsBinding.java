/*
 * Binds the news screen's views after inflation: a clickable overlay, an AppCompat search view, a
 * loading indicator, the search row, tabs, the included toolbar and a pager. Both inflate
 * overloads end in bind. bind looks up each id in field order and either returns a binding with
 * every field filled or throws naming the first id it could not find.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.lorsara.salse.R;

/** The views of R.layout.activity_ecnews that the code uses, bound as a view binding. */
public final class ActivityEcnewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain View, so only generic View methods apply without a cast.
   */
  @NonNull
  public final View clickFind;

  /**
   * AppCompat SearchView, unlike the framework one on the category screen. The layout must declare
   * this class for ec_search_view, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SearchView ecSearchView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityEcnewsBinding(@NonNull LinearLayout rootView, @NonNull View clickFind, @NonNull SearchView ecSearchView, @NonNull ProgressBar loadingView, @NonNull LinearLayout search, @NonNull TabLayout tabs, @NonNull ToolbarBaseBinding toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.clickFind = clickFind;
    this.ecSearchView = ecSearchView;
    this.loadingView = loadingView;
    this.search = search;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcnewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcnewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root correct layout params;
    // attachToParent true requires parent to be non-null for addView.
    View root = inflater.inflate(R.layout.activity_ecnews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcnewsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and the first null breaks out, so if both tabs and view_pager
    // are missing, only tabs is reported.
    missingId: {
      id = R.id.click_find;
      View clickFind = ViewBindings.findChildViewById(rootView, id);
      if (clickFind == null) {
        break missingId;
      }

      id = R.id.ec_search_view;
      SearchView ecSearchView = ViewBindings.findChildViewById(rootView, id);
      if (ecSearchView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.search;
      LinearLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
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
      // The included toolbar is bound before view_pager is checked. A toolbar missing its own
      // children therefore throws from ToolbarBaseBinding even when view_pager is also absent.
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityEcnewsBinding((LinearLayout) rootView, clickFind, ecSearchView, loadingView, search, tabs, binding_toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
