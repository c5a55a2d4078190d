/*
 * Binds the phone-captcha screen's layout to typed view references. The inflate overloads inflate
 * the layout and pass its root to bind. bind looks up each child by ID, wraps the toolbar child in
 * a nested ToolbarBaseBinding and fills the private constructor. Binding fails as a whole with a
 * NullPointerException that names the first absent ID, so no instance exists with an unset field.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ActivityMemberPhoneCaptchaBinding implements ViewBinding {
  /**
   * Same object as layoutMain, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final RelativeLayout layoutMain;

  /**
   * Nested binding for the toolbar rather than a plain View.
   */
  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvPrecautions;

  @NonNull
  public final TextView tvPrecautionsContent;

  @NonNull
  public final TextView tvResendCaptcha;

  /**
   * Reached only from bind, after every argument has been found.
   */
  private ActivityMemberPhoneCaptchaBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etCaptcha, @NonNull RelativeLayout layoutMain,
      @NonNull ToolbarBaseBinding toolbar, @NonNull TextView tvContent, @NonNull TextView tvNext,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvPrecautions,
      @NonNull TextView tvPrecautionsContent, @NonNull TextView tvResendCaptcha) {
    this.rootView = rootView;
    this.etCaptcha = etCaptcha;
    this.layoutMain = layoutMain;
    this.toolbar = toolbar;
    this.tvContent = tvContent;
    this.tvNext = tvNext;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPrecautions = tvPrecautions;
    this.tvPrecautionsContent = tvPrecautionsContent;
    this.tvResendCaptcha = tvResendCaptcha;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberPhoneCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberPhoneCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching even when attachToParent is true, so the view is added only once,
    // by addView below. The parent still supplies layout params. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_member_phone_captcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberPhoneCaptchaBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by ID.
    int id;
    // Each failed lookup breaks out of this block with id set to the ID just tried. On success the
    // method returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.et_captcha;
      EditText etCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (etCaptcha == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the child lookup never matches the root
      // view itself. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is located as a plain View first, so its absence is reported with this
      // layout's message before ToolbarBaseBinding.bind runs its own checks.
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_precautions;
      TextView tvPrecautions = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecautions == null) {
        break missingId;
      }

      id = R.id.tv_precautions_content;
      TextView tvPrecautionsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecautionsContent == null) {
        break missingId;
      }

      // Last lookup. If only tv_resend_captcha is absent, every earlier view has been found and
      // then dropped, and the message names tv_resend_captcha.
      id = R.id.tv_resend_captcha;
      TextView tvResendCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCaptcha == null) {
        break missingId;
      }

      return new ActivityMemberPhoneCaptchaBinding((RelativeLayout) rootView, etCaptcha, layoutMain,
          binding_toolbar, tvContent, tvNext, tvPhoneNumber, tvPrecautions, tvPrecautionsContent,
          tvResendCaptcha);
    }
    // Turns the numeric ID into its package:type/entry name for the message. For example, a
    // failure at the first lookup yields a name ending in id/et_captcha.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
