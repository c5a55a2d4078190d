/*
 * Binds the part_live_mini_price layout, a CardView holding an image and a price text, to typed
 * fields. inflate builds the tree and hands it to bind. bind checks both child IDs and returns a
 * binding whose rootView and cardRootView are the same CardView object.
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

public final class PartLiveMiniPriceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardRootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvPrice;

  private PartLiveMiniPriceBinding(@NonNull CardView rootView, @NonNull CardView cardRootView,
      @NonNull ImageView ivPhoto, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.cardRootView = cardRootView;
    this.ivPhoto = ivPhoto;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PartLiveMiniPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartLiveMiniPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching happens in addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.part_live_mini_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartLiveMiniPriceBinding bind(@NonNull View rootView) {
    // The root is cast before any ID lookup, so a root that is not a CardView fails with
    // ClassCastException instead of the missing-ID error.
    CardView cardRootView = (CardView) rootView;

    int id;
    missingId: {
      // Lookups run ivPhoto first, then tvPrice; the first absent one is the one named in the
      // exception.
      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new PartLiveMiniPriceBinding((CardView) rootView, cardRootView, ivPhoto, tvPrice);
    }
    // id still holds the ID of the lookup that broke out, and getResourceName turns it into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
