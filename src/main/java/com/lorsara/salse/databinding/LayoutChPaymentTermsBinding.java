/*
 * Binds a payment-terms layout, whose ConstraintLayout root holds twelve TextViews, to typed
 * fields. The fields come in two groups of six, tvChAlign and tvChNotice. inflate produces the
 * view tree and defers to bind, which finds each TextView by id and builds the binding only when
 * all twelve exist. The object keeps no state beyond these references, so any text a caller sets
 * goes straight to the views under getRoot.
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

/**
 * Exposes the twelve TextViews as public final fields next to a private root.
 */
public final class LayoutChPaymentTermsBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts to ConstraintLayout to obtain it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvChAlign1;

  @NonNull
  public final TextView tvChAlign2;

  @NonNull
  public final TextView tvChAlign3;

  @NonNull
  public final TextView tvChAlign4;

  @NonNull
  public final TextView tvChAlign5;

  @NonNull
  public final TextView tvChAlign6;

  @NonNull
  public final TextView tvChNotice1;

  @NonNull
  public final TextView tvChNotice2;

  @NonNull
  public final TextView tvChNotice3;

  @NonNull
  public final TextView tvChNotice4;

  @NonNull
  public final TextView tvChNotice5;

  @NonNull
  public final TextView tvChNotice6;

  /**
   * Private constructor; bind is its only caller and passes views it has already null-checked.
   */
  private LayoutChPaymentTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvChAlign1, @NonNull TextView tvChAlign2, @NonNull TextView tvChAlign3,
      @NonNull TextView tvChAlign4, @NonNull TextView tvChAlign5, @NonNull TextView tvChAlign6,
      @NonNull TextView tvChNotice1, @NonNull TextView tvChNotice2, @NonNull TextView tvChNotice3,
      @NonNull TextView tvChNotice4, @NonNull TextView tvChNotice5, @NonNull TextView tvChNotice6) {
    this.rootView = rootView;
    this.tvChAlign1 = tvChAlign1;
    this.tvChAlign2 = tvChAlign2;
    this.tvChAlign3 = tvChAlign3;
    this.tvChAlign4 = tvChAlign4;
    this.tvChAlign5 = tvChAlign5;
    this.tvChAlign6 = tvChAlign6;
    this.tvChNotice1 = tvChNotice1;
    this.tvChNotice2 = tvChNotice2;
    this.tvChNotice3 = tvChNotice3;
    this.tvChNotice4 = tvChNotice4;
    this.tvChNotice5 = tvChNotice5;
    this.tvChNotice6 = tvChNotice6;
  }

  /**
   * Returns the root captured at bind time, the view to add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the root's layout_* attributes are ignored during inflation.
   */
  @NonNull
  public static LayoutChPaymentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; with true, addView is called on it.
   */
  @NonNull
  public static LayoutChPaymentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater, so parent here only shapes layout params and the
    // branch below decides attachment.
    View root = inflater.inflate(R.layout.layout_ch_payment_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both cases, so a layout missing any of the twelve ids fails here.
    return bind(root);
  }

  /**
   * Checks all twelve ids in order and either returns a complete binding or throws naming the
   * first missing view.
   */
  @NonNull
  public static LayoutChPaymentTermsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The six tvChAlign ids are tried before the six tvChNotice ids. A layout lacking tvChAlign3
      // and tvChNotice1 reports tvChAlign3.
      id = R.id.tvChAlign1;
      TextView tvChAlign1 = ViewBindings.findChildViewById(rootView, id);
      if (tvChAlign1 == null) {
        break missingId;
      }

      id = R.id.tvChAlign2;
      TextView tvChAlign2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChAlign2 == null) {
        break missingId;
      }

      id = R.id.tvChAlign3;
      TextView tvChAlign3 = ViewBindings.findChildViewById(rootView, id);
      if (tvChAlign3 == null) {
        break missingId;
      }

      id = R.id.tvChAlign4;
      TextView tvChAlign4 = ViewBindings.findChildViewById(rootView, id);
      if (tvChAlign4 == null) {
        break missingId;
      }

      id = R.id.tvChAlign5;
      TextView tvChAlign5 = ViewBindings.findChildViewById(rootView, id);
      if (tvChAlign5 == null) {
        break missingId;
      }

      id = R.id.tvChAlign6;
      TextView tvChAlign6 = ViewBindings.findChildViewById(rootView, id);
      if (tvChAlign6 == null) {
        break missingId;
      }

      id = R.id.tvChNotice1;
      TextView tvChNotice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvChNotice1 == null) {
        break missingId;
      }

      id = R.id.tvChNotice2;
      TextView tvChNotice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChNotice2 == null) {
        break missingId;
      }

      id = R.id.tvChNotice3;
      TextView tvChNotice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvChNotice3 == null) {
        break missingId;
      }

      id = R.id.tvChNotice4;
      TextView tvChNotice4 = ViewBindings.findChildViewById(rootView, id);
      if (tvChNotice4 == null) {
        break missingId;
      }

      id = R.id.tvChNotice5;
      TextView tvChNotice5 = ViewBindings.findChildViewById(rootView, id);
      if (tvChNotice5 == null) {
        break missingId;
      }

      id = R.id.tvChNotice6;
      TextView tvChNotice6 = ViewBindings.findChildViewById(rootView, id);
      if (tvChNotice6 == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all twelve lookups succeed; a root of another
      // type throws ClassCastException here.
      return new LayoutChPaymentTermsBinding((ConstraintLayout) rootView, tvChAlign1, tvChAlign2,
          tvChAlign3, tvChAlign4, tvChAlign5, tvChAlign6, tvChNotice1, tvChNotice2, tvChNotice3,
          tvChNotice4, tvChNotice5, tvChNotice6);
    }
    // id still holds the failed lookup, because the break left the block right after setting it;
    // getResourceName gives the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
