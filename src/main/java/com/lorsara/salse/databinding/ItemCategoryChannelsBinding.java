/*
 * Wraps one inflated layout whose ConstraintLayout root holds a single required RecyclerView,
 * exposed as rvCategoryChannels. Both inflate overloads create the view tree and pass it to bind,
 * which searches beneath the root for that view. bind returns the binding when the search succeeds
 * and otherwise throws with the missing id's resource name.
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

public final class ItemCategoryChannelsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only looked-up child; bind guarantees it is non-null.
   */
  @NonNull
  public final RecyclerView rvCategoryChannels;

  private ItemCategoryChannelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCategoryChannels) {
    this.rootView = rootView;
    this.rvCategoryChannels = rvCategoryChannels;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attach stays false. The row is added below only when
    // attachToParent is true, so a null parent works only with attachToParent false.
    View root = inflater.inflate(R.layout.item_category_channels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryChannelsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before searching so a failed lookup leaves it pointing at rvCategoryChannels
    // for the error message.
    missingId: {
      id = R.id.rvCategoryChannels;
      RecyclerView rvCategoryChannels = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryChannels == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new ItemCategoryChannelsBinding((ConstraintLayout) rootView, rvCategoryChannels);
    }
    // getResourceName gives the readable name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
