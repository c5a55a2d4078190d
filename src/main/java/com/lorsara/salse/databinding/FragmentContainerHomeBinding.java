/*
 * Binds R.layout.fragment_container_home, a LinearLayout root with eight required children. Those
 * children are three ImageViews, a plain View, a ProgressBar, a nested LinearLayout, a
 * BottomBehaviorRecyclerView and a SwipeRefreshLayout. Both inflate overloads build the tree and
 * hand the root to bind. bind finds each child by id in a fixed order and builds the instance only
 * when all eight exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorsara.salse.R;
import com.lorsara.salse.views.BottomBehaviorRecyclerView;

/** The views of R.layout.fragment_container_home that the code uses, bound as a view binding. */
public final class FragmentContainerHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View btnLoadingCover;

  /**
   * Field names are camelCase forms of the ids, which here mix styles. For example,
   * R.id.iv_ad_float fills ivAdFloat, while R.id.ivChat fills ivChat.
   */
  @NonNull
  public final ImageView ivAdFloat;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivCloseFloat;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed LinearLayout, so the view under R.id.rl_ad_float must be a LinearLayout or the lookup's
   * cast fails.
   */
  @NonNull
  public final LinearLayout rlAdFloat;

  @NonNull
  public final BottomBehaviorRecyclerView rvHome;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private; only bind calls it, with every view already checked for null.
   */
  private FragmentContainerHomeBinding(@NonNull LinearLayout rootView, @NonNull View btnLoadingCover, @NonNull ImageView ivAdFloat, @NonNull ImageView ivChat, @NonNull ImageView ivCloseFloat, @NonNull ProgressBar progressBar, @NonNull LinearLayout rlAdFloat, @NonNull BottomBehaviorRecyclerView rvHome, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.btnLoadingCover = btnLoadingCover;
    this.ivAdFloat = ivAdFloat;
    this.ivChat = ivChat;
    this.ivCloseFloat = ivCloseFloat;
    this.progressBar = progressBar;
    this.rlAdFloat = rlAdFloat;
    this.rvHome = rvHome;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_container_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerHomeBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still on that lookup. A layout missing both ivChat and
    // rvHome reports ivChat, since it is checked earlier.
    missingId: {
      id = R.id.btnLoadingCover;
      View btnLoadingCover = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadingCover == null) {
        break missingId;
      }

      id = R.id.iv_ad_float;
      ImageView ivAdFloat = ViewBindings.findChildViewById(rootView, id);
      if (ivAdFloat == null) {
        break missingId;
      }

      id = R.id.ivChat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_close_float;
      ImageView ivCloseFloat = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseFloat == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_ad_float;
      LinearLayout rlAdFloat = ViewBindings.findChildViewById(rootView, id);
      if (rlAdFloat == null) {
        break missingId;
      }

      id = R.id.rvHome;
      // The generic result is cast on assignment, so a view of another class under R.id.rvHome
      // throws ClassCastException rather than the missing-view message.
      BottomBehaviorRecyclerView rvHome = ViewBindings.findChildViewById(rootView, id);
      if (rvHome == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight lookups pass.
      return new FragmentContainerHomeBinding((LinearLayout) rootView, btnLoadingCover, ivAdFloat, ivChat, ivCloseFloat, progressBar, rlAdFloat, rvHome, swipeRefreshLayout);
    }
    // For example, if iv_close_float is absent, id equals R.id.iv_close_float, and getResourceName
    // turns it into the full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
