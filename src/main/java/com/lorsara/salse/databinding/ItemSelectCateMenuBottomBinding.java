/*
 * Binds the item_select_cate_menu_bottom layout, an ImageView and a TextView under a
 * ConstraintLayout root, into a holder of final references. inflate creates the view tree and
 * passes its root to bind. bind looks up the icon first and then the name. It returns the holder
 * when both are found and otherwise throws with the missing id's resource name.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ItemSelectCateMenuBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView suggestionBrandIcon;

  @NonNull
  public final TextView suggestionBrandName;

  private ItemSelectCateMenuBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView suggestionBrandIcon, @NonNull TextView suggestionBrandName) {
    this.rootView = rootView;
    this.suggestionBrandIcon = suggestionBrandIcon;
    this.suggestionBrandName = suggestionBrandName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCateMenuBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCateMenuBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout itself; parent only contributes layout
    // params. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_select_cate_menu_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCateMenuBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records the current lookup, so a break reports that view. For example, if
    // suggestionBrandIcon is missing, suggestionBrandName is never searched and the message names
    // R.id.suggestionBrandIcon.
    missingId: {
      id = R.id.suggestionBrandIcon;
      ImageView suggestionBrandIcon = ViewBindings.findChildViewById(rootView, id);
      if (suggestionBrandIcon == null) {
        break missingId;
      }

      id = R.id.suggestionBrandName;
      TextView suggestionBrandName = ViewBindings.findChildViewById(rootView, id);
      if (suggestionBrandName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ItemSelectCateMenuBottomBinding((ConstraintLayout) rootView, suggestionBrandIcon,
          suggestionBrandName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
