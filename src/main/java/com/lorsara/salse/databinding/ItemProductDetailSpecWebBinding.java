/*
 * Gives typed access to the item_product_detail_spec_web layout: a title and a ScrollWebView,
 * under a ConstraintLayout root. Both inflate methods create the layout detached and pass the root
 * to bind. bind checks specTitle and then specWebView, and either returns the holder or throws
 * naming the first id it could not find. The root must be a ConstraintLayout for the final cast.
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

public final class ItemProductDetailSpecWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView specTitle;

  @NonNull
  public final ScrollWebView specWebView;

  /**
   * Private, so the only way to get an instance is through bind, once both views are found.
   */
  private ItemProductDetailSpecWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView specTitle, @NonNull ScrollWebView specWebView) {
    this.rootView = rootView;
    this.specTitle = specTitle;
    this.specWebView = specWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailSpecWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it directly.
   */
  @NonNull
  public static ItemProductDetailSpecWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. The explicit addView below does, when requested.
    View root = inflater.inflate(R.layout.item_product_detail_spec_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailSpecWebBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // A break leaves id set to the id that failed. If specTitle is absent, specWebView is never
    // looked up and the message names specTitle.
    missingId: {
      id = R.id.specTitle;
      TextView specTitle = ViewBindings.findChildViewById(rootView, id);
      if (specTitle == null) {
        break missingId;
      }

      id = R.id.specWebView;
      // If the view with this id is not a ScrollWebView, the typed assignment throws
      // ClassCastException instead of taking the missing-view path.
      ScrollWebView specWebView = ViewBindings.findChildViewById(rootView, id);
      if (specWebView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed.
      return new ItemProductDetailSpecWebBinding((ConstraintLayout) rootView, specTitle,
          specWebView);
    }
    // Reports the failing id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
