/*
 * Binds the part_ad_floor layout to final fields; its CardView root has a ConstraintLayout, two
 * images, two texts and three RecyclerViews. Both inflate overloads create the tree and route it
 * through bind. bind looks up eight children in a fixed order and builds the binding through the
 * private constructor only when all are found. The fields are final and public, so callers read
 * views directly and the set of views stays fixed for the binding's life.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class PartAdFloorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clFloor;

  @NonNull
  public final ImageView ivMoreFloor;

  @NonNull
  public final ImageView ivTitleBgFloor;

  @NonNull
  public final RecyclerView rvAdFloorBrand;

  @NonNull
  public final RecyclerView rvAdFloorKeyword;

  @NonNull
  public final RecyclerView rvAdFloorMartTag;

  @NonNull
  public final TextView tvMoreFloor;

  @NonNull
  public final TextView tvTitleFloor;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, which is what lets each
   * field be marked NonNull.
   */
  private PartAdFloorBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clFloor,
      @NonNull ImageView ivMoreFloor, @NonNull ImageView ivTitleBgFloor,
      @NonNull RecyclerView rvAdFloorBrand, @NonNull RecyclerView rvAdFloorKeyword,
      @NonNull RecyclerView rvAdFloorMartTag, @NonNull TextView tvMoreFloor,
      @NonNull TextView tvTitleFloor) {
    this.rootView = rootView;
    this.clFloor = clFloor;
    this.ivMoreFloor = ivMoreFloor;
    this.ivTitleBgFloor = ivTitleBgFloor;
    this.rvAdFloorBrand = rvAdFloorBrand;
    this.rvAdFloorKeyword = rvAdFloorKeyword;
    this.rvAdFloorMartTag = rvAdFloorMartTag;
    this.tvMoreFloor = tvMoreFloor;
    this.tvTitleFloor = tvTitleFloor;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PartAdFloorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that the returned view is the CardView root. Attaching happens
   * afterwards through addView, only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static PartAdFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.part_ad_floor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The eight lookups run in the order written, and each null result breaks out with id set to
   * that lookup. For instance, if rvAdFloorMartTag and tvTitleFloor are both missing, five lookups
   * succeed, the sixth fails, and the message names rvAdFloorMartTag.
   */
  @NonNull
  public static PartAdFloorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clFloor;
      ConstraintLayout clFloor = ViewBindings.findChildViewById(rootView, id);
      if (clFloor == null) {
        break missingId;
      }

      id = R.id.ivMoreFloor;
      ImageView ivMoreFloor = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreFloor == null) {
        break missingId;
      }

      id = R.id.ivTitleBgFloor;
      ImageView ivTitleBgFloor = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBgFloor == null) {
        break missingId;
      }

      id = R.id.rvAdFloorBrand;
      RecyclerView rvAdFloorBrand = ViewBindings.findChildViewById(rootView, id);
      if (rvAdFloorBrand == null) {
        break missingId;
      }

      id = R.id.rvAdFloorKeyword;
      RecyclerView rvAdFloorKeyword = ViewBindings.findChildViewById(rootView, id);
      if (rvAdFloorKeyword == null) {
        break missingId;
      }

      id = R.id.rvAdFloorMartTag;
      RecyclerView rvAdFloorMartTag = ViewBindings.findChildViewById(rootView, id);
      if (rvAdFloorMartTag == null) {
        break missingId;
      }

      id = R.id.tvMoreFloor;
      TextView tvMoreFloor = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreFloor == null) {
        break missingId;
      }

      id = R.id.tvTitleFloor;
      TextView tvTitleFloor = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFloor == null) {
        break missingId;
      }

      // The three RecyclerViews share a type and sit next to each other in this argument list, so
      // their order must match the constructor's parameter order.
      return new PartAdFloorBinding((CardView) rootView, clFloor, ivMoreFloor, ivTitleBgFloor,
          rvAdFloorBrand, rvAdFloorKeyword, rvAdFloorMartTag, tvMoreFloor, tvTitleFloor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
