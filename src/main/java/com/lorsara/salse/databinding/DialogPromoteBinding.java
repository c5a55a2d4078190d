/*
 * Binds R.layout.dialog_promote, whose root is a ConstraintLayout. bind looks up an ImageView, a
 * Guideline, a TextView and a RecyclerView by id in that order, and it hands them to the private
 * constructor only when all four exist. Both inflate overloads build the tree and then call bind,
 * so an instance from either path is fully populated. A missing id ends in a NullPointerException
 * naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorsara.salse.R;

/** The views of R.layout.dialog_promote that the code uses, bound as a view binding. */
public final class DialogPromoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelButton;

  /**
   * The Guideline is required like any other view: if the layout lacks it, bind fails even when
   * the other three views are present.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final TextView promoteItemTitle;

  @NonNull
  public final RecyclerView promoteProductView;

  /**
   * Private; bind is its only caller, so the fields are never null.
   */
  private DialogPromoteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancelButton, @NonNull Guideline guideline1, @NonNull TextView promoteItemTitle, @NonNull RecyclerView promoteProductView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.guideline1 = guideline1;
    this.promoteItemTitle = promoteItemTitle;
    this.promoteProductView = promoteProductView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_promote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromoteBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById returns a generic type that is cast on assignment, so a view of the wrong
    // class under one of these ids throws ClassCastException rather than breaking out.
    missingId: {
      id = R.id.cancelButton;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.promoteItemTitle;
      TextView promoteItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoteItemTitle == null) {
        break missingId;
      }

      id = R.id.promoteProductView;
      RecyclerView promoteProductView = ViewBindings.findChildViewById(rootView, id);
      if (promoteProductView == null) {
        break missingId;
      }

      // The root cast happens after the four lookups, so a root that is not a ConstraintLayout
      // surfaces as ClassCastException here.
      return new DialogPromoteBinding((ConstraintLayout) rootView, cancelButton, guideline1, promoteItemTitle, promoteProductView);
    }
    // For example, if promoteProductView is missing, id still holds R.id.promoteProductView, and
    // the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
