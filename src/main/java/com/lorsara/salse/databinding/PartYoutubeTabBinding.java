/*
 * Binds the part_youtube_tab layout to typed fields for a ConstraintLayout root and three of its
 * children. inflate builds the tree and passes it to bind. bind checks the child IDs in a fixed
 * order and returns a binding in which clMain and rootView are the same object. The first absent
 * ID ends in a NullPointerException that names it.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lorsara.salse.R;

public final class PartYoutubeTabBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clMain;

  public final FrameLayout flVideoContainer;

  public final TabLayout tabLayout;

  public final View vCover;

  private PartYoutubeTabBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clMain,
      @NonNull FrameLayout flVideoContainer, @NonNull TabLayout tabLayout, @NonNull View vCover) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.flVideoContainer = flVideoContainer;
    this.tabLayout = tabLayout;
    this.vCover = vCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartYoutubeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartYoutubeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attaching is done by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.part_youtube_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartYoutubeTabBinding bind(@NonNull View rootView) {
    // clMain is the root itself, cast before the ID checks, so a root that is not a
    // ConstraintLayout throws ClassCastException before any child is looked up.
    ConstraintLayout clMain = (ConstraintLayout) rootView;

    int id;
    // Checks run fl_video_container, then tab_layout, then v_cover. For example, if the first two
    // are present and v_cover is absent, id holds v_cover when the block breaks, and the message
    // names it.
    missingId: {
      id = R.id.fl_video_container;
      FrameLayout flVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.v_cover;
      // vCover is read as a plain View, so any view class carrying that ID passes the check.
      View vCover = ViewBindings.findChildViewById(rootView, id);
      if (vCover == null) {
        break missingId;
      }

      return new PartYoutubeTabBinding((ConstraintLayout) rootView, clMain, flVideoContainer,
          tabLayout, vCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
