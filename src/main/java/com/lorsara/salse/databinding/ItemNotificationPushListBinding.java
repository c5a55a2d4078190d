/*
 * Binds a push notification list row with the same views as the email row plus subtitle, eight in
 * all, one of them the root as listItem. inflate loads the layout and passes the root to bind.
 * bind looks up seven child ids in a fixed order and builds the binding only when all are found;
 * otherwise it throws with the first missing id. The fields are final and set once, so a binding
 * keeps pointing at the views it was built with.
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

public final class ItemNotificationPushListBinding implements ViewBinding {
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
  public final TextView subtitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Private; bind supplies rootView twice, as rootView and as listItem.
   */
  private ItemNotificationPushListBinding(@NonNull RelativeLayout rootView, @NonNull TextView circle,
      @NonNull ImageView itemLine, @NonNull ImageView itemTrashcan,
      @NonNull RelativeLayout listItem, @NonNull TextView read, @NonNull TextView subtitle,
      @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.circle = circle;
    this.itemLine = itemLine;
    this.itemTrashcan = itemTrashcan;
    this.listItem = listItem;
    this.read = read;
    this.subtitle = subtitle;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationPushListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned row has no parent layout params until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationPushListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since the row is added with parent.addView
    // after inflating detached.
    View root = inflater.inflate(R.layout.item_notification_push_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationPushListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.circle;
      TextView circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.item_line;
      ImageView itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      // Ids such as time and item_line are also used by other row layouts. The search is limited
      // to this root, so views of other rows with the same id are never picked up.
      id = R.id.item_trashcan;
      ImageView itemTrashcan = ViewBindings.findChildViewById(rootView, id);
      if (itemTrashcan == null) {
        break missingId;
      }

      // Casting instead of looking up is required because findChildViewById never matches the root
      // itself.
      RelativeLayout listItem = (RelativeLayout) rootView;

      id = R.id.read;
      TextView read = ViewBindings.findChildViewById(rootView, id);
      if (read == null) {
        break missingId;
      }

      // subtitle is checked after read, so a row missing both reports read.
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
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

      return new ItemNotificationPushListBinding((RelativeLayout) rootView, circle, itemLine,
          itemTrashcan, listItem, read, subtitle, time, title);
    }
    // Thrown as NullPointerException carrying the full resource name of the first absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
