/*
 * Binds the top block of an email notification detail view, exposing four TextViews plus the root
 * RelativeLayout as detailTopLayout. inflate loads the layout and hands its root to bind. bind
 * checks the four child ids in turn and either returns a binding or throws naming the first absent
 * one.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ItemNotificationEmailDetailTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout detailTopLayout;

  @NonNull
  public final TextView summaryTag;

  @NonNull
  public final TextView timeTag;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTime;

  private ItemNotificationEmailDetailTopBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout detailTopLayout, @NonNull TextView summaryTag,
      @NonNull TextView timeTag, @NonNull TextView tvSummary, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.detailTopLayout = detailTopLayout;
    this.summaryTag = summaryTag;
    this.timeTag = timeTag;
    this.tvSummary = tvSummary;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationEmailDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationEmailDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; when attachToParent is true it is added by hand
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_notification_email_detail_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationEmailDetailTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The root is cast rather than looked up, since findChildViewById only searches beneath the
      // root. This cast runs before any child check, so a root of the wrong type fails first.
      RelativeLayout detailTopLayout = (RelativeLayout) rootView;

      // With summaryTag present but timeTag and tv_time both missing, the check order makes
      // timeTag the id named in the exception.
      id = R.id.summaryTag;
      TextView summaryTag = ViewBindings.findChildViewById(rootView, id);
      if (summaryTag == null) {
        break missingId;
      }

      id = R.id.timeTag;
      TextView timeTag = ViewBindings.findChildViewById(rootView, id);
      if (timeTag == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemNotificationEmailDetailTopBinding((RelativeLayout) rootView, detailTopLayout,
          summaryTag, timeTag, tvSummary, tvTime);
    }
    // Reached only through a break, so id holds exactly the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
