/*
 * Binds the item_istallment_child_grid layout, whose LinearLayout root holds a single required
 * TextView, creditCardBankName. The inflate overloads create the view and pass it to bind, which
 * looks the text view up once and either wraps both references or throws naming the missing id.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ItemIstallmentChildGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView creditCardBankName;

  private ItemIstallmentChildGridBinding(@NonNull LinearLayout rootView,
      @NonNull TextView creditCardBankName) {
    this.rootView = rootView;
    this.creditCardBankName = creditCardBankName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIstallmentChildGridBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIstallmentChildGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build matching layout params; attaching happens on the next lines
    // so the root passed to bind is the inflated LinearLayout itself.
    View root = inflater.inflate(R.layout.item_istallment_child_grid, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIstallmentChildGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.creditCardBankName;
      // This is the only lookup, so a failure always reports creditCardBankName.
      TextView creditCardBankName = ViewBindings.findChildViewById(rootView, id);
      if (creditCardBankName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemIstallmentChildGridBinding((LinearLayout) rootView, creditCardBankName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
