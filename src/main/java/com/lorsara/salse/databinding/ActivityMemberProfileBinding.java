/*
 * Binds the member-profile screen's layout to typed, non-null references for its views and its
 * nested toolbar binding, so callers can read and update the screen without searching by ID. The
 * inflate overloads inflate the layout and hand the root to bind. bind searches for each child in
 * a fixed order and throws a NullPointerException naming the first ID it cannot find. Only after
 * every lookup succeeds does it call the private constructor, which stores the views. The root is
 * not searched for: it is cast and stored twice, as rootView and as layoutMain.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

/**
 * Holds no logic beyond lookups; every public field is final and set once by the constructor.
 */
public final class ActivityMemberProfileBinding implements ViewBinding {
  /**
   * Same object as layoutMain; exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * One of three separate EditTexts for date, month and year; nothing here combines them.
   */
  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etMonth;

  @NonNull
  public final EditText etYear;

  /**
   * Bound from an ID written in camelCase (fullNameTitle), unlike most IDs in this layout, so the
   * R.id name below must match it exactly.
   */
  @NonNull
  public final TextView fullNameTitle;

  @NonNull
  public final TextView fullNameValue;

  @NonNull
  public final ImageView ivMemberInfor;

  @NonNull
  public final LinearLayout layoutBirthday;

  @NonNull
  public final LinearLayout layoutCaptchaEmail;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final LinearLayout layoutEmail;

  /**
   * References the root view itself, not a child of it.
   */
  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final ScrollView scrollview;

  /**
   * A nested binding, not a View; bind wraps the toolbar child in it before construction.
   */
  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCaptchaEmail;

  @NonNull
  public final TextView tvCaptchaEmailDesc;

  @NonNull
  public final TextView tvCellphone;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvMemorialday;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewsletter;

  @NonNull
  public final TextView tvProfileAddress;

  @NonNull
  public final TextView tvProfileEmail;

  @NonNull
  public final TextView tvProfileMemorialday;

  @NonNull
  public final TextView tvProfileSex;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvRecommendCode;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSwitch;

  /**
   * Private, so the only way to get an instance is through bind or inflate, after every view has
   * been found.
   */
  private ActivityMemberProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etDate, @NonNull EditText etMonth, @NonNull EditText etYear,
      @NonNull TextView fullNameTitle, @NonNull TextView fullNameValue,
      @NonNull ImageView ivMemberInfor, @NonNull LinearLayout layoutBirthday,
      @NonNull LinearLayout layoutCaptchaEmail, @NonNull LinearLayout layoutEdit,
      @NonNull LinearLayout layoutEmail, @NonNull RelativeLayout layoutMain,
      @NonNull ScrollView scrollview, @NonNull ToolbarBaseBinding toolbar,
      @NonNull TextView tvAddress, @NonNull TextView tvBirthday, @NonNull TextView tvCaptchaEmail,
      @NonNull TextView tvCaptchaEmailDesc, @NonNull TextView tvCellphone,
      @NonNull TextView tvDeleteAccount, @NonNull TextView tvEmail, @NonNull TextView tvMemorialday,
      @NonNull TextView tvName, @NonNull TextView tvNewsletter,
      @NonNull TextView tvProfileAddress, @NonNull TextView tvProfileEmail,
      @NonNull TextView tvProfileMemorialday, @NonNull TextView tvProfileSex,
      @NonNull TextView tvRecommend, @NonNull TextView tvRecommendCode, @NonNull TextView tvSex,
      @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.etDate = etDate;
    this.etMonth = etMonth;
    this.etYear = etYear;
    this.fullNameTitle = fullNameTitle;
    this.fullNameValue = fullNameValue;
    this.ivMemberInfor = ivMemberInfor;
    this.layoutBirthday = layoutBirthday;
    this.layoutCaptchaEmail = layoutCaptchaEmail;
    this.layoutEdit = layoutEdit;
    this.layoutEmail = layoutEmail;
    this.layoutMain = layoutMain;
    this.scrollview = scrollview;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvBirthday = tvBirthday;
    this.tvCaptchaEmail = tvCaptchaEmail;
    this.tvCaptchaEmailDesc = tvCaptchaEmailDesc;
    this.tvCellphone = tvCellphone;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvEmail = tvEmail;
    this.tvMemorialday = tvMemorialday;
    this.tvName = tvName;
    this.tvNewsletter = tvNewsletter;
    this.tvProfileAddress = tvProfileAddress;
    this.tvProfileEmail = tvProfileEmail;
    this.tvProfileMemorialday = tvProfileMemorialday;
    this.tvProfileSex = tvProfileSex;
    this.tvRecommend = tvRecommend;
    this.tvRecommendCode = tvRecommendCode;
    this.tvSex = tvSex;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can derive layout params, but attaching is deferred to
    // addView below. With attachToParent false the caller must add the returned root itself. With
    // a null parent and attachToParent true, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_member_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and binding share one path, so a layout missing a required ID fails at inflate
    // time with the same message that bind gives.
    return bind(root);
  }

  @NonNull
  public static ActivityMemberProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by ID.
    int id;
    // id always holds the most recent ID tried. Breaking out of this block skips the return, so
    // control reaches the throw with id naming the view that was not found.
    missingId: {
      // Lookup order fixes which ID is reported. If both et_date and tv_switch are missing, the
      // message names et_date, because it is tried first.
      id = R.id.et_date;
      EditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.et_month;
      EditText etMonth = ViewBindings.findChildViewById(rootView, id);
      if (etMonth == null) {
        break missingId;
      }

      id = R.id.et_year;
      EditText etYear = ViewBindings.findChildViewById(rootView, id);
      if (etYear == null) {
        break missingId;
      }

      id = R.id.fullNameTitle;
      TextView fullNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (fullNameTitle == null) {
        break missingId;
      }

      id = R.id.fullNameValue;
      TextView fullNameValue = ViewBindings.findChildViewById(rootView, id);
      if (fullNameValue == null) {
        break missingId;
      }

      id = R.id.iv_member_infor;
      ImageView ivMemberInfor = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberInfor == null) {
        break missingId;
      }

      // findChildViewById assigns into the declared type, so a view with this ID that is not a
      // LinearLayout throws ClassCastException rather than the missing-view error.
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

      // Cast rather than looked up, because findChildViewById searches only beneath the root and
      // would never return the root itself. A root that is not a RelativeLayout fails here with
      // ClassCastException.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      // A ScrollView found among the root's descendants; the following lookups also search the
      // whole tree under the root, so views inside this ScrollView are still found.
      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the toolbar view's existence is checked here; the toolbar's own children are resolved
      // inside ToolbarBaseBinding.bind.
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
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

      // Another camelCase ID (tvDeleteAccount) among snake_case ones. Renaming it in the layout
      // without updating this reference makes every bind fail at this step.
      id = R.id.tvDeleteAccount;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_memorialday;
      TextView tvMemorialday = ViewBindings.findChildViewById(rootView, id);
      if (tvMemorialday == null) {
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

      id = R.id.tv_profile_address;
      TextView tvProfileAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileAddress == null) {
        break missingId;
      }

      id = R.id.tv_profile_email;
      TextView tvProfileEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileEmail == null) {
        break missingId;
      }

      id = R.id.tv_profile_memorialday;
      TextView tvProfileMemorialday = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileMemorialday == null) {
        break missingId;
      }

      id = R.id.tv_profile_sex;
      TextView tvProfileSex = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileSex == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_recommend_code;
      TextView tvRecommendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendCode == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // Final lookup. Reaching the constructor call below means every earlier lookup returned a
      // view.
      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      // All arguments are positional and twenty of them are TextViews, so two swapped names would
      // compile and silently bind the wrong views. The order must follow the constructor's
      // parameter list.
      return new ActivityMemberProfileBinding((RelativeLayout) rootView, etDate, etMonth, etYear,
          fullNameTitle, fullNameValue, ivMemberInfor, layoutBirthday, layoutCaptchaEmail,
          layoutEdit, layoutEmail, layoutMain, scrollview, binding_toolbar, tvAddress, tvBirthday,
          tvCaptchaEmail, tvCaptchaEmailDesc, tvCellphone, tvDeleteAccount, tvEmail, tvMemorialday,
          tvName, tvNewsletter, tvProfileAddress, tvProfileEmail, tvProfileMemorialday,
          tvProfileSex, tvRecommend, tvRecommendCode, tvSex, tvSwitch);
    }
    // getResourceName yields package:type/entry. For example, when tv_switch alone is missing, the
    // message ends in id/tv_switch after every other view has already been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
