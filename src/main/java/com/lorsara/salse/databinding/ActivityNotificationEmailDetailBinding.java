/*
 * Binds the activity_notification_email_detail layout, whose RelativeLayout root holds a detail
 * top sub-layout, a toolbar and a SafeWebView. inflate builds the root and passes it to bind. bind
 * checks the children by id in order and throws NullPointerException naming the first one it
 * cannot find. The two sub-layouts become nested bindings, and listItem is the root itself.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;
import com.lorsara.salse.views.component.SafeWebView;

public final class ActivityNotificationEmailDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ItemNotificationEmailDetailTopBinding detailTopLayout;

  /**
   * Refers to the same object as the root, since bind assigns the cast root to it.
   */
  @NonNull
  public final RelativeLayout listItem;

  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final SafeWebView webview;

  private ActivityNotificationEmailDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemNotificationEmailDetailTopBinding detailTopLayout,
      @NonNull RelativeLayout listItem, @NonNull ToolbarBaseBinding toolbar,
      @NonNull SafeWebView webview) {
    this.rootView = rootView;
    this.detailTopLayout = detailTopLayout;
    this.listItem = listItem;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationEmailDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationEmailDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params; attaching happens in the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notification_email_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationEmailDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.detail_top_layout;
      View detailTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailTopLayout == null) {
        break missingId;
      }
      ItemNotificationEmailDetailTopBinding binding_detailTopLayout = ItemNotificationEmailDetailTopBinding.bind(detailTopLayout);

      // The cast runs before the toolbar and webview checks, so a root that is not a
      // RelativeLayout fails with ClassCastException even if a child is also missing.
      RelativeLayout listItem = (RelativeLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

      id = R.id.webview;
      // The declared type makes the generic lookup cast its result, so a view of another class
      // under the id webview throws ClassCastException instead of the missing-view exception.
      SafeWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityNotificationEmailDetailBinding((RelativeLayout) rootView,
          binding_detailTopLayout, listItem, binding_toolbar, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
