/*
 * Gives typed access to the views of the activity_order_proof_of_purchase layout: a scrolling
 * body, seven labels for date, invoice, number and product details, an apply label and an included
 * toolbar, under a RelativeLayout root. inflate builds the tree and passes it to bind, which
 * resolves each required view by id in a fixed order and then builds the instance through the
 * private constructor, so no field of a returned binding is null. The first view not found ends
 * the lookup with an exception.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ActivityOrderProofOfPurchaseBinding implements ViewBinding {
  /**
   * Not the same view as llMain: here llMain is a descendant found by id, while this field is the
   * root passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInvoice;

  @NonNull
  public final TextView tvInvoiceDate;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvProductAmount;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductNumber;

  private ActivityOrderProofOfPurchaseBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llMain, @NonNull ScrollView sv, @NonNull ToolbarBaseBinding toolbar,
      @NonNull TextView tvApply, @NonNull TextView tvDate, @NonNull TextView tvInvoice,
      @NonNull TextView tvInvoiceDate, @NonNull TextView tvNo, @NonNull TextView tvProductAmount,
      @NonNull TextView tvProductName, @NonNull TextView tvProductNumber) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.sv = sv;
    this.toolbar = toolbar;
    this.tvApply = tvApply;
    this.tvDate = tvDate;
    this.tvInvoice = tvInvoice;
    this.tvInvoiceDate = tvInvoiceDate;
    this.tvNo = tvNo;
    this.tvProductAmount = tvProductAmount;
    this.tvProductName = tvProductName;
    this.tvProductNumber = tvProductNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderProofOfPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderProofOfPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params because attachToRoot is false, so bind always
    // receives the layout root itself.
    View root = inflater.inflate(R.layout.activity_order_proof_of_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderProofOfPurchaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // llMain is looked up below the root, not taken from it, so it must be a LinearLayout nested
      // inside the RelativeLayout root.
      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.sv;
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's own views are bound only once the toolbar view exists, so its absence is
      // reported under R.id.toolbar and not from inside the nested binding.
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_invoice;
      TextView tvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoice == null) {
        break missingId;
      }

      id = R.id.tv_invoice_date;
      TextView tvInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceDate == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_product_amount;
      TextView tvProductAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAmount == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_number;
      TextView tvProductNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNumber == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed, so a root that is not a
      // RelativeLayout shows up as ClassCastException rather than the missing-view message.
      return new ActivityOrderProofOfPurchaseBinding((RelativeLayout) rootView, llMain, sv,
          binding_toolbar, tvApply, tvDate, tvInvoice, tvInvoiceDate, tvNo, tvProductAmount,
          tvProductName, tvProductNumber);
    }
    // After a break, id is the first unresolved id; with tv_no absent, for instance, the message
    // ends with the resource name for id/tv_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
