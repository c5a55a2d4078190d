/*
 * Binds the item_select_cate_menu_content layout, an icon ImageView and a name TextView under a
 * ConstraintLayout, into a holder of final references. inflate builds the tree and delegates to
 * bind. bind resolves the two ids in order, icon then name. It returns the holder only if both
 * exist, and otherwise throws naming the missing one.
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

public final class ItemSelectCateMenuContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView selectCategoryIcon;

  @NonNull
  public final TextView selectCategoryName;

  private ItemSelectCateMenuContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView selectCategoryIcon, @NonNull TextView selectCategoryName) {
    this.rootView = rootView;
    this.selectCategoryIcon = selectCategoryIcon;
    this.selectCategoryName = selectCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCateMenuContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCateMenuContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout's own root; attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_cate_menu_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCateMenuContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set before each search, a null result leaves the failing id in place. For
    // example, a missing selectCategoryName reports R.id.selectCategoryName after the icon lookup
    // has already passed.
    missingId: {
      id = R.id.selectCategoryIcon;
      ImageView selectCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectCategoryIcon == null) {
        break missingId;
      }

      id = R.id.selectCategoryName;
      TextView selectCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (selectCategoryName == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout.
      return new ItemSelectCateMenuContentBinding((ConstraintLayout) rootView, selectCategoryIcon,
          selectCategoryName);
    }
    // Converts the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
