/*
 * Binds the item_news_ad layout. bind finds the rl_slide container and then the vp_image
 * auto-scrolling pager below the root, and wraps them together with the root RelativeLayout.
 * inflate creates the tree first and then delegates to bind.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;
import com.lorsara.salse.views.component.AutoScrollViewPager;

public final class ItemNewsAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlSlide;

  @NonNull
  public final AutoScrollViewPager vpImage;

  private ItemNewsAdBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlSlide,
      @NonNull AutoScrollViewPager vpImage) {
    this.rootView = rootView;
    this.rlSlide = rlSlide;
    this.vpImage = vpImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives correct layout params, and false returns the layout root
    // itself; parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_news_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsAdBinding bind(@NonNull View rootView) {
    // Each missing required view jumps to the error below.
    int id;
    missingId: {
      id = R.id.rl_slide;
      RelativeLayout rlSlide = ViewBindings.findChildViewById(rootView, id);
      if (rlSlide == null) {
        break missingId;
      }

      id = R.id.vp_image;
      AutoScrollViewPager vpImage = ViewBindings.findChildViewById(rootView, id);
      if (vpImage == null) {
        break missingId;
      }

      // The root is cast without a check, so a root other than RelativeLayout throws
      // ClassCastException here, only after both lookups succeeded.
      return new ItemNewsAdBinding((RelativeLayout) rootView, rlSlide, vpImage);
    }
    // If both children are absent, only rl_slide is named, since it is tried first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
