/*
 * Gives typed access to the activity_member_delete_check_list layout. inflate builds it, and bind
 * resolves six ConstraintLayout containers, the toolbar and thirteen TextViews by id, then passes
 * the root plus these twenty to the private constructor. The toolbar is kept as a nested
 * ToolbarBaseBinding. For each of BonusPoints, Coupons, ETickets, IncompleteOrders, RefundOrders
 * and VCash there is a cl* container, a tvTitle* view and a tv* view; tvDeleteAccount has no such
 * counterparts. No field aliases the root, which is reachable only through getRoot. A single
 * missing id aborts with a NullPointerException naming it, so callers get every view or none.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ActivityMemberDeleteCheckListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the return type to ConstraintLayout; bind fills it
   * by casting the root it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of the six cl* containers. bind checks all six before the toolbar and the TextViews, so a
   * missing container is reported ahead of any TextView.
   */
  @NonNull
  public final ConstraintLayout clBonusPoints;

  @NonNull
  public final ConstraintLayout clCoupons;

  @NonNull
  public final ConstraintLayout clETickets;

  @NonNull
  public final ConstraintLayout clIncompleteOrders;

  @NonNull
  public final ConstraintLayout clRefundOrders;

  @NonNull
  public final ConstraintLayout clVCash;

  /**
   * Nested binding built from the view found under R.id.toolbar, not that View itself.
   */
  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final TextView tvBonusPoints;

  @NonNull
  public final TextView tvCoupons;

  /**
   * The only TextView with no cl* or tvTitle* counterpart of the same suffix.
   */
  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvETickets;

  @NonNull
  public final TextView tvIncompleteOrders;

  @NonNull
  public final TextView tvRefundOrders;

  @NonNull
  public final TextView tvTitleBonusPoints;

  @NonNull
  public final TextView tvTitleCoupons;

  @NonNull
  public final TextView tvTitleETickets;

  @NonNull
  public final TextView tvTitleIncompleteOrders;

  @NonNull
  public final TextView tvTitleRefundOrders;

  @NonNull
  public final TextView tvTitleVCash;

  @NonNull
  public final TextView tvVCash;

  /**
   * Private, so instances come only from bind. Thirteen parameters are TextViews and six are
   * ConstraintLayouts, so the call in bind must keep this exact order: swapping two of the same
   * type compiles but binds the wrong views.
   */
  private ActivityMemberDeleteCheckListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBonusPoints, @NonNull ConstraintLayout clCoupons,
      @NonNull ConstraintLayout clETickets, @NonNull ConstraintLayout clIncompleteOrders,
      @NonNull ConstraintLayout clRefundOrders, @NonNull ConstraintLayout clVCash,
      @NonNull ToolbarBaseBinding toolbar, @NonNull TextView tvBonusPoints,
      @NonNull TextView tvCoupons, @NonNull TextView tvDeleteAccount, @NonNull TextView tvETickets,
      @NonNull TextView tvIncompleteOrders, @NonNull TextView tvRefundOrders,
      @NonNull TextView tvTitleBonusPoints, @NonNull TextView tvTitleCoupons,
      @NonNull TextView tvTitleETickets, @NonNull TextView tvTitleIncompleteOrders,
      @NonNull TextView tvTitleRefundOrders, @NonNull TextView tvTitleVCash,
      @NonNull TextView tvVCash) {
    this.rootView = rootView;
    this.clBonusPoints = clBonusPoints;
    this.clCoupons = clCoupons;
    this.clETickets = clETickets;
    this.clIncompleteOrders = clIncompleteOrders;
    this.clRefundOrders = clRefundOrders;
    this.clVCash = clVCash;
    this.toolbar = toolbar;
    this.tvBonusPoints = tvBonusPoints;
    this.tvCoupons = tvCoupons;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvETickets = tvETickets;
    this.tvIncompleteOrders = tvIncompleteOrders;
    this.tvRefundOrders = tvRefundOrders;
    this.tvTitleBonusPoints = tvTitleBonusPoints;
    this.tvTitleCoupons = tvTitleCoupons;
    this.tvTitleETickets = tvTitleETickets;
    this.tvTitleIncompleteOrders = tvTitleIncompleteOrders;
    this.tvTitleRefundOrders = tvTitleRefundOrders;
    this.tvTitleVCash = tvTitleVCash;
    this.tvVCash = tvVCash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberDeleteCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): detached, with no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberDeleteCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root rather than parent; a
    // non-null parent still lends its LayoutParams.
    View root = inflater.inflate(R.layout.activity_member_delete_check_list, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberDeleteCheckListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id still in "id" for the error below.
    int id;
    missingId: {
      // Lookups follow field-name order: the six containers, then the toolbar, then the TextViews
      // from tvBonusPoints to tvVCash. That order decides which id an error names when several are
      // missing.
      id = R.id.clBonusPoints;
      ConstraintLayout clBonusPoints = ViewBindings.findChildViewById(rootView, id);
      if (clBonusPoints == null) {
        break missingId;
      }

      id = R.id.clCoupons;
      ConstraintLayout clCoupons = ViewBindings.findChildViewById(rootView, id);
      if (clCoupons == null) {
        break missingId;
      }

      id = R.id.clETickets;
      ConstraintLayout clETickets = ViewBindings.findChildViewById(rootView, id);
      if (clETickets == null) {
        break missingId;
      }

      id = R.id.clIncompleteOrders;
      ConstraintLayout clIncompleteOrders = ViewBindings.findChildViewById(rootView, id);
      if (clIncompleteOrders == null) {
        break missingId;
      }

      id = R.id.clRefundOrders;
      ConstraintLayout clRefundOrders = ViewBindings.findChildViewById(rootView, id);
      if (clRefundOrders == null) {
        break missingId;
      }

      id = R.id.clVCash;
      ConstraintLayout clVCash = ViewBindings.findChildViewById(rootView, id);
      if (clVCash == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only checked for presence as a plain View; the nested binding made from it on the next
      // step is what the field stores.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before any TextView lookup, so any exception it throws comes before the thirteen
      // TextView ids are checked.
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

      id = R.id.tvBonusPoints;
      TextView tvBonusPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusPoints == null) {
        break missingId;
      }

      id = R.id.tvCoupons;
      TextView tvCoupons = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupons == null) {
        break missingId;
      }

      // Looked up in the same pass as the paired TextViews even though it has no container of its
      // own; a missing tvDeleteAccount still fails the whole bind.
      id = R.id.tvDeleteAccount;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tvETickets;
      TextView tvETickets = ViewBindings.findChildViewById(rootView, id);
      if (tvETickets == null) {
        break missingId;
      }

      id = R.id.tvIncompleteOrders;
      TextView tvIncompleteOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvIncompleteOrders == null) {
        break missingId;
      }

      id = R.id.tvRefundOrders;
      TextView tvRefundOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundOrders == null) {
        break missingId;
      }

      id = R.id.tvTitleBonusPoints;
      TextView tvTitleBonusPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBonusPoints == null) {
        break missingId;
      }

      id = R.id.tvTitleCoupons;
      TextView tvTitleCoupons = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCoupons == null) {
        break missingId;
      }

      id = R.id.tvTitleETickets;
      TextView tvTitleETickets = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleETickets == null) {
        break missingId;
      }

      id = R.id.tvTitleIncompleteOrders;
      TextView tvTitleIncompleteOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleIncompleteOrders == null) {
        break missingId;
      }

      id = R.id.tvTitleRefundOrders;
      TextView tvTitleRefundOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRefundOrders == null) {
        break missingId;
      }

      id = R.id.tvTitleVCash;
      TextView tvTitleVCash = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVCash == null) {
        break missingId;
      }

      id = R.id.tvVCash;
      TextView tvVCash = ViewBindings.findChildViewById(rootView, id);
      if (tvVCash == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after every lookup succeeded. A root of
      // another type throws ClassCastException rather than the missing-view error.
      return new ActivityMemberDeleteCheckListBinding((ConstraintLayout) rootView, clBonusPoints,
          clCoupons, clETickets, clIncompleteOrders, clRefundOrders, clVCash, binding_toolbar,
          tvBonusPoints, tvCoupons, tvDeleteAccount, tvETickets, tvIncompleteOrders, tvRefundOrders,
          tvTitleBonusPoints, tvTitleCoupons, tvTitleETickets, tvTitleIncompleteOrders,
          tvTitleRefundOrders, tvTitleVCash, tvVCash);
    }
    // Example: if clVCash and tvDeleteAccount are both absent, the block exits at clVCash, so the
    // message ends in id/clVCash and tvDeleteAccount is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
