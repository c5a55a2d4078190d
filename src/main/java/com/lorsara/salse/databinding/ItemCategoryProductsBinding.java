/*
 * Binds the item_category_products layout, which holds one RecyclerView inside a ConstraintLayout
 * root. inflate builds the tree, and bind finds the list by id and wraps it. The binding only
 * stores references and sets no adapter or layout manager on the list.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ItemCategoryProductsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 類別商品
   */
  @NonNull
  public final RecyclerView rvCategoryProducts;

  /**
   * Private, so only bind creates instances, after it has confirmed that the RecyclerView exists.
   */
  private ItemCategoryProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCategoryProducts) {
    this.rootView = rootView;
    this.rvCategoryProducts = rvCategoryProducts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps root equal to the layout root,
    // which bind needs. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_category_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryProductsBinding bind(@NonNull View rootView) {
    // The assignment casts the found view to RecyclerView, so another widget class under this id
    // throws ClassCastException instead of the missing-view error.
    RecyclerView rvCategoryProducts = ViewBindings.findChildViewById(rootView, R.id.rvCategoryProducts);
    if (rvCategoryProducts == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rvCategoryProducts);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast runs after the child check, so a root of another type fails here.
    return new ItemCategoryProductsBinding((ConstraintLayout) rootView, rvCategoryProducts);
  }
}
