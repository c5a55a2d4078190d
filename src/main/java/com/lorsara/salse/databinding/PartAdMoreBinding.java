/*
 * Binds the part_ad_more layout, a CardView root with the ImageView ivMore and the TextView
 * tvMore. Both inflate overloads end in bind. bind checks ivMore, then tvMore, and returns a
 * binding only when both exist.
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

public final class PartAdMoreBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvMore;

  private PartAdMoreBinding(@NonNull CardView rootView, @NonNull ImageView ivMore,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PartAdMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartAdMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. When attachToParent is true it must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.part_ad_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartAdMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If ivMore is absent, the block exits before tvMore is searched. The message then names
    // ivMore even when tvMore is missing too.
    missingId: {
      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed; otherwise ClassCastException is
      // thrown after both children were found.
      return new PartAdMoreBinding((CardView) rootView, ivMore, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
