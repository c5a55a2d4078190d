/*
 * Binds an email notification list row. bind fetches seven views, six by id beneath the root plus
 * the root itself as listItem, and keeps them in final fields set through a private constructor.
 * Both inflate overloads end in bind, so a row built either way has passed the same checks. The
 * first required id that is not found stops construction with an exception naming it.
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

public final class ItemNotificationEmailListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView circle;

  @NonNull
  public final ImageView itemLine;

  @NonNull
  public final ImageView itemTrashcan;

  @NonNull
  public final RelativeLayout listItem;

  @NonNull
  public final TextView read;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * bind passes rootView for both rootView and listItem, so the two fields always hold the same
   * object.
   */
  private ItemNotificationEmailListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView circle, @NonNull ImageView itemLine, @NonNull ImageView itemTrashcan,
      @NonNull RelativeLayout listItem, @NonNull TextView read, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.circle = circle;
    this.itemLine = itemLine;
    this.itemTrashcan = itemTrashcan;
    this.listItem = listItem;
    this.read = read;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationEmailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationEmailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding by hand means the method always returns the row, never the
    // parent.
    View root = inflater.inflate(R.layout.item_notification_email_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationEmailListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.circle;
      // A view with this id but of another widget type fails here with ClassCastException, because
      // the lookup's generic result is cast to TextView. It is not reported as a missing id.
      TextView circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.item_line;
      ImageView itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.item_trashcan;
      ImageView itemTrashcan = ViewBindings.findChildViewById(rootView, id);
      if (itemTrashcan == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root of the wrong type is only caught after circle,
      // item_line and item_trashcan have been found.
      RelativeLayout listItem = (RelativeLayout) rootView;

      id = R.id.read;
      TextView read = ViewBindings.findChildViewById(rootView, id);
      if (read == null) {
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

      return new ItemNotificationEmailListBinding((RelativeLayout) rootView, circle, itemLine,
          itemTrashcan, listItem, read, time, title);
    }
    // If circle, item_line and item_trashcan exist but read does not, id is R.id.read at this
    // point and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
