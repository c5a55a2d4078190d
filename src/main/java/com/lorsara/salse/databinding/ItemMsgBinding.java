/*
 * Binds the item_msg layout to typed fields. inflate builds the tree and passes its root to bind.
 * bind fetches the avatar, tvMsgContent and tvMsgName children by id, in that order, and returns
 * them in a holder, throwing for the first one missing. msgCardLayout is never looked up; it is
 * the root LinearLayout itself, the same object getRoot returns.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ItemMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final LinearLayout msgCardLayout;

  @NonNull
  public final AppCompatTextView tvMsgContent;

  @NonNull
  public final AppCompatTextView tvMsgName;

  private ItemMsgBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView avatar,
      @NonNull LinearLayout msgCardLayout, @NonNull AppCompatTextView tvMsgContent,
      @NonNull AppCompatTextView tvMsgName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.msgCardLayout = msgCardLayout;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgName = tvMsgName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false keeps the layout's own root as the result;
    // with attachToParent true the root is added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgBinding bind(@NonNull View rootView) {
    // Each missing required view jumps to the error below.
    int id;
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The card layout is the root, so it is cast instead of searched, because findChildViewById
      // only looks below rootView. A root that is not a LinearLayout throws ClassCastException
      // here, after the avatar was already found.
      LinearLayout msgCardLayout = (LinearLayout) rootView;

      id = R.id.tvMsgContent;
      AppCompatTextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tvMsgName;
      AppCompatTextView tvMsgName = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgName == null) {
        break missingId;
      }

      return new ItemMsgBinding((LinearLayout) rootView, avatar, msgCardLayout, tvMsgContent,
          tvMsgName);
    }
    // id holds the last id tried, so the message names the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
