/*
 * Binds the item_creditcard_installment_group layout to seven children under a root
 * ConstraintLayout: a divider TextView, a LinearLayout, an ImageView and four value TextViews.
 * inflate builds the view tree, and bind resolves every child by id in a fixed order, constructing
 * the binding only after all seven are found. The first missing child ends the search and its id
 * becomes a resource name in a NullPointerException, so a binding never carries a null field. The
 * fields are public and final, so callers read them directly but cannot replace them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ItemCreditcardInstallmentGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView divider;

  @NonNull
  public final LinearLayout dividerTitleLayout;

  @NonNull
  public final ImageView groupIcon;

  @NonNull
  public final TextView installmentBankValue;

  @NonNull
  public final TextView installmentCountValue;

  @NonNull
  public final TextView installmentPayPerMonthValue;

  @NonNull
  public final TextView installmentRateValue;

  private ItemCreditcardInstallmentGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView divider, @NonNull LinearLayout dividerTitleLayout,
      @NonNull ImageView groupIcon, @NonNull TextView installmentBankValue,
      @NonNull TextView installmentCountValue, @NonNull TextView installmentPayPerMonthValue,
      @NonNull TextView installmentRateValue) {
    this.rootView = rootView;
    this.divider = divider;
    this.dividerTitleLayout = dividerTitleLayout;
    this.groupIcon = groupIcon;
    this.installmentBankValue = installmentBankValue;
    this.installmentCountValue = installmentCountValue;
    this.installmentPayPerMonthValue = installmentPayPerMonthValue;
    this.installmentRateValue = installmentRateValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreditcardInstallmentGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreditcardInstallmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the returned view is this item's root. Layout params still come from
    // the parent, and the root is added to it only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_creditcard_installment_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreditcardInstallmentGroupBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds its resource id for the error message.
    int id;
    // Each step sets id before searching, which keeps id in step with the view that failed. For
    // example, if groupIcon is absent, id is R.id.groupIcon and the four value fields are never
    // looked up.
    missingId: {
      id = R.id.divider;
      TextView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerTitleLayout;
      LinearLayout dividerTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (dividerTitleLayout == null) {
        break missingId;
      }

      id = R.id.groupIcon;
      ImageView groupIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupIcon == null) {
        break missingId;
      }

      id = R.id.installmentBankValue;
      TextView installmentBankValue = ViewBindings.findChildViewById(rootView, id);
      if (installmentBankValue == null) {
        break missingId;
      }

      id = R.id.installmentCountValue;
      TextView installmentCountValue = ViewBindings.findChildViewById(rootView, id);
      if (installmentCountValue == null) {
        break missingId;
      }

      id = R.id.installmentPayPerMonthValue;
      TextView installmentPayPerMonthValue = ViewBindings.findChildViewById(rootView, id);
      if (installmentPayPerMonthValue == null) {
        break missingId;
      }

      id = R.id.installmentRateValue;
      TextView installmentRateValue = ViewBindings.findChildViewById(rootView, id);
      if (installmentRateValue == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so every constructor argument is non-null
      // as the annotations require.
      return new ItemCreditcardInstallmentGroupBinding((ConstraintLayout) rootView, divider,
          dividerTitleLayout, groupIcon, installmentBankValue, installmentCountValue,
          installmentPayPerMonthValue, installmentRateValue);
    }
    // Runs only through a break, with id still naming the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
