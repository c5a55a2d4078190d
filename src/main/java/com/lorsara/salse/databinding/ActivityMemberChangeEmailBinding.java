/*
 * Wraps the activity_member_change_email layout. inflate builds the tree from that layout, and
 * bind resolves two EditText fields, the toolbar and three TextViews by id before calling the
 * private constructor. The toolbar is kept as a nested ToolbarBaseBinding. The root RelativeLayout
 * is stored twice, as rootView and as layoutMain. Binding is all or nothing: the first absent id
 * stops it with a NullPointerException.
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

public final class ActivityMemberChangeEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etConfirmEmail;

  @NonNull
  public final EditText etEmail;

  /**
   * Same object as getRoot(); bind assigns the root here instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvMemberEmail;

  @NonNull
  public final TextView tvSubmit;

  private ActivityMemberChangeEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etConfirmEmail, @NonNull EditText etEmail,
      @NonNull RelativeLayout layoutMain, @NonNull ToolbarBaseBinding toolbar,
      @NonNull TextView tvEmail, @NonNull TextView tvMemberEmail, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etConfirmEmail = etConfirmEmail;
    this.etEmail = etEmail;
    this.layoutMain = layoutMain;
    this.toolbar = toolbar;
    this.tvEmail = tvEmail;
    this.tvMemberEmail = tvMemberEmail;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes (null, false): no parent LayoutParams and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent, as bind
    // expects.
    View root = inflater.inflate(R.layout.activity_member_change_email, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberChangeEmailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id still in "id" for the error below.
    int id;
    missingId: {
      id = R.id.et_confirm_email;
      EditText etConfirmEmail = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmEmail == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      // The cast has no null check. A root that is not a RelativeLayout throws ClassCastException
      // here, before the toolbar and the TextViews are looked up.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The field stores this nested binding, not the toolbar View found above.
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_member_email;
      TextView tvMemberEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberEmail == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActivityMemberChangeEmailBinding((RelativeLayout) rootView, etConfirmEmail,
          etEmail, layoutMain, binding_toolbar, tvEmail, tvMemberEmail, tvSubmit);
    }
    // Example: with both EditTexts and the toolbar present but tv_submit missing, every earlier
    // lookup succeeds and the message ends in id/tv_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
