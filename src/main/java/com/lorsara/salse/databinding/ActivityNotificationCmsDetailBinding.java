/*
 * Binds the activity_notification_cms_detail layout. inflate produces the root and passes it to
 * bind, which resolves the required children by id in order and throws on the first one that is
 * absent. Two sub-layouts, the detail top area and the toolbar, are wrapped in their own binding
 * classes. The listItem field is the root itself rather than a looked-up child.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ActivityNotificationCmsDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ItemNotificationCmsDetailTopBinding detailTopLayout;

  /**
   * The same object as the root returned by getRoot(), not a separate child view.
   */
  @NonNull
  public final RelativeLayout listItem;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final ToolbarBaseBinding toolbar;

  private ActivityNotificationCmsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemNotificationCmsDetailTopBinding detailTopLayout,
      @NonNull RelativeLayout listItem, @NonNull RecyclerView recycleView,
      @NonNull ToolbarBaseBinding toolbar) {
    this.rootView = rootView;
    this.detailTopLayout = detailTopLayout;
    this.listItem = listItem;
    this.recycleView = recycleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationCmsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationCmsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off in the inflate call and done below with addView, so attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notification_cms_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationCmsDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.detail_top_layout;
      View detailTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailTopLayout == null) {
        break missingId;
      }
      // The found view is wrapped before lookup goes on, so the field holds the nested binding and
      // not the raw view.
      ItemNotificationCmsDetailTopBinding binding_detailTopLayout = ItemNotificationCmsDetailTopBinding.bind(detailTopLayout);

      // No lookup here: the root is cast to RelativeLayout, so a root of another type throws
      // ClassCastException at this point, before recycle_view or toolbar are checked.
      RelativeLayout listItem = (RelativeLayout) rootView;

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

      return new ActivityNotificationCmsDetailBinding((RelativeLayout) rootView,
          binding_detailTopLayout, listItem, recycleView, binding_toolbar);
    }
    // getResourceName turns the saved int id back into its resource name, so the message names the
    // lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
