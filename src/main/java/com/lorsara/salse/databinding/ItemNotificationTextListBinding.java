/*
 * Binds the simplest notification row: a divider image, a title and a time, with the root
 * RelativeLayout also exposed as listItem. inflate loads the layout and passes the root to bind.
 * bind checks the three child ids in order and builds the binding or throws naming the first that
 * is absent.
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

public final class ItemNotificationTextListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemLine;

  @NonNull
  public final RelativeLayout listItem;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ItemNotificationTextListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemLine, @NonNull RelativeLayout listItem, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.itemLine = itemLine;
    this.listItem = listItem;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationTextListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params; the caller must attach the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationTextListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the row, not the parent, comes back; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_notification_text_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationTextListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.item_line;
      ImageView itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      // A non-RelativeLayout root fails here with ClassCastException, after item_line was already
      // found.
      RelativeLayout listItem = (RelativeLayout) rootView;

      // If time and title are both absent, time is reported because it is checked first.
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

      return new ItemNotificationTextListBinding((RelativeLayout) rootView, itemLine, listItem,
          time, title);
    }
    // id holds the last value assigned before the break, so the message names the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
