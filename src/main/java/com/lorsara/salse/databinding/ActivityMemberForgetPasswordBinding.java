/*
 * Gives typed, final references to the forget-password screen: its account and email inputs, their
 * labels, the submit text and a nested toolbar. inflate inflates the layout without attaching,
 * optionally adds it to the parent, then hands the root to bind. bind can also be called directly
 * on an existing view that holds this layout. It returns only when every required id resolves, and
 * otherwise throws naming the first missing one.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ActivityMemberForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etEmail;

  /**
   * This is the same object as the root view, reachable both here and through getRoot.
   */
  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvSubmit;

  private ActivityMemberForgetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etAccount, @NonNull EditText etEmail,
      @NonNull RelativeLayout layoutMain, @NonNull ToolbarBaseBinding toolbar,
      @NonNull TextView tvAccount, @NonNull TextView tvEmail, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etEmail = etEmail;
    this.layoutMain = layoutMain;
    this.toolbar = toolbar;
    this.tvAccount = tvAccount;
    this.tvEmail = tvEmail;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent provide layout params, while the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_member_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberForgetPasswordBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // This layout uses snake_case ids, while the fields use camelCase names. A break leaves id
    // holding the lookup that failed.
    missingId: {
      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      // There is no lookup here because layoutMain is the root itself and cannot be missing. The
      // cast still throws ClassCastException if rootView is not a RelativeLayout.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActivityMemberForgetPasswordBinding((RelativeLayout) rootView, etAccount, etEmail,
          layoutMain, binding_toolbar, tvAccount, tvEmail, tvSubmit);
    }
    // Reached only through a break. The message ends with the resource name of the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
