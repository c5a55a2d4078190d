/*
 * Binds the item_member_ceter_detail layout: a LinearLayout root with one ImageView and one
 * TextView. bind looks up image and title by id but takes llItemDetail straight from the root, so
 * that field and getRoot() return the same LinearLayout. A missing image or title makes bind throw
 * with that id's name; the inflate overloads only create the view and delegate to bind.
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

public final class ItemMemberCeterDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Same object as rootView; bind assigns it from the root rather than by lookup.
   */
  @NonNull
  public final LinearLayout llItemDetail;

  @NonNull
  public final TextView title;

  private ItemMemberCeterDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout llItemDetail, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.llItemDetail = llItemDetail;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberCeterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberCeterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below so bind receives the
    // item's own root.
    View root = inflater.inflate(R.layout.item_member_ceter_detail, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberCeterDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // No lookup and no change to id here, so this step cannot break to the missing-id path; a
      // root that is not a LinearLayout throws ClassCastException instead.
      LinearLayout llItemDetail = (LinearLayout) rootView;

      // Reached only after image was found, so a break here always reports title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemMemberCeterDetailBinding((LinearLayout) rootView, image, llItemDetail, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
