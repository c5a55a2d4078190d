/*
 * Binds activity_member_change_password to typed fields. inflate builds the tree, and bind looks
 * up two EditTexts, two ImageViews, the toolbar and two TextViews by id. It reuses the root
 * RelativeLayout as layoutMain and hands everything to the private constructor. The first absent
 * id ends bind with a NullPointerException naming it, so callers get every view or none.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ActivityMemberChangePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivConfirmPasswordStatus;

  @NonNull
  public final ImageView ivPasswordStatus;

  /**
   * Holds the root itself, the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so instances come only from bind. Several arguments share a type (two EditTexts, two
   * ImageViews, two TextViews), so if the call in bind swapped two of them it would still compile
   * but wire the wrong views.
   */
  private ActivityMemberChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etConfirmPassword, @NonNull EditText etPassword,
      @NonNull ImageView ivConfirmPasswordStatus, @NonNull ImageView ivPasswordStatus,
      @NonNull RelativeLayout layoutMain, @NonNull ToolbarBaseBinding toolbar,
      @NonNull TextView tvPassword, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.ivConfirmPasswordStatus = ivConfirmPasswordStatus;
    this.ivPasswordStatus = ivPasswordStatus;
    this.layoutMain = layoutMain;
    this.toolbar = toolbar;
    this.tvPassword = tvPassword;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent; a non-null
    // parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_member_change_password, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberChangePasswordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id still in "id" for the error below.
    int id;
    missingId: {
      id = R.id.et_confirm_password;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_confirm_password_status;
      ImageView ivConfirmPasswordStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmPasswordStatus == null) {
        break missingId;
      }

      id = R.id.iv_password_status;
      ImageView ivPasswordStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordStatus == null) {
        break missingId;
      }

      // Unchecked cast of the root. A non-RelativeLayout root throws ClassCastException here,
      // after both ImageViews are found but before the toolbar lookup.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar View is only checked for presence above; this nested binding is what the field
      // keeps.
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly, because same-typed neighbours such as
      // etConfirmPassword and etPassword cannot be told apart by the compiler.
      return new ActivityMemberChangePasswordBinding((RelativeLayout) rootView, etConfirmPassword,
          etPassword, ivConfirmPasswordStatus, ivPasswordStatus, layoutMain, binding_toolbar,
          tvPassword, tvSubmit);
    }
    // Lookups run in field-name order. For example, if et_password and tv_submit are both missing,
    // only et_password is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
