/*
 * Binds the item_credit_card_content layout, exposing its one TextView child creditCardName
 * alongside the root ConstraintLayout. inflate creates the views and bind resolves the child,
 * failing with the child's resource name if it is absent.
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

public final class ItemCreditCardContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView creditCardName;

  private ItemCreditCardContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView creditCardName) {
    this.rootView = rootView;
    this.creditCardName = creditCardName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreditCardContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreditCardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument is used for layout params only. Attach stays false so bind receives this
    // item's root, and addView follows only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_credit_card_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreditCardContentBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.creditCardName;
      TextView creditCardName = ViewBindings.findChildViewById(rootView, id);
      if (creditCardName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new ItemCreditCardContentBinding((ConstraintLayout) rootView, creditCardName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
