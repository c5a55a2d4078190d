/*
 * Binds the product_galley_tab_item_view layout, a ConstraintLayout holding one ImageView, to
 * typed fields. inflate builds the tree and passes it to bind. bind requires tabIcon, then exposes
 * the root twice: as rootView through getRoot and as the public tabRootView. Both refer to the
 * same object.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ProductGalleyTabItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final ConstraintLayout tabRootView;

  private ProductGalleyTabItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tabIcon, @NonNull ConstraintLayout tabRootView) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tabRootView = tabRootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductGalleyTabItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductGalleyTabItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.product_galley_tab_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductGalleyTabItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tabIcon is the only child looked up, so the error path can only name tabIcon.
      id = R.id.tabIcon;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      // tabRootView needs no lookup because it is the root; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout tabRootView = (ConstraintLayout) rootView;

      return new ProductGalleyTabItemViewBinding((ConstraintLayout) rootView, tabIcon, tabRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
