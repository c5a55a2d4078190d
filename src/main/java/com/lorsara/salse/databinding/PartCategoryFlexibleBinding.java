/*
 * Binds the part_category_flexible layout: a CardView root with an inner ConstraintLayout, a title
 * background ImageView, a TabLayout, two TextViews and a ViewPager2. The inflate overloads create
 * the tree and pass it to bind, which resolves the six children in the order the fields are
 * declared. All six must be present; the first absent one ends bind with a NullPointerException
 * naming its id, and no holder is built. Callers reach each view through the public final fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lorsara.salse.R;

public final class PartCategoryFlexibleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * An inner ConstraintLayout under the CardView root; bind finds it by id as a descendant, not as
   * the root.
   */
  @NonNull
  public final ConstraintLayout clFlexible;

  @NonNull
  public final ImageView ivTitleBgFlexible;

  /**
   * Held as a Material TabLayout; the layout must use that class for tlDotsFlexible.
   */
  @NonNull
  public final TabLayout tlDotsFlexible;

  @NonNull
  public final TextView tvMoreFlexible;

  @NonNull
  public final TextView tvTitleFlexible;

  /**
   * Must be an androidx ViewPager2 in the layout; another class for this id fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final ViewPager2 vp2AdFlexible;

  private PartCategoryFlexibleBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clFlexible, @NonNull ImageView ivTitleBgFlexible,
      @NonNull TabLayout tlDotsFlexible, @NonNull TextView tvMoreFlexible,
      @NonNull TextView tvTitleFlexible, @NonNull ViewPager2 vp2AdFlexible) {
    this.rootView = rootView;
    this.clFlexible = clFlexible;
    this.ivTitleBgFlexible = ivTitleBgFlexible;
    this.tlDotsFlexible = tlDotsFlexible;
    this.tvMoreFlexible = tvMoreFlexible;
    this.tvTitleFlexible = tvTitleFlexible;
    this.vp2AdFlexible = vp2AdFlexible;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PartCategoryFlexibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartCategoryFlexibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; addView below does the attaching, so parent
    // may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.part_category_flexible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartCategoryFlexibleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The six lookups run in sequence; if, say, tvMoreFlexible is the only absent view, the
      // first three succeed and the message names tvMoreFlexible.
      id = R.id.clFlexible;
      ConstraintLayout clFlexible = ViewBindings.findChildViewById(rootView, id);
      if (clFlexible == null) {
        break missingId;
      }

      id = R.id.ivTitleBgFlexible;
      ImageView ivTitleBgFlexible = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBgFlexible == null) {
        break missingId;
      }

      id = R.id.tlDotsFlexible;
      TabLayout tlDotsFlexible = ViewBindings.findChildViewById(rootView, id);
      if (tlDotsFlexible == null) {
        break missingId;
      }

      id = R.id.tvMoreFlexible;
      TextView tvMoreFlexible = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreFlexible == null) {
        break missingId;
      }

      id = R.id.tvTitleFlexible;
      TextView tvTitleFlexible = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFlexible == null) {
        break missingId;
      }

      id = R.id.vp2AdFlexible;
      ViewPager2 vp2AdFlexible = ViewBindings.findChildViewById(rootView, id);
      if (vp2AdFlexible == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views.
      return new PartCategoryFlexibleBinding((CardView) rootView, clFlexible, ivTitleBgFlexible,
          tlDotsFlexible, tvMoreFlexible, tvTitleFlexible, vp2AdFlexible);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
