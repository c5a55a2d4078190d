/*
 * Binds the empty-state credit-card dialog layout and exposes only a cancel image and one title
 * text besides the root. inflate creates the tree and passes it to bind. bind requires both
 * children and a ConstraintLayout root before it builds the instance.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class DialogCreditcardEmptyBinding implements ViewBinding {
  /**
   * The only reference to the root; there is no public rootView field here, so callers reach it
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final AppCompatTextView creditCardDiscountTitle;

  private DialogCreditcardEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelButton, @NonNull AppCompatTextView creditCardDiscountTitle) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.creditCardDiscountTitle = creditCardDiscountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreditcardEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreditcardEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_creditcard_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreditcardEmptyBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.cancelButton;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.creditCardDiscountTitle;
      AppCompatTextView creditCardDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditCardDiscountTitle == null) {
        break missingId;
      }

      return new DialogCreditcardEmptyBinding((ConstraintLayout) rootView, cancelButton,
          creditCardDiscountTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
