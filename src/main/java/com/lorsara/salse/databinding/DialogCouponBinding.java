/*
 * Binds the coupon dialog layout to typed fields, so callers reach its fifteen named child views
 * and its root without looking them up. inflate builds the view tree and passes it to bind, or
 * bind is called directly on a tree the caller already has. bind resolves each child by id in a
 * fixed order and constructs the binding only once every child is found. The root must be a
 * ConstraintLayout because bind casts it, and the binding holds that root twice: in the private
 * field behind getRoot and in the public rootView field.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class DialogCouponBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind sets it to the same object as the public
   * rootView field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final ConstraintLayout clCart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not found by id: bind fills it with the root view itself cast to ConstraintLayout, so it is
   * identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvTips3;

  @NonNull
  public final TextView tvTipsDot;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVPrice;

  @NonNull
  public final TextView tvVTips;

  @NonNull
  public final View vCancel;

  @NonNull
  public final View vTitle;

  /**
   * Private so that instances come only from bind, which checks every argument for null first.
   */
  private DialogCouponBinding(@NonNull ConstraintLayout rootView_, @NonNull ImageView cancelButton,
      @NonNull ConstraintLayout clCart, @NonNull Guideline guidelineTop,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCoupon, @NonNull TextView tvPrice, @NonNull TextView tvTips1,
      @NonNull TextView tvTips2, @NonNull TextView tvTips3, @NonNull TextView tvTipsDot,
      @NonNull TextView tvTitle, @NonNull TextView tvVPrice, @NonNull TextView tvVTips,
      @NonNull View vCancel, @NonNull View vTitle) {
    this.rootView_ = rootView_;
    this.cancelButton = cancelButton;
    this.clCart = clCart;
    this.guidelineTop = guidelineTop;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.rvCoupon = rvCoupon;
    this.tvPrice = tvPrice;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.tvTips3 = tvTips3;
    this.tvTipsDot = tvTipsDot;
    this.tvTitle = tvTitle;
    this.tvVPrice = tvVPrice;
    this.tvVTips = tvVTips;
    this.vCancel = vCancel;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in the exception below.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the error code after it, and
    // id still holds the id that was just tried.
    missingId: {
      id = R.id.cancelButton;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.clCart;
      ConstraintLayout clCart = ViewBindings.findChildViewById(rootView, id);
      if (clCart == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast happens here, before the remaining lookups, so a root that is not a
      // ConstraintLayout fails with a ClassCastException even when later views are missing.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.rvCoupon;
      RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTips1;
      TextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tvTips2;
      TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = R.id.tvTips3;
      TextView tvTips3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips3 == null) {
        break missingId;
      }

      id = R.id.tvTipsDot;
      TextView tvTipsDot = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsDot == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVPrice;
      TextView tvVPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVPrice == null) {
        break missingId;
      }

      id = R.id.tvVTips;
      TextView tvVTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVTips == null) {
        break missingId;
      }

      id = R.id.vCancel;
      View vCancel = ViewBindings.findChildViewById(rootView, id);
      if (vCancel == null) {
        break missingId;
      }

      id = R.id.vTitle;
      View vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the root is cast again for the private
      // field, and rootView_ fills the public rootView field.
      return new DialogCouponBinding((ConstraintLayout) rootView, cancelButton, clCart,
          guidelineTop, progressBar, rootView_, rvCoupon, tvPrice, tvTips1, tvTips2, tvTips3,
          tvTipsDot, tvTitle, tvVPrice, tvVTips, vCancel, vTitle);
    }
    // Example: if every view up to tvTips1 is found but tvTips2 is not, id equals R.id.tvTips2
    // here, and the message ends with that id's full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
