/*
 * Binds the store-selection layout, a LinearLayout holding two inner LinearLayouts and a set of
 * CheckBox views, to typed fields. inflate creates the hierarchy and passes it to bind, which
 * resolves each child id in turn before building the object through its private constructor. A
 * missing child ends bind with a NullPointerException naming that id, so callers never see a
 * partly filled binding.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

/**
 * Final fields only; the binding reads nothing and changes no view state, it just hands out
 * references.
 */
public final class ItemStoreSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSelection1;

  @NonNull
  public final LinearLayout llSelection2;

  /**
   * Typed as CheckBox, so callers read and set the checked state directly without casting.
   */
  @NonNull
  public final CheckBox tvStoreType1;

  @NonNull
  public final CheckBox tvStoreType14;

  @NonNull
  public final CheckBox tvStoreType18;

  @NonNull
  public final CheckBox tvStoreType2;

  @NonNull
  public final CheckBox tvStoreType3;

  @NonNull
  public final CheckBox tvStoreType99;

  /**
   * Called solely by bind once all eight child lookups have succeeded.
   */
  private ItemStoreSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSelection1, @NonNull LinearLayout llSelection2,
      @NonNull CheckBox tvStoreType1, @NonNull CheckBox tvStoreType14,
      @NonNull CheckBox tvStoreType18, @NonNull CheckBox tvStoreType2,
      @NonNull CheckBox tvStoreType3, @NonNull CheckBox tvStoreType99) {
    this.rootView = rootView;
    this.llSelection1 = llSelection1;
    this.llSelection2 = llSelection2;
    this.tvStoreType1 = tvStoreType1;
    this.tvStoreType14 = tvStoreType14;
    this.tvStoreType18 = tvStoreType18;
    this.tvStoreType2 = tvStoreType2;
    this.tvStoreType3 = tvStoreType3;
    this.tvStoreType99 = tvStoreType99;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless inflation: the root's layout_* attributes are not applied, because there is no
   * container to interpret them.
   */
  @NonNull
  public static ItemStoreSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is invoked on it.
   */
  @NonNull
  public static ItemStoreSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; it happens only in the explicit addView
    // branch.
    View root = inflater.inflate(R.layout.item_store_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout containing every listed id; otherwise it throws instead
   * of returning.
   */
  @NonNull
  public static ItemStoreSelectBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The ids are tried top to bottom, so the first absent one in this order is the one
      // reported.
      id = R.id.ll_selection_1;
      LinearLayout llSelection1 = ViewBindings.findChildViewById(rootView, id);
      if (llSelection1 == null) {
        break missingId;
      }

      id = R.id.ll_selection_2;
      LinearLayout llSelection2 = ViewBindings.findChildViewById(rootView, id);
      if (llSelection2 == null) {
        break missingId;
      }

      id = R.id.tv_store_type_1;
      CheckBox tvStoreType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreType1 == null) {
        break missingId;
      }

      id = R.id.tv_store_type_14;
      CheckBox tvStoreType14 = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreType14 == null) {
        break missingId;
      }

      id = R.id.tv_store_type_18;
      CheckBox tvStoreType18 = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreType18 == null) {
        break missingId;
      }

      id = R.id.tv_store_type_2;
      CheckBox tvStoreType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreType2 == null) {
        break missingId;
      }

      id = R.id.tv_store_type_3;
      CheckBox tvStoreType3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreType3 == null) {
        break missingId;
      }

      id = R.id.tv_store_type_99;
      CheckBox tvStoreType99 = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreType99 == null) {
        break missingId;
      }

      // The LinearLayout cast happens last, after every child has been found.
      return new ItemStoreSelectBinding((LinearLayout) rootView, llSelection1, llSelection2,
          tvStoreType1, tvStoreType14, tvStoreType18, tvStoreType2, tvStoreType3, tvStoreType99);
    }
    // Reached only by a break; getResourceName converts the failing id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
