/*
 * Binds the part_ad_popular layout: a CardView root holding a title background ImageView, a
 * RecyclerView and a title TextView. Both inflate overloads end in bind, which looks up each child
 * by id in a fixed order. bind either returns an object holding all four views or throws naming
 * the first absent id. Callers read the public fields directly and call getRoot to place the card.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class PartAdPopularBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivTitleBgPopular;

  @NonNull
  public final RecyclerView rvAdPopular;

  @NonNull
  public final TextView tvTitlePopular;

  private PartAdPopularBinding(@NonNull CardView rootView, @NonNull ImageView ivTitleBgPopular,
      @NonNull RecyclerView rvAdPopular, @NonNull TextView tvTitlePopular) {
    this.rootView = rootView;
    this.ivTitleBgPopular = ivTitleBgPopular;
    this.rvAdPopular = rvAdPopular;
    this.tvTitlePopular = tvTitlePopular;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PartAdPopularBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartAdPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; attaching is
    // done below, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.part_ad_popular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartAdPopularBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivTitleBgPopular;
      ImageView ivTitleBgPopular = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBgPopular == null) {
        break missingId;
      }

      id = R.id.rvAdPopular;
      RecyclerView rvAdPopular = ViewBindings.findChildViewById(rootView, id);
      if (rvAdPopular == null) {
        break missingId;
      }

      id = R.id.tvTitlePopular;
      TextView tvTitlePopular = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePopular == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CardView.
      return new PartAdPopularBinding((CardView) rootView, ivTitleBgPopular, rvAdPopular,
          tvTitlePopular);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
