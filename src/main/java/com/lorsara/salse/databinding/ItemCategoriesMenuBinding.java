/*
 * Wraps one inflated category-menu row with a ConstraintLayout root, exposing its title, divider
 * and indicator as final fields. Both inflate overloads create the view tree and pass it to bind,
 * which looks up the three children in order and fails on the first one that is absent. The root
 * is held twice: privately as root for getRoot, and publicly as rootView, both the same object.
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

public final class ItemCategoriesMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot; the constructor receives the same object here and in the public rootView
   * field.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView menuIndicator;

  /**
   * A public handle on the root, identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private ItemCategoriesMenuBinding(@NonNull ConstraintLayout root,
      @NonNull TextView categoryTitle, @NonNull View divider, @NonNull TextView menuIndicator,
      @NonNull ConstraintLayout rootView) {
    this.root = root;
    this.categoryTitle = categoryTitle;
    this.divider = divider;
    this.menuIndicator = menuIndicator;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCategoriesMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoriesMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so parent only supplies layout params; the row is added below only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_categories_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoriesMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters for the error: for example, if divider is missing, the message names divider
    // and menuIndicator is never checked.
    missingId: {
      id = R.id.categoryTitle;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.menuIndicator;
      TextView menuIndicator = ViewBindings.findChildViewById(rootView, id);
      if (menuIndicator == null) {
        break missingId;
      }

      // The root is cast rather than searched; a root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new ItemCategoriesMenuBinding((ConstraintLayout) rootView, categoryTitle, divider,
          menuIndicator, rootView_);
    }
    // Resolves the id of the first missing child to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
