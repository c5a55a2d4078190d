/*
 * Gives typed, non-null access to the views of the activity_member_register layout. These are ten
 * EditTexts, two status ImageViews, a gender RadioGroup with two RadioButtons, a CheckBox, a
 * ScrollWebView, several containers and TextViews, and a nested ToolbarBaseBinding. Callers
 * normally use inflate, which inflates the layout and passes the new root to bind; bind can also
 * be called on a tree that is already inflated. bind looks up each id in turn and calls the
 * private constructor only when every one is found, so a built instance never holds a null view.
 * Otherwise it throws and no instance is returned.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;
import com.lorsara.salse.views.component.ScrollWebView;

public final class ActivityMemberRegisterBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout; getRoot returns it, and rlMain points at the
   * same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbProvision;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etMonth;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etRecommendCode;

  @NonNull
  public final EditText etRegisterName;

  @NonNull
  public final EditText etYear;

  @NonNull
  public final ImageView ivConfirmPasswordStatus;

  @NonNull
  public final ImageView ivPasswordStatus;

  @NonNull
  public final RelativeLayout layoutRecommendCode;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llScanBind;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioGroup rgGender;

  /**
   * Not looked up by id: bind assigns the root itself here, so rlMain and getRoot() are one view
   * and a change through either affects both.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView scanDesc;

  /**
   * A binding over the view with id toolbar, built by ToolbarBaseBinding.bind, so the toolbar's
   * inner views are reached through this object rather than through a bare View.
   */
  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final ScrollWebView wvProvision;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor just stores the references.
   */
  private ActivityMemberRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbProvision, @NonNull EditText etAccount,
      @NonNull EditText etConfirmPassword, @NonNull EditText etDate, @NonNull EditText etEmail,
      @NonNull EditText etMonth, @NonNull EditText etPassword, @NonNull EditText etRecommendCode,
      @NonNull EditText etRegisterName, @NonNull EditText etYear,
      @NonNull ImageView ivConfirmPasswordStatus, @NonNull ImageView ivPasswordStatus,
      @NonNull RelativeLayout layoutRecommendCode, @NonNull LinearLayout llBirthday,
      @NonNull LinearLayout llScanBind, @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale,
      @NonNull RadioGroup rgGender, @NonNull RelativeLayout rlMain, @NonNull TextView scanDesc,
      @NonNull ToolbarBaseBinding toolbar, @NonNull TextView tvPassword,
      @NonNull TextView tvSubmit, @NonNull ScrollWebView wvProvision) {
    this.rootView = rootView;
    this.cbProvision = cbProvision;
    this.etAccount = etAccount;
    this.etConfirmPassword = etConfirmPassword;
    this.etDate = etDate;
    this.etEmail = etEmail;
    this.etMonth = etMonth;
    this.etPassword = etPassword;
    this.etRecommendCode = etRecommendCode;
    this.etRegisterName = etRegisterName;
    this.etYear = etYear;
    this.ivConfirmPasswordStatus = ivConfirmPasswordStatus;
    this.ivPasswordStatus = ivPasswordStatus;
    this.layoutRecommendCode = layoutRecommendCode;
    this.llBirthday = llBirthday;
    this.llScanBind = llScanBind;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rgGender = rgGender;
    this.rlMain = rlMain;
    this.scanDesc = scanDesc;
    this.toolbar = toolbar;
    this.tvPassword = tvPassword;
    this.tvSubmit = tvSubmit;
    this.wvProvision = wvProvision;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container,
   * and the caller must place getRoot() somewhere itself.
   */
  @NonNull
  public static ActivityMemberRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityMemberRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent without attaching the view. Attaching is done separately below, so bind always
    // receives the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.activity_member_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityMemberRegisterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    // Lookups run in the order written, so when several views are absent only the first in this
    // sequence is named. For example, with et_email and et_year both absent, the lookups before
    // et_email succeed, id stops at R.id.et_email, and only that id is reported.
    missingId: {
      id = R.id.cb_provision;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // none has the id. Setting id just before each lookup leaves the right value to report if
      // the break is taken.
      CheckBox cbProvision = ViewBindings.findChildViewById(rootView, id);
      if (cbProvision == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_date;
      EditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_month;
      EditText etMonth = ViewBindings.findChildViewById(rootView, id);
      if (etMonth == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_recommend_code;
      EditText etRecommendCode = ViewBindings.findChildViewById(rootView, id);
      if (etRecommendCode == null) {
        break missingId;
      }

      id = R.id.et_register_name;
      EditText etRegisterName = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterName == null) {
        break missingId;
      }

      id = R.id.et_year;
      EditText etYear = ViewBindings.findChildViewById(rootView, id);
      if (etYear == null) {
        break missingId;
      }

      id = R.id.iv_confirm_password_status;
      ImageView ivConfirmPasswordStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmPasswordStatus == null) {
        break missingId;
      }

      id = R.id.iv_password_status;
      ImageView ivPasswordStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordStatus == null) {
        break missingId;
      }

      id = R.id.layout_recommend_code;
      RelativeLayout layoutRecommendCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommendCode == null) {
        break missingId;
      }

      id = R.id.ll_birthday;
      LinearLayout llBirthday = ViewBindings.findChildViewById(rootView, id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.ll_scan_bind;
      LinearLayout llScanBind = ViewBindings.findChildViewById(rootView, id);
      if (llScanBind == null) {
        break missingId;
      }

      id = R.id.rb_female;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rg_gender;
      RadioGroup rgGender = ViewBindings.findChildViewById(rootView, id);
      if (rgGender == null) {
        break missingId;
      }

      // No lookup and no null check are needed, because the root itself serves as rlMain and
      // cannot be missing.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.scanDesc;
      TextView scanDesc = ViewBindings.findChildViewById(rootView, id);
      if (scanDesc == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View only so that ToolbarBaseBinding.bind can wrap it; the views inside
      // the toolbar are resolved by that call, not here.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.wv_provision;
      ScrollWebView wvProvision = ViewBindings.findChildViewById(rootView, id);
      if (wvProvision == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so no argument is null. rootView is cast again
      // for the rootView field, which yields the same object as rlMain.
      return new ActivityMemberRegisterBinding((RelativeLayout) rootView, cbProvision, etAccount,
          etConfirmPassword, etDate, etEmail, etMonth, etPassword, etRecommendCode,
          etRegisterName, etYear, ivConfirmPasswordStatus, ivPasswordStatus,
          layoutRecommendCode, llBirthday, llScanBind, rbFemale, rbMale, rgGender, rlMain,
          scanDesc, binding_toolbar, tvPassword, tvSubmit, wvProvision);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // the number into a readable name of the form package:id/et_email.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required id therefore fails at bind time, with the view's name in the
    // message, rather than later at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
