/*
 * Gives typed access to the credit-card discount dialog's views: a cancel image, a RecyclerView,
 * three AppCompatTextViews and a guideline. inflate builds the tree from the layout and hands it
 * to bind. bind resolves the six children by id in order and throws on the first one that is
 * absent. The root must be a ConstraintLayout, and it is kept twice: in the private field read by
 * getRoot and in the public rootView field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class DialogCreditcardDiscountBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same ConstraintLayout as the public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final RecyclerView creditCardContentRecyclerView;

  @NonNull
  public final AppCompatTextView creditCardDiscountDetailTitle;

  @NonNull
  public final AppCompatTextView creditCardDiscountTitle;

  @NonNull
  public final AppCompatTextView creditCardDividerTitle;

  @NonNull
  public final Guideline guideline3;

  /**
   * Filled by bind with the root itself, so this field and getRoot() refer to the same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private DialogCreditcardDiscountBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView cancelButton, @NonNull RecyclerView creditCardContentRecyclerView,
      @NonNull AppCompatTextView creditCardDiscountDetailTitle,
      @NonNull AppCompatTextView creditCardDiscountTitle,
      @NonNull AppCompatTextView creditCardDividerTitle, @NonNull Guideline guideline3,
      @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.cancelButton = cancelButton;
    this.creditCardContentRecyclerView = creditCardContentRecyclerView;
    this.creditCardDiscountDetailTitle = creditCardDiscountDetailTitle;
    this.creditCardDiscountTitle = creditCardDiscountTitle;
    this.creditCardDividerTitle = creditCardDividerTitle;
    this.guideline3 = guideline3;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogCreditcardDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreditcardDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_creditcard_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreditcardDiscountBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.cancelButton;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.creditCardContentRecyclerView;
      RecyclerView creditCardContentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (creditCardContentRecyclerView == null) {
        break missingId;
      }

      id = R.id.creditCardDiscountDetailTitle;
      AppCompatTextView creditCardDiscountDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditCardDiscountDetailTitle == null) {
        break missingId;
      }

      id = R.id.creditCardDiscountTitle;
      AppCompatTextView creditCardDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditCardDiscountTitle == null) {
        break missingId;
      }

      id = R.id.creditCardDividerTitle;
      AppCompatTextView creditCardDividerTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditCardDividerTitle == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      // The cast comes after all six lookups, so a missing view is reported before a wrong root
      // type would be.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new DialogCreditcardDiscountBinding((ConstraintLayout) rootView, cancelButton,
          creditCardContentRecyclerView, creditCardDiscountDetailTitle, creditCardDiscountTitle,
          creditCardDividerTitle, guideline3, rootView_);
    }
    // Example: if cancelButton and the RecyclerView resolve but creditCardDiscountDetailTitle does
    // not, the NullPointerException message carries creditCardDiscountDetailTitle's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
