/*
 * Binds the views of a toolbar layout to final fields so each is looked up once: a back image,
 * three button images, two logos, a badge counter, a title and a text button. inflate loads the
 * layout and hands its root to bind. bind resolves each child in a fixed order, stops at the first
 * one absent and throws with that view's resource name. rlToolbar is not looked up; it is the root
 * itself, so it and getRoot return the same object.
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
import com.lorsara.salse.views.component.MaterialBadgeTextView;

public final class ToolbarBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivToolBack;

  @NonNull
  public final ImageView ivToolBtn1;

  @NonNull
  public final ImageView ivToolBtn2;

  @NonNull
  public final ImageView ivToolBtn3;

  @NonNull
  public final ImageView ivToolLiveLogo;

  @NonNull
  public final ImageView ivToolLogo;

  /**
   * Same object as rootView, because bind stores the cast root here instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout rlToolbar;

  @NonNull
  public final MaterialBadgeTextView tvToolNumber;

  @NonNull
  public final TextView tvToolTitle;

  @NonNull
  public final TextView tvToolTxtBtn;

  private ToolbarBaseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivToolBack,
      @NonNull ImageView ivToolBtn1, @NonNull ImageView ivToolBtn2, @NonNull ImageView ivToolBtn3,
      @NonNull ImageView ivToolLiveLogo, @NonNull ImageView ivToolLogo,
      @NonNull ConstraintLayout rlToolbar, @NonNull MaterialBadgeTextView tvToolNumber,
      @NonNull TextView tvToolTitle, @NonNull TextView tvToolTxtBtn) {
    this.rootView = rootView;
    this.ivToolBack = ivToolBack;
    this.ivToolBtn1 = ivToolBtn1;
    this.ivToolBtn2 = ivToolBtn2;
    this.ivToolBtn3 = ivToolBtn3;
    this.ivToolLiveLogo = ivToolLiveLogo;
    this.ivToolLogo = ivToolLogo;
    this.rlToolbar = rlToolbar;
    this.tvToolNumber = tvToolNumber;
    this.tvToolTitle = tvToolTitle;
    this.tvToolTxtBtn = tvToolTxtBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView lets the root take layout
    // params from parent while keeping one code path for both flag values. A true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.toolbar_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBaseBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // The labeled block lets each failed lookup break straight to the single error path, with id
    // still holding the id that failed. For example, if ivToolBtn2 is absent, ivToolBack and
    // ivToolBtn1 are found, id becomes R.id.ivToolBtn2, and the message names that resource.
    missingId: {
      id = R.id.ivToolBack;
      ImageView ivToolBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolBack == null) {
        break missingId;
      }

      id = R.id.ivToolBtn1;
      ImageView ivToolBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (ivToolBtn1 == null) {
        break missingId;
      }

      id = R.id.ivToolBtn2;
      ImageView ivToolBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (ivToolBtn2 == null) {
        break missingId;
      }

      id = R.id.ivToolBtn3;
      ImageView ivToolBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (ivToolBtn3 == null) {
        break missingId;
      }

      id = R.id.ivToolLiveLogo;
      ImageView ivToolLiveLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivToolLiveLogo == null) {
        break missingId;
      }

      id = R.id.ivToolLogo;
      ImageView ivToolLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivToolLogo == null) {
        break missingId;
      }

      // No lookup happens here because the root is reused, so id keeps its previous value and this
      // step can never report a missing view. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the later lookups run.
      ConstraintLayout rlToolbar = (ConstraintLayout) rootView;

      id = R.id.tvToolNumber;
      MaterialBadgeTextView tvToolNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvToolNumber == null) {
        break missingId;
      }

      id = R.id.tvToolTitle;
      TextView tvToolTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolTitle == null) {
        break missingId;
      }

      id = R.id.tvToolTxtBtn;
      TextView tvToolTxtBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvToolTxtBtn == null) {
        break missingId;
      }

      // rootView and rlToolbar refer to one object, so the binding exposes the root under two
      // names.
      return new ToolbarBaseBinding((ConstraintLayout) rootView, ivToolBack, ivToolBtn1, ivToolBtn2,
          ivToolBtn3, ivToolLiveLogo, ivToolLogo, rlToolbar, tvToolNumber, tvToolTitle,
          tvToolTxtBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
