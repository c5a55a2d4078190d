/*
 * Binds the part_ad_flexible layout to final fields. Its CardView root holds a ConstraintLayout, a
 * title image, title and more texts, a TabLayout and a ViewPager2. The inflate overloads build the
 * tree and pass its root to bind, which resolves six children in a fixed order and builds the
 * binding only when none is missing. The TabLayout and ViewPager2 are exposed as separate fields,
 * and nothing in this class links them to each other.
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

public final class PartAdFlexibleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clFlexible;

  @NonNull
  public final ImageView ivTitleBgFlexible;

  @NonNull
  public final TabLayout tlDotsFlexible;

  @NonNull
  public final TextView tvMoreFlexible;

  @NonNull
  public final TextView tvTitleFlexible;

  @NonNull
  public final ViewPager2 vp2AdFlexible;

  private PartAdFlexibleBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clFlexible,
      @NonNull ImageView ivTitleBgFlexible, @NonNull TabLayout tlDotsFlexible,
      @NonNull TextView tvMoreFlexible, @NonNull TextView tvTitleFlexible,
      @NonNull ViewPager2 vp2AdFlexible) {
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
  public static PartAdFlexibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root without attaching it.
   * addView then attaches the root only when attachToParent is true, and a null parent on that
   * path fails.
   */
  @NonNull
  public static PartAdFlexibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.part_ad_flexible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run clFlexible, ivTitleBgFlexible, tlDotsFlexible, tvMoreFlexible, tvTitleFlexible,
   * then vp2AdFlexible, and the first missing one decides the message. If the TabLayout and the
   * pager are both absent, only tlDotsFlexible is named.
   */
  @NonNull
  public static PartAdFlexibleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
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

      // All six children are non-null here; the cast also requires the inflated root to be a
      // CardView.
      return new PartAdFlexibleBinding((CardView) rootView, clFlexible, ivTitleBgFlexible,
          tlDotsFlexible, tvMoreFlexible, tvTitleFlexible, vp2AdFlexible);
    }
    // id is assigned before every break, so it names the lookup that failed. getResourceName turns
    // that number into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
