/*
 * Holds typed references to the thirteen public view fields of a coupon list-detail row whose root
 * is a RelativeLayout. These include four status texts (unused, used, expired, deissued), several
 * stacked layouts, divider images and the item image. The inflate methods create the tree from
 * R.layout.item_eccoupon_list_detail and pass it to bind. bind resolves twelve children by id in
 * declaration order, casts the root for the remaining field, and throws a NullPointerException
 * naming the first id it cannot find.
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

public final class ItemEccouponListDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout belowLayout;

  @NonNull
  public final RelativeLayout coverLayout;

  @NonNull
  public final TextView deissued;

  @NonNull
  public final TextView expired;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView itemLine;

  /**
   * This is the same RelativeLayout as rootView, because bind assigns it from the root instead of
   * a child lookup.
   */
  @NonNull
  public final RelativeLayout layout_6;

  @NonNull
  public final ImageView multiItemLine;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView unused;

  @NonNull
  public final TextView used;

  private ItemEccouponListDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout belowLayout, @NonNull RelativeLayout coverLayout,
      @NonNull TextView deissued, @NonNull TextView expired, @NonNull ImageView image,
      @NonNull ImageView itemLine, @NonNull RelativeLayout layout_6,
      @NonNull ImageView multiItemLine, @NonNull TextView time, @NonNull TextView title,
      @NonNull RelativeLayout topLayout, @NonNull TextView unused, @NonNull TextView used) {
    this.rootView = rootView;
    this.belowLayout = belowLayout;
    this.coverLayout = coverLayout;
    this.deissued = deissued;
    this.expired = expired;
    this.image = image;
    this.itemLine = itemLine;
    this.layout_6 = layout_6;
    this.multiItemLine = multiItemLine;
    this.time = time;
    this.title = title;
    this.topLayout = topLayout;
    this.unused = unused;
    this.used = used;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEccouponListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the returned root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEccouponListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches here. The optional addView
    // below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_eccoupon_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEccouponListDetailBinding bind(@NonNull View rootView) {
    // id is rewritten before every lookup, so when a break leaves the block it still holds the id
    // of the view that was not found. When several views are missing, the one earliest in the
    // order is reported.
    int id;
    missingId: {
      id = R.id.below_layout;
      RelativeLayout belowLayout = ViewBindings.findChildViewById(rootView, id);
      if (belowLayout == null) {
        break missingId;
      }

      id = R.id.cover_layout;
      RelativeLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.deissued;
      TextView deissued = ViewBindings.findChildViewById(rootView, id);
      if (deissued == null) {
        break missingId;
      }

      id = R.id.expired;
      TextView expired = ViewBindings.findChildViewById(rootView, id);
      if (expired == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.item_line;
      ImageView itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      // No id assignment precedes this cast, so a wrong root type surfaces as ClassCastException
      // rather than a missing-view message. The local is named layout6 while the field is
      // layout_6.
      RelativeLayout layout6 = (RelativeLayout) rootView;

      id = R.id.multi_item_line;
      ImageView multiItemLine = ViewBindings.findChildViewById(rootView, id);
      if (multiItemLine == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.unused;
      TextView unused = ViewBindings.findChildViewById(rootView, id);
      if (unused == null) {
        break missingId;
      }

      id = R.id.used;
      TextView used = ViewBindings.findChildViewById(rootView, id);
      if (used == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null, which is what lets every field
      // carry @NonNull.
      return new ItemEccouponListDetailBinding((RelativeLayout) rootView, belowLayout, coverLayout,
          deissued, expired, image, itemLine, layout6, multiItemLine, time, title, topLayout, unused,
          used);
    }
    // Turns the int id into a readable name such as "<package>:id/used" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
