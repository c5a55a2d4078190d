/*
 * Binds the item_notification_cms_detail layout to typed fields for its root and nine children.
 * inflate creates the tree and hands the root to bind. bind searches for each child by id in field
 * order and stops at the first missing one with an exception carrying that id's resource name.
 * responseLayout is not searched: it is the root RelativeLayout, the same object getRoot returns.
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

public final class ItemNotificationCmsDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final TextView emptyGray;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView response;

  @NonNull
  public final RelativeLayout responseBackground;

  @NonNull
  public final RelativeLayout responseLayout;

  @NonNull
  public final TextView responseTag;

  @NonNull
  public final TextView responseTime;

  @NonNull
  public final TextView responseTimeTag;

  private ItemNotificationCmsDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView empty,
      @NonNull TextView emptyGray, @NonNull ImageView image, @NonNull TextView response,
      @NonNull RelativeLayout responseBackground, @NonNull RelativeLayout responseLayout,
      @NonNull TextView responseTag, @NonNull TextView responseTime,
      @NonNull TextView responseTimeTag) {
    this.rootView = rootView;
    this.empty = empty;
    this.emptyGray = emptyGray;
    this.image = image;
    this.response = response;
    this.responseBackground = responseBackground;
    this.responseLayout = responseLayout;
    this.responseTag = responseTag;
    this.responseTime = responseTime;
    this.responseTimeTag = responseTimeTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationCmsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationCmsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root matching layout params, and false keeps that root as
    // the value passed to bind. Attaching happens by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_notification_cms_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationCmsDetailBinding bind(@NonNull View rootView) {
    // Each missing required view jumps to the error below.
    int id;
    missingId: {
      // empty and empty_gray are separate required ids; a layout holding only one of them fails
      // binding at the other.
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_gray;
      TextView emptyGray = ViewBindings.findChildViewById(rootView, id);
      if (emptyGray == null) {
        break missingId;
      }

      // findChildViewById searches only beneath this root, so this image match comes from this
      // item even though other layouts use the same id name.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.response;
      TextView response = ViewBindings.findChildViewById(rootView, id);
      if (response == null) {
        break missingId;
      }

      id = R.id.response_background;
      RelativeLayout responseBackground = ViewBindings.findChildViewById(rootView, id);
      if (responseBackground == null) {
        break missingId;
      }

      // Taken by casting the root, since child lookup never returns the root itself. This runs
      // after response_background is found, so a non-RelativeLayout root throws ClassCastException
      // only when the first five children exist.
      RelativeLayout responseLayout = (RelativeLayout) rootView;

      // The three remaining ids use camelCase resource names, unlike the snake_case ones above,
      // and must match the layout exactly.
      id = R.id.responseTag;
      TextView responseTag = ViewBindings.findChildViewById(rootView, id);
      if (responseTag == null) {
        break missingId;
      }

      id = R.id.responseTime;
      TextView responseTime = ViewBindings.findChildViewById(rootView, id);
      if (responseTime == null) {
        break missingId;
      }

      id = R.id.responseTimeTag;
      TextView responseTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (responseTimeTag == null) {
        break missingId;
      }

      return new ItemNotificationCmsDetailBinding((RelativeLayout) rootView, empty, emptyGray, image,
          response, responseBackground, responseLayout, responseTag, responseTime, responseTimeTag);
    }
    // With responseTime absent, for example, responseTag was already found and the message names
    // responseTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
