/*
 * Wraps the part_ad_brand_activation layout, a CardView root with one ImageView, in a binding with
 * final fields. Both inflate overloads end in bind, which checks that ivBrandActivation exists
 * before calling the private constructor and otherwise throws with the id's resource name.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class PartAdBrandActivationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivBrandActivation;

  private PartAdBrandActivationBinding(@NonNull CardView rootView,
      @NonNull ImageView ivBrandActivation) {
    this.rootView = rootView;
    this.ivBrandActivation = ivBrandActivation;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PartAdBrandActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while attachToRoot is false gives the root layout params from parent without
   * adding it. The explicit addView then attaches it only when asked, which requires a non-null
   * parent.
   */
  @NonNull
  public static PartAdBrandActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.part_ad_brand_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartAdBrandActivationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivBrandActivation;
      ImageView ivBrandActivation = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandActivation == null) {
        break missingId;
      }

      // The root must itself be a CardView; a root of another type throws ClassCastException here
      // even though the child lookup succeeded.
      return new PartAdBrandActivationBinding((CardView) rootView, ivBrandActivation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
