/*
 * Binds the part_image_slider layout to typed fields. inflate builds the view tree and passes it
 * to bind. bind checks that the page indicator and the auto-scrolling image pager exist under the
 * ConstraintLayout root, then hands all three views to the private constructor. The two public
 * final fields are set once and never reassigned. bind can also be called on its own for a tree
 * inflated elsewhere, as long as both IDs are present.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;
import com.lorsara.salse.views.component.AutoScrollViewPager;
import com.viewpagerindicator.CirclePageIndicator;

public final class PartImageSliderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CirclePageIndicator indicator;

  public final AutoScrollViewPager vpImage;

  private PartImageSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CirclePageIndicator indicator, @NonNull AutoScrollViewPager vpImage) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.vpImage = vpImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Because no parent is passed, the root gets no layout params from a container and is not
    // attached, so the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply the root's layout params; attaching is left to
    // addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.part_image_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartImageSliderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the error path with id still holding the
    // ID that was not found; if every lookup succeeds, the method returns from inside the block.
    missingId: {
      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.vp_image;
      AutoScrollViewPager vpImage = ViewBindings.findChildViewById(rootView, id);
      if (vpImage == null) {
        break missingId;
      }

      // The root is cast only after both children were found, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-ID error.
      return new PartImageSliderBinding((ConstraintLayout) rootView, indicator, vpImage);
    }
    // Gives for example "com.lorsara.salse:id/vp_image" when the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
