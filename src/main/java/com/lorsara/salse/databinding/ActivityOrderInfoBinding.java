/*
 * Binds the order-detail layout: a LinearLayout root holding two LinearLayouts, a TabLayout, a
 * nested toolbar binding, thirteen text views, a plain View and a ViewPager. Either inflate
 * overload creates the tree and passes it to bind. bind searches nineteen ids in field order,
 * stops at the first one it cannot find and throws a NullPointerException naming it. Only when
 * every search succeeds does it build the instance, wrapping the toolbar child in a
 * ToolbarBaseBinding along the way.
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
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.lorsara.salse.R;

/** The views of R.layout.activity_order_info that the code uses, bound as a view binding. */
public final class ActivityOrderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are camelCase forms of the ids: R.id.ll_order_preOrder becomes llOrderPreOrder,
   * while ids already in camelCase such as R.id.tvInsurance keep their spelling.
   */
  @NonNull
  public final LinearLayout llOrderPreOrder;

  @NonNull
  public final LinearLayout llSaleType;

  /**
   * Held as a TabLayout and the pager further down as a ViewPager; the binding only exposes them
   * and does not link them to each other.
   */
  @NonNull
  public final TabLayout tabs;

  /**
   * Nested binding built from the child found under R.id.toolbar, so toolbar views are reached
   * through this object rather than as direct fields.
   */
  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final TextView tvInsurance;

  @NonNull
  public final TextView tvOrderCancel;

  @NonNull
  public final TextView tvOrderChannel;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderDelivery;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderPaidAmount;

  @NonNull
  public final TextView tvOrderPayment;

  @NonNull
  public final TextView tvOrderPaymentReviewDate;

  @NonNull
  public final TextView tvOrderPreOrder;

  @NonNull
  public final TextView tvOrderQr;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTime;

  /**
   * Typed as a plain View, so only generic View calls are available on it without a cast.
   */
  @NonNull
  public final View vPreOrder;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; bind is the only caller and reaches it only after all nineteen lookups are non-null.
   */
  private ActivityOrderInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llOrderPreOrder, @NonNull LinearLayout llSaleType, @NonNull TabLayout tabs, @NonNull ToolbarBaseBinding toolbar, @NonNull TextView tvInsurance, @NonNull TextView tvOrderCancel, @NonNull TextView tvOrderChannel, @NonNull TextView tvOrderDate, @NonNull TextView tvOrderDelivery, @NonNull TextView tvOrderId, @NonNull TextView tvOrderPaidAmount, @NonNull TextView tvOrderPayment, @NonNull TextView tvOrderPaymentReviewDate, @NonNull TextView tvOrderPreOrder, @NonNull TextView tvOrderQr, @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderTime, @NonNull View vPreOrder, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.llOrderPreOrder = llOrderPreOrder;
    this.llSaleType = llSaleType;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvInsurance = tvInsurance;
    this.tvOrderCancel = tvOrderCancel;
    this.tvOrderChannel = tvOrderChannel;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderDelivery = tvOrderDelivery;
    this.tvOrderId = tvOrderId;
    this.tvOrderPaidAmount = tvOrderPaidAmount;
    this.tvOrderPayment = tvOrderPayment;
    this.tvOrderPaymentReviewDate = tvOrderPaymentReviewDate;
    this.tvOrderPreOrder = tvOrderPreOrder;
    this.tvOrderQr = tvOrderQr;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.vPreOrder = vPreOrder;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only applies the parent's layout params; addView below
    // attaches when asked, needing a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderInfoBinding bind(@NonNull View rootView) {
    // Holds the id under search, so the exception can report the one that failed.
    int id;
    // Any break here jumps to the throw, so a layout with even one missing id yields no binding at
    // all.
    missingId: {
      // The sequence follows the field order, so with tabs and view_pager both absent, tabs is the
      // id reported.
      id = R.id.ll_order_preOrder;
      LinearLayout llOrderPreOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrderPreOrder == null) {
        break missingId;
      }

      id = R.id.ll_sale_type;
      LinearLayout llSaleType = ViewBindings.findChildViewById(rootView, id);
      if (llSaleType == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Exceptions from ToolbarBaseBinding.bind propagate unchanged, and the remaining text views
      // are then not searched.
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

      id = R.id.tvInsurance;
      TextView tvInsurance = ViewBindings.findChildViewById(rootView, id);
      if (tvInsurance == null) {
        break missingId;
      }

      id = R.id.tv_order_cancel;
      TextView tvOrderCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCancel == null) {
        break missingId;
      }

      id = R.id.tv_order_channel;
      TextView tvOrderChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderChannel == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_delivery;
      TextView tvOrderDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDelivery == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_paid_amount;
      TextView tvOrderPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPaidAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_payment;
      TextView tvOrderPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPayment == null) {
        break missingId;
      }

      // This id is camelCase while its neighbours are snake_case; the lookup uses it exactly as it
      // is declared in R.id.
      id = R.id.tvOrderPaymentReviewDate;
      TextView tvOrderPaymentReviewDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPaymentReviewDate == null) {
        break missingId;
      }

      id = R.id.tv_order_preOrder;
      TextView tvOrderPreOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPreOrder == null) {
        break missingId;
      }

      id = R.id.tv_order_qr;
      TextView tvOrderQr = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderQr == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.v_preOrder;
      View vPreOrder = ViewBindings.findChildViewById(rootView, id);
      if (vPreOrder == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout; unlike some
      // sibling layouts, no field refers back to the root.
      return new ActivityOrderInfoBinding((LinearLayout) rootView, llOrderPreOrder, llSaleType, tabs, binding_toolbar, tvInsurance, tvOrderCancel, tvOrderChannel, tvOrderDate, tvOrderDelivery, tvOrderId, tvOrderPaidAmount, tvOrderPayment, tvOrderPaymentReviewDate, tvOrderPreOrder, tvOrderQr, tvOrderStatus, tvOrderTime, vPreOrder, viewPager);
    }
    // getResourceName converts the stored id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
