/*
 * Binds the part_ad_short_banner layout, a CardView containing a single ImageView. inflate creates
 * the views and calls bind, which finds the ImageView under the root and wraps both. bind throws a
 * NullPointerException with the resource name when the ImageView is missing.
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

public final class PartAdShortBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivAdShortBanner;

  private PartAdShortBannerBinding(@NonNull CardView rootView,
      @NonNull ImageView ivAdShortBanner) {
    this.rootView = rootView;
    this.ivAdShortBanner = ivAdShortBanner;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PartAdShortBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartAdShortBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.part_ad_short_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartAdShortBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The id is referenced with underscores here while the field uses camelCase, so searching
      // the layout for the field name finds nothing.
      id = R.id.iv_ad_short_banner;
      ImageView ivAdShortBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivAdShortBanner == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout root is changed from a CardView.
      return new PartAdShortBannerBinding((CardView) rootView, ivAdShortBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
