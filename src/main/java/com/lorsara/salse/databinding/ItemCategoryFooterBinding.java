/*
 * Binds the item_category_footer layout, whose one required child is the footerDescText TextView.
 * inflate builds the tree, and bind checks that child and wraps it with the ConstraintLayout root.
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

public final class ItemCategoryFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView footerDescText;

  private ItemCategoryFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView footerDescText) {
    this.rootView = rootView;
    this.footerDescText = footerDescText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching is a separate step, so
    // root is always the layout's own root; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_category_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryFooterBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block. The id is written directly, both in the
    // lookup and in the error message.
    TextView footerDescText = ViewBindings.findChildViewById(rootView, R.id.footerDescText);
    if (footerDescText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.footerDescText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast happens after the child check, so a root of the wrong type throws
    // ClassCastException.
    return new ItemCategoryFooterBinding((ConstraintLayout) rootView, footerDescText);
  }
}
