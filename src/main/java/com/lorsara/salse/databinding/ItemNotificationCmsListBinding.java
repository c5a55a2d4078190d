/*
 * Binds one inflated notification list row to typed final fields, so callers reach its eleven
 * views without repeated lookups. Both inflate overloads load the layout and pass its root to
 * bind. bind checks each required child in a fixed order and either builds the binding or throws,
 * naming the first id it could not find. The root serves as both rootView and listItem, so getRoot
 * and listItem return the same RelativeLayout.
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

public final class ItemNotificationCmsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemLine;

  @NonNull
  public final RelativeLayout listItem;

  @NonNull
  public final TextView questionContent;

  @NonNull
  public final RelativeLayout questionLayout;

  @NonNull
  public final TextView questionTag;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView subtitleTag;

  @NonNull
  public final RelativeLayout tagLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleTag;

  /**
   * Private, so bind is the only way to get an instance, and every view it receives has already
   * been checked as non-null.
   */
  private ItemNotificationCmsListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemLine, @NonNull RelativeLayout listItem,
      @NonNull TextView questionContent, @NonNull RelativeLayout questionLayout,
      @NonNull TextView questionTag, @NonNull TextView subtitle, @NonNull TextView subtitleTag,
      @NonNull RelativeLayout tagLayout, @NonNull TextView time, @NonNull TextView title,
      @NonNull TextView titleTag) {
    this.rootView = rootView;
    this.itemLine = itemLine;
    this.listItem = listItem;
    this.questionContent = questionContent;
    this.questionLayout = questionLayout;
    this.questionTag = questionTag;
    this.subtitle = subtitle;
    this.subtitleTag = subtitleTag;
    this.tagLayout = tagLayout;
    this.time = time;
    this.title = title;
    this.titleTag = titleTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationCmsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater applies no parent layout params and the row is not added
    // anywhere, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationCmsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching is asked for. The parent still supplies layout
    // params, and inflate returns the row rather than the parent. A true attachToParent needs a
    // non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_notification_cms_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationCmsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // findChildViewById searches the root's children and their descendants but never the root
      // itself. That is why listItem is taken from the root by a cast below instead of by lookup.
      id = R.id.item_line;
      ImageView itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout raises ClassCastException here; it does not go through
      // the missing-id path.
      RelativeLayout listItem = (RelativeLayout) rootView;

      // The order of checks decides which id is reported when several are absent: with both
      // questionContent and time missing, only questionContent is named.
      id = R.id.questionContent;
      TextView questionContent = ViewBindings.findChildViewById(rootView, id);
      if (questionContent == null) {
        break missingId;
      }

      id = R.id.questionLayout;
      RelativeLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.questionTag;
      TextView questionTag = ViewBindings.findChildViewById(rootView, id);
      if (questionTag == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitleTag;
      TextView subtitleTag = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTag == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      RelativeLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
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

      id = R.id.titleTag;
      TextView titleTag = ViewBindings.findChildViewById(rootView, id);
      if (titleTag == null) {
        break missingId;
      }

      return new ItemNotificationCmsListBinding((RelativeLayout) rootView, itemLine, listItem,
          questionContent, questionLayout, questionTag, subtitle, subtitleTag, tagLayout, time,
          title, titleTag);
    }
    // getResourceName gives the full package-qualified form, such as package:id/title. The
    // exception type is NullPointerException even though it is thrown on purpose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
