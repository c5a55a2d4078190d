/*
 * Gives typed access to the views of the activity_order_fill_in_data_to_proof layout: two text
 * inputs, a city row with two labels, a submit label and an included toolbar, all under a
 * LinearLayout root. Both inflate methods build the view tree and pass it to bind, and bind can
 * also take a tree inflated elsewhere. bind finds every required view first and calls the private
 * constructor last, so a returned instance never holds a null field; a missing view raises an
 * exception instead.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ActivityOrderFillInDataToProofBinding implements ViewBinding {
  /**
   * Same object as llMain, because bind takes both from the root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final TextView tvSubmit;

  private ActivityOrderFillInDataToProofBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAddress, @NonNull EditText etName, @NonNull LinearLayout llCity,
      @NonNull LinearLayout llMain, @NonNull ToolbarBaseBinding toolbar, @NonNull TextView tvCity,
      @NonNull TextView tvDistrict, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etName = etName;
    this.llCity = llCity;
    this.llMain = llMain;
    this.toolbar = toolbar;
    this.tvCity = tvCity;
    this.tvDistrict = tvDistrict;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderFillInDataToProofBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderFillInDataToProofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; attaching is done by hand below, and parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_order_fill_in_data_to_proof, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderFillInDataToProofBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup stores its id before searching, so after a break id still names the first view
      // that was not found.
      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ll_city;
      LinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      // llMain is the root itself, taken by cast rather than by lookup; a root that is not a
      // LinearLayout throws ClassCastException here, before the remaining ids are checked.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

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

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActivityOrderFillInDataToProofBinding((LinearLayout) rootView, etAddress, etName,
          llCity, llMain, binding_toolbar, tvCity, tvDistrict, tvSubmit);
    }
    // Reached only by a break; for example, if tv_city is absent, getResourceName turns its id
    // into the full resource name ending in id/tv_city, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
