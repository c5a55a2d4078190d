/*
 * Binds the item_news_slide layout. inflate builds the tree and passes its root to bind. bind
 * looks up six children by id: a circle page indicator, slide and title containers, tag and title
 * text views, and an auto-scrolling pager. It returns them with the root RelativeLayout, and the
 * first id not found aborts binding with an exception naming it.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;
import com.lorsara.salse.views.component.AutoScrollViewPager;
import com.viewpagerindicator.CirclePageIndicator;

public final class ItemNewsSlideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final RelativeLayout rlSlide;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AutoScrollViewPager vpImage;

  private ItemNewsSlideBinding(@NonNull RelativeLayout rootView,
      @NonNull CirclePageIndicator indicator, @NonNull RelativeLayout rlSlide,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvTag, @NonNull TextView tvTitle,
      @NonNull AutoScrollViewPager vpImage) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.rlSlide = rlSlide;
    this.rlTitle = rlTitle;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.vpImage = vpImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the inflated root proper layout params, and false keeps that root as
    // the return value; addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_news_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsSlideBinding bind(@NonNull View rootView) {
    // Each missing required view jumps to the error below.
    int id;
    // The order is indicator, rl_slide, rl_title, tv_tag, tv_title, vp_image. If both indicator
    // and vp_image are absent, only indicator is named in the error.
    missingId: {
      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.rl_slide;
      RelativeLayout rlSlide = ViewBindings.findChildViewById(rootView, id);
      if (rlSlide == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_image;
      AutoScrollViewPager vpImage = ViewBindings.findChildViewById(rootView, id);
      if (vpImage == null) {
        break missingId;
      }

      // The root is cast without a check; a non-RelativeLayout root throws ClassCastException only
      // here, once all six children were found.
      return new ItemNewsSlideBinding((RelativeLayout) rootView, indicator, rlSlide, rlTitle, tvTag,
          tvTitle, vpImage);
    }
    // getResourceName yields the full package:type/entry name of the failing id, which concat
    // appends to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
