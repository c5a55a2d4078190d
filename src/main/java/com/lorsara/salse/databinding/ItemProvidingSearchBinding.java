/*
 * Binds the item_providing_search layout, whose root is a ConstraintLayout, into an object
 * exposing the root as clickButton and two AppCompatTextView children. inflate builds the view and
 * may add it to a parent, then calls bind. bind takes the root directly for clickButton, looks up
 * the two text views by ID, and throws a NullPointerException naming the first one missing.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ItemProvidingSearchBinding implements ViewBinding {

  @NonNull

  private final ConstraintLayout rootView;
  @NonNull

  public final ConstraintLayout clickButton;
  @NonNull

  public final AppCompatTextView productName;
  @NonNull

  public final AppCompatTextView productNo;

  /**
   * rootView and clickButton receive the same object from bind, so they are two fields for one
   * view.
   */
  private ItemProvidingSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clickButton, @NonNull AppCompatTextView productName,
      @NonNull AppCompatTextView productNo) {
    this.rootView = rootView;
    this.clickButton = clickButton;
    this.productName = productName;
    this.productNo = productNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProvidingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProvidingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the ConstraintLayout root comes back from inflate; attachToParent
    // true then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_providing_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProvidingSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup here: the root itself serves as clickButton, so this step cannot break out, and
      // a root of another type throws ClassCastException at once.
      ConstraintLayout clickButton = (ConstraintLayout) rootView;

      id = R.id.product_name;
      // Returns null when no view under the root has this ID, which sends control to the error
      // path.
      AppCompatTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_no;
      AppCompatTextView productNo = ViewBindings.findChildViewById(rootView, id);
      if (productNo == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clickButton.
      return new ItemProvidingSearchBinding((ConstraintLayout) rootView, clickButton, productName,
          productNo);
    }
    // Names the ID left in id by the failed lookup; only product_name or product_no can reach
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
