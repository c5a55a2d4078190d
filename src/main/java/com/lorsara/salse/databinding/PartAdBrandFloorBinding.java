/*
 * Binds the part_ad_brand_floor layout to final fields; its root is a ConstraintLayout holding a
 * plain ImageView and a ShapeableImageView. The inflate overloads create the tree and pass it to
 * bind, which resolves both children and builds the binding only if both exist.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.lorsara.salse.R;

public final class PartAdBrandFloorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBrand;

  /**
   * bind assigns the generic lookup result straight to this Material type, so a view of another
   * class under this id would fail with a ClassCastException at that assignment.
   */
  @NonNull
  public final ShapeableImageView sivBrand;

  private PartAdBrandFloorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBrand,
      @NonNull ShapeableImageView sivBrand) {
    this.rootView = rootView;
    this.ivBrand = ivBrand;
    this.sivBrand = sivBrand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartAdBrandFloorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartAdBrandFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.part_ad_brand_floor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run ivBrand first, then sivBrand. The first one that returns null ends the block
   * with id still set to it, so the thrown message names that view.
   */
  @NonNull
  public static PartAdBrandFloorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivBrand;
      ImageView ivBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivBrand == null) {
        break missingId;
      }

      id = R.id.sivBrand;
      ShapeableImageView sivBrand = ViewBindings.findChildViewById(rootView, id);
      if (sivBrand == null) {
        break missingId;
      }

      return new PartAdBrandFloorBinding((ConstraintLayout) rootView, ivBrand, sivBrand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
