/*
 * Wraps one inflated layout whose ConstraintLayout root contains a single required RecyclerView,
 * exposed as rvAdBrand. Both inflate overloads create the view tree and pass it to bind, which
 * locates the RecyclerView beneath the root. bind returns the binding if that lookup succeeds and
 * otherwise throws with the id's resource name.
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

public final class ItemCategoryBrandLogosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child view this binding locates; bind guarantees it is non-null.
   */
  @NonNull
  public final RecyclerView rvAdBrand;

  private ItemCategoryBrandLogosBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAdBrand) {
    this.rootView = rootView;
    this.rvAdBrand = rvAdBrand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBrandLogosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBrandLogosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so parent only supplies layout params. The addView below runs only
    // when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_category_brand_logos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBrandLogosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before the lookup so that, if rvAdBrand is absent, the error path can name it.
    missingId: {
      id = R.id.rvAdBrand;
      RecyclerView rvAdBrand = ViewBindings.findChildViewById(rootView, id);
      if (rvAdBrand == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemCategoryBrandLogosBinding((ConstraintLayout) rootView, rvAdBrand);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
