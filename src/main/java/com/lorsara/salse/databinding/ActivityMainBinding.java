/*
 * Gives typed, non-null access to the views of the activity_main layout. Both inflate overloads
 * build the tree from R.layout.activity_main and hand its root to bind, which finds each required
 * child by id and passes them to the private constructor. A caller may instead call bind directly
 * on a tree that already exists. The fields are final and filled once, so a view swapped into the
 * hierarchy later is not seen through this object.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lorsara.salse.R;
import com.lorsara.salse.views.component.FallingView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FallingView animationImage;

  @NonNull
  public final TabLayout bottomTabLayout;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivAdCover;

  @NonNull
  public final ImageView ivCloseCover;

  @NonNull
  public final RelativeLayout rlAdCover;

  @NonNull
  public final RelativeLayout rlAdCoverContent;

  /**
   * Not a separate child: bind stores the root view itself here, so rlMain and getRoot() are the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rlMain;

  @NonNull
  public final Space spaceBottom;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FallingView animationImage, @NonNull TabLayout bottomTabLayout,
      @NonNull FrameLayout flContent, @NonNull ImageView ivAdCover,
      @NonNull ImageView ivCloseCover, @NonNull RelativeLayout rlAdCover,
      @NonNull RelativeLayout rlAdCoverContent, @NonNull ConstraintLayout rlMain,
      @NonNull Space spaceBottom) {
    this.rootView = rootView;
    this.animationImage = animationImage;
    this.bottomTabLayout = bottomTabLayout;
    this.flContent = flContent;
    this.ivAdCover = ivAdCover;
    this.ivCloseCover = ivCloseCover;
    this.rlAdCover = rlAdCover;
    this.rlAdCoverContent = rlAdCoverContent;
    this.rlMain = rlMain;
    this.spaceBottom = spaceBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with (null, false), so the layout's root gets no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the layout's own root, not the parent,
    // which is what bind needs. A non-null parent still supplies LayoutParams, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id still in "id" for the error below.
    int id;
    missingId: {
      id = R.id.animation_image;
      FallingView animationImage = ViewBindings.findChildViewById(rootView, id);
      if (animationImage == null) {
        break missingId;
      }

      id = R.id.bottom_tab_layout;
      TabLayout bottomTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabLayout == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_ad_cover;
      ImageView ivAdCover = ViewBindings.findChildViewById(rootView, id);
      if (ivAdCover == null) {
        break missingId;
      }

      id = R.id.iv_close_cover;
      ImageView ivCloseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseCover == null) {
        break missingId;
      }

      id = R.id.rl_ad_cover;
      RelativeLayout rlAdCover = ViewBindings.findChildViewById(rootView, id);
      if (rlAdCover == null) {
        break missingId;
      }

      id = R.id.rl_ad_cover_content;
      RelativeLayout rlAdCoverContent = ViewBindings.findChildViewById(rootView, id);
      if (rlAdCoverContent == null) {
        break missingId;
      }

      // The root is cast with no lookup or null check. A root that is not a ConstraintLayout
      // throws ClassCastException here, before spaceBottom is checked, and not the missing-view
      // error.
      ConstraintLayout rlMain = (ConstraintLayout) rootView;

      id = R.id.spaceBottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, animationImage, bottomTabLayout,
          flContent, ivAdCover, ivCloseCover, rlAdCover, rlAdCoverContent, rlMain, spaceBottom);
    }
    // getResourceName gives the package:type/entry form. For example, if fl_content is the first
    // view not found, the message ends in com.lorsara.salse:id/fl_content. Lookups run in
    // field-name order, so when several views are missing, the earliest one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
