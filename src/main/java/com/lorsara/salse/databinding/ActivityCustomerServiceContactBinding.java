/*
 * Binds the activity_customer_service_contact layout. inflate builds it and passes its root to
 * bind, which resolves the included toolbar and two text views below that root and stores them in
 * final public fields. bind checks the toolbar first, then tv_member_page, then tv_order_page, and
 * stops at the first absent view. That view's resource name goes into a NullPointerException, so
 * callers get either a fully populated binding or no binding at all.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ActivityCustomerServiceContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final TextView tvMemberPage;

  @NonNull
  public final TextView tvOrderPage;

  private ActivityCustomerServiceContactBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBaseBinding toolbar, @NonNull TextView tvMemberPage,
      @NonNull TextView tvOrderPage) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvMemberPage = tvMemberPage;
    this.tvOrderPage = tvOrderPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerServiceContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerServiceContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false passed to inflate keeps attaching under the control of attachToParent. A true
    // value with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_customer_service_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerServiceContactBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar view is wrapped in its own binding only once it is known to exist.
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

      id = R.id.tv_member_page;
      TextView tvMemberPage = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberPage == null) {
        break missingId;
      }

      // This view is checked last, so it is reported only when the toolbar and tv_member_page are
      // both present.
      id = R.id.tv_order_page;
      TextView tvOrderPage = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPage == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type throws ClassCastException
      // instead of the missing-view exception.
      return new ActivityCustomerServiceContactBinding((LinearLayout) rootView, binding_toolbar,
          tvMemberPage, tvOrderPage);
    }
    // id still holds the failed lookup here. For example, if tv_member_page is absent, the message
    // names tv_member_page and tv_order_page is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
