/*
 * Gives typed access to the item_product_detail_gifts layout: a count text, an icon and a value
 * title, under a LinearLayout root. Both inflate methods create the layout detached and pass the
 * root to bind. bind checks giftCount, giftIcon and giftValueTitle in that order and either builds
 * the holder or throws naming the first id it could not find. The root must be a LinearLayout for
 * the final cast.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ItemProductDetailGiftsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView giftCount;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView giftValueTitle;

  /**
   * Private, so every instance comes from bind after all three lookups have succeeded.
   */
  private ItemProductDetailGiftsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView giftCount, @NonNull ImageView giftIcon,
      @NonNull TextView giftValueTitle) {
    this.rootView = rootView;
    this.giftCount = giftCount;
    this.giftIcon = giftIcon;
    this.giftValueTitle = giftValueTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params and is not attached.
   */
  @NonNull
  public static ItemProductDetailGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by the explicit addView below, never by the inflater itself. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_detail_gifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailGiftsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each null lookup breaks out with id still holding that lookup's id. For example, if
    // giftCount is found but giftIcon is not, the error path reports R.id.giftIcon and never tries
    // giftValueTitle.
    missingId: {
      id = R.id.giftCount;
      TextView giftCount = ViewBindings.findChildViewById(rootView, id);
      if (giftCount == null) {
        break missingId;
      }

      id = R.id.giftIcon;
      // If the view with this id is not an ImageView, the typed assignment throws
      // ClassCastException instead of reporting a missing view.
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.giftValueTitle;
      TextView giftValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftValueTitle == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new ItemProductDetailGiftsBinding((LinearLayout) rootView, giftCount, giftIcon,
          giftValueTitle);
    }
    // getResourceName turns the failing numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
