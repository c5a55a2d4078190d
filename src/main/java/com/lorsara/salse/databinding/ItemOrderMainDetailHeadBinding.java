/*
 * Binds the head of an order detail view: two icons, an invoice label, a header LinearLayout, a
 * RecyclerView, two RelativeLayout groups and a divider view. The root RelativeLayout is reachable
 * only through getRoot. inflate loads the layout and hands its root to bind. bind looks up all
 * eight children in order and throws, naming the first missing id, before any binding exists.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ItemOrderMainDetailHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivInvoice;

  @NonNull
  public final ImageView ivTrack;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlInvoice;

  @NonNull
  public final RelativeLayout rlLogistic;

  @NonNull
  public final TextView tvInvoice;

  /**
   * Typed as a plain View, so any widget class with id v_line is accepted; only its absence fails
   * the bind.
   */
  @NonNull
  public final View vLine;

  /**
   * Private; reachable only after bind has found all eight children.
   */
  private ItemOrderMainDetailHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivInvoice, @NonNull ImageView ivTrack, @NonNull LinearLayout llHeader,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlInvoice,
      @NonNull RelativeLayout rlLogistic, @NonNull TextView tvInvoice, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivInvoice = ivInvoice;
    this.ivTrack = ivTrack;
    this.llHeader = llHeader;
    this.recyclerView = recyclerView;
    this.rlInvoice = rlInvoice;
    this.rlLogistic = rlLogistic;
    this.tvInvoice = tvInvoice;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderMainDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderMainDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand when asked; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_order_main_detail_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderMainDetailHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The root is cast only when the binding is built, after all lookups. A root that is not a
      // RelativeLayout but has every child therefore fails last, with ClassCastException.
      id = R.id.iv_invoice;
      ImageView ivInvoice = ViewBindings.findChildViewById(rootView, id);
      if (ivInvoice == null) {
        break missingId;
      }

      id = R.id.iv_track;
      ImageView ivTrack = ViewBindings.findChildViewById(rootView, id);
      if (ivTrack == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_invoice;
      RelativeLayout rlInvoice = ViewBindings.findChildViewById(rootView, id);
      if (rlInvoice == null) {
        break missingId;
      }

      id = R.id.rl_logistic;
      RelativeLayout rlLogistic = ViewBindings.findChildViewById(rootView, id);
      if (rlLogistic == null) {
        break missingId;
      }

      id = R.id.tv_invoice;
      TextView tvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoice == null) {
        break missingId;
      }

      // Any view class passes here, so this lookup can fail only through a missing id, never
      // through a wrong type.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemOrderMainDetailHeadBinding((RelativeLayout) rootView, ivInvoice, ivTrack,
          llHeader, recyclerView, rlInvoice, rlLogistic, tvInvoice, vLine);
    }
    // Thrown as NullPointerException with the package-qualified name of the first id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
