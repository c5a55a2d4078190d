/*
 * Binds the activity_customer_service_member layout, a form made of four edit texts, several
 * linear layout sections, a scroll view and text views, below an included toolbar. inflate builds
 * the layout and calls bind. bind looks up sixteen child views in a fixed order and stores them,
 * together with the root, in final public fields through the private constructor. layoutMain is
 * not looked up; it is the root itself. The first missing view stops binding with a
 * NullPointerException that carries its resource name, so a returned binding always has every
 * field set.
 */
package com.lorsara.salse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.salse.R;

public final class ActivityCustomerServiceMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBaseBinding ecToolbar;

  @NonNull
  public final EditText etCustomEmail;

  @NonNull
  public final EditText etCustomName;

  @NonNull
  public final EditText etCustomPhoneNo;

  @NonNull
  public final EditText etCustomQuestion;

  /**
   * Refers to the same object as rootView, so layoutMain and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutMemberInformation;

  @NonNull
  public final LinearLayout layoutMemberTitle;

  @NonNull
  public final LinearLayout layoutOrderQuestion;

  @NonNull
  public final LinearLayout layoutOrderTitle;

  @NonNull
  public final LinearLayout layoutQuestion;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvCustomSubmit;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubQuestion;

  private ActivityCustomerServiceMemberBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBaseBinding ecToolbar, @NonNull EditText etCustomEmail,
      @NonNull EditText etCustomName, @NonNull EditText etCustomPhoneNo,
      @NonNull EditText etCustomQuestion, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout layoutMemberInformation, @NonNull LinearLayout layoutMemberTitle,
      @NonNull LinearLayout layoutOrderQuestion, @NonNull LinearLayout layoutOrderTitle,
      @NonNull LinearLayout layoutQuestion, @NonNull ScrollView scrollview,
      @NonNull TextView tvContact, @NonNull TextView tvCustomSubmit, @NonNull TextView tvEmail,
      @NonNull TextView tvName, @NonNull TextView tvSubQuestion) {
    this.rootView = rootView;
    this.ecToolbar = ecToolbar;
    this.etCustomEmail = etCustomEmail;
    this.etCustomName = etCustomName;
    this.etCustomPhoneNo = etCustomPhoneNo;
    this.etCustomQuestion = etCustomQuestion;
    this.layoutMain = layoutMain;
    this.layoutMemberInformation = layoutMemberInformation;
    this.layoutMemberTitle = layoutMemberTitle;
    this.layoutOrderQuestion = layoutOrderQuestion;
    this.layoutOrderTitle = layoutOrderTitle;
    this.layoutQuestion = layoutQuestion;
    this.scrollview = scrollview;
    this.tvContact = tvContact;
    this.tvCustomSubmit = tvCustomSubmit;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvSubQuestion = tvSubQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerServiceMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerServiceMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given, but the view is attached only through
    // the addView below. When attachToParent is true, a non-null parent is required.
    View root = inflater.inflate(R.layout.activity_customer_service_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerServiceMemberBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookups break out at the first null, so views after a missing one are never searched.
    // For example, if the toolbar and et_custom_email are found but et_custom_name is absent, id
    // is left as et_custom_name and the remaining thirteen lookups are skipped.
    missingId: {
      id = R.id.ec_toolbar;
      View ecToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ecToolbar == null) {
        break missingId;
      }
      // The toolbar is null-checked before it is wrapped, so ToolbarBaseBinding.bind is never
      // handed null.
      ToolbarBaseBinding binding_ecToolbar = ToolbarBaseBinding.bind(ecToolbar);

      id = R.id.et_custom_email;
      EditText etCustomEmail = ViewBindings.findChildViewById(rootView, id);
      if (etCustomEmail == null) {
        break missingId;
      }

      id = R.id.et_custom_name;
      EditText etCustomName = ViewBindings.findChildViewById(rootView, id);
      if (etCustomName == null) {
        break missingId;
      }

      id = R.id.et_custom_phoneNo;
      EditText etCustomPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (etCustomPhoneNo == null) {
        break missingId;
      }

      id = R.id.et_custom_question;
      EditText etCustomQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etCustomQuestion == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only beneath the root, so the root is taken
      // directly instead of being looked up by ID. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.layout_member_information;
      LinearLayout layoutMemberInformation = ViewBindings.findChildViewById(rootView, id);
      if (layoutMemberInformation == null) {
        break missingId;
      }

      id = R.id.layout_member_title;
      LinearLayout layoutMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutMemberTitle == null) {
        break missingId;
      }

      id = R.id.layout_order_question;
      LinearLayout layoutOrderQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderQuestion == null) {
        break missingId;
      }

      id = R.id.layout_order_title;
      LinearLayout layoutOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderTitle == null) {
        break missingId;
      }

      id = R.id.layout_question;
      LinearLayout layoutQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestion == null) {
        break missingId;
      }

      // The scroll view is just one more required child. Its absence is reported like that of any
      // other view.
      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_custom_submit;
      TextView tvCustomSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomSubmit == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all sixteen children were
      // found.
      id = R.id.tv_sub_question;
      TextView tvSubQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSubQuestion == null) {
        break missingId;
      }

      // The root is cast a second time here for the rootView field. Both casts succeed or fail
      // together, since the first has already run.
      return new ActivityCustomerServiceMemberBinding((LinearLayout) rootView, binding_ecToolbar,
          etCustomEmail, etCustomName, etCustomPhoneNo, etCustomQuestion, layoutMain,
          layoutMemberInformation, layoutMemberTitle, layoutOrderQuestion, layoutOrderTitle,
          layoutQuestion, scrollview, tvContact, tvCustomSubmit, tvEmail, tvName, tvSubQuestion);
    }
    // Resources.getResourceName returns a package:type/entry string. A missing et_custom_phoneNo
    // therefore produces a message ending in id/et_custom_phoneNo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
