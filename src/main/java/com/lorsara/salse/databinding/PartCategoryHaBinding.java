/*
 * Binds the part_category_ha layout: a ConstraintLayout root containing a CirclePageIndicator and
 * an AutoScrollViewPager. inflate builds the tree and calls bind, which finds the indicator and
 * then the pager by id and wraps them with the root. A missing view makes bind throw a
 * NullPointerException naming the first id not found.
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

public final class PartCategoryHaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * From the com.viewpagerindicator library; the layout must declare this id with that class.
   */
  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final AutoScrollViewPager vpImage;

  private PartCategoryHaBinding(@NonNull ConstraintLayout rootView,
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
  public static PartCategoryHaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartCategoryHaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it must be non-null when attachToParent is true
    // because of the addView call.
    View root = inflater.inflate(R.layout.part_category_ha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartCategoryHaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The id is vp_image with an underscore, while the field is vpImage.
      id = R.id.vp_image;
      AutoScrollViewPager vpImage = ViewBindings.findChildViewById(rootView, id);
      if (vpImage == null) {
        break missingId;
      }

      // The cast fails if the root is not a ConstraintLayout.
      return new PartCategoryHaBinding((ConstraintLayout) rootView, indicator, vpImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
