/*
 * Wraps an inflated R.layout.activity_order_vendor tree and exposes eleven of its child views as
 * final fields. Two of these fields, product and toolbar, are nested bindings rather than raw
 * views. Both inflate overloads end in bind, which looks each view up by id in a fixed order and
 * calls the private constructor only after every lookup succeeds. The first missing view stops the
 * chain with a NullPointerException that names its id, so a returned binding never holds a null
 * field. The LinearLayout root stays private and is reached through getRoot.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorsara.salse.R;

/** The views of R.layout.activity_order_vendor that the code uses, bound as a view binding. */
public final class ActivityOrderVendorBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the given root to that class; getRoot returns this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVendorPhone;

  /**
   * Holds a binding, not a view: bind passes the view found under R.id.product to
   * ItemOrderProductBinding.bind and stores the result here, and it does the same for toolbar
   * below.
   */
  @NonNull
  public final ItemOrderProductBinding product;

  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvVendorAddress;

  @NonNull
  public final TextView tvVendorFax;

  @NonNull
  public final TextView tvVendorName;

  @NonNull
  public final TextView tvVendorPhone;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed a
   * null check there.
   */
  private ActivityOrderVendorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVendorPhone, @NonNull ItemOrderProductBinding product, @NonNull ToolbarBaseBinding toolbar, @NonNull TextView tvDesc, @NonNull TextView tvOrderDate, @NonNull TextView tvOrderId, @NonNull TextView tvSubmit, @NonNull TextView tvVendorAddress, @NonNull TextView tvVendorFax, @NonNull TextView tvVendorName, @NonNull TextView tvVendorPhone) {
    this.rootView = rootView;
    this.ivVendorPhone = ivVendorPhone;
    this.product = product;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderId = tvOrderId;
    this.tvSubmit = tvSubmit;
    this.tvVendorAddress = tvVendorAddress;
    this.tvVendorFax = tvVendorFax;
    this.tvVendorName = tvVendorName;
    this.tvVendorPhone = tvVendorPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderVendorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is built without a container's layout params and
    // is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderVendorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always gets false and attaching is done by addView, so the view is added at most
    // once. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_order_vendor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderVendorBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the id being searched.
    // The code after the block runs only on that path, because a full match returns from inside.
    missingId: {
      id = R.id.iv_vendor_phone;
      ImageView ivVendorPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivVendorPhone == null) {
        break missingId;
      }

      id = R.id.product;
      View product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before tv_desc and the later ids
      // are checked.
      ItemOrderProductBinding binding_product = ItemOrderProductBinding.bind(product);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_vendor_address;
      TextView tvVendorAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvVendorAddress == null) {
        break missingId;
      }

      id = R.id.tv_vendor_fax;
      TextView tvVendorFax = ViewBindings.findChildViewById(rootView, id);
      if (tvVendorFax == null) {
        break missingId;
      }

      id = R.id.tv_vendor_name;
      TextView tvVendorName = ViewBindings.findChildViewById(rootView, id);
      if (tvVendorName == null) {
        break missingId;
      }

      id = R.id.tv_vendor_phone;
      TextView tvVendorPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvVendorPhone == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root that is not a LinearLayout fails
      // with ClassCastException, not the missing-view message.
      return new ActivityOrderVendorBinding((LinearLayout) rootView, ivVendorPhone, binding_product, binding_toolbar, tvDesc, tvOrderDate, tvOrderId, tvSubmit, tvVendorAddress, tvVendorFax, tvVendorName, tvVendorPhone);
    }
    // For example, if tv_order_date is absent, id still equals R.id.tv_order_date here.
    // getResourceName turns it into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
