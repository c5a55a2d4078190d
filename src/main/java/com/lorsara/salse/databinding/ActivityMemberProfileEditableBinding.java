/*
 * Connects the profile-editing screen's inflated view tree to typed, final fields, so callers can
 * reach each widget without calling findViewById themselves. Both inflate overloads lead into
 * bind, and bind is the only caller of the private constructor. bind checks every required view id
 * in a fixed order, one after another. If all are found, it builds the binding with the root
 * RelativeLayout and the nested toolbar binding. If any is missing, it throws and no binding is
 * returned.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

/**
 * Immutable holder: every field is set once in the constructor, and each view field is non-null
 * because bind returns an instance only after every lookup has succeeded.
 */
public final class ActivityMemberProfileEditableBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; bind fills it from the view it was given, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etAnniversary;

  @NonNull
  public final EditText etCellphone;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etRecommend;

  @NonNull
  public final ImageView imageBirthday;

  @NonNull
  public final ImageView imageCellphone;

  @NonNull
  public final ImageView imageEmail;

  @NonNull
  public final ImageView imageLock;

  @NonNull
  public final ImageView imageName;

  @NonNull
  public final ImageView imageSex;

  @NonNull
  public final LinearLayout layoutAnniversaryDate;

  @NonNull
  public final LinearLayout layoutAnniversaryName;

  @NonNull
  public final LinearLayout layoutBirthday;

  @NonNull
  public final LinearLayout layoutCaptchaEmail;

  @NonNull
  public final LinearLayout layoutCity;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final LinearLayout layoutEmail;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of searching
   * for a child with this id.
   */
  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutRecommendCode;

  @NonNull
  public final LinearLayout layoutSelect;

  @NonNull
  public final LinearLayout llScanBind;

  @NonNull
  public final Button mSwitch;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final ScrollView scrollview;

  /**
   * Holds the binding of the included toolbar layout, not the toolbar view, so its children are
   * reached through this object's own fields.
   */
  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAnniversary;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBirthdayDate;

  @NonNull
  public final TextView tvBirthdayMonth;

  @NonNull
  public final TextView tvBirthdayYear;

  @NonNull
  public final TextView tvCaptchaEmail;

  @NonNull
  public final TextView tvCaptchaEmailDesc;

  @NonNull
  public final TextView tvCellphone;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewsletter;

  @NonNull
  public final TextView tvProfileEmail;

  @NonNull
  public final TextView tvRecommendCode;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The arguments must keep the same order as bind's call, since many neighbouring parameters
   * share a type and a swap would still compile but leave two fields pointing at each other's
   * views.
   */
  private ActivityMemberProfileEditableBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etAddress, @NonNull EditText etAnniversary, @NonNull EditText etCellphone,
      @NonNull EditText etEmail, @NonNull EditText etName, @NonNull EditText etRecommend,
      @NonNull ImageView imageBirthday, @NonNull ImageView imageCellphone,
      @NonNull ImageView imageEmail, @NonNull ImageView imageLock, @NonNull ImageView imageName,
      @NonNull ImageView imageSex, @NonNull LinearLayout layoutAnniversaryDate,
      @NonNull LinearLayout layoutAnniversaryName, @NonNull LinearLayout layoutBirthday,
      @NonNull LinearLayout layoutCaptchaEmail, @NonNull LinearLayout layoutCity,
      @NonNull LinearLayout layoutEdit, @NonNull LinearLayout layoutEmail,
      @NonNull RelativeLayout layoutMain, @NonNull RelativeLayout layoutRecommendCode,
      @NonNull LinearLayout layoutSelect, @NonNull LinearLayout llScanBind, @NonNull Button mSwitch,
      @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale, @NonNull RadioGroup rgGender,
      @NonNull ScrollView scrollview, @NonNull ToolbarBaseBinding toolbar,
      @NonNull TextView tvAddress, @NonNull TextView tvAnniversary, @NonNull TextView tvBirthday,
      @NonNull TextView tvBirthdayDate, @NonNull TextView tvBirthdayMonth,
      @NonNull TextView tvBirthdayYear, @NonNull TextView tvCaptchaEmail,
      @NonNull TextView tvCaptchaEmailDesc, @NonNull TextView tvCellphone, @NonNull TextView tvCity,
      @NonNull TextView tvDay, @NonNull TextView tvDistrict, @NonNull TextView tvMonth,
      @NonNull TextView tvName, @NonNull TextView tvNewsletter, @NonNull TextView tvProfileEmail,
      @NonNull TextView tvRecommendCode, @NonNull TextView tvSelect, @NonNull TextView tvSex,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etAnniversary = etAnniversary;
    this.etCellphone = etCellphone;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etRecommend = etRecommend;
    this.imageBirthday = imageBirthday;
    this.imageCellphone = imageCellphone;
    this.imageEmail = imageEmail;
    this.imageLock = imageLock;
    this.imageName = imageName;
    this.imageSex = imageSex;
    this.layoutAnniversaryDate = layoutAnniversaryDate;
    this.layoutAnniversaryName = layoutAnniversaryName;
    this.layoutBirthday = layoutBirthday;
    this.layoutCaptchaEmail = layoutCaptchaEmail;
    this.layoutCity = layoutCity;
    this.layoutEdit = layoutEdit;
    this.layoutEmail = layoutEmail;
    this.layoutMain = layoutMain;
    this.layoutRecommendCode = layoutRecommendCode;
    this.layoutSelect = layoutSelect;
    this.llScanBind = llScanBind;
    this.mSwitch = mSwitch;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rgGender = rgGender;
    this.scrollview = scrollview;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvAnniversary = tvAnniversary;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayDate = tvBirthdayDate;
    this.tvBirthdayMonth = tvBirthdayMonth;
    this.tvBirthdayYear = tvBirthdayYear;
    this.tvCaptchaEmail = tvCaptchaEmail;
    this.tvCaptchaEmailDesc = tvCaptchaEmailDesc;
    this.tvCellphone = tvCellphone;
    this.tvCity = tvCity;
    this.tvDay = tvDay;
    this.tvDistrict = tvDistrict;
    this.tvMonth = tvMonth;
    this.tvName = tvName;
    this.tvNewsletter = tvNewsletter;
    this.tvProfileEmail = tvProfileEmail;
    this.tvRecommendCode = tvRecommendCode;
    this.tvSelect = tvSelect;
    this.tvSex = tvSex;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Returns the view that bind received, so the root of a binding made by inflate is the newly
   * inflated layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the inflated tree stays detached and its root gets no layout
   * params from a parent; the caller adds it to a window or container.
   */
  @NonNull
  public static ActivityMemberProfileEditableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it by hand
   * after inflation.
   */
  @NonNull
  public static ActivityMemberProfileEditableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even when attaching is requested. The parent is still
    // given so the root's layout attributes are read against it, and the root view is returned
    // instead of the parent.
    View root = inflater.inflate(R.layout.activity_member_profile_editable, parent, false);
    if (attachToParent) {
      // Adds the view only after the whole layout is inflated. bind then runs on the new root, and
      // if a required view is missing the root has already been added to parent.
      parent.addView(root);
    }
    // Binding the freshly inflated root means every lookup below searches only this layout's
    // views.
    return bind(root);
  }

  /**
   * Works on a view from any source, not only from inflate, but the view must be a RelativeLayout
   * and must contain every id below, or bind throws instead of returning a partial binding.
   */
  @NonNull
  public static ActivityMemberProfileEditableBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block gives one exit path: a break skips the constructor call and lands on the
    // throw below, with id still holding the lookup that failed. If several views are missing,
    // only the first one in this order is reported.
    missingId: {
      id = R.id.et_address;
      // findChildViewById searches rootView's descendants for the id and gives back null when
      // nothing matches. The result is typed by the variable it is assigned to, so a view of
      // another class with this id ends bind with a ClassCastException rather than the
      // missing-view message.
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_anniversary;
      EditText etAnniversary = ViewBindings.findChildViewById(rootView, id);
      if (etAnniversary == null) {
        break missingId;
      }

      id = R.id.et_cellphone;
      EditText etCellphone = ViewBindings.findChildViewById(rootView, id);
      if (etCellphone == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_recommend;
      EditText etRecommend = ViewBindings.findChildViewById(rootView, id);
      if (etRecommend == null) {
        break missingId;
      }

      id = R.id.image_birthday;
      ImageView imageBirthday = ViewBindings.findChildViewById(rootView, id);
      if (imageBirthday == null) {
        break missingId;
      }

      id = R.id.image_cellphone;
      ImageView imageCellphone = ViewBindings.findChildViewById(rootView, id);
      if (imageCellphone == null) {
        break missingId;
      }

      id = R.id.image_email;
      ImageView imageEmail = ViewBindings.findChildViewById(rootView, id);
      if (imageEmail == null) {
        break missingId;
      }

      id = R.id.image_lock;
      ImageView imageLock = ViewBindings.findChildViewById(rootView, id);
      if (imageLock == null) {
        break missingId;
      }

      id = R.id.image_name;
      ImageView imageName = ViewBindings.findChildViewById(rootView, id);
      if (imageName == null) {
        break missingId;
      }

      id = R.id.image_sex;
      ImageView imageSex = ViewBindings.findChildViewById(rootView, id);
      if (imageSex == null) {
        break missingId;
      }

      id = R.id.layout_anniversary_date;
      LinearLayout layoutAnniversaryDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnniversaryDate == null) {
        break missingId;
      }

      id = R.id.layout_anniversary_name;
      LinearLayout layoutAnniversaryName = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnniversaryName == null) {
        break missingId;
      }

      id = R.id.layout_birthday;
      LinearLayout layoutBirthday = ViewBindings.findChildViewById(rootView, id);
      if (layoutBirthday == null) {
        break missingId;
      }

      id = R.id.layout_captcha_email;
      LinearLayout layoutCaptchaEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutCaptchaEmail == null) {
        break missingId;
      }

      id = R.id.layout_city;
      LinearLayout layoutCity = ViewBindings.findChildViewById(rootView, id);
      if (layoutCity == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      LinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.layout_email;
      LinearLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      // No lookup and no change to id here. The cast throws a ClassCastException if the root is
      // not a RelativeLayout, and that happens before the lookups that follow run.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      // The second RelativeLayout in the binding; unlike layoutMain, it is searched for as a child
      // and checked for null.
      id = R.id.layout_recommend_code;
      RelativeLayout layoutRecommendCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommendCode == null) {
        break missingId;
      }

      id = R.id.layout_select;
      LinearLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.ll_scan_bind;
      LinearLayout llScanBind = ViewBindings.findChildViewById(rootView, id);
      if (llScanBind == null) {
        break missingId;
      }

      // Declared as a Button, so whatever has this id in the layout must be a Button or a subclass
      // of it.
      id = R.id.mSwitch;
      Button mSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch == null) {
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

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because only its children matter here; the included layout's own
      // root type is not checked at this point.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar subtree is handed to its own binding class, and the returned binding, not the
      // view, goes into the constructor.
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_anniversary;
      TextView tvAnniversary = ViewBindings.findChildViewById(rootView, id);
      if (tvAnniversary == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_birthday_date;
      TextView tvBirthdayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayDate == null) {
        break missingId;
      }

      id = R.id.tv_birthday_month;
      TextView tvBirthdayMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayMonth == null) {
        break missingId;
      }

      id = R.id.tv_birthday_year;
      TextView tvBirthdayYear = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayYear == null) {
        break missingId;
      }

      id = R.id.tv_captcha_email;
      TextView tvCaptchaEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptchaEmail == null) {
        break missingId;
      }

      id = R.id.tv_captcha_email_desc;
      TextView tvCaptchaEmailDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptchaEmailDesc == null) {
        break missingId;
      }

      id = R.id.tv_cellphone;
      TextView tvCellphone = ViewBindings.findChildViewById(rootView, id);
      if (tvCellphone == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_district;
      TextView tvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_newsletter;
      TextView tvNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsletter == null) {
        break missingId;
      }

      id = R.id.tv_profile_email;
      TextView tvProfileEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileEmail == null) {
        break missingId;
      }

      id = R.id.tv_recommend_code;
      TextView tvRecommendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendCode == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as layoutMain, so
      // getRoot() and layoutMain always return the same view.
      return new ActivityMemberProfileEditableBinding((RelativeLayout) rootView, etAddress,
          etAnniversary, etCellphone, etEmail, etName, etRecommend, imageBirthday, imageCellphone,
          imageEmail, imageLock, imageName, imageSex, layoutAnniversaryDate, layoutAnniversaryName,
          layoutBirthday, layoutCaptchaEmail, layoutCity, layoutEdit, layoutEmail, layoutMain,
          layoutRecommendCode, layoutSelect, llScanBind, mSwitch, rbFemale, rbMale, rgGender,
          scrollview, binding_toolbar, tvAddress, tvAnniversary, tvBirthday, tvBirthdayDate,
          tvBirthdayMonth, tvBirthdayYear, tvCaptchaEmail, tvCaptchaEmailDesc, tvCellphone, tvCity,
          tvDay, tvDistrict, tvMonth, tvName, tvNewsletter, tvProfileEmail, tvRecommendCode,
          tvSelect, tvSex, tvSubmit);
    }
    // Turns the numeric id of the first missing view into its full resource name, so the message
    // names the layout entry rather than a bare number. For example, if the first four lookups
    // succeed and et_email is absent, id still holds R.id.et_email and the message ends with that
    // entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never holds a binding in which some view field
    // is null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
