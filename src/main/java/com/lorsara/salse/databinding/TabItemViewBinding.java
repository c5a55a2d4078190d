/*
 * Binds the tab_item_view layout, a ConstraintLayout root holding an icon and a title, to typed
 * fields. inflate builds the tree and hands it to bind. bind looks up tabIcon and tabTitle and
 * also exposes the root as tabRootView, the same object getRoot returns. A missing child ends in a
 * NullPointerException naming its ID.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class TabItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final ConstraintLayout tabRootView;

  @NonNull
  public final TextView tabTitle;

  private TabItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tabIcon,
      @NonNull ConstraintLayout tabRootView, @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tabRootView = tabRootView;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tab_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go tabIcon then tabTitle, so if both are absent only tabIcon is reported.
    missingId: {
      id = R.id.tabIcon;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      // The root is cast between the two lookups. A root that is not a ConstraintLayout therefore
      // throws ClassCastException once tabIcon is found, before tabTitle is checked.
      ConstraintLayout tabRootView = (ConstraintLayout) rootView;

      id = R.id.tabTitle;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      return new TabItemViewBinding((ConstraintLayout) rootView, tabIcon, tabRootView, tabTitle);
    }
    // id holds the ID of the failed lookup, and getResourceName gives its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
