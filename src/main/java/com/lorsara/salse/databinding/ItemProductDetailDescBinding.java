/*
 * Gives typed access to the item_product_detail_desc layout: a title, a ScrollWebView and a
 * divider view, all under a ConstraintLayout root. Both inflate methods create the layout detached
 * and pass the root to bind. bind checks descTitle, descWebView and vLine in that order and either
 * returns the holder or throws with the name of the first id it could not find.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;
import com.lorsara.salse.views.component.ScrollWebView;

public final class ItemProductDetailDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descTitle;

  @NonNull
  public final ScrollWebView descWebView;

  /**
   * Typed as a plain View, so any widget with this id passes the lookup.
   */
  @NonNull
  public final View vLine;

  private ItemProductDetailDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descTitle, @NonNull ScrollWebView descWebView, @NonNull View vLine) {
    this.rootView = rootView;
    this.descTitle = descTitle;
    this.descWebView = descWebView;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it directly.
   */
  @NonNull
  public static ItemProductDetailDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but the inflater does not attach. The manual addView
    // below decides attachment.
    View root = inflater.inflate(R.layout.item_product_detail_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailDescBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.descTitle;
      TextView descTitle = ViewBindings.findChildViewById(rootView, id);
      if (descTitle == null) {
        break missingId;
      }

      id = R.id.descWebView;
      // The generic lookup returns whatever type the variable expects. If the view with this id is
      // not a ScrollWebView, the assignment throws ClassCastException rather than taking the
      // missing-view path.
      ScrollWebView descWebView = ViewBindings.findChildViewById(rootView, id);
      if (descWebView == null) {
        break missingId;
      }

      // Checked last, so the message names vLine only when the title and web view were both found.
      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires the view passed in to be a ConstraintLayout.
      return new ItemProductDetailDescBinding((ConstraintLayout) rootView, descTitle, descWebView,
          vLine);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
