/*
 * Binds fragment_live_list, a ConstraintLayout root with an image button, a SwipeRefreshLayout and
 * the app's BottomBehaviorRecyclerView. inflate passes the inflated root to bind. bind resolves
 * the three children in order and builds the holder, or throws naming the first absent id. main is
 * the root itself, so it and getRoot refer to the same view.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;
import com.lorsara.salse.views.BottomBehaviorRecyclerView;

public final class FragmentLiveListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnGoTop;

  /**
   * Typed as the app's BottomBehaviorRecyclerView; the cast happens at its lookup in bind, so
   * another class under liveListView fails there with ClassCastException.
   */
  @NonNull
  public final BottomBehaviorRecyclerView liveListView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentLiveListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnGoTop, @NonNull BottomBehaviorRecyclerView liveListView,
      @NonNull ConstraintLayout main, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.btnGoTop = btnGoTop;
    this.liveListView = liveListView;
    this.main = main;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachToRoot stays false so the returned view is the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_live_list, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveListBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order; a missing one breaks out with its id.
    int id;
    missingId: {
      AppCompatImageView btnGoTop = ViewBindings.findChildViewById(rootView, R.id.btnGoTop);
      if (btnGoTop == null) {
        id = R.id.btnGoTop;
        break missingId;
      }

      BottomBehaviorRecyclerView liveListView = ViewBindings.findChildViewById(rootView, R.id.liveListView);
      if (liveListView == null) {
        id = R.id.liveListView;
        break missingId;
      }

      // This cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException after btnGoTop and liveListView are found but before swipeRefreshLayout
      // is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
      if (swipeRefreshLayout == null) {
        id = R.id.swipeRefreshLayout;
        break missingId;
      }

      return new FragmentLiveListBinding((ConstraintLayout) rootView, btnGoTop, liveListView, main,
          swipeRefreshLayout);
    }
    // Only reached via break. An id that the resources cannot name throws
    // Resources.NotFoundException instead of this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
