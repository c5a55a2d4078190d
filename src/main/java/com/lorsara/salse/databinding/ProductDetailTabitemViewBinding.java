/*
 * Binds the product_detail_tabitem_view layout, a ConstraintLayout holding two TextViews, to typed
 * fields. inflate builds the tree and hands it to bind. bind requires tabIndicatorBg and tabTitle
 * under the root and throws a NullPointerException naming the first one absent. The fields are
 * final and set once in the constructor.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ProductDetailTabitemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tabIndicatorBg;

  @NonNull
  public final TextView tabTitle;

  private ProductDetailTabitemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tabIndicatorBg, @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.tabIndicatorBg = tabIndicatorBg;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailTabitemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailTabitemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView attaches afterwards and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.product_detail_tabitem_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailTabitemViewBinding bind(@NonNull View rootView) {
    int id;
    // tabIndicatorBg is checked first, so if both IDs are absent only tabIndicatorBg appears in
    // the message.
    missingId: {
      id = R.id.tabIndicatorBg;
      TextView tabIndicatorBg = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicatorBg == null) {
        break missingId;
      }

      id = R.id.tabTitle;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      // The root cast happens only after both children were found, so a root of another type
      // throws ClassCastException rather than the missing-ID error.
      return new ProductDetailTabitemViewBinding((ConstraintLayout) rootView, tabIndicatorBg,
          tabTitle);
    }
    // id holds the ID of the failed lookup, and getResourceName expands it to its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
