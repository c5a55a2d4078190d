/*
 * Gives typed access to the item_product_coupon_receive layout: an arrow image, two text views and
 * the root RelativeLayout, which is also exposed as rlMain. Both inflate methods create the layout
 * detached and pass the root to bind. bind checks three child ids in order and either builds the
 * holder or throws with the name of the first one missing. Because rlMain is the root itself, no
 * lookup can fail for it.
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

public final class ItemProductCouponReceiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * The same object that getRoot() returns. bind assigns the root here rather than looking up a
   * child.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvActivityContent;

  @NonNull
  public final TextView tvActivityTitle;

  /**
   * rootView and rlMain receive the same reference from bind, so the class holds two views under
   * four public fields plus the root.
   */
  private ItemProductCouponReceiveBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrow, @NonNull RelativeLayout rlMain,
      @NonNull TextView tvActivityContent, @NonNull TextView tvActivityTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.rlMain = rlMain;
    this.tvActivityContent = tvActivityContent;
    this.tvActivityTitle = tvActivityTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCouponReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because it is used directly for addView.
   */
  @NonNull
  public static ItemProductCouponReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so that attachment happens only through the explicit addView
    // below.
    View root = inflater.inflate(R.layout.item_product_coupon_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCouponReceiveBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // On a failed lookup, control leaves the block with id set to the id that was not found. For
    // example, a missing tv_activity_title after the other two are found leaves id equal to
    // R.id.tv_activity_title.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // Taken from the root itself instead of being looked up, so it never sets id and can never
      // be reported as missing. The cast requires a RelativeLayout root.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tv_activity_content;
      TextView tvActivityContent = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityContent == null) {
        break missingId;
      }

      id = R.id.tv_activity_title;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      return new ItemProductCouponReceiveBinding((RelativeLayout) rootView, ivArrow, rlMain,
          tvActivityContent, tvActivityTitle);
    }
    // Reached only by a break, so id always holds a resource id from the list above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
