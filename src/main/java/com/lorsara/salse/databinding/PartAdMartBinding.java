/*
 * Binds the part_ad_mart layout: a CardView root with two ImageViews and five TextViews. Both
 * inflate overloads funnel into bind, and bind can also wrap a tree inflated elsewhere.
 * Construction is private, so every instance comes from bind after all seven children have been
 * found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class PartAdMartBinding implements ViewBinding {
  /**
   * getRoot returns this same CardView on every call; the binding neither re-inflates nor re-finds
   * it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCycle;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvHamiPoint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceSuggested;

  @NonNull
  public final TextView tvStockAvailable;

  private PartAdMartBinding(@NonNull CardView rootView, @NonNull ImageView ivCycle,
      @NonNull ImageView ivPhoto, @NonNull TextView tvHamiPoint, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceSuggested,
      @NonNull TextView tvStockAvailable) {
    this.rootView = rootView;
    this.ivCycle = ivCycle;
    this.ivPhoto = ivPhoto;
    this.tvHamiPoint = tvHamiPoint;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPriceSuggested = tvPriceSuggested;
    this.tvStockAvailable = tvStockAvailable;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PartAdMartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartAdMartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so it can build layout params. The view is attached by addView
    // below, not by the inflater, and the same returned tree is then bound.
    View root = inflater.inflate(R.layout.part_ad_mart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartAdMartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the order ivCycle, ivPhoto, tvHamiPoint, tvName, tvPrice, tvPriceSuggested,
    // tvStockAvailable, and whichever child is absent first is the one reported.
    missingId: {
      id = R.id.ivCycle;
      ImageView ivCycle = ViewBindings.findChildViewById(rootView, id);
      if (ivCycle == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tvHamiPoint;
      TextView tvHamiPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvHamiPoint == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceSuggested;
      TextView tvPriceSuggested = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSuggested == null) {
        break missingId;
      }

      id = R.id.tvStockAvailable;
      TextView tvStockAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvStockAvailable == null) {
        break missingId;
      }

      return new PartAdMartBinding((CardView) rootView, ivCycle, ivPhoto, tvHamiPoint, tvName,
          tvPrice, tvPriceSuggested, tvStockAvailable);
    }
    // Only a break reaches this line, so id is the first missing child. getResourceName gives that
    // id's package, type and entry name. The failure is thrown as a NullPointerException rather
    // than returned as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
