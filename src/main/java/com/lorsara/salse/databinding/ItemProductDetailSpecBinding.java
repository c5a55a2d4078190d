/*
 * Gives typed access to the item_product_detail_spec layout: a title text view and a RecyclerView,
 * under a LinearLayout root. Both inflate methods create the layout detached and pass the root to
 * bind. bind checks descTitle and then specRecyclerView, and either returns the holder or throws
 * with the name of the first id missing. The root must be a LinearLayout.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ItemProductDetailSpecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descTitle;

  @NonNull
  public final RecyclerView specRecyclerView;

  /**
   * Private, so instances come only from bind after both views are confirmed present.
   */
  private ItemProductDetailSpecBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descTitle, @NonNull RecyclerView specRecyclerView) {
    this.rootView = rootView;
    this.descTitle = descTitle;
    this.specRecyclerView = specRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ItemProductDetailSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attachment is done by hand below.
    View root = inflater.inflate(R.layout.item_product_detail_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailSpecBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // This id name is also looked up by the description item binding. The lookup searches only
      // within this root, so each layout resolves its own view.
      id = R.id.descTitle;
      TextView descTitle = ViewBindings.findChildViewById(rootView, id);
      if (descTitle == null) {
        break missingId;
      }

      id = R.id.specRecyclerView;
      // If the view with this id is not a RecyclerView, the typed assignment throws
      // ClassCastException.
      RecyclerView specRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (specRecyclerView == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null. The cast needs a LinearLayout root.
      return new ItemProductDetailSpecBinding((LinearLayout) rootView, descTitle,
          specRecyclerView);
    }
    // Reports the first missing id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
