/*
 * Gives typed, final access to the views of the live_not_yot_mask layout, so callers avoid
 * repeated id lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds every required view once and is the only caller of the private constructor, and it can
 * also be used on a tree that is already inflated. A binding therefore exists only when every view
 * was found, and its fields never change afterwards.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class LiveNotYotMaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Set by casting the root rather than by a lookup, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView status;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final LinearLayout statusLayout;

  private LiveNotYotMaskBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline2,
      @NonNull AppCompatImageView icon, @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView status, @NonNull AppCompatImageView statusIcon,
      @NonNull LinearLayout statusLayout) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.icon = icon;
    this.rootLayout = rootLayout;
    this.status = status;
    this.statusIcon = statusIcon;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveNotYotMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that the returned view is the layout root rather than
   * parent, while still passing parent so the root gets layout params from it. When attachToParent
   * is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static LiveNotYotMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_not_yot_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the first missing view is reported: if icon and status are both absent, the break after
   * the icon lookup fires first, so the message names icon.
   */
  @NonNull
  public static LiveNotYotMaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is reused here with no search and no null check, so this step can't leave the
      // block early. A root of another type fails at this cast with a ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.status;
      AppCompatTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      return new LiveNotYotMaskBinding((ConstraintLayout) rootView, guideline2, icon, rootLayout,
          status, statusIcon, statusLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
