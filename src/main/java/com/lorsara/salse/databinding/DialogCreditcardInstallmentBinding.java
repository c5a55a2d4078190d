/*
 * Exposes the installment dialog's views as typed fields: four ImageViews, seven TextViews, two
 * AppCompatTextViews, two LinearLayouts, a guideline and a RecyclerView. inflate creates the tree
 * from the layout and hands it to bind. bind checks seventeen ids in field order, stops at the
 * first absent one and throws, and builds the instance only after all are found. The root must be
 * a ConstraintLayout; it is stored both as the private field returned by getRoot and as the public
 * rootView field.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class DialogCreditcardInstallmentBinding implements ViewBinding {
  /**
   * Read by getRoot; it holds the same ConstraintLayout as the public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final ImageView cardImage1;

  @NonNull
  public final ImageView cardImage2;

  @NonNull
  public final ImageView cardImage3;

  @NonNull
  public final TextView creditCardText;

  /**
   * Declared as a TextView, so the view with this id must be a TextView or a subclass; any other
   * view type fails with a ClassCastException inside bind.
   */
  @NonNull
  public final TextView divider;

  @NonNull
  public final TextView divider2;

  @NonNull
  public final LinearLayout dividerTitleLayout;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView installmentBank;

  @NonNull
  public final TextView installmentCount;

  @NonNull
  public final AppCompatTextView installmentDescTitle;

  @NonNull
  public final LinearLayout installmentFooterLayout;

  @NonNull
  public final TextView installmentPayPerMonth;

  @NonNull
  public final TextView installmentRate;

  @NonNull
  public final RecyclerView installmentRecyclerView;

  @NonNull
  public final AppCompatTextView installmentTitle;

  /**
   * Not looked up by id: bind passes the root view here, so this equals getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Private; bind is the only caller, and it passes views already checked for null.
   */
  private DialogCreditcardInstallmentBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView cancelButton, @NonNull ImageView cardImage1, @NonNull ImageView cardImage2,
      @NonNull ImageView cardImage3, @NonNull TextView creditCardText, @NonNull TextView divider,
      @NonNull TextView divider2, @NonNull LinearLayout dividerTitleLayout,
      @NonNull Guideline guideline3, @NonNull TextView installmentBank,
      @NonNull TextView installmentCount, @NonNull AppCompatTextView installmentDescTitle,
      @NonNull LinearLayout installmentFooterLayout, @NonNull TextView installmentPayPerMonth,
      @NonNull TextView installmentRate, @NonNull RecyclerView installmentRecyclerView,
      @NonNull AppCompatTextView installmentTitle, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.cancelButton = cancelButton;
    this.cardImage1 = cardImage1;
    this.cardImage2 = cardImage2;
    this.cardImage3 = cardImage3;
    this.creditCardText = creditCardText;
    this.divider = divider;
    this.divider2 = divider2;
    this.dividerTitleLayout = dividerTitleLayout;
    this.guideline3 = guideline3;
    this.installmentBank = installmentBank;
    this.installmentCount = installmentCount;
    this.installmentDescTitle = installmentDescTitle;
    this.installmentFooterLayout = installmentFooterLayout;
    this.installmentPayPerMonth = installmentPayPerMonth;
    this.installmentRate = installmentRate;
    this.installmentRecyclerView = installmentRecyclerView;
    this.installmentTitle = installmentTitle;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogCreditcardInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreditcardInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_creditcard_installment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreditcardInstallmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in the exception below.
    int id;
    // Breaking out of this block skips construction and jumps to the error path, with id left at
    // the failed lookup.
    missingId: {
      id = R.id.cancelButton;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cardImage1;
      ImageView cardImage1 = ViewBindings.findChildViewById(rootView, id);
      if (cardImage1 == null) {
        break missingId;
      }

      id = R.id.cardImage2;
      ImageView cardImage2 = ViewBindings.findChildViewById(rootView, id);
      if (cardImage2 == null) {
        break missingId;
      }

      id = R.id.cardImage3;
      ImageView cardImage3 = ViewBindings.findChildViewById(rootView, id);
      if (cardImage3 == null) {
        break missingId;
      }

      id = R.id.creditCardText;
      TextView creditCardText = ViewBindings.findChildViewById(rootView, id);
      if (creditCardText == null) {
        break missingId;
      }

      id = R.id.divider;
      TextView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      TextView divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.dividerTitleLayout;
      LinearLayout dividerTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (dividerTitleLayout == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.installmentBank;
      TextView installmentBank = ViewBindings.findChildViewById(rootView, id);
      if (installmentBank == null) {
        break missingId;
      }

      id = R.id.installmentCount;
      TextView installmentCount = ViewBindings.findChildViewById(rootView, id);
      if (installmentCount == null) {
        break missingId;
      }

      id = R.id.installmentDescTitle;
      AppCompatTextView installmentDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (installmentDescTitle == null) {
        break missingId;
      }

      id = R.id.installmentFooterLayout;
      LinearLayout installmentFooterLayout = ViewBindings.findChildViewById(rootView, id);
      if (installmentFooterLayout == null) {
        break missingId;
      }

      id = R.id.installmentPayPerMonth;
      TextView installmentPayPerMonth = ViewBindings.findChildViewById(rootView, id);
      if (installmentPayPerMonth == null) {
        break missingId;
      }

      id = R.id.installmentRate;
      TextView installmentRate = ViewBindings.findChildViewById(rootView, id);
      if (installmentRate == null) {
        break missingId;
      }

      id = R.id.installmentRecyclerView;
      RecyclerView installmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (installmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.installmentTitle;
      AppCompatTextView installmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (installmentTitle == null) {
        break missingId;
      }

      // The cast is done only once all seventeen children are found, so a wrong root type is
      // reported only when no view is missing.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new DialogCreditcardInstallmentBinding((ConstraintLayout) rootView, cancelButton,
          cardImage1, cardImage2, cardImage3, creditCardText, divider, divider2,
          dividerTitleLayout, guideline3, installmentBank, installmentCount, installmentDescTitle,
          installmentFooterLayout, installmentPayPerMonth, installmentRate, installmentRecyclerView,
          installmentTitle, rootView_);
    }
    // Example: if the three card images resolve but creditCardText does not, id is
    // R.id.creditCardText, and the message ends with that id's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
