/*
 * Binds a layout that has no looked-up child views: the binding only carries the inflated
 * ConstraintLayout root. Both inflate overloads inflate the layout and pass the result to bind,
 * which performs a null check and a cast.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorsara.salse.R;

public final class ItemCategoryBlankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemCategoryBlankBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so parent only supplies layout params; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_category_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBlankBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only validation; a null root fails here with the
    // message "rootView" before reaching the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new ItemCategoryBlankBinding((ConstraintLayout) rootView);
  }
}
