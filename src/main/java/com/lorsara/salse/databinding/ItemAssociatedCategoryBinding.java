/*
 * Keeps direct references to the named views of the item_associated_category layout, so callers
 * can reach them without looking each one up again. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up every required child by resource ID in a fixed order and
 * calls the private constructor only when all of them are found. The first child that is missing
 * stops the process with a NullPointerException that names its ID. An instance holds nothing
 * beyond these final references, and getRoot returns the same ConstraintLayout that was given to
 * bind.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ItemAssociatedCategoryBinding implements ViewBinding {
  /**
   * bind gets this by casting the view passed to it, so it is that very object and not a copy or a
   * wrapper.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView associateIcon;

  /**
   * Found by lookup below the root, so it is a different ConstraintLayout from rootView.
   */
  @NonNull
  public final ConstraintLayout associateLevelLayout;

  /**
   * Both guidelines must be present in the layout like any other view here; bind fails if either
   * one is absent.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView level1Divider;

  @NonNull
  public final TextView level1Title;

  @NonNull
  public final TextView level2Divider;

  @NonNull
  public final TextView level2Title;

  @NonNull
  public final TextView level3Title;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private ItemAssociatedCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView associateIcon, @NonNull ConstraintLayout associateLevelLayout,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull TextView level1Divider,
      @NonNull TextView level1Title, @NonNull TextView level2Divider,
      @NonNull TextView level2Title, @NonNull TextView level3Title) {
    this.rootView = rootView;
    this.associateIcon = associateIcon;
    this.associateLevelLayout = associateLevelLayout;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.level1Divider = level1Divider;
    this.level1Title = level1Title;
    this.level2Divider = level2Divider;
    this.level2Title = level2Title;
    this.level3Title = level3Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ItemAssociatedCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssociatedCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater uses parent only to build layout params and
    // returns the layout's own root; had it attached, it would return parent and bind would search
    // the wrong view.
    View root = inflater.inflate(R.layout.item_associated_category, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the nine children in field order and stops at the first null. For example, if
   * level1Divider is absent, the first four lookups succeed, id is left at R.id.level1Divider, and
   * the three lookups after it never run. rootView must be a ConstraintLayout, or the cast on
   * success throws ClassCastException.
   */
  @NonNull
  public static ItemAssociatedCategoryBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // A break skips the return at the end of this block and falls through to the error path below;
    // running off the end of the block is not possible.
    missingId: {
      id = R.id.associateIcon;
      ImageView associateIcon = ViewBindings.findChildViewById(rootView, id);
      if (associateIcon == null) {
        break missingId;
      }

      id = R.id.associateLevelLayout;
      ConstraintLayout associateLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (associateLevelLayout == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.level1Divider;
      TextView level1Divider = ViewBindings.findChildViewById(rootView, id);
      if (level1Divider == null) {
        break missingId;
      }

      id = R.id.level1Title;
      TextView level1Title = ViewBindings.findChildViewById(rootView, id);
      if (level1Title == null) {
        break missingId;
      }

      id = R.id.level2Divider;
      TextView level2Divider = ViewBindings.findChildViewById(rootView, id);
      if (level2Divider == null) {
        break missingId;
      }

      id = R.id.level2Title;
      TextView level2Title = ViewBindings.findChildViewById(rootView, id);
      if (level2Title == null) {
        break missingId;
      }

      id = R.id.level3Title;
      TextView level3Title = ViewBindings.findChildViewById(rootView, id);
      if (level3Title == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view, so every field of the new instance is
      // non-null.
      return new ItemAssociatedCategoryBinding((ConstraintLayout) rootView, associateIcon,
          associateLevelLayout, guideline1, guideline2, level1Divider, level1Title, level2Divider,
          level2Title, level3Title);
    }
    // Turns the int ID into its full resource name, in package:type/entry form, so the message
    // names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
