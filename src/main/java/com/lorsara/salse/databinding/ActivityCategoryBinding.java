/*
 * Wraps the category screen's inflated layout so its nine named views can be used as fields
 * instead of repeated lookups. inflate creates the tree and hands it to bind. bind resolves each
 * id in turn, returns the binding only when all are present, and otherwise reports the first
 * missing id. Unlike the other screens here, its toolbar is a plain LinearLayout found directly,
 * not an included layout wrapped in ToolbarBaseBinding.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.lorsara.salse.R;

/** The views of R.layout.activity_category that the code uses, bound as a view binding. */
public final class ActivityCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get click handling and visibility but no widget-specific
   * methods without a cast.
   */
  @NonNull
  public final View btnSearch;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivToolBack;

  /**
   * This is the framework android.widget.SearchView, not the AppCompat one used by the news
   * screens. The layout must declare that class for this id, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TabLayout tabLayoutBottom;

  /**
   * The toolbar row is a LinearLayout inside this layout itself, so ivToolBack and tvToolTitle are
   * fields of this binding rather than of a nested toolbar binding.
   */
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvToolTitle;

  private ActivityCategoryBinding(@NonNull LinearLayout rootView, @NonNull View btnSearch, @NonNull FrameLayout flContent, @NonNull ImageView ivSearch, @NonNull ImageView ivToolBack, @NonNull SearchView searchView, @NonNull Space spaceBottom, @NonNull TabLayout tabLayoutBottom, @NonNull LinearLayout toolbar, @NonNull TextView tvToolTitle) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.flContent = flContent;
    this.ivSearch = ivSearch;
    this.ivToolBack = ivToolBack;
    this.searchView = searchView;
    this.spaceBottom = spaceBottom;
    this.tabLayoutBottom = tabLayoutBottom;
    this.toolbar = toolbar;
    this.tvToolTitle = tvToolTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false gives the root proper layout params. addView
    // then attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in field order and stop at the first null. When several views are missing,
    // only the first is named in the exception; for example, btnSearch is reported before
    // searchView.
    missingId: {
      id = R.id.btnSearch;
      View btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivToolBack;
      ImageView ivToolBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolBack == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.spaceBottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tabLayoutBottom;
      TabLayout tabLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutBottom == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvToolTitle;
      TextView tvToolTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type fails here with
      // ClassCastException rather than the missing-id message.
      return new ActivityCategoryBinding((LinearLayout) rootView, btnSearch, flContent, ivSearch, ivToolBack, searchView, spaceBottom, tabLayoutBottom, toolbar, tvToolTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
