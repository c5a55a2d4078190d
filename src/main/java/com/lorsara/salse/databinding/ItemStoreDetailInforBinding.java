/*
 * Wraps one inflated store-detail row layout and exposes its child views as typed fields, so
 * callers skip their own id lookups. The inflate overloads inflate the layout resource and hand
 * the root to bind. bind looks up each child by resource id, in a fixed order, and then calls the
 * private constructor. A binding can only be obtained through these static methods. Its fields are
 * final and point at views inside the hierarchy returned by getRoot, so the binding is valid only
 * as long as that hierarchy is in use.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

/**
 * Holds final references to the root and to each required child view; nothing here changes after
 * construction.
 */
public final class ItemStoreDetailInforBinding implements ViewBinding {
  /**
   * The inflated root, kept private and reached through getRoot; bind casts the root view to
   * ConstraintLayout to obtain it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Guideline, which positions sibling views and draws nothing itself.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView ivServiceTel;

  @NonNull
  public final ImageView ivStoreType;

  @NonNull
  public final AppCompatTextView storeAnnounceDesc;

  @NonNull
  public final LinearLayout storeAnnounceLayout;

  @NonNull
  public final AppCompatTextView storeAnnounceTitle;

  @NonNull
  public final LinearLayout storeDetailInfoRootLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvServiceAddress;

  @NonNull
  public final TextView tvServiceStatus;

  @NonNull
  public final TextView tvServiceTel;

  @NonNull
  public final TextView tvServiceTime;

  @NonNull
  public final TextView tvServiceTimeOther;

  @NonNull
  public final TextView tvStoreDistance;

  @NonNull
  public final TextView tvStoreType;

  /**
   * Private, so bind is the only way in; bind passes a view only after checking it is non-null, so
   * every field here is non-null.
   */
  private ItemStoreDetailInforBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull ImageView ivServiceTel,
      @NonNull ImageView ivStoreType, @NonNull AppCompatTextView storeAnnounceDesc,
      @NonNull LinearLayout storeAnnounceLayout, @NonNull AppCompatTextView storeAnnounceTitle,
      @NonNull LinearLayout storeDetailInfoRootLayout, @NonNull TextView tvName,
      @NonNull TextView tvService, @NonNull TextView tvServiceAddress,
      @NonNull TextView tvServiceStatus, @NonNull TextView tvServiceTel,
      @NonNull TextView tvServiceTime, @NonNull TextView tvServiceTimeOther,
      @NonNull TextView tvStoreDistance, @NonNull TextView tvStoreType) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.ivServiceTel = ivServiceTel;
    this.ivStoreType = ivStoreType;
    this.storeAnnounceDesc = storeAnnounceDesc;
    this.storeAnnounceLayout = storeAnnounceLayout;
    this.storeAnnounceTitle = storeAnnounceTitle;
    this.storeDetailInfoRootLayout = storeDetailInfoRootLayout;
    this.tvName = tvName;
    this.tvService = tvService;
    this.tvServiceAddress = tvServiceAddress;
    this.tvServiceStatus = tvServiceStatus;
    this.tvServiceTel = tvServiceTel;
    this.tvServiceTime = tvServiceTime;
    this.tvServiceTimeOther = tvServiceTimeOther;
    this.tvStoreDistance = tvStoreDistance;
    this.tvStoreType = tvStoreType;
  }

  /**
   * Returns the same ConstraintLayout instance on every call, which is the view a caller adds to a
   * screen or list.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to resolve the root element's layout_*
   * attributes against, so those attributes are ignored.
   */
  @NonNull
  public static ItemStoreDetailInforBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false; with true and a null parent, the
   * addView call below throws.
   */
  @NonNull
  public static ItemStoreDetailInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the root's layout params come from parent but
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_store_detail_infor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing child fails here in both cases.
    return bind(root);
  }

  /**
   * Resolves every required child under rootView and throws on the first one not found, so a
   * partially filled binding is never returned.
   */
  @NonNull
  public static ItemStoreDetailInforBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The checks run in declaration order. If tv_name and tv_service were both absent, the error
      // would name tv_name, because it is checked first and the break skips all later lookups.
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.iv_service_tel;
      ImageView ivServiceTel = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceTel == null) {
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

      id = R.id.storeDetailInfoRootLayout;
      LinearLayout storeDetailInfoRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailInfoRootLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      id = R.id.tv_service_time;
      TextView tvServiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTime == null) {
        break missingId;
      }

      id = R.id.tv_service_time_other;
      TextView tvServiceTimeOther = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTimeOther == null) {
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

      // The cast comes after every child has been found, so a root of another type fails with
      // ClassCastException only once all ids are present.
      return new ItemStoreDetailInforBinding((ConstraintLayout) rootView, guideline1, ivServiceTel,
          ivStoreType, storeAnnounceDesc, storeAnnounceLayout, storeAnnounceTitle,
          storeDetailInfoRootLayout, tvName, tvService, tvServiceAddress, tvServiceStatus,
          tvServiceTel, tvServiceTime, tvServiceTimeOther, tvStoreDistance, tvStoreType);
    }
    // Reached only through a break, with id still holding the first missing id; getResourceName
    // turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
