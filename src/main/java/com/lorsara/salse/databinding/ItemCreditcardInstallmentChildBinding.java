/*
 * Binds the item_creditcard_installment_child layout, which holds a RecyclerView and a TextView
 * under a root ConstraintLayout. inflate creates the tree and passes the root to bind. bind looks
 * up the RecyclerView first and the TextView second, and builds the binding only if both exist. A
 * missing child stops the lookups and raises an exception naming its id.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ItemCreditcardInstallmentChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView creditCardItemRecyclerView;

  /**
   * Declared as TextView, so the view found under divider2 must be a TextView or a subclass. The
   * generic result of findChildViewById is cast to this type on assignment, and a mismatch throws
   * ClassCastException.
   */
  @NonNull
  public final TextView divider2;

  private ItemCreditcardInstallmentChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView creditCardItemRecyclerView, @NonNull TextView divider2) {
    this.rootView = rootView;
    this.creditCardItemRecyclerView = creditCardItemRecyclerView;
    this.divider2 = divider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreditcardInstallmentChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreditcardInstallmentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same attach rule as the other bindings: inflate against the parent only for layout params,
    // then add the root explicitly, so the returned root is the item itself.
    View root = inflater.inflate(R.layout.item_creditcard_installment_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreditcardInstallmentChildBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds its resource id for the error message.
    int id;
    // The lookup order decides the message. If both children are missing, only
    // creditCardItemRecyclerView is reported, because the first failed check breaks out before
    // divider2 is searched.
    missingId: {
      id = R.id.creditCardItemRecyclerView;
      RecyclerView creditCardItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (creditCardItemRecyclerView == null) {
        break missingId;
      }

      id = R.id.divider2;
      TextView divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      return new ItemCreditcardInstallmentChildBinding((ConstraintLayout) rootView,
          creditCardItemRecyclerView, divider2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
