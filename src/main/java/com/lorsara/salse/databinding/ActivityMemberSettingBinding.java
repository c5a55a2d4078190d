/*
 * Binds activity_member_setting: a RelativeLayout root, a nested RelativeLayout, a Button, three
 * TextViews and a nested toolbar binding. inflate creates the tree and passes its root to bind.
 * bind resolves the ids in turn and builds the instance only when all are found; otherwise it
 * throws, naming the first missing id. layoutMain is the root itself.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ActivityMemberSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as getRoot(); bind assigns the root here instead of searching by id.
   */
  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutNotification;

  /**
   * The view with id mSwitch must be a Button or a subclass: the lookup returns it with that
   * static type, and any other type fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final Button mSwitch;

  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvNewsletter;

  @NonNull
  public final TextView tvVersion;

  private ActivityMemberSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutMain, @NonNull RelativeLayout layoutNotification,
      @NonNull Button mSwitch, @NonNull ToolbarBaseBinding toolbar, @NonNull TextView tv,
      @NonNull TextView tvNewsletter, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.layoutMain = layoutMain;
    this.layoutNotification = layoutNotification;
    this.mSwitch = mSwitch;
    this.toolbar = toolbar;
    this.tv = tv;
    this.tvNewsletter = tvNewsletter;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; attaching is done below, and attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_member_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      // Taken from the root with no id check, so nothing can break before id is first assigned
      // below; a non-RelativeLayout root throws ClassCastException here.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.layout_notification;
      RelativeLayout layoutNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotification == null) {
        break missingId;
      }

      // Each lookup sets id first, so a break reports exactly the view that was not found; here
      // that would be mSwitch.
      id = R.id.mSwitch;
      Button mSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only the toolbar's own presence is checked here; its inner views are resolved by
      // ToolbarBaseBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_newsletter;
      TextView tvNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsletter == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivityMemberSettingBinding((RelativeLayout) rootView, layoutMain,
          layoutNotification, mSwitch, binding_toolbar, tv, tvNewsletter, tvVersion);
    }
    // The id left by the failed lookup is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
