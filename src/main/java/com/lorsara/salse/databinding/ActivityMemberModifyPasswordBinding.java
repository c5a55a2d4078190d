/*
 * Binds the password-change screen's layout to typed, non-null view references, so callers reach
 * its views without looking them up by ID. Either inflate overload inflates the layout and passes
 * the root to bind. Callers may also call bind directly on a root they inflated themselves. bind
 * resolves each child in a fixed order, wraps the toolbar child in a nested binding and fills the
 * private constructor. A missing child ends binding with a NullPointerException, so an instance
 * that is returned has every field set.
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

public final class ActivityMemberModifyPasswordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; layoutMain holds the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etConfirmNewPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivConfirmNewPasswordStatus;

  @NonNull
  public final ImageView ivNewPasswordStatus;

  @NonNull
  public final ImageView ivPasswordStatus;

  @NonNull
  public final RelativeLayout layoutMain;

  /**
   * A nested binding for the toolbar rather than a View; the toolbar's own children are reached
   * through it.
   */
  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * constructor just stores the references.
   */
  private ActivityMemberModifyPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etConfirmNewPassword, @NonNull EditText etNewPassword,
      @NonNull EditText etPassword, @NonNull ImageView ivConfirmNewPasswordStatus,
      @NonNull ImageView ivNewPasswordStatus, @NonNull ImageView ivPasswordStatus,
      @NonNull RelativeLayout layoutMain, @NonNull ToolbarBaseBinding toolbar,
      @NonNull TextView tvPassword, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etConfirmNewPassword = etConfirmNewPassword;
    this.etNewPassword = etNewPassword;
    this.etPassword = etPassword;
    this.ivConfirmNewPasswordStatus = ivConfirmNewPasswordStatus;
    this.ivNewPasswordStatus = ivNewPasswordStatus;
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
  public static ActivityMemberModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from the parent
    // without adding the view. The add happens below only on request. Calling with attachToParent
    // true and a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_member_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberModifyPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by ID.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the ID that failed.
    // A full pass returns from inside the block and never reaches the throw after it.
    missingId: {
      id = R.id.et_confirm_new_password;
      EditText etConfirmNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmNewPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_confirm_new_password_status;
      ImageView ivConfirmNewPasswordStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmNewPasswordStatus == null) {
        break missingId;
      }

      id = R.id.iv_new_password_status;
      ImageView ivNewPasswordStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivNewPasswordStatus == null) {
        break missingId;
      }

      id = R.id.iv_password_status;
      ImageView ivPasswordStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordStatus == null) {
        break missingId;
      }

      // layoutMain is not searched for, because it is the root itself and findChildViewById looks
      // only beneath the root. A root that is not a RelativeLayout fails here with
      // ClassCastException, not with the missing-view error.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the toolbar's presence is checked here; anything its children need is left to
      // ToolbarBaseBinding.bind.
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

      // Arguments are positional and several share a type, so swapping two EditTexts would still
      // compile but would bind the wrong views.
      return new ActivityMemberModifyPasswordBinding((RelativeLayout) rootView,
          etConfirmNewPassword, etNewPassword, etPassword, ivConfirmNewPasswordStatus,
          ivNewPasswordStatus, ivPasswordStatus, layoutMain, binding_toolbar, tvPassword, tvSubmit);
    }
    // getResourceName gives the package:type/entry form. For example, if et_new_password is the
    // first lookup to fail, the message ends in id/et_new_password, even if later views are also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
