/*
 * Binds the advanced member-registration layout: a LinearLayout root with three EditTexts, an
 * image view, several LinearLayout groups, a ScrollView, a nested toolbar binding and six text
 * views. Either inflate overload builds the tree and calls bind. bind looks up seventeen children
 * by id in the order of the fields, wraps the toolbar child in a ToolbarBaseBinding and only then
 * creates the instance. The first id not found stops the sequence and is reported in a
 * NullPointerException, while rlMain is not looked up but set to the root itself.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorsara.salse.R;

/** The views of R.layout.activity_member_register_advance that the code uses, bound as a view binding. */
public final class ActivityMemberRegisterAdvanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etAnniversaryDay;

  @NonNull
  public final EditText etRecommendCode;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final LinearLayout layoutAnniversaryOther;

  @NonNull
  public final LinearLayout layoutMonthDay;

  @NonNull
  public final LinearLayout layoutScanBind;

  @NonNull
  public final LinearLayout layoutSelectType;

  @NonNull
  public final LinearLayout llCity;

  /**
   * Refers to the same object as rootView; bind passes the cast root for both, since a child
   * search never returns the root.
   */
  @NonNull
  public final LinearLayout rlMain;

  @NonNull
  public final ScrollView sv;

  /**
   * The toolbar include as a nested binding, created from the child view under R.id.toolbar before
   * the remaining text views are looked up.
   */
  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final TextView tvAnniversaryDay;

  @NonNull
  public final TextView tvAnniversaryMonth;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so instances come only from bind, which guarantees that every argument is non-null.
   */
  private ActivityMemberRegisterAdvanceBinding(@NonNull LinearLayout rootView, @NonNull EditText etAddress, @NonNull EditText etAnniversaryDay, @NonNull EditText etRecommendCode, @NonNull ImageView imgLock, @NonNull LinearLayout layoutAnniversaryOther, @NonNull LinearLayout layoutMonthDay, @NonNull LinearLayout layoutScanBind, @NonNull LinearLayout layoutSelectType, @NonNull LinearLayout llCity, @NonNull LinearLayout rlMain, @NonNull ScrollView sv, @NonNull ToolbarBaseBinding toolbar, @NonNull TextView tvAnniversaryDay, @NonNull TextView tvAnniversaryMonth, @NonNull TextView tvCity, @NonNull TextView tvDistrict, @NonNull TextView tvSelect, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etAnniversaryDay = etAnniversaryDay;
    this.etRecommendCode = etRecommendCode;
    this.imgLock = imgLock;
    this.layoutAnniversaryOther = layoutAnniversaryOther;
    this.layoutMonthDay = layoutMonthDay;
    this.layoutScanBind = layoutScanBind;
    this.layoutSelectType = layoutSelectType;
    this.llCity = llCity;
    this.rlMain = rlMain;
    this.sv = sv;
    this.toolbar = toolbar;
    this.tvAnniversaryDay = tvAnniversaryDay;
    this.tvAnniversaryMonth = tvAnniversaryMonth;
    this.tvCity = tvCity;
    this.tvDistrict = tvDistrict;
    this.tvSelect = tvSelect;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and nothing is attached.
   */
  @NonNull
  public static ActivityMemberRegisterAdvanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberRegisterAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added by addView
    // below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_member_register_advance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberRegisterAdvanceBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the id of the view that was not
    // found.
    int id;
    // Breaking out of this block skips the constructor and lands on the throw, so a partly found
    // layout never produces a binding.
    missingId: {
      // Lookups follow the field order: with et_recommend_code and tv_submit both missing, only
      // et_recommend_code is reported.
      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_anniversary_day;
      EditText etAnniversaryDay = ViewBindings.findChildViewById(rootView, id);
      if (etAnniversaryDay == null) {
        break missingId;
      }

      id = R.id.et_recommend_code;
      EditText etRecommendCode = ViewBindings.findChildViewById(rootView, id);
      if (etRecommendCode == null) {
        break missingId;
      }

      id = R.id.img_lock;
      ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.layout_anniversary_other;
      LinearLayout layoutAnniversaryOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnniversaryOther == null) {
        break missingId;
      }

      id = R.id.layout_month_day;
      LinearLayout layoutMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonthDay == null) {
        break missingId;
      }

      id = R.id.layout_scan_bind;
      LinearLayout layoutScanBind = ViewBindings.findChildViewById(rootView, id);
      if (layoutScanBind == null) {
        break missingId;
      }

      id = R.id.layout_select_type;
      LinearLayout layoutSelectType = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectType == null) {
        break missingId;
      }

      id = R.id.ll_city;
      LinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      // sv is found like any other child; the views inside it are still searched from the root,
      // since findChildViewById descends the whole tree below the root.
      id = R.id.sv;
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Exceptions from ToolbarBaseBinding.bind pass out of this method, so the text views below
      // are not checked in that case.
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

      id = R.id.tv_anniversary_day;
      TextView tvAnniversaryDay = ViewBindings.findChildViewById(rootView, id);
      if (tvAnniversaryDay == null) {
        break missingId;
      }

      id = R.id.tv_anniversary_month;
      TextView tvAnniversaryMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvAnniversaryMonth == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_district;
      TextView tvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast root is passed twice, as rootView and as rlMain. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityMemberRegisterAdvanceBinding((LinearLayout) rootView, etAddress, etAnniversaryDay, etRecommendCode, imgLock, layoutAnniversaryOther, layoutMonthDay, layoutScanBind, layoutSelectType, llCity, (LinearLayout) rootView, sv, binding_toolbar, tvAnniversaryDay, tvAnniversaryMonth, tvCity, tvDistrict, tvSelect, tvSubmit);
    }
    // getResourceName turns the stored id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
