/*
 * Gives typed access to the single PhotoView of the item_product_image_gallery layout, under a
 * ConstraintLayout root. Both inflate methods create the layout detached and pass the root to
 * bind. bind looks up productImg and either returns the holder or throws naming that id.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.lorsara.salse.R;

public final class ItemProductImageGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView productImg;

  /**
   * Private, so instances come only from bind after productImg has been found.
   */
  private ItemProductImageGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView productImg) {
    this.rootView = rootView;
    this.productImg = productImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ItemProductImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. The explicit addView below does, when requested.
    View root = inflater.inflate(R.layout.item_product_image_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductImageGalleryBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // With only one lookup, productImg is the only id the error path can ever report.
    missingId: {
      id = R.id.productImg;
      // If the view with this id is not a PhotoView, the typed assignment throws
      // ClassCastException.
      PhotoView productImg = ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      // The cast requires the view passed in to be a ConstraintLayout.
      return new ItemProductImageGalleryBinding((ConstraintLayout) rootView, productImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
