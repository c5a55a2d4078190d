/*
 * Binds R.layout.fragment_categories: a LinearLayout root holding three RecyclerViews, two
 * TextViews, an ImageView and a Material TabLayout. The two inflate overloads build the tree and
 * pass its root to bind. bind then checks each id in a fixed order and calls the private
 * constructor only when all seven views exist, so callers get either a binding with every field
 * set or a NullPointerException naming the first missing id. getRoot hands back the private root
 * for use as the fragment's content view or similar.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.lorsara.salse.R;

/** The views of R.layout.fragment_categories that the code uses, bound as a view binding. */
public final class FragmentCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three RecyclerView fields are found by separate ids, so each must be present on its own.
   * One list cannot stand in for another.
   */
  @NonNull
  public final RecyclerView cateMenuRecyclerView;

  @NonNull
  public final RecyclerView selectCateMenuBottomRecyclerView;

  @NonNull
  public final RecyclerView selectCateMenuContentRecyclerView;

  @NonNull
  public final TextView selectCateMenuContentTitle;

  @NonNull
  public final ImageView selectCateMenuTopView;

  @NonNull
  public final TextView suggestionBrandTitle;

  @NonNull
  public final TabLayout topTabsLayout;

  /**
   * Only bind calls this, after all seven lookups have succeeded.
   */
  private FragmentCategoriesBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView cateMenuRecyclerView, @NonNull RecyclerView selectCateMenuBottomRecyclerView, @NonNull RecyclerView selectCateMenuContentRecyclerView, @NonNull TextView selectCateMenuContentTitle, @NonNull ImageView selectCateMenuTopView, @NonNull TextView suggestionBrandTitle, @NonNull TabLayout topTabsLayout) {
    this.rootView = rootView;
    this.cateMenuRecyclerView = cateMenuRecyclerView;
    this.selectCateMenuBottomRecyclerView = selectCateMenuBottomRecyclerView;
    this.selectCateMenuContentRecyclerView = selectCateMenuContentRecyclerView;
    this.selectCateMenuContentTitle = selectCateMenuContentTitle;
    this.selectCateMenuTopView = selectCateMenuTopView;
    this.suggestionBrandTitle = suggestionBrandTitle;
    this.topTabsLayout = topTabsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the root then has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the addView below does the attaching, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id set to that lookup. Because the order is fixed, a
    // layout lacking both cateMenuRecyclerView and topTabsLayout reports only
    // cateMenuRecyclerView.
    missingId: {
      id = R.id.cateMenuRecyclerView;
      RecyclerView cateMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cateMenuRecyclerView == null) {
        break missingId;
      }

      id = R.id.selectCateMenuBottomRecyclerView;
      RecyclerView selectCateMenuBottomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectCateMenuBottomRecyclerView == null) {
        break missingId;
      }

      id = R.id.selectCateMenuContentRecyclerView;
      RecyclerView selectCateMenuContentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectCateMenuContentRecyclerView == null) {
        break missingId;
      }

      id = R.id.selectCateMenuContentTitle;
      TextView selectCateMenuContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectCateMenuContentTitle == null) {
        break missingId;
      }

      id = R.id.selectCateMenuTopView;
      ImageView selectCateMenuTopView = ViewBindings.findChildViewById(rootView, id);
      if (selectCateMenuTopView == null) {
        break missingId;
      }

      id = R.id.suggestionBrandTitle;
      TextView suggestionBrandTitle = ViewBindings.findChildViewById(rootView, id);
      if (suggestionBrandTitle == null) {
        break missingId;
      }

      id = R.id.topTabsLayout;
      // The generic result is cast to TabLayout on assignment, so a different view class under
      // this id throws ClassCastException, not the missing-view exception.
      TabLayout topTabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (topTabsLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup passes.
      return new FragmentCategoriesBinding((LinearLayout) rootView, cateMenuRecyclerView, selectCateMenuBottomRecyclerView, selectCateMenuContentRecyclerView, selectCateMenuContentTitle, selectCateMenuTopView, suggestionBrandTitle, topTabsLayout);
    }
    // For example, if suggestionBrandTitle is absent, id equals R.id.suggestionBrandTitle, and
    // getResourceName gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
