/*
 * Binds the item_member_ceter_logout layout: a ConstraintLayout root holding a logout text, a
 * version text, a tax id text and a nested clCht ConstraintLayout with its logo, title, phone and
 * notice views. The inflate overloads create the view and delegate to bind, which checks eight ids
 * in a fixed order and either builds the binding or throws naming the first id it cannot find. All
 * fields are final and set only through the private constructor after every lookup has succeeded.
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

public final class ItemMemberCeterLogoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout that bind finds by id; the ivChtLogo and tvCht views are looked up
   * from the root too, so they are found whether or not they sit inside it.
   */
  @NonNull
  public final ConstraintLayout clCht;

  @NonNull
  public final ImageView ivChtLogo;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView tvChtNotice;

  @NonNull
  public final TextView tvChtPhone;

  @NonNull
  public final TextView tvChtTitle;

  @NonNull
  public final TextView tvTaxIdNumber;

  @NonNull
  public final TextView version;

  private ItemMemberCeterLogoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCht, @NonNull ImageView ivChtLogo, @NonNull TextView logout,
      @NonNull TextView tvChtNotice, @NonNull TextView tvChtPhone, @NonNull TextView tvChtTitle,
      @NonNull TextView tvTaxIdNumber, @NonNull TextView version) {
    this.rootView = rootView;
    this.clCht = clCht;
    this.ivChtLogo = ivChtLogo;
    this.logout = logout;
    this.tvChtNotice = tvChtNotice;
    this.tvChtPhone = tvChtPhone;
    this.tvChtTitle = tvChtTitle;
    this.tvTaxIdNumber = tvTaxIdNumber;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberCeterLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberCeterLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item's own root comes back; parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_member_ceter_logout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberCeterLogoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view. If clCht
    // through tvChtTitle are present but tvTaxIdNumber is missing, the seventh check breaks,
    // version is never searched, and the exception names tvTaxIdNumber.
    missingId: {
      id = R.id.clCht;
      ConstraintLayout clCht = ViewBindings.findChildViewById(rootView, id);
      if (clCht == null) {
        break missingId;
      }

      id = R.id.ivChtLogo;
      ImageView ivChtLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivChtLogo == null) {
        break missingId;
      }

      id = R.id.logout;
      // The lookup casts to TextView on assignment, so a view with this id that is not a TextView
      // throws ClassCastException instead of reaching the null check.
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.tvChtNotice;
      TextView tvChtNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvChtNotice == null) {
        break missingId;
      }

      id = R.id.tvChtPhone;
      TextView tvChtPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvChtPhone == null) {
        break missingId;
      }

      id = R.id.tvChtTitle;
      TextView tvChtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChtTitle == null) {
        break missingId;
      }

      id = R.id.tvTaxIdNumber;
      TextView tvTaxIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxIdNumber == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemMemberCeterLogoutBinding((ConstraintLayout) rootView, clCht, ivChtLogo, logout,
          tvChtNotice, tvChtPhone, tvChtTitle, tvTaxIdNumber, version);
    }
    // getResourceName gives a "package:id/entry" string, so the example above reads "Missing
    // required view with ID: <package>:id/tvTaxIdNumber".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
