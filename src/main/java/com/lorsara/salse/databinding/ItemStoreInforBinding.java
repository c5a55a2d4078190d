/*
 * Binds the store-information row layout to typed fields for its image, text, announcement and
 * divider views. A caller either inflates the layout with one of the inflate overloads or passes
 * an existing root to bind. Both paths end in bind, which looks up every child by id and fails on
 * the first one missing. The resulting object only holds references, and every view it exposes
 * lives under the root returned by getRoot.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

/**
 * Immutable holder whose public final fields point into a single inflated hierarchy.
 */
public final class ItemStoreInforBinding implements ViewBinding {
  /**
   * Root of the row; exposed only via getRoot so callers cannot swap it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivServiceMore;

  @NonNull
  public final ImageView ivServiceTel;

  @NonNull
  public final ImageView ivStoreLocation;

  @NonNull
  public final ImageView ivStoreType;

  @NonNull
  public final AppCompatTextView storeAnnounceDesc;

  @NonNull
  public final LinearLayout storeAnnounceLayout;

  @NonNull
  public final AppCompatTextView storeAnnounceTitle;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvServiceAddress;

  @NonNull
  public final TextView tvServiceHr;

  @NonNull
  public final TextView tvServiceStatus;

  @NonNull
  public final TextView tvServiceTel;

  @NonNull
  public final TextView tvStoreDistance;

  @NonNull
  public final TextView tvStoreType;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so the v_line id matches any view type in the layout.
   */
  @NonNull
  public final View vLine;

  /**
   * Reachable only from bind, which has already rejected null lookups for each argument.
   */
  private ItemStoreInforBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivServiceMore, @NonNull ImageView ivServiceTel,
      @NonNull ImageView ivStoreLocation, @NonNull ImageView ivStoreType,
      @NonNull AppCompatTextView storeAnnounceDesc, @NonNull LinearLayout storeAnnounceLayout,
      @NonNull AppCompatTextView storeAnnounceTitle, @NonNull TextView tvDot,
      @NonNull TextView tvService, @NonNull TextView tvServiceAddress,
      @NonNull TextView tvServiceHr, @NonNull TextView tvServiceStatus,
      @NonNull TextView tvServiceTel, @NonNull TextView tvStoreDistance,
      @NonNull TextView tvStoreType, @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivServiceMore = ivServiceMore;
    this.ivServiceTel = ivServiceTel;
    this.ivStoreLocation = ivStoreLocation;
    this.ivStoreType = ivStoreType;
    this.storeAnnounceDesc = storeAnnounceDesc;
    this.storeAnnounceLayout = storeAnnounceLayout;
    this.storeAnnounceTitle = storeAnnounceTitle;
    this.tvDot = tvDot;
    this.tvService = tvService;
    this.tvServiceAddress = tvServiceAddress;
    this.tvServiceHr = tvServiceHr;
    this.tvServiceStatus = tvServiceStatus;
    this.tvServiceTel = tvServiceTel;
    this.tvStoreDistance = tvStoreDistance;
    this.tvStoreType = tvStoreType;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  /**
   * Same instance every call; this is the view a caller places on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent means the root's layout_* attributes have no container to apply to
   * and are dropped.
   */
  @NonNull
  public static ItemStoreInforBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ItemStoreInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches; parent is used here only to produce fitting
    // layout params.
    View root = inflater.inflate(R.layout.item_store_infor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks ids identically whether the root came from this method or from elsewhere.
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order, and on the first lookup that returns null abandons
   * the block and reports that id.
   */
  @NonNull
  public static ItemStoreInforBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Only id is declared outside the labelled block, because the error path after it needs the
      // last id tried while the view locals go out of scope.
      id = R.id.iv_service_more;
      ImageView ivServiceMore = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceMore == null) {
        break missingId;
      }

      id = R.id.iv_service_tel;
      ImageView ivServiceTel = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceTel == null) {
        break missingId;
      }

      id = R.id.iv_store_location;
      ImageView ivStoreLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreLocation == null) {
        break missingId;
      }

      id = R.id.iv_store_type;
      ImageView ivStoreType = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreType == null) {
        break missingId;
      }

      id = R.id.storeAnnounceDesc;
      AppCompatTextView storeAnnounceDesc = ViewBindings.findChildViewById(rootView, id);
      if (storeAnnounceDesc == null) {
        break missingId;
      }

      id = R.id.storeAnnounceLayout;
      LinearLayout storeAnnounceLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeAnnounceLayout == null) {
        break missingId;
      }

      id = R.id.storeAnnounceTitle;
      AppCompatTextView storeAnnounceTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeAnnounceTitle == null) {
        break missingId;
      }

      id = R.id.tvDot;
      TextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_service_address;
      TextView tvServiceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAddress == null) {
        break missingId;
      }

      id = R.id.tv_service_hr;
      TextView tvServiceHr = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceHr == null) {
        break missingId;
      }

      id = R.id.tv_service_status;
      TextView tvServiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceStatus == null) {
        break missingId;
      }

      id = R.id.tv_service_tel;
      TextView tvServiceTel = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTel == null) {
        break missingId;
      }

      id = R.id.tv_store_distance;
      TextView tvStoreDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreDistance == null) {
        break missingId;
      }

      id = R.id.tv_store_type;
      TextView tvStoreType = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here, after
      // all child checks have passed.
      return new ItemStoreInforBinding((ConstraintLayout) rootView, ivServiceMore, ivServiceTel,
          ivStoreLocation, ivStoreType, storeAnnounceDesc, storeAnnounceLayout, storeAnnounceTitle,
          tvDot, tvService, tvServiceAddress, tvServiceHr, tvServiceStatus, tvServiceTel,
          tvStoreDistance, tvStoreType, tvTitle, vLine);
    }
    // id is the one whose lookup just failed. If two views were missing, for example
    // iv_service_more and v_line, only iv_service_more is named, since it is tried first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
