/*
 * Gives typed access to the item_product_detail_tag layout: a background image and a text view,
 * under a RelativeLayout root. Both inflate methods create the layout detached and pass the root
 * to bind. bind checks tagBgView and then tagView, and either builds the holder or throws with the
 * name of the first id missing.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ItemProductDetailTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tagBgView;

  @NonNull
  public final TextView tagView;

  /**
   * Private, so every instance comes from bind with both views present.
   */
  private ItemProductDetailTagBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView tagBgView, @NonNull TextView tagView) {
    this.rootView = rootView;
    this.tagBgView = tagBgView;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because it is used directly for addView.
   */
  @NonNull
  public static ItemProductDetailTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. The manual addView below handles that.
    View root = inflater.inflate(R.layout.item_product_detail_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailTagBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The background view is checked first, so if both are missing the message names tagBgView.
    missingId: {
      id = R.id.tagBgView;
      ImageView tagBgView = ViewBindings.findChildViewById(rootView, id);
      if (tagBgView == null) {
        break missingId;
      }

      id = R.id.tagView;
      TextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, and this line is reached only when both views
      // were found.
      return new ItemProductDetailTagBinding((RelativeLayout) rootView, tagBgView, tagView);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
