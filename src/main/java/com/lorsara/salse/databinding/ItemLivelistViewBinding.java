/*
 * Binds the item_livelist_view layout, a ConstraintLayout root with top and bottom sub-layouts, a
 * thumbnail and head image, a status row with icon and text, title, description and date text, and
 * two Guidelines. The inflate overloads create the view and pass it to bind, which checks thirteen
 * ids one after another and either fills the private constructor or throws naming the first
 * missing id. All fields are final and non-null, and an instance comes only from bind, so every
 * reference a caller sees has been checked.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.lorsara.salse.R;

public final class ItemLivelistViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView datetime;

  @NonNull
  public final AppCompatTextView desc;

  /**
   * Guidelines are views in the hierarchy, so bind looks them up and requires them like any other
   * child; removing either from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final AppCompatImageView liveBottomGreyLayout;

  @NonNull
  public final ConstraintLayout liveBottomLayout;

  @NonNull
  public final AppCompatImageView liveHeadView;

  /**
   * Typed as the Material ShapeableImageView, so the layout's view with this id must be that class
   * or a subclass.
   */
  @NonNull
  public final ShapeableImageView liveThumbnail;

  @NonNull
  public final ConstraintLayout liveTopLayout;

  @NonNull
  public final AppCompatTextView status;

  @NonNull
  public final AppCompatImageView statusIcon;

  /**
   * LinearLayout holding the status views; it is looked up by id like the leaf views it contains.
   */
  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Parameter order must match the argument order in bind, where the views are passed in the same
   * order as the lookups.
   */
  private ItemLivelistViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView datetime, @NonNull AppCompatTextView desc,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineTop,
      @NonNull AppCompatImageView liveBottomGreyLayout, @NonNull ConstraintLayout liveBottomLayout,
      @NonNull AppCompatImageView liveHeadView, @NonNull ShapeableImageView liveThumbnail,
      @NonNull ConstraintLayout liveTopLayout, @NonNull AppCompatTextView status,
      @NonNull AppCompatImageView statusIcon, @NonNull LinearLayout statusLayout,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.datetime = datetime;
    this.desc = desc;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.liveBottomGreyLayout = liveBottomGreyLayout;
    this.liveBottomLayout = liveBottomLayout;
    this.liveHeadView = liveHeadView;
    this.liveThumbnail = liveThumbnail;
    this.liveTopLayout = liveTopLayout;
    this.status = status;
    this.statusIcon = statusIcon;
    this.statusLayout = statusLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivelistViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivelistViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this item's root; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_livelist_view, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivelistViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each of the thirteen lookups, so a break leaves it on the first
    // missing view. If everything up to liveThumbnail is found but liveTopLayout is absent, the
    // ninth check breaks, the remaining four ids are never searched, and the exception names
    // liveTopLayout.
    missingId: {
      id = R.id.datetime;
      AppCompatTextView datetime = ViewBindings.findChildViewById(rootView, id);
      if (datetime == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      // The generic lookup casts to the assigned type, so a view with this id that is not a
      // Guideline throws ClassCastException rather than breaking to the missing-id path.
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.liveBottomGreyLayout;
      AppCompatImageView liveBottomGreyLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveBottomGreyLayout == null) {
        break missingId;
      }

      id = R.id.liveBottomLayout;
      ConstraintLayout liveBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveBottomLayout == null) {
        break missingId;
      }

      id = R.id.liveHeadView;
      AppCompatImageView liveHeadView = ViewBindings.findChildViewById(rootView, id);
      if (liveHeadView == null) {
        break missingId;
      }

      id = R.id.liveThumbnail;
      ShapeableImageView liveThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (liveThumbnail == null) {
        break missingId;
      }

      id = R.id.liveTopLayout;
      ConstraintLayout liveTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveTopLayout == null) {
        break missingId;
      }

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

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemLivelistViewBinding((ConstraintLayout) rootView, datetime, desc,
          guidelineBottom, guidelineTop, liveBottomGreyLayout, liveBottomLayout, liveHeadView,
          liveThumbnail, liveTopLayout, status, statusIcon, statusLayout, title);
    }
    // getResourceName gives a "package:id/entry" string, so the example above reads "Missing
    // required view with ID: <package>:id/liveTopLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
