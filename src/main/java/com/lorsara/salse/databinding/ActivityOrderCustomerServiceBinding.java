/*
 * Binds the order customer-service layout: a LinearLayout root holding four EditTexts, a layout
 * group, a toolbar, an included product block and five text views. bind looks up twelve children
 * by id in field order and wraps the toolbar and the product child in nested bindings as it goes.
 * It returns an instance only when every lookup succeeds and throws a NullPointerException naming
 * the first id it cannot find. rlMain is not looked up and refers to the root itself.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorsara.salse.R;

/** The views of R.layout.activity_order_customer_service that the code uses, bound as a view binding. */
public final class ActivityOrderCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etOrderEmail;

  @NonNull
  public final EditText etOrderName;

  @NonNull
  public final EditText etOrderPhoneNo;

  @NonNull
  public final EditText etOrderQuestion;

  @NonNull
  public final LinearLayout layoutBelowQuestion;

  /**
   * Nested binding built by ToolbarBaseBinding.bind from the child found under R.id.order_toolbar.
   */
  @NonNull
  public final ToolbarBaseBinding orderToolbar;

  /**
   * Nested binding built by ItemOrderProductBinding.bind from the child found under R.id.product,
   * giving access to that block's own views.
   */
  @NonNull
  public final ItemOrderProductBinding product;

  /**
   * Same object as rootView; bind passes the cast root for both fields.
   */
  @NonNull
  public final LinearLayout rlMain;

  @NonNull
  public final TextView tvMainQuestion;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvSubOrderQuestion;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private ActivityOrderCustomerServiceBinding(@NonNull LinearLayout rootView, @NonNull EditText etOrderEmail, @NonNull EditText etOrderName, @NonNull EditText etOrderPhoneNo, @NonNull EditText etOrderQuestion, @NonNull LinearLayout layoutBelowQuestion, @NonNull ToolbarBaseBinding orderToolbar, @NonNull ItemOrderProductBinding product, @NonNull LinearLayout rlMain, @NonNull TextView tvMainQuestion, @NonNull TextView tvOrderDate, @NonNull TextView tvOrderNumber, @NonNull TextView tvSubOrderQuestion, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etOrderEmail = etOrderEmail;
    this.etOrderName = etOrderName;
    this.etOrderPhoneNo = etOrderPhoneNo;
    this.etOrderQuestion = etOrderQuestion;
    this.layoutBelowQuestion = layoutBelowQuestion;
    this.orderToolbar = orderToolbar;
    this.product = product;
    this.rlMain = rlMain;
    this.tvMainQuestion = tvMainQuestion;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNumber = tvOrderNumber;
    this.tvSubOrderQuestion = tvSubOrderQuestion;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderCustomerServiceBinding bind(@NonNull View rootView) {
    // Records the id being searched so that a failed lookup can be named in the exception.
    int id;
    missingId: {
      // With et_order_name and tv_submit both missing, the search stops at et_order_name, and that
      // is the id reported.
      id = R.id.et_order_email;
      EditText etOrderEmail = ViewBindings.findChildViewById(rootView, id);
      if (etOrderEmail == null) {
        break missingId;
      }

      id = R.id.et_order_name;
      EditText etOrderName = ViewBindings.findChildViewById(rootView, id);
      if (etOrderName == null) {
        break missingId;
      }

      id = R.id.et_order_phoneNo;
      EditText etOrderPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (etOrderPhoneNo == null) {
        break missingId;
      }

      id = R.id.et_order_question;
      EditText etOrderQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etOrderQuestion == null) {
        break missingId;
      }

      id = R.id.layout_below_question;
      LinearLayout layoutBelowQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutBelowQuestion == null) {
        break missingId;
      }

      id = R.id.order_toolbar;
      View orderToolbar = ViewBindings.findChildViewById(rootView, id);
      if (orderToolbar == null) {
        break missingId;
      }
      // The toolbar is bound before product is even looked up, so an exception from
      // ToolbarBaseBinding.bind escapes before the product check.
      ToolbarBaseBinding binding_orderToolbar = ToolbarBaseBinding.bind(orderToolbar);

      id = R.id.product;
      View product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }
      // Exceptions from ItemOrderProductBinding.bind pass out uncaught, and the text views that
      // follow are then never checked.
      ItemOrderProductBinding binding_product = ItemOrderProductBinding.bind(product);

      id = R.id.tv_main_question;
      TextView tvMainQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvMainQuestion == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_sub_order_question;
      TextView tvSubOrderQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSubOrderQuestion == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // rootView is cast and passed twice, for rootView and for rlMain. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityOrderCustomerServiceBinding((LinearLayout) rootView, etOrderEmail, etOrderName, etOrderPhoneNo, etOrderQuestion, layoutBelowQuestion, binding_orderToolbar, binding_product, (LinearLayout) rootView, tvMainQuestion, tvOrderDate, tvOrderNumber, tvSubOrderQuestion, tvSubmit);
    }
    // Builds the message from the resource name of the id stored before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
