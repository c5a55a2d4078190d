/*
 * Inflates the activity_order_senao_service layout and exposes its views as typed fields. The
 * inflate overloads pass the inflated root to bind. bind resolves the product and toolbar ids into
 * nested bindings, finds the TextViews, and builds the instance only when nothing is missing. A
 * missing id ends bind with a NullPointerException naming it.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ActivityOrderSenaoServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a nested ItemOrderProductBinding built from the view under R.id.product, so the
   * product row's widgets are reached through its fields.
   */
  @NonNull
  public final ItemOrderProductBinding product;

  @NonNull
  public final RelativeLayout rlMain;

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

  /**
   * The constructor is private and only stores references that bind has already checked.
   */
  private ActivityOrderSenaoServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemOrderProductBinding product, @NonNull RelativeLayout rlMain,
      @NonNull ToolbarBaseBinding toolbar, @NonNull TextView tvDesc,
      @NonNull TextView tvOrderDate, @NonNull TextView tvOrderId, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.product = product;
    this.rlMain = rlMain;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderId = tvOrderId;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSenaoServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSenaoServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's LayoutParams; attaching is done by hand below. A null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_order_senao_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSenaoServiceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.product;
      View product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }
      // ItemOrderProductBinding.bind resolves its own children relative to the product view, not
      // to this layout's root.
      ItemOrderProductBinding binding_product = ItemOrderProductBinding.bind(product);

      // rlMain is the root itself, obtained by a cast because the child lookup never matches the
      // root. A root of another class throws ClassCastException here.
      RelativeLayout rlMain = (RelativeLayout) rootView;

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

      // rootView and rlMain receive the same RelativeLayout object.
      return new ActivityOrderSenaoServiceBinding((RelativeLayout) rootView, binding_product,
          rlMain, binding_toolbar, tvDesc, tvOrderDate, tvOrderId, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id holds whichever lookup broke out of the block, such as R.id.tv_desc when that view is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
