/*
 * Binds the part_ad_mart_flexible layout, a CardView root with two ImageViews and four TextViews.
 * Unlike the other bindings here, it also exposes the root itself as the public field
 * cardRootView. Both inflate overloads pass the tree to bind. bind resolves the children in order
 * and either constructs the binding or throws naming the first missing id.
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

public final class PartAdMartFlexibleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same object that getRoot returns, because bind passes the cast rootView for both
   * parameters.
   */
  @NonNull
  public final CardView cardRootView;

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
  public final TextView tvStockAvailable;

  private PartAdMartFlexibleBinding(@NonNull CardView rootView, @NonNull CardView cardRootView,
      @NonNull ImageView ivCycle, @NonNull ImageView ivPhoto, @NonNull TextView tvHamiPoint,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvStockAvailable) {
    this.rootView = rootView;
    this.cardRootView = cardRootView;
    this.ivCycle = ivCycle;
    this.ivPhoto = ivPhoto;
    this.tvHamiPoint = tvHamiPoint;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvStockAvailable = tvStockAvailable;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PartAdMartFlexibleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout attributes on the root get no parent params until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartAdMartFlexibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.part_ad_mart_flexible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartAdMartFlexibleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root becomes cardRootView without any lookup. This cast runs before any child is
      // searched, so a non-CardView root fails with ClassCastException even when all children
      // exist.
      CardView cardRootView = (CardView) rootView;

      // From here each id is set before its lookup, so a break leaves the failing id for the
      // message. For example, a missing tvName stops the search before tvPrice and
      // tvStockAvailable are looked up.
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

      id = R.id.tvStockAvailable;
      TextView tvStockAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvStockAvailable == null) {
        break missingId;
      }

      return new PartAdMartFlexibleBinding((CardView) rootView, cardRootView, ivCycle, ivPhoto,
          tvHamiPoint, tvName, tvPrice, tvStockAvailable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
