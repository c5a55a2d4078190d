/*
 * Binds the row_avatar_item layout, a RelativeLayout root around one FrameLayout, to typed fields.
 * inflate creates the tree and passes it to bind. bind requires avatar_item under the root and
 * returns a binding whose two fields are set once in the constructor.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class RowAvatarItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout avatarItem;

  private RowAvatarItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout avatarItem) {
    this.rootView = rootView;
    this.avatarItem = avatarItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView attaches afterwards and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_avatar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAvatarItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The FrameLayout is looked up under the root; if it is missing, the block breaks with id
      // still set, which leads to the exception below.
      id = R.id.avatar_item;
      FrameLayout avatarItem = ViewBindings.findChildViewById(rootView, id);
      if (avatarItem == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast throws ClassCastException otherwise, and only
      // after avatar_item was found.
      return new RowAvatarItemBinding((RelativeLayout) rootView, avatarItem);
    }
    // "com.lorsara.salse:id/avatar_item" is the only name this can report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
