/*
 * Holds typed references to twelve children of the fragment_home layout under a ConstraintLayout
 * root. inflate creates the view tree and passes its root to bind. bind resolves every child by id
 * in a fixed order. It then builds the holder through the private constructor, or throws naming
 * the first id it could not find. Callers read the public final fields afterwards, and getRoot
 * gives the top view.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lorsara.salse.R;
import com.lorsara.salse.views.component.MaterialBadgeTextView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivPushMsg;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivStore;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tlHome;

  @NonNull
  public final ConstraintLayout toolBar;

  /**
   * Typed as the app's MaterialBadgeTextView; the type is enforced by the cast at its lookup in
   * bind, not by the layout.
   */
  @NonNull
  public final MaterialBadgeTextView tvBadgeNumber;

  @NonNull
  public final TextView tvViewSearch;

  /**
   * Typed as plain View, so a widget of any class under this id binds without a cast failure.
   */
  @NonNull
  public final View viewSearch;

  @NonNull
  public final ViewPager2 vpHome;

  /**
   * Private and called only from bind, which has already checked every argument for null before
   * calling it.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ImageView ivMenu, @NonNull ImageView ivPushMsg, @NonNull ImageView ivSearch,
      @NonNull ImageView ivStore, @NonNull ProgressBar progressBar, @NonNull TabLayout tlHome,
      @NonNull ConstraintLayout toolBar, @NonNull MaterialBadgeTextView tvBadgeNumber,
      @NonNull TextView tvViewSearch, @NonNull View viewSearch, @NonNull ViewPager2 vpHome) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivMenu = ivMenu;
    this.ivPushMsg = ivPushMsg;
    this.ivSearch = ivSearch;
    this.ivStore = ivStore;
    this.progressBar = progressBar;
    this.tlHome = tlHome;
    this.toolBar = toolBar;
    this.tvBadgeNumber = tvBadgeNumber;
    this.tvViewSearch = tvViewSearch;
    this.viewSearch = viewSearch;
    this.vpHome = vpHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root are not turned into layout params until the
    // caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToRoot is false so the returned view is the
    // layout root that bind expects, not parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order; a missing one breaks out with its id.
    int id;
    missingId: {
      // findChildViewById is generic, so this assignment casts to ImageView; a view of another
      // class under iv_logo throws ClassCastException here instead of taking the missingId path.
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, R.id.iv_logo);
      if (ivLogo == null) {
        id = R.id.iv_logo;
        break missingId;
      }

      ImageView ivMenu = ViewBindings.findChildViewById(rootView, R.id.ivMenu);
      if (ivMenu == null) {
        id = R.id.ivMenu;
        break missingId;
      }

      ImageView ivPushMsg = ViewBindings.findChildViewById(rootView, R.id.iv_push_msg);
      if (ivPushMsg == null) {
        id = R.id.iv_push_msg;
        break missingId;
      }

      ImageView ivSearch = ViewBindings.findChildViewById(rootView, R.id.iv_search);
      if (ivSearch == null) {
        id = R.id.iv_search;
        break missingId;
      }

      ImageView ivStore = ViewBindings.findChildViewById(rootView, R.id.ivStore);
      if (ivStore == null) {
        id = R.id.ivStore;
        break missingId;
      }

      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        id = R.id.progressBar;
        break missingId;
      }

      TabLayout tlHome = ViewBindings.findChildViewById(rootView, R.id.tlHome);
      if (tlHome == null) {
        id = R.id.tlHome;
        break missingId;
      }

      ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, R.id.toolBar);
      if (toolBar == null) {
        id = R.id.toolBar;
        break missingId;
      }

      MaterialBadgeTextView tvBadgeNumber = ViewBindings.findChildViewById(rootView, R.id.tv_badge_number);
      if (tvBadgeNumber == null) {
        id = R.id.tv_badge_number;
        break missingId;
      }

      TextView tvViewSearch = ViewBindings.findChildViewById(rootView, R.id.tvViewSearch);
      if (tvViewSearch == null) {
        id = R.id.tvViewSearch;
        break missingId;
      }

      View viewSearch = ViewBindings.findChildViewById(rootView, R.id.viewSearch);
      if (viewSearch == null) {
        id = R.id.viewSearch;
        break missingId;
      }

      ViewPager2 vpHome = ViewBindings.findChildViewById(rootView, R.id.vpHome);
      if (vpHome == null) {
        id = R.id.vpHome;
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all twelve lookups succeed.
      return new FragmentHomeBinding((ConstraintLayout) rootView, ivLogo, ivMenu, ivPushMsg,
          ivSearch, ivStore, progressBar, tlHome, toolBar, tvBadgeNumber, tvViewSearch, viewSearch,
          vpHome);
    }
    // Reached only through a break, with id set to the first absent view in lookup order. For
    // example, if ivMenu and vpHome are both absent, the message names ivMenu. getResourceName
    // turns the int into a package:id/name string and throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
