/*
 * Binds the item_category_products_title layout to typed fields. inflate creates the view tree and
 * hands its root to bind, which looks up the image and text children by id and wraps them together
 * with the root. The lookups run in a fixed order and stop at the first missing child. A layout
 * that lacks a required view therefore fails with one exception naming that id, not with a
 * half-filled binding.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.lorsara.salse.R;

public final class ItemCategoryProductsTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView sivTitleBgPrd;

  @NonNull
  public final TextView tvTitlePrd;

  private ItemCategoryProductsTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView sivTitleBgPrd, @NonNull TextView tvTitlePrd) {
    this.rootView = rootView;
    this.sivTitleBgPrd = sivTitleBgPrd;
    this.tvTitlePrd = tvTitlePrd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryProductsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryProductsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false so the returned view is the item's own root rather than the parent, and any
    // attaching happens explicitly on the next lines.
    View root = inflater.inflate(R.layout.item_category_products_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryProductsTitleBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.sivTitleBgPrd;
      ShapeableImageView sivTitleBgPrd = ViewBindings.findChildViewById(rootView, id);
      if (sivTitleBgPrd == null) {
        break missingId;
      }

      id = R.id.tvTitlePrd;
      TextView tvTitlePrd = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePrd == null) {
        break missingId;
      }

      return new ItemCategoryProductsTitleBinding((ConstraintLayout) rootView, sivTitleBgPrd,
          tvTitlePrd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
