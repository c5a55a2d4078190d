/*
 * Gives typed access to the ConstraintLayout root and three AppCompatTextView children of the
 * item_hot_search layout. Both inflate overloads end in bind, which finds each required child by
 * id and either builds the binding or throws an exception naming the first missing id. The
 * constructor is private and every field is final, so a binding only comes from bind and keeps the
 * same view references for its whole life.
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

public final class ItemHotSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView hotSearchText1;

  @NonNull
  public final AppCompatTextView hotSearchText2;

  @NonNull
  public final AppCompatTextView hotSearchText3;

  /**
   * Private, so that every instance has passed bind's null checks for all three text views.
   */
  private ItemHotSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView hotSearchText1, @NonNull AppCompatTextView hotSearchText2,
      @NonNull AppCompatTextView hotSearchText3) {
    this.rootView = rootView;
    this.hotSearchText1 = hotSearchText1;
    this.hotSearchText2 = hotSearchText2;
    this.hotSearchText3 = hotSearchText3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params that fit
    // the parent's type without adding the view. Attaching happens separately below, so the value
    // handed to bind is always the inflated layout itself.
    View root = inflater.inflate(R.layout.item_hot_search, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and id always holds the id being checked, so a break leaves id
    // on the first missing view. For example, if hotSearchText_1 is found but hotSearchText_2 is
    // not, the second check breaks and the exception names hotSearchText_2.
    missingId: {
      id = R.id.hotSearchText_1;
      AppCompatTextView hotSearchText1 = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchText1 == null) {
        break missingId;
      }

      id = R.id.hotSearchText_2;
      AppCompatTextView hotSearchText2 = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchText2 == null) {
        break missingId;
      }

      id = R.id.hotSearchText_3;
      AppCompatTextView hotSearchText3 = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchText3 == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemHotSearchBinding((ConstraintLayout) rootView, hotSearchText1, hotSearchText2,
          hotSearchText3);
    }
    // getResourceName turns the numeric id into a "package:id/entry" string, so the example above
    // yields "Missing required view with ID: <package>:id/hotSearchText_2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
